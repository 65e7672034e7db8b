package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * A select combined with the enclosing one; a distinct union drops duplicate rows, a non-distinct
 * one is UNION ALL.
 */
public class UnionClause extends SwqlExpression {

	private final SelectStatement select;
	private final boolean distinct;

	/**
	 * A UNION ALL, so rows repeated across the combined selects are all kept.
	 */
	public UnionClause(SelectStatement select) {
		this(select, false);
	}

	public UnionClause(SelectStatement select, boolean distinct) {
		super(ExpressionKind.Union);

		this.select = select;
		this.distinct = distinct;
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
	 * Written as "UNION (\n...\n)", or "UNION ALL (\n...\n)" when not distinct.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		writer.write("UNION"); //$NON-NLS-1$
		if (!distinct) {
			writer.write(" ALL"); //$NON-NLS-1$
		}
		writer.write(" (\n"); //$NON-NLS-1$
		// The nested select is written in full between the parentheses, which stand on lines of
		// their own.
		select.writeTo(writer);
		writer.write("\n)"); //$NON-NLS-1$
	}

	public SelectStatement getSelect() {
		return select;
	}

	public boolean isDistinct() {
		return distinct;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from the base hash matches equals, which also defers to super.equals first.
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (this.distinct ? 1231 : 1237);
		result = prime * result + ((this.select == null) ? 0 : this.select.hashCode());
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
		UnionClause other = (UnionClause) obj;
		if (this.distinct != other.distinct) {
			return false;
		}
		// A null select equals only another null select, in step with its hash of 0.
		if (this.select == null) {
			if (other.select != null) {
				return false;
			}
		} else if (!this.select.equals(other.select)) {
			return false;
		}
		return true;
	}
}
