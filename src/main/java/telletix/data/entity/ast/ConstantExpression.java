package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * Literal value kept as its token text together with its literal kind; a string is kept without
 * its quotes.
 */
public class ConstantExpression extends SwqlExpression {

	/**
	 * Not final, since setType can change it after construction. It is also part of hashCode, so a
	 * constant must not be retyped while held in a hash-based collection.
	 */
	private ValueType type;
	private final String value;

	public ConstantExpression(ValueType type, String value) {
		super(ExpressionKind.Constant);

		this.type = type;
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

	/**
	 * A string is quoted with its single quotes doubled, so it's becomes 'it''s'; any other kind,
	 * including the "*" of COUNT(*), is written as is.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		if (type == ValueType.String) {
			// Only a string literal is quoted and escaped. Any other value is written raw, so its
			// text must already be a valid token.
			writer.write("'" + value.replace("'", "''") + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} else {
			writer.write(value);
		}
	}

	public ValueType getType() {
		return type;
	}

	/**
	 * Changes only the literal kind; the text is kept, e.g. LIKE turns the number 5 into the
	 * string '5'.
	 */
	public void setType(ValueType type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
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
		ConstantExpression other = (ConstantExpression) obj;
		// Kinds are compared by identity, so the same text under two kinds, e.g. 5 as a number and
		// as a string, is not equal.
		if (this.type != other.type) {
			return false;
		}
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
