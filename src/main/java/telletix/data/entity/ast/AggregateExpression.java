/*
 * Holds one aggregate call over a single argument as an immutable query tree node, hands itself to
 * either visitor form, and writes itself back as query text. The argument is written through its
 * own writeTo, so an argument that is itself a function call or expression nests inside the
 * parentheses. equals and hashCode cover the same three fields, so equal nodes always hash alike.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Aggregate function (COUNT, SUM, AVG, MIN, MAX) over one expression; COUNT(*) holds the
 * identifier constant "*".
 */
public class AggregateExpression extends SwqlExpression {

	private final String functionName;
	private final SwqlExpression expression;
	private final boolean distinct;

	public AggregateExpression(String functionName, SwqlExpression expression,
			boolean distinct) {
		super(ExpressionKind.Aggregate);

		this.functionName = functionName;
		this.expression = expression;
		this.distinct = distinct;
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		// A null visitor is rejected before dispatch, so the failure names the argument instead of
		// surfacing as a NullPointerException inside visit.
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		return visitor.Visit(this);
	}

	/**
	 * Written as name(expression), or name(DISTINCT expression) when distinct.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// The argument must be non-null here; COUNT(*) comes out as COUNT(*) because the constant
		// * is written raw, and a distinct count over [N].[Vendor] gives COUNT(DISTINCT
		// [N].[Vendor]).
		writer.write(functionName);
		writer.write("("); //$NON-NLS-1$
		if (distinct) {
			writer.write("DISTINCT "); //$NON-NLS-1$
		}
		expression.writeTo(writer);
		writer.write(")"); //$NON-NLS-1$
	}

	public String getFunctionName() {
		return functionName;
	}

	public SwqlExpression getExpression() {
		return expression;
	}

	public boolean isDistinct() {
		return distinct;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (this.distinct ? 1231 : 1237);
		result = prime * result
				+ ((this.expression == null) ? 0 : this.expression.hashCode());
		result = prime * result
				+ ((this.functionName == null) ? 0 : this.functionName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// Exact class match, so an instance of a subclass never equals an instance of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AggregateExpression other = (AggregateExpression) obj;
		if (this.distinct != other.distinct) {
			return false;
		}
		if (this.expression == null) {
			if (other.expression != null) {
				return false;
			}
		} else if (!this.expression.equals(other.expression)) {
			return false;
		}
		if (this.functionName == null) {
			if (other.functionName != null) {
				return false;
			}
		} else if (!this.functionName.equals(other.functionName)) {
			return false;
		}
		return true;
	}
}
