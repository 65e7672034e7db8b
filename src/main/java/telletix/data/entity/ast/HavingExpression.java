/*
 * Wraps the optional HAVING condition of a grouped query so a caller can always hold a node and
 * ask isDefined instead of testing for null. writeTo emits the keyword itself together with the
 * condition.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * HAVING part of a GROUP BY clause; its condition is a binary expression, or null when there is
 * no HAVING.
 */
public class HavingExpression extends SwqlExpression {

	private final BinaryExpression expression;

	/**
	 * Builds the undefined form: isDefined is false and writeTo writes nothing.
	 */
	public HavingExpression() {
		this(null);
	}

	public HavingExpression(BinaryExpression expression) {
		super(ExpressionKind.Having);

		this.expression = expression;
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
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
	 * Writes nothing when no condition is set.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		if (!isDefined()) {
			return;
		}

		// With COUNT(*) > 1 as condition this writes HAVING (COUNT(*) > 1), the parentheses coming
		// from the binary expression.
		writer.write("HAVING "); //$NON-NLS-1$
		expression.writeTo(writer);
	}

	public boolean isDefined() {
		return expression != null;
	}

	public BinaryExpression getExpression() {
		return expression;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.expression == null) ? 0 : this.expression.hashCode());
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		HavingExpression other = (HavingExpression) obj;
		// Two undefined clauses compare equal.
		if (this.expression == null) {
			if (other.expression != null) {
				return false;
			}
		} else if (!this.expression.equals(other.expression)) {
			return false;
		}
		return true;
	}
}
