/*
 * Walks an expression and adds, to a set supplied by the caller, the provider name the catalog
 * reports for each function call. FindProviders checks its arguments and runs one finder; the set
 * is changed in place, so repeated calls add to the same names.
 */
package telletix.data.query.processor;

import java.util.Set;

import telletix.data.entity.ast.DefaultSwqlExpressionVisitor;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.IDataProviderCatalog;

/// <summary>
/// Collects the names of the providers that supply the functions used in an expression.
/// </summary>
public class FunctionProviderFinder extends DefaultSwqlExpressionVisitor {
    Set<String> providers;
    IDataProviderCatalog catalog;

    public FunctionProviderFinder(Set<String> providers, IDataProviderCatalog catalog) {
        this.providers = providers;
        this.catalog = catalog;
    }

    public static void FindProviders(Set<String> providers, IDataProviderCatalog catalog, SwqlExpression expression) {
    	if (providers == null)
    		throw new IllegalArgumentException("providers");
    	if (catalog == null)
    		throw new IllegalArgumentException("catalog");
    	if (expression == null)
    		throw new IllegalArgumentException("expression");

        FunctionProviderFinder finder = new FunctionProviderFinder(providers, catalog);
        expression.accept(finder);
    }

    @Override
    public void visit(FunctionCallExpression function) {
        // A function that no provider supports yields null, and nothing is added.
        String providerName = this.catalog.tryGetDataProviderForFunction(function.getFunctionName());
        if (providerName != null) {
            this.providers.add(providerName);
        }
        // Hands back to the default visitor, which carries on the traversal for this call.
        super.visit(function);
    }


}
