package telletix.informationservice.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.schemamodel.FunctionElement;
import telletix.data.entity.schemamodel.ISchemaElementLookup;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.schemamodel.SchemaElementDictionary;
import telletix.data.entity.schemamodel.StorageElement;
import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.FieldMetadata;
import telletix.data.query.IDataProvider;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;

/**
 * Base class for IDataProvider implementations. Unsupported operations throw by default.
 */
public abstract class DataProvider implements IDataProvider {

    /**
     * Cache of all defined functions.
     */
    protected ISchemaElementLookup<FunctionElement> _functions = (ISchemaElementLookup) new SchemaElementDictionary();

    /**
     * Default providers never ask for expansion.
     */
    public boolean getRequiresExpansion() { return false; }

    private IServiceHost _serviceHost;

    protected IServiceHost getServiceHost() { return _serviceHost; }

    /**
     * Final so the host is always stored before any startInternal override runs; a null host is
     * rejected, leaving the provider unstarted.
     */
    public final void start(IServiceHost serviceHost) {
        if(serviceHost == null)
            throw new IllegalArgumentException("serviceHost is null");
        _serviceHost = serviceHost;
        // Runs after _serviceHost is set, so overrides can call getServiceHost(); it returns null
        // before start.
        startInternal();
    }

    /**
     * Create a Relation object for the specified table.
     */
    public abstract Iterable<Tuple> createRelation(EntityRef table);

    /**
     * This is passthrough query. This function is only supposed to be called if the data provider supports pass-through queries.
     */
    public Iterable<Tuple> createRelation(SelectStatement select, Collection<FieldMetadata> fdm) { throw new RuntimeException("Default data provider does not support pass-through query execution"); }
    /**
     * Callers should check entitySupportsFilters first; this default returns false and throws
     * here.
     */
    public Iterable<Tuple> createFilteredRelation(EntityRef entityRef, Expression filter) { throw new RuntimeException("Default data provider does not support filtered relations"); }
    public boolean entitySupportsFilters(EntityRef entityRef) { return false; }

    /**
     * An unknown function name throws rather than returning false, so callers must ask only about
     * names from getSupportedFunctions.
     */
    public boolean doesFunctionSupportPassThrough(String functionName) {
        FunctionElement functionElt = _functions.get(functionName);
        if(functionElt != null) {
            return functionElt.getSupportsPassthrough();
        }
        throw new RuntimeException(String.format("Function %s not found.", functionName));
    }
    /**
     * Same rule as doesFunctionSupportPassThrough: a missing function throws, never yields null.
     */
    public TypeInformation getFunctionReturnType(String functionName) {
        FunctionElement functionElt = _functions.get(functionName);
        if(functionElt != null) {
            return TypeHelper.getDataType(functionElt.getReturnTypeName());
        }
        throw new RuntimeException(String.format("Function %s not found.", functionName));
    }
    public Iterable<String> getSupportedFunctions() {
        // Sized to the function count so the copy never grows; an empty lookup gives an empty
        // list, not null.
        List<String> functionNames = new ArrayList<String>(_functions.count());
        for(FunctionElement func: _functions) {
            functionNames.add(func.getName());
        }
        return functionNames;
    }

    /**
     * Pairs with the pass-through createRelation, which throws while this is false.
     */
    public boolean getSupportsPassThrough() { return false; }

    /**
     * Default keeps the call unchanged, returning the same instance it was given.
     */
    public SwqlExpression translateFunction(FunctionCallExpression functionCall) {
        return functionCall;
    }

    /**
     * Checks that the function exists; building the expression itself is not implemented.
     * @param functionName
     * @param parameters
     */
    public Expression makeFunctionExpression(String functionName, Iterable<Expression> parameters) {
        FunctionElement functionElt = _functions.get(functionName);
        if(functionElt == null)
            throw new RuntimeException(String.format("Function %s not found.", functionName));

        // Reached only for a known function; an unknown name fails on the lookup above with "not
        // found" instead.
        throw new RuntimeException("Not Implemented");
    }

    public boolean tableSupportPassThrough(String tableName) { return false; }
    /**
     * Convert the given data provider type name to internal representation.
     * @param dataProviderType
     * @return TypeInformation for given data provider type name
     */
    public abstract TypeInformation translateType(String dataProviderType);

    /**
     * Return entity columns based on the filter e.g entity names.
     * @param entityFilter filter for entity name.
     * @return Iterable<Property> containing properties of the matching entities.
     */
    public abstract Iterable<Property> getEntityColumns(String entityFilter);

    /**
     * Derived classes extend initializeInternal, not this method, so any shared setup added here
     * runs for all.
     */
    public void initialize(Schema schema) {
        // Call the override that's specific to each derivative.
        initializeInternal(schema);
    }

    protected abstract void initializeInternal(Schema schema);

    protected void startInternal() { }

    /**
     * These three default to false to match create, update and delete, which throw below.
     */
    public boolean storageSupportsCreate(StorageElement storage) { return false; }
    public boolean storageSupportsUpdate(StorageElement storage) { return false; }
    public boolean storageSupportsDelete(StorageElement storage) { return false; }

    public Map<String, Object> create(StorageElement storage, Map<String, Object> columns) { throw new RuntimeException("Data provider does not support create operation."); }
    public void create(StorageElement storage, Map<String, Object> keyColumns, Map<String, Object> columns) { throw new RuntimeException("Data provider does not support create operation."); }
    public void update(StorageElement storage, Map<String, Object>[] keyColumnsList, Map<String, Object> columnsToUpdate) { throw new RuntimeException("Data provider does not support update operation."); }
    public void delete(StorageElement storage, Map<String, Object>[] keyColumnsList) { throw new RuntimeException("Data provider does not support delete operation."); }
}
