/*
 * Checks which visit overload each clause's accept reaches, on both the value-returning and the
 * void visitor bases. The recorders override a catch-all plus a few specific overloads and report
 * which one ran. A clause with no specific overload therefore shows up under the catch-all name.
 */
package telletix.data.entity.ast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Which visitor overload each node's accept reaches.
 */
public class VisitorDispatchTest {

	/**
	 * Each override returns its own name, and accept hands that string back to the test.
	 */
	private static class Recorder extends DefaultSwqlExpressionVisitorOfT<String> {
		@Override
		public String Visit(SwqlExpression exp) {
			return "SwqlExpression";
		}

		@Override
		public String Visit(WithLimitationClause exp) {
			return "WithLimitationClause";
		}

		@Override
		public String Visit(JsonReturnClause exp) {
			return "JsonReturnClause";
		}

		@Override
		public String Visit(HavingExpression exp) {
			return "HavingExpression";
		}
	}

	/**
	 * The void visitor returns nothing, so the overload reached is stored in a field. Only the XML
	 * return clause has a specific override here.
	 */
	private static class PlainRecorder extends DefaultSwqlExpressionVisitor {
		String visited;

		@Override
		public void visit(SwqlExpression exp) {
			visited = "SwqlExpression";
		}

		@Override
		public void visit(XmlReturnClause exp) {
			visited = "XmlReturnClause";
		}
	}

	@Test
	public void typedVisitorHasOverloadsForLimitationAndJsonReturn() {
		assertEquals("WithLimitationClause", new WithLimitationClause(1).accept(new Recorder()));
		assertEquals("JsonReturnClause", new JsonReturnClause(ReturnFormat.Raw).accept(new Recorder()));
		assertEquals("HavingExpression", new HavingExpression().accept(new Recorder()));
	}

	@Test
	public void plainVisitorSendsLimitationAndJsonReturnToTheCatchAll() {
		PlainRecorder recorder = new PlainRecorder();

		// The test expects limitation and JSON return to reach the catch-all on this visitor base,
		// while XML return reaches its own overload.
		new WithLimitationClause(1).accept(recorder);
		assertEquals("SwqlExpression", recorder.visited);

		new JsonReturnClause(ReturnFormat.Raw).accept(recorder);
		assertEquals("SwqlExpression", recorder.visited);

		new XmlReturnClause(ReturnFormat.Raw).accept(recorder);
		assertEquals("XmlReturnClause", recorder.visited);
	}
}
