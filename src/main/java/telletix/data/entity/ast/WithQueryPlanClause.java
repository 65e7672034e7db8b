/*
 * The WITH QUERYPLAN option, which carries no operands and always writes the same fixed text.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

public class WithQueryPlanClause extends WithClause {

	public WithQueryPlanClause() {
		super(ExpressionKind.WithQueryPlan);
	}

	/**
	 * Neither visitor declares an overload for this type, so both accept methods still resolve to
	 * the SwqlExpression overload, just as the inherited ones would.
	 */
	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException {
		writer.write("WITH QUERYPLAN");
	}
}
