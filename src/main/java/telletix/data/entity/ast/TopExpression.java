/*
 * Holds the row limit of a SELECT clause as a count expression plus a flag saying whether that
 * count is a percentage, and writes it as query text. The count is written by its own node, so a
 * constant gives its literal and a parameter gives @name. Equality and hashing use the count and
 * the flag.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * TOP option of a SELECT clause: a row count, or a percentage of the rows, given by a constant or
 * a parameter.
 */
public class TopExpression extends SwqlExpression {

	private final SwqlExpression count;
	private final boolean percentage;

	public TopExpression(SwqlExpression count, boolean percentage) {
		super(ExpressionKind.Top);

		this.count = count;
		this.percentage = percentage;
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
	 * Written as "TOP 10", or "TOP 10 PERCENT" for a percentage.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		writer.write("TOP "); //$NON-NLS-1$
		count.writeTo(writer);
		// The flag only adds the PERCENT keyword; with a parameter named n and the flag set the
		// text is TOP @n PERCENT.
		if (percentage) {
			writer.write(" PERCENT"); //$NON-NLS-1$
		}
	}

	public SwqlExpression getCount() {
		return count;
	}

	public boolean isPercentage() {
		return percentage;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.count == null) ? 0 : this.count.hashCode());
		// 1231 and 1237 are the Boolean.hashCode values for true and false; as this is the last
		// term, TOP 10 and TOP 10 PERCENT hash exactly 6 apart.
		result = prime * result + (this.percentage ? 1231 : 1237);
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
		TopExpression other = (TopExpression) obj;
		if (this.count == null) {
			if (other.count != null) {
				return false;
			}
		} else if (!this.count.equals(other.count)) {
			return false;
		}
		if (this.percentage != other.percentage) {
			return false;
		}
		return true;
	}
}
