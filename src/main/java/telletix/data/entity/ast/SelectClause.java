/*
 * Holds the SELECT list of a query: column expressions, a DISTINCT flag and an optional TOP
 * expression. They are written in that keyword order: "SELECT", then " DISTINCT", then the TOP
 * expression, then the columns. isAggregateDefined scans the columns for aggregate expressions on
 * its first call. It keeps both the answer and a map from column index to aggregate, so columns
 * added after that call are not reflected.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectClause extends SwqlExpression {

	private final List<ColumnExpression> items;
	private boolean distinct;
	private TopExpression topExpression;

	/**
	 * Null means the aggregate scan has not run yet; isAggregateDefined sets this field and
	 * _aggregates together.
	 */
	private Boolean _aggregateDefined;
	/**
	 * Maps a column's position to its aggregate expression, so a single aggregate in the second
	 * column is stored under key 1.
	 */
	private Map<Integer, AggregateExpression> _aggregates;

	public SelectClause() {
		super(ExpressionKind.SelectClause);
		this.items = new ArrayList<ColumnExpression>();
	}

	public SelectClause(Collection<ColumnExpression> columns) {
		this();
		this.items.addAll(columns);
	}

	public SelectClause(boolean distinct, Collection<ColumnExpression> columns) {
		this(columns);
		this.distinct = distinct;
	}

	public SelectClause(TopExpression top, boolean distinct,
			Collection<ColumnExpression> columns) {
		this(distinct, columns);
		this.topExpression = top;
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
		writer.write("SELECT"); //$NON-NLS-1$
		if (distinct) {
			writer.write(" DISTINCT"); //$NON-NLS-1$
		}
		if (isTopDefined()) {
			writer.write(" "); //$NON-NLS-1$
			topExpression.writeTo(writer);
		}
		boolean append = false;
		for (ColumnExpression item : items) {

			// The first column follows a single space and each later one follows ", ", so columns
			// a and b give "SELECT a, b"; with no columns, only the keywords are written.
			if (append)
				writer.write(", "); //$NON-NLS-1$
			else
				writer.write(" "); //$NON-NLS-1$

			item.writeTo(writer);

			append = true;
		}
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public TopExpression getTop() {
		return topExpression;
	}

	public boolean isTopDefined() {
		return topExpression != null;
	}

	public void setTop(TopExpression topExpression) {
		this.topExpression = topExpression;
	}

	public void AddColumn(ColumnExpression column) {
		items.add(column);
	}

	public List<ColumnExpression> getColumns() {
		// A read-only view over the live items list, so columns added later through AddColumn
		// still appear in it.
		return Collections.unmodifiableList(items);
	}

	public boolean isAggregateDefined() {
		// The scan runs only while the cached flag is null; every later call returns the stored
		// answer without looking at the columns again.
		if (_aggregateDefined == null) {
			_aggregates = new HashMap<Integer, AggregateExpression>();
			_aggregateDefined = false;

			for (int i = 0; i < getColumns().size(); i++) {
				ColumnExpression column = getColumns().get(i);

				// Each column's expression must be non-null here; the cast is only reached after
				// the kind check has confirmed Aggregate.
				if (column.getExpression().getExpressionKind() == ExpressionKind.Aggregate) {
					AggregateExpression expr = (AggregateExpression) column
							.getExpression();
					_aggregates.put(i, expr);
					_aggregateDefined = true;
				}
			}
		}

		return _aggregateDefined.booleanValue();
	}

	/**
	 * The cached aggregate fields are included, so two clauses with the same columns hash and
	 * compare differently if isAggregateDefined has run on only one of them.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((this._aggregateDefined == null) ? 0 : this._aggregateDefined
						.hashCode());
		result = prime
				* result
				+ ((this._aggregates == null) ? 0 : this._aggregates.hashCode());
		result = prime * result + (this.distinct ? 1231 : 1237);
		result = prime * result
				+ ((this.items == null) ? 0 : this.items.hashCode());
		result = prime
				* result
				+ ((this.topExpression == null) ? 0 : this.topExpression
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
		SelectClause other = (SelectClause) obj;
		if (this._aggregateDefined == null) {
			if (other._aggregateDefined != null) {
				return false;
			}
		} else if (!this._aggregateDefined.equals(other._aggregateDefined)) {
			return false;
		}
		if (this._aggregates == null) {
			if (other._aggregates != null) {
				return false;
			}
		} else if (!this._aggregates.equals(other._aggregates)) {
			return false;
		}
		if (this.distinct != other.distinct) {
			return false;
		}
		if (this.items == null) {
			if (other.items != null) {
				return false;
			}
		} else if (!this.items.equals(other.items)) {
			return false;
		}
		if (this.topExpression == null) {
			if (other.topExpression != null) {
				return false;
			}
		} else if (!this.topExpression.equals(other.topExpression)) {
			return false;
		}
		return true;
	}

}
