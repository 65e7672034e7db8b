package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Two operands joined by the operator given by the expression kind, e.g. And, Equal, Like, In,
 * IsA or Plus. NOT over a binary expression is kept as the negate flag rather than as a node.
 */
public class BinaryExpression extends SwqlExpression {

	private final SwqlExpression left;
	private final SwqlExpression right;
	private final boolean negate;

	/**
	 * Builds the expression without NOT.
	 */
	public BinaryExpression(ExpressionKind kind, SwqlExpression left,
			SwqlExpression right) {
		this(kind, left, right, false);
	}

	public BinaryExpression(ExpressionKind kind, SwqlExpression left,
			SwqlExpression right, boolean negate) {
		super(kind);

		this.left = left;
		this.right = right;
		this.negate = negate;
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
	 * Always parenthesised, so the text keeps the tree's grouping, e.g. "(([a] = 1) AND ([b] > 2))".
	 * A negated expression is prefixed with "NOT ". A subquery operand and the right side of IN /
	 * NOT IN get their own parentheses, e.g. "([a] IN (1, 2))".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// NOT goes outside the parentheses, e.g. "NOT ([a] LIKE 'x%')".
		if (negate) {
			writer.write("NOT "); //$NON-NLS-1$
		}
		writer.write("("); //$NON-NLS-1$

		if (left.getExpressionKind() == ExpressionKind.Select) {
			writeWithParen(writer, left);
		} else {
			left.writeTo(writer);
		}

		writer.write(" " + TypeHelper.GetOperatorSymbol(getExpressionKind()) + " "); //$NON-NLS-1$ //$NON-NLS-2$

		// The right side of IN / NOT IN is always wrapped because a value list writes only its
		// items. A subquery on either side is wrapped so its SELECT stays one operand.
		if (getExpressionKind() == ExpressionKind.In
				|| getExpressionKind() == ExpressionKind.NotIn
				|| right.getExpressionKind() == ExpressionKind.Select) {
			writeWithParen(writer, right);
		} else {
			right.writeTo(writer);
		}

		writer.write(")"); //$NON-NLS-1$
	}

	public SwqlExpression getLeft() {
		return left;
	}

	public SwqlExpression getRight() {
		return right;
	}

	public boolean getNegate() {
		return negate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.left == null) ? 0 : this.left.hashCode());
		result = prime * result + (this.negate ? 1231 : 1237);
		result = prime * result + ((this.right == null) ? 0 : this.right.hashCode());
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
		BinaryExpression other = (BinaryExpression) obj;
		if (this.left == null) {
			if (other.left != null) {
				return false;
			}
		} else if (!this.left.equals(other.left)) {
			return false;
		}
		// negate is part of both equality and hash, so "NOT ([a] = 1)" never equals "([a] = 1)".
		if (this.negate != other.negate) {
			return false;
		}
		if (this.right == null) {
			if (other.right != null) {
				return false;
			}
		} else if (!this.right.equals(other.right)) {
			return false;
		}
		return true;
	}
}
