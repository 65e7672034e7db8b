package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of values on the right side of IN / NOT IN; the enclosing expression supplies the
 * parentheses.
 */
public class ExpressionListExpression extends SwqlExpression {

	private final List<SwqlExpression> expressions;

	/**
	 * A null list fails in the copy with NullPointerException. An empty list is kept and writes no
	 * text.
	 */
	public ExpressionListExpression(List<SwqlExpression> expressions) {
		super(ExpressionKind.List);

		// Copies the given list, so later changes to it don't affect this expression.
		this.expressions = new ArrayList<SwqlExpression>(expressions);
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
	 * Items separated by ", ", e.g. "1, 2, 3".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// append is false only before the first item, so no separator comes first.
		boolean append = false;
		for (SwqlExpression expression : expressions) {
			if (append)
				writer.write(", "); //$NON-NLS-1$

			expression.writeTo(writer);

			append = true;
		}
	}

	/**
	 * Returns the held copy itself, so changes made through it alter this node's text and hash.
	 */
	public List<SwqlExpression> getExpressions() {
		return expressions;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.expressions == null) ? 0 : this.expressions.hashCode());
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
		ExpressionListExpression other = (ExpressionListExpression) obj;
		if (this.expressions == null) {
			if (other.expressions != null) {
				return false;
			}
		} else if (!this.expressions.equals(other.expressions)) {
			return false;
		}
		return true;
	}
}
