/*
 * Immutable pairing of a sort expression with its direction.
 */
package telletix.data.query.physicalqueryplan;

import telletix.data.query.expressions.Expression;

public class SortKey {
	private final boolean ascending;
	private final Expression expression;

	public SortKey(Expression expression, boolean ascending) {
		// Rejecting null here means getExpression never returns null.
		if (expression == null)
			throw new IllegalArgumentException("expression");
		this.expression = expression;
		this.ascending = ascending;
	}

	public boolean isAscending() {
		return ascending;
	}

	public Expression getExpression() {
		return expression;
	}
}
