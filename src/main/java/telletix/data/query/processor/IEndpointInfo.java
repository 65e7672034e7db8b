/*
 * Gives query processing an endpoint's verb cache, current schema and provider catalog.
 */
package telletix.data.query.processor;

import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.IDataProviderCatalog;

public interface IEndpointInfo {
    public IVerbCache getVerbs();
    public Schema getSchema();
    public IDataProviderCatalog getDataProviderCatalog();
}
