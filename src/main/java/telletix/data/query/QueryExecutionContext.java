/*
 * Holds the state of one query run and can be set as a thread's current context through a static
 * ThreadLocal. The getters hand back the live list and maps, so anything added to the limitation
 * IDs, parameters or items is seen by every holder of the context.
 */
package telletix.data.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.processor.IEndpointInfo;

public class QueryExecutionContext implements IQueryExecutionContext {

    public QueryExecutionContext(Schema schema, IEndpointInfo endpointInfo, String endpointName, Map<String, Object> parameters) {
        if (schema == null) {
            throw new IllegalArgumentException("schema is null");
        }
        if (endpointInfo == null) {
            throw new IllegalArgumentException("endpointInfo is null");
        }
        if (endpointName == null) {
            throw new IllegalArgumentException("endpointName is null");
        }

        this.schema = schema;
        // A missing parameter map becomes an empty map with case-sensitive keys, unlike items,
        // whose keys ignore case.
        this.parameters = parameters != null ? parameters : new TreeMap<String, Object>();
        this.endpointInfo = endpointInfo;
        this.endpointName = endpointName;
        this.limitationIds = new ArrayList<Integer>();
    }

    public QueryExecutionContext(Schema schema, IEndpointInfo endpointInfo, String endpointName) {
        this(schema, endpointInfo, endpointName, null);
    }

    @Override
    public IDataProviderCatalog getDataProviderCatalog() {
        // The catalog is read through the endpoint info on each call rather than cached, so it
        // follows whatever catalog that object returns.
        return endpointInfo.getDataProviderCatalog();
    }

    public IEndpointInfo getEndpointInfo() {
        return endpointInfo;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public Map<String, Object> getItems() {
        return items;
    }

    public List<Integer> getLimitationIDs() {
        return limitationIds;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public Schema getSchema() {
        return schema;
    }

    private IEndpointInfo endpointInfo;
    private String endpointName;
    private List<Integer> limitationIds;
    private Map<String, Object> parameters;
    private Schema schema;

    private Map<String, Object> items = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Each thread sees only the value it set itself; getCurrent returns null on a thread that has
     * not called setCurrent.
     */
    private static ThreadLocal<IQueryExecutionContext> current = new ThreadLocal<IQueryExecutionContext>();

    public static IQueryExecutionContext getCurrent() {
        return current.get();
    }

    public static void setCurrent(IQueryExecutionContext value) {
        current.set(value);
    }

}
