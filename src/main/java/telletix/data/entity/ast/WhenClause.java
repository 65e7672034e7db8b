/*
 * One WHEN condition THEN result branch of a CASE expression, holding two required
 * sub-expressions. writeTo renders it as "WHEN " + condition + " THEN " + result, delegating each
 * part to that expression's own writeTo.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

import telletix.lang.ArgumentNullException;

public class WhenClause extends SwqlExpression {
	private final SwqlExpression whenExpression;
	private final SwqlExpression resultExpression;

	public WhenClause(SwqlExpression whenExpression, SwqlExpression resultExpression) {
		super(ExpressionKind.WhenClause);

		// Both parts are rejected here when null, so writeTo and the getters can use them without
		// checks.
		if (whenExpression == null)
			throw new ArgumentNullException("whenExpression");

		if (resultExpression == null)
			throw new ArgumentNullException("resultExpression");

		this.whenExpression = whenExpression;
		this.resultExpression = resultExpression;
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		// A null visitor is reported as IllegalArgumentException here rather than a
		// NullPointerException from inside the dispatch call.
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
		writer.write("WHEN ");
		whenExpression.writeTo(writer);
		writer.write(" THEN ");
		resultExpression.writeTo(writer);
	}

	public SwqlExpression getWhenExpression() {
		return whenExpression;
	}

	public SwqlExpression getResultExpression() {
		return resultExpression;
	}
}
