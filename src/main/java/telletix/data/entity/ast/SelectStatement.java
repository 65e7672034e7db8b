/*
 * Holds one parsed select query as a tree node: required select and from clauses, optional where,
 * group-by and order-by clauses, any number of union and with clauses, an optional return clause
 * and a tag string. Constructors chain from the shortest to the nine-argument one, filling each
 * missing clause with an empty instance, each missing list with an empty list, and the return
 * clause and tag with null. writeTo renders the clauses back to query text, accept hands the node
 * to visitors, and equals and hashCode compare every field.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({ "unused", "WeakerAccess" })
public class SelectStatement extends SwqlExpression {

	private final SelectClause _selectClause;
	private final FromClause _fromClause;
	private final WhereClause _whereClause;
	private final GroupByClause _groupByClause;
	private final OrderByClause _orderByClause;
	// The return clause and tag can be changed through setters, while the five clause fields are
	// fixed after construction; the union and with lists are this statement's own lists, changed
	// by AddUnion, AddWith and through their getters.
	private ReturnClause _returnClause;
	private String _tag = "";
	private List<UnionClause> _unions;
	private List<WithClause> _withs;

	public SelectStatement() {
		this(new SelectClause(), new FromClause());
	}

	public SelectStatement(SelectClause select, FromClause from) {
		this(select, from, new WhereClause());
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where) {
		this(select, from, where, new GroupByClause());
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy) {
		this(select, from, where, groupBy, new OrderByClause());
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy,
			OrderByClause orderBy) {
		this(select, from, where, groupBy, orderBy, new ArrayList<UnionClause>());
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy,
			OrderByClause orderBy, Collection<UnionClause> unions) {
		this(select, from, where, groupBy, orderBy, unions, new ArrayList<WithClause>());
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy,
			OrderByClause orderBy, Collection<UnionClause> unions, Collection<WithClause> withs) {
		this(select, from, where, groupBy, orderBy, unions, withs, null);
	}

	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy,
			OrderByClause orderBy, Collection<UnionClause> unions, Collection<WithClause> withs,
			ReturnClause returnClause) {
		this(select, from, where, groupBy, orderBy, unions, withs, returnClause, null);
	}

	// Every other constructor ends here. Copying unions and withs into new ArrayLists keeps later
	// changes to the caller's collections out of this statement, and a null collection makes the
	// ArrayList constructor throw NullPointerException.
	public SelectStatement(SelectClause select, FromClause from, WhereClause where, GroupByClause groupBy,
			OrderByClause orderBy, Collection<UnionClause> unions, Collection<WithClause> withs,
			ReturnClause returnClause, String tag) {
		super(ExpressionKind.Select);
		_selectClause = select;
		_fromClause = from;
		_whereClause = where;
		_groupByClause = groupBy;
		_orderByClause = orderBy;
		_unions = new ArrayList<UnionClause>(unions);
		_withs = new ArrayList<WithClause>(withs);
		_returnClause = returnClause;
		// Replaces the field initializer, so a statement built by any shorter constructor holds a
		// null tag until setTag is called; hashCode and equals treat that null as a value.
		_tag = tag;
	}

	// Double dispatch: the visitor's overload for SelectStatement runs on this node, and a null
	// visitor is refused with IllegalArgumentException before any call.
	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null");
		visitor.visit(this);
	}

	// Same dispatch for a typed visitor, returning whatever its Visit produces for this node.
	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null");
		return visitor.Visit(this);
	}

	// Select and from are written unconditionally; then, each after a newline, come where and
	// group by if isDefined, every union, order by if defined, every with, and the return clause
	// if set. Example: a statement with only select, from and one union gives three lines: select
	// text, from text, union text.
	@Override
	public void writeTo(Writer writer) throws IOException {
		_selectClause.writeTo(writer);
		writer.write("\n");
		_fromClause.writeTo(writer);
		if (_whereClause.isDefined()) {
			writer.write("\n");
			_whereClause.writeTo(writer);
		}
		if (_groupByClause.isDefined()) {
			writer.write("\n");
			_groupByClause.writeTo(writer);
		}
		if (!_unions.isEmpty()) {
			for (UnionClause clause : _unions) {
				writer.write("\n");
				clause.writeTo(writer);
			}
		}
		if (_orderByClause.isDefined()) {
			writer.write("\n");
			_orderByClause.writeTo(writer);
		}
		if (!_withs.isEmpty()) {
			for (WithClause with : _withs) {
				writer.write("\n");
				with.writeTo(writer);
			}
		}
		if (_returnClause != null) {
			writer.write("\n");
			_returnClause.writeTo(writer);
		}
	}

	public WhereClause getWhereClause() {
		return _whereClause;
	}

	public ReturnClause getReturn() {
		return _returnClause;
	}

	public void setReturn(ReturnClause returnClause) {
		_returnClause = returnClause;
	}

	public String getTag() {
		return _tag;
	}

	public void setTag(String tag) {
		_tag = tag;
	}

	public SelectClause getSelectClause() {
		return _selectClause;
	}

	public FromClause getFromClause() {
		return _fromClause;
	}

	public GroupByClause getGroupBy() {
		return _groupByClause;
	}

	public OrderByClause getOrderBy() {
		return _orderByClause;
	}

	// Returns the live list, not a copy, so additions made through it show up in writeTo, equals
	// and hashCode.
	public List<UnionClause> getUnions() {
		return _unions;
	}

	// Also the live list; AddWith and changes through this getter reach the same list.
	public List<WithClause> getWiths() {
		return _withs;
	}

	public void AddUnion(UnionClause union) {
		_unions.add(union);
	}

	public void AddWith(WithClause with) {
		_withs.add(with);
	}

	// Folds the superclass hash, built from expression kind and result type, with every field
	// using the multiplier 31, counting null fields as zero. Lists hash by content, so adding
	// unions or withs after the statement is placed in a hash-based collection changes its hash.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((_fromClause == null) ? 0 : _fromClause.hashCode());
		result = prime * result + ((_groupByClause == null) ? 0 : _groupByClause.hashCode());
		result = prime * result + ((_orderByClause == null) ? 0 : _orderByClause.hashCode());
		result = prime * result + ((_returnClause == null) ? 0 : _returnClause.hashCode());
		result = prime * result + ((_selectClause == null) ? 0 : _selectClause.hashCode());
		result = prime * result + ((_tag == null) ? 0 : _tag.hashCode());
		result = prime * result + ((_unions == null) ? 0 : _unions.hashCode());
		result = prime * result + ((_whereClause == null) ? 0 : _whereClause.hashCode());
		result = prime * result + ((_withs == null) ? 0 : _withs.hashCode());
		return result;
	}

	// super.equals returns false for null or non-expression arguments, so obj.getClass() below
	// never sees null; the class check then rejects subclasses, and every field, lists included,
	// is compared with equals, null matching only null.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SelectStatement other = (SelectStatement) obj;
		if (_fromClause == null) {
			if (other._fromClause != null)
				return false;
		} else if (!_fromClause.equals(other._fromClause))
			return false;
		if (_groupByClause == null) {
			if (other._groupByClause != null)
				return false;
		} else if (!_groupByClause.equals(other._groupByClause))
			return false;
		if (_orderByClause == null) {
			if (other._orderByClause != null)
				return false;
		} else if (!_orderByClause.equals(other._orderByClause))
			return false;
		if (_returnClause == null) {
			if (other._returnClause != null)
				return false;
		} else if (!_returnClause.equals(other._returnClause))
			return false;
		if (_selectClause == null) {
			if (other._selectClause != null)
				return false;
		} else if (!_selectClause.equals(other._selectClause))
			return false;
		if (_tag == null) {
			if (other._tag != null)
				return false;
		} else if (!_tag.equals(other._tag))
			return false;
		if (_unions == null) {
			if (other._unions != null)
				return false;
		} else if (!_unions.equals(other._unions))
			return false;
		if (_whereClause == null) {
			if (other._whereClause != null)
				return false;
		} else if (!_whereClause.equals(other._whereClause))
			return false;
		if (_withs == null) {
			if (other._withs != null)
				return false;
		} else if (!_withs.equals(other._withs))
			return false;
		return true;
	}
}
