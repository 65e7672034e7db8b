package telletix.data.query.processor;

import java.util.HashMap;
import java.util.Map;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.swql.SWQLParserWrapper;
import telletix.data.query.QueryExecutionContext;
import telletix.lang.ArgumentNullException;

public class QueryAnalyzer {

	/**
	 * Parses the query and collects the sources it references.
	 * 
	 * @param query
	 *            an SWQL query to analyze
	 * @return a map of the query's sources, keyed by alias
	 */
	public Map<String, EntityRef> getAliases(String query) {
		// A null query is rejected before parsing.
		if (query == null) {
			throw new ArgumentNullException("parameter");
		}

		// get query instance
		QueryExpr qe = SWQLParserWrapper.parse(query);

		// fresh pre processor state to collect the sources into
		PreProcessorState pps = new PreProcessorState();
		pps.setSchema(QueryExecutionContext.getCurrent().getSchema());

		// run only the semantic check on the first select statement
		SemanticChecker sc = new SemanticChecker();
		// Only the first select statement is checked, so sources that appear only in union
		// branches are not reported.
		sc.Process(qe.getSelectStatements().get(0), pps);

		// extract sources found into a map
		Map<String, EntityRef> res = new HashMap<String, EntityRef>();
		// Sources with the same alias collapse to the last one iterated.
		for (EntityRef er : pps.getSources()) {
			res.put(er.getAlias(), er);
		}
		return res;
	}
}
