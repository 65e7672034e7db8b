/*
 * Represents a call of a named function with an ordered argument list, dispatches to either
 * visitor form, and writes itself as query text by writing each argument in turn. Both
 * constructors end in the list constructor, which takes its own copy of the arguments. Equality
 * and hashing use the name and that list, so argument order matters and f(a, b) differs from f(b,
 * a).
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Call of a named function with its arguments in order.
 */
public class FunctionCallExpression extends SwqlExpression {

	private final String functionName;
	private final List<SwqlExpression> parameters;

	public FunctionCallExpression(String functionName, SwqlExpression... parameters) {
		// The varargs array is wrapped as a fixed-size list, which the list constructor then
		// copies; a call with no arguments gives an empty list.
		this(functionName, Arrays.asList(parameters));
	}

	/**
	 * The arguments are copied, so later changes to the given list do not reach this call.
	 */
	public FunctionCallExpression(String functionName, List<SwqlExpression> parameters) {
		super(ExpressionKind.FunctionCall);

		this.functionName = functionName;
		this.parameters = new ArrayList<SwqlExpression>(parameters);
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
	 * Written as name(arg1, arg2); a call without arguments gives name().
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		writer.write(functionName);
		writer.write("("); //$NON-NLS-1$

		// append starts false so no separator precedes the first argument; three arguments give a,
		// b, c with two separators.
		boolean append = false;
		for (SwqlExpression parameter : parameters) {
			if (append)
				writer.write(", "); //$NON-NLS-1$

			parameter.writeTo(writer);

			append = true;
		}

		writer.write(")"); //$NON-NLS-1$
	}

	public String getFunctionName() {
		return functionName;
	}

	/**
	 * Returns the list this node holds, not a copy, so changes made through it alter what writeTo
	 * writes and what hashCode returns.
	 */
	public List<SwqlExpression> getParameters() {
		return parameters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.functionName == null) ? 0 : this.functionName.hashCode());
		result = prime * result
				+ ((this.parameters == null) ? 0 : this.parameters.hashCode());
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
		FunctionCallExpression other = (FunctionCallExpression) obj;
		if (this.functionName == null) {
			if (other.functionName != null) {
				return false;
			}
		} else if (!this.functionName.equals(other.functionName)) {
			return false;
		}
		if (this.parameters == null) {
			if (other.parameters != null) {
				return false;
			}
		} else if (!this.parameters.equals(other.parameters)) {
			return false;
		}
		return true;
	}
}
