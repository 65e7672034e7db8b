/*
 * Groups SELECT statements into one query node and writes them in list order, separated by ";\n".
 * The list passed to the constructor is stored as is, not copied, so AddSelectStatement writes
 * into the caller's list and needs that list to be modifiable. The no-argument constructor
 * supplies its own ArrayList. getSelectStatements returns a read-only view of the same list.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryExpr extends SwqlExpression {

	private final List<SelectStatement> selectStatements;

	public QueryExpr() {
		this(new ArrayList<SelectStatement>());
	}

	/**
	 * Constructor
	 */
	public QueryExpr(List<SelectStatement> selectStatements) {
		super(ExpressionKind.Query);

		this.selectStatements = selectStatements;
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
		// The separator goes before every statement but the first, so two statements give
		// "S1;\nS2" with no trailing semicolon, and an empty list writes nothing.
		boolean appendNewLine = false;
		for (SelectStatement stat : selectStatements) {
			if (appendNewLine)
				writer.write(";\n"); //$NON-NLS-1$
			stat.writeTo(writer);
			appendNewLine = true;
		}
	}

	public void AddSelectStatement(SelectStatement s) {
		selectStatements.add(s);
	}

	public List<SelectStatement> getSelectStatements() {
		// A read-only view, not a copy; statements added later through AddSelectStatement still
		// appear in it.
		return Collections.unmodifiableList(selectStatements);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((this.selectStatements == null) ? 0 : this.selectStatements
						.hashCode());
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
		QueryExpr other = (QueryExpr) obj;
		if (this.selectStatements == null) {
			if (other.selectStatements != null) {
				return false;
			}
		} else if (!this.selectStatements.equals(other.selectStatements)) {
			return false;
		}
		return true;
	}

}
