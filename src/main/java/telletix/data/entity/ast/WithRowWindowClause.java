/*
 * WITH ROWS from TO to option, which limits a query to a window of row numbers. It can also
 * request the total row count. The two bounds are arbitrary expressions that writeTo renders
 * through their own writeTo. The withTotalRows flag is the only mutable state and adds " WITH
 * TOTALROWS" when set.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

public class WithRowWindowClause extends WithClause {

	/**
	 * The bounds are not null-checked when stored, but writeTo dereferences both, so they must be
	 * non-null before the clause is written.
	 */
	private SwqlExpression fromRowNumber;
	private SwqlExpression toRowNumber;
	
	private boolean withTotalRows;
	
	/**
	 * Convenience form that leaves the total-row request off.
	 */
	public WithRowWindowClause(SwqlExpression fromRowNumber, SwqlExpression toRowNumber) {
		this(fromRowNumber, toRowNumber, false);
	}
	
	public WithRowWindowClause(SwqlExpression fromRowNumber, SwqlExpression toRowNumber, boolean withTotalRows) {
		super(ExpressionKind.WithRowWindow);
		this.fromRowNumber = fromRowNumber;
		this.toRowNumber = toRowNumber;
		this.withTotalRows = withTotalRows;
	}

	public boolean getWithTotalRows() {
		return withTotalRows;
	}

	public void setWithTotalRows(boolean withTotalRows) {
		this.withTotalRows = withTotalRows;
	}

	/**
	 * The void visitor has no WithRowWindowClause overload, so this call resolves to
	 * visit(SwqlExpression). The generic accept below reaches the dedicated
	 * Visit(WithRowWindowClause).
	 */
	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException {
		// With bounds 1 and 10 and withTotalRows set, this writes "WITH ROWS " + bound1 + " TO " +
		// bound10 + " WITH TOTALROWS".
		writer.write("WITH ROWS ");
		this.fromRowNumber.writeTo(writer);
		writer.write(" TO ");
		this.toRowNumber.writeTo(writer);
		
		if(this.withTotalRows) {
			writer.write(" WITH TOTALROWS");
		}
	}

	public SwqlExpression getFromRowNumber() {
		return fromRowNumber;
	}

	public SwqlExpression getToRowNumber() {
		return toRowNumber;
	}

	/**
	 * withTotalRows is left out of the hash even though equals compares it. Objects that are equal
	 * still share a hash, and clauses differing only in the flag simply collide.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((fromRowNumber == null) ? 0 : fromRowNumber.hashCode());
		result = prime * result + ((toRowNumber == null) ? 0 : toRowNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base class comparison runs first, so its fields must match before the bounds and
		// flag are compared.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		WithRowWindowClause other = (WithRowWindowClause) obj;
		// Null bounds count as equal only to other null bounds, in the same way hashCode maps a
		// null bound to 0.
		if (fromRowNumber == null) {
			if (other.fromRowNumber != null)
				return false;
		} else if (!fromRowNumber.equals(other.fromRowNumber))
			return false;
		if (toRowNumber == null) {
			if (other.toRowNumber != null)
				return false;
		} else if (!toRowNumber.equals(other.toRowNumber))
			return false;
		if (withTotalRows != other.withTotalRows)
			return false;
		return true;
	}
	
}
