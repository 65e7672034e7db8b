/*
 * Binds one name to a value expression for a procedure source in a FROM clause, dispatches to
 * either visitor form and writes itself as the name, an equals sign and the value's own text.
 * Equality and hashing use both the name and the value.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Named argument of a procedure source in a FROM clause, written as name=value.
 */
public class ParameterValueExpression extends SwqlExpression {

	private final String name;
	private final SwqlExpression value;

	public ParameterValueExpression(String name, SwqlExpression value) {
		super(ExpressionKind.ParameterValue);

		this.name = name;
		this.value = value;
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

	@Override
	public void writeTo(Writer writer) throws IOException {
		// No spaces surround the equals sign, and the value keeps its own form: a string constant
		// abc gives Caption='abc' and a parameter n gives Caption=@n.
		writer.write(name + "="); //$NON-NLS-1$
		value.writeTo(writer);
	}

	public String getName() {
		return name;
	}

	public SwqlExpression getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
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
		ParameterValueExpression other = (ParameterValueExpression) obj;
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		// The value must be non-null for writeTo, though equals and hashCode accept null.
		if (this.value == null) {
			if (other.value != null) {
				return false;
			}
		} else if (!this.value.equals(other.value)) {
			return false;
		}
		return true;
	}
}
