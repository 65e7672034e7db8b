/*
 * Stands for a named placeholder in a query, dispatches to either visitor form and writes itself
 * as @ followed by the name; two references are equal when their names are equal.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Reference to a query parameter by name, written as @name; its value is supplied at execution.
 */
public class ParameterExpression extends SwqlExpression {

	private final String name;

	public ParameterExpression(String name) {
		super(ExpressionKind.Parameter);

		this.name = name;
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
		// The name is written unchanged, with no quoting or checking, so a name of nodeId gives
		// @nodeId; the name is to be stored without the leading @, or the text would read
		// @@nodeId.
		writer.write("@" + name); //$NON-NLS-1$
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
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
		ParameterExpression other = (ParameterExpression) obj;
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		return true;
	}
}
