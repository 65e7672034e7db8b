/*
 * Carries the per-query state that query code reads: the schema, the provider catalog, the
 * endpoint name and details, the limitation IDs, the named parameters and a general item map.
 */
package telletix.data.query;

import java.util.List;
import java.util.Map;

import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.processor.IEndpointInfo;

public interface IQueryExecutionContext {
    Schema getSchema();

    IDataProviderCatalog getDataProviderCatalog();

    List<Integer> getLimitationIDs();

    String getEndpointName();

    Map<String, Object> getParameters();

    Map<String, Object> getItems();

    IEndpointInfo getEndpointInfo();
}
