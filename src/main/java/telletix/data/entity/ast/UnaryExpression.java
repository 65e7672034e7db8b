/*
 * Applies one operator to one operand: a sign, a bitwise complement or a null test. The
 * constructor derives the node's expression kind from the operator, so kind and operator always
 * agree, and writeTo chooses the text by the operator. Equality and hashing compare the operand
 * and the operator.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * One operand under a unary operator; the expression kind follows the operator, e.g. Negative
 * gives UnaryMinus and IsNull gives IsNull.
 */
public class UnaryExpression extends SwqlExpression {

	private final UnaryOperator operator;
	private final SwqlExpression expression;

	public UnaryExpression(UnaryOperator operator, SwqlExpression expression) {
		super(getKind(operator));

		this.operator = operator;
		this.expression = expression;
	}

	/**
	 * Static because it runs inside the super call, before this object exists; an operator outside
	 * the five cases throws, and a null operator throws a NullPointerException from the switch, so
	 * no node is built with an unmapped operator.
	 */
	private static ExpressionKind getKind(UnaryOperator operator) {
		switch (operator) {
		case Positive:
			return ExpressionKind.UnaryPlus;
		case Negative:
			return ExpressionKind.UnaryMinus;
		case BitwizeNot:
			return ExpressionKind.BitwizeNot;
		case IsNull:
			return ExpressionKind.IsNull;
		case IsNotNull:
			return ExpressionKind.IsNotNull;
		default:
			throw new IllegalArgumentException("operator"); //$NON-NLS-1$
		}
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
	 * The null tests are postfix and parenthesised, e.g. "([a] IS NULL)"; the other operators are
	 * a prefix sign, e.g. "-[a]" or "~[a]".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// The switch has no default; the constructor admits only these five operators, so each
		// built node matches one case.
		switch (operator) {
		case IsNull:
			// Parentheses let the null test sit inside a larger condition as a binary expression
			// does, e.g. (([a] IS NULL) OR ([b] = 1)).
			writer.write("("); //$NON-NLS-1$
			expression.writeTo(writer);
			writer.write(" IS NULL)"); //$NON-NLS-1$
			break;
		case IsNotNull:
			writer.write("("); //$NON-NLS-1$
			expression.writeTo(writer);
			writer.write(" IS NOT NULL)"); //$NON-NLS-1$
			break;
		case Positive:
			// Prefix signs add no parentheses, so the operand's own text follows the sign
			// directly.
			writer.write("+"); //$NON-NLS-1$
			expression.writeTo(writer);
			break;
		case Negative:
			writer.write("-"); //$NON-NLS-1$
			expression.writeTo(writer);
			break;
		case BitwizeNot:
			writer.write("~"); //$NON-NLS-1$
			expression.writeTo(writer);
			break;
		}
	}

	public UnaryOperator getOperator() {
		return operator;
	}

	public SwqlExpression getExpression() {
		return expression;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.expression == null) ? 0 : this.expression.hashCode());
		result = prime * result
				+ ((this.operator == null) ? 0 : this.operator.hashCode());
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
		UnaryExpression other = (UnaryExpression) obj;
		if (this.expression == null) {
			if (other.expression != null) {
				return false;
			}
		} else if (!this.expression.equals(other.expression)) {
			return false;
		}
		if (this.operator != other.operator) {
			return false;
		}
		return true;
	}
}
