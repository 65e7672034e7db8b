package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;

/**
 * Class to determine whether query can be executed in passthrough mode.
 */
public class PassThroughEvaluator
{
	/**
	 * Can the given statement be executed in passthrough mode.
	 * @param catalog The data provider catalog
	 * @param queryState Storage for quey processing state
	 * @param selectStatement The select statement to evaluate
	 * @return true when the query can be passed through.
	 */
	public static boolean CanExecuteUsingPassThrough(IDataProviderCatalog catalog, PreProcessorState queryState, SelectStatement selectStatement)
	{
		//identify provider and init state so the providers can be evaluated
		IdentifyDataProviders(catalog, queryState, selectStatement);

		// can only passthrough if there is only one provider responsible for the query
		if (queryState.getProviders().size() != 1)
			return false; 
		
		// Index 0 is valid because the size was just checked to be exactly one.
		IDataProvider provider = queryState.getProviders().get(0);
		// If the provider itself doesn't support passthrough, then just return false
		if (!provider.getSupportsPassThrough())
			return false;
		
		// Finally, return true only if each table selected from is marked 
		// as passthrough supported.
		List<PreProcessorState> states = new ArrayList<>();
		// Collects the state of the query and of every nested subquery, so each table in any of
		// them is checked.
		GetStates(queryState,states);
		for(PreProcessorState state : states)
		{
			for (EntityRef entityRef : state.getSources())
			for (EntityRef tableRef : entityRef.getTables())
			{
				// One table that does not support passthrough rules out the whole query.
				if (!provider.tableSupportPassThrough(tableRef.getTable().getFullName()))
					return false;
			}
		}
		
		return true;				
	}

	private static void GetStates(PreProcessorState queryState, List<PreProcessorState> states) 
	{
		// The parent is added before its subqueries, giving a depth first order.
		states.add(queryState);
		for (PreProcessorState substate : queryState.getSubQueries().values())
			GetStates(substate,states);
		
	}

	private static void IdentifyDataProviders(IDataProviderCatalog catalog, PreProcessorState queryState, SelectStatement selectStatement)
	{
		// get data providers
		queryState.getProviders().clear();
		Set<String> providerNames = new HashSet<String>();
		PassThroughEvaluator.IdentifyProviderName(queryState, providerNames);
		// Providers needed by function calls are added to the same set, so a provider used only by
		// a function still counts toward the single provider rule.
		FunctionProviderFinder.FindProviders(providerNames, catalog, selectStatement);

		// The set removes duplicate names, so tables of one provider count once.
		for (String providerName : providerNames)
		{
			IDataProvider provider = catalog.tryGetDataProvider(providerName);
			// A name with no registered provider ends the query instead of being skipped.
			if (provider == null)
				throw new QueryExecutionException(String.format("Unknown provider %s.", providerName));

			queryState.getProviders().add(provider);
		}
	}

	private static void IdentifyProviderName(PreProcessorState queryState, Set<String> providerNames) 
	{
        for (EntityRef entityRef : queryState.getSources())
        {
            for (EntityRef tableRef : entityRef.getTables())
            {
                providerNames.add(tableRef.getTable().getProviderName());
            }
        }
        
        //for all subqueries determine providers
        for (PreProcessorState subQueryState : queryState.getSubQueries().values())
        {
            IdentifyProviderName(subQueryState, providerNames);
        }		
	}
}
