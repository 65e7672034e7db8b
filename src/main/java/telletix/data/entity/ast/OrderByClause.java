/*
 * Holds an ORDER BY list, in which each column pairs an expression with a sort direction, plus an
 * optional row-window clause written after the columns. The constructors copy the given
 * collection, so later changes to the caller's collection do not reach this clause. getColumns,
 * however, returns the internal list itself. With no columns writeTo writes nothing; otherwise it
 * writes "ORDER BY ", the columns separated by commas, and then, if set, a space and the row
 * window.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderByClause extends SwqlExpression {

	private final List<OrderByColumn> columns;
	private WithRowWindowClause rowWindow;

	/**
	 * Returns the live list, so additions made through it change what isDefined and writeTo see.
	 */
	public List<OrderByColumn> getColumns() {
		return this.columns;
	}

	public OrderByClause() {
		this(new ArrayList<OrderByColumn>());
	}

	public OrderByClause(Collection<OrderByColumn> columns) {
		super(ExpressionKind.OrderBy);

		// Copying into a new ArrayList makes the list growable even when the argument is
		// read-only, so AddColumn works whatever collection was passed.
		this.columns = new ArrayList<OrderByColumn>(columns);
	}

	public OrderByClause(Collection<OrderByColumn> columns,
			WithRowWindowClause rowWindowClause) {
		this(columns);

		this.rowWindow = rowWindowClause;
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
		// With no columns the row window is skipped as well, even when one is set.
		if (!isDefined()) {
			return;
		}

		writer.write("ORDER BY "); //$NON-NLS-1$

		boolean append = false;
		for (OrderByColumn column : columns) {
			if (append)
				writer.write(", "); //$NON-NLS-1$

			column.writeTo(writer);

			append = true;
		}

		// A space separates the last column from the window, so columns c1 and c2 give "ORDER BY
		// c1, c2 " followed by the window's own text.
		if (rowWindow != null) {
			writer.write(" "); //$NON-NLS-1$
			rowWindow.writeTo(writer);
		}
	}

	/**
	 * The new column goes to the end of the list, so the order of calls is the order in which the
	 * columns are written.
	 */
	public void AddColumn(SwqlExpression expression, SortDirection sort) {
		columns.add(new OrderByColumn(expression, sort));
	}

	public WithRowWindowClause getRowWindow() {
		return rowWindow;
	}

	public void setRowWindow(WithRowWindowClause rowWindow) {
		this.rowWindow = rowWindow;
	}

	public boolean isDefined() {
		return !columns.isEmpty();
	}

	/**
	 * Hash covers the columns and the row window, which are the same fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.columns == null) ? 0 : this.columns.hashCode());
		result = prime * result
				+ ((this.rowWindow == null) ? 0 : this.rowWindow.hashCode());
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
		OrderByClause other = (OrderByClause) obj;
		if (this.columns == null) {
			if (other.columns != null) {
				return false;
			}
		} else if (!this.columns.equals(other.columns)) {
			return false;
		}
		if (this.rowWindow == null) {
			if (other.rowWindow != null) {
				return false;
			}
		} else if (!this.rowWindow.equals(other.rowWindow)) {
			return false;
		}
		return true;
	}

}
