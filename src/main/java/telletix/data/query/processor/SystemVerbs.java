package telletix.data.query.processor;

import java.util.HashMap;
import java.util.Map;

import telletix.data.entity.ast.EntityRef;

/**
 * System verbs operating on SWQL queries.
 */
public class SystemVerbs {
	/**
	 * Collects the entities referenced by a query.
	 * 
	 * @param query
	 *            an SWQL query to analyze
	 * @return a map of the full entity names referenced by the query, keyed by
	 *         alias
	 */
	public Map<String, String> getAliases(String query) {
		Map<String, String> aliasesMap = new HashMap<String, String>();

		QueryAnalyzer qa = new QueryAnalyzer();
		// Entries are keyed by alias, with each value the referenced entity's full name. An alias
		// shared by several sources keeps only one entry.
		Map<String, EntityRef> map = qa.getAliases(query);

		for (Map.Entry<String, EntityRef> mapEntry : map.entrySet()) {
			aliasesMap.put(mapEntry.getKey(), mapEntry.getValue().getEntity()
					.getFullName());
		}

		return aliasesMap;
	}
}
