/*
 * Describes one joined source of a FROM clause: the source, the kind of join and the condition
 * matching its rows, all fixed at construction. writeTo emits the join keyword, then the source,
 * then ON and the condition, so source and condition must be non-null before writing. Equality and
 * hashing compare all three parts.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * A joined source with its join type and ON condition.
 */
public class JoinClause extends SwqlExpression {

	private final SourceExpression source;
	private final JoinType type;
	private final SwqlExpression onExpression;

	public JoinClause(SourceExpression source, JoinType type,
			SwqlExpression onExpression) {
		super(ExpressionKind.Join);

		this.source = source;
		this.type = type;
		this.onExpression = onExpression;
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
	 * Written as e.g. "LEFT JOIN [Net].[Node] AS N ON ([N].[NodeID] = [I].[NodeID])".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// The keyword text for each join type comes from TypeHelper, so changing how a join type
		// is spelt belongs there, not here.
		writer.write(TypeHelper.getJoinString(type));
		writer.write(" "); //$NON-NLS-1$
		source.writeTo(writer);
		writer.write(" ON "); //$NON-NLS-1$
		// A binary condition writes its own enclosing parentheses, so none are added here.
		onExpression.writeTo(writer);
	}

	public SourceExpression getSource() {
		return source;
	}

	public JoinType getType() {
		return type;
	}

	public SwqlExpression getOnExpression() {
		return onExpression;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.onExpression == null) ? 0 : this.onExpression.hashCode());
		result = prime * result + ((this.source == null) ? 0 : this.source.hashCode());
		result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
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
		// Source, type and condition must all match; two joins of the same source differing only
		// in join type are unequal.
		JoinClause other = (JoinClause) obj;
		if (this.onExpression == null) {
			if (other.onExpression != null) {
				return false;
			}
		} else if (!this.onExpression.equals(other.onExpression)) {
			return false;
		}
		if (this.source == null) {
			if (other.source != null) {
				return false;
			}
		} else if (!this.source.equals(other.source)) {
			return false;
		}
		if (this.type != other.type) {
			return false;
		}
		return true;
	}
}
