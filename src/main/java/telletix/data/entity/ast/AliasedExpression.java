package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Base for nodes that wrap an expression under an optional alias, such as SELECT columns and FROM
 * sources. A null or empty alias counts as not defined.
 */
public abstract class AliasedExpression extends SwqlExpression {

	private final SwqlExpression expression;
	private final String alias;

	public AliasedExpression(SwqlExpression expression, String alias,
			ExpressionKind kind) {
		super(kind);
		this.expression = expression;
		this.alias = alias;
	}

	/**
	 * Writes the expression and " AS alias" only for an explicit alias; a subquery is written in
	 * parentheses, e.g. "(SELECT ...) AS T".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// Only a subquery gets parentheses added here. Any other expression is written bare.
		if (expression.getExpressionKind() == ExpressionKind.Select) {
			writeWithParen(writer, expression);
		} else {
			expression.writeTo(writer);
		}

		// An empty alias is skipped just like null, so both write the same text. Yet equals still
		// tells "" and null apart.
		if (getAliasDefined()) {
			writer.write(" AS " + getAlias()); //$NON-NLS-1$
		}
	}

	public SwqlExpression getExpression() {
		return expression;
	}

	/**
	 * The alias as given; subclasses derive a default when none is defined.
	 */
	public String getAlias() {
		return alias;
	}

	public boolean getAliasDefined() {
		// This is the test writeTo uses. A caller deriving a default alias should use it rather
		// than checking for null alone.
		return alias != null && alias.length() > 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.alias == null) ? 0 : this.alias.hashCode());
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
		AliasedExpression other = (AliasedExpression) obj;
		if (this.alias == null) {
			if (other.alias != null) {
				return false;
			}
		} else if (!this.alias.equals(other.alias)) {
			return false;
		}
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
