/*
 * Pairs a sort key with its direction for one entry of an ORDER BY list and writes the key
 * followed by an explicit direction keyword. The key may be any expression node, such as a column,
 * function call or aggregate, and is written by its own writeTo. Equality and hashing use the key
 * and the direction.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * One ORDER BY item: an expression and its sort direction.
 */
public class OrderByColumn extends SwqlExpression {

	private final SwqlExpression expression;
	private final SortDirection sortDirection;

	public OrderByColumn(SwqlExpression expression, SortDirection sortDirection) {
		super(ExpressionKind.OrderByItem);

		this.expression = expression;
		this.sortDirection = sortDirection;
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
	 * The direction is always written, e.g. "[N].[Name] ASC" or "[N].[Name] DESC".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		expression.writeTo(writer);
		// Only Descending writes DESC; every other value, including a null direction, falls to
		// ASC, so the written text always carries a keyword.
		if (sortDirection == SortDirection.Descending) {
			writer.write(" DESC"); //$NON-NLS-1$
		} else {
			writer.write(" ASC"); //$NON-NLS-1$
		}
	}

	public SwqlExpression getExpression() {
		return expression;
	}

	public SortDirection getSortDirection() {
		return sortDirection;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.expression == null) ? 0 : this.expression.hashCode());
		result = prime * result
				+ ((this.sortDirection == null) ? 0 : this.sortDirection.hashCode());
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
		OrderByColumn other = (OrderByColumn) obj;
		if (this.expression == null) {
			if (other.expression != null) {
				return false;
			}
		} else if (!this.expression.equals(other.expression)) {
			return false;
		}
		// Directions compare by identity, so a null direction differs from Ascending here even
		// though both write ASC.
		if (this.sortDirection != other.sortDirection) {
			return false;
		}
		return true;
	}
}
