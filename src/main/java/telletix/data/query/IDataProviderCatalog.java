/*
 * Finds data providers by entity name or provider name, and finds the name of the provider that
 * owns a function.
 */
package telletix.data.query;

public interface IDataProviderCatalog {
    IDataProvider tryGetDataProviderForEntity(String entityName);

    IDataProvider tryGetDataProvider(String providerName);

    String tryGetDataProviderForFunction(String functionName);
}
