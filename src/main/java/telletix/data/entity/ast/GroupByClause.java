/*
 * Holds the GROUP BY part of a query tree as a list of grouping expressions plus a HAVING
 * expression. add rejects aggregates and SELECT statements. The Iterable constructors feed every
 * item through add, so they get the same check. getExpressions returns the backing list itself,
 * and items added to it directly skip that check.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class GroupByClause extends SwqlExpression {

	private final List<SwqlExpression> expressions;
	
	/**
	 * Starts as a fresh HavingExpression, so getHaving is non-null unless null is passed to the
	 * three-argument constructor or to setHaving.
	 */
	private HavingExpression havingExpression = new HavingExpression();
	
	public GroupByClause() {
		super(ExpressionKind.GroupBy);
		
		this.expressions = new ArrayList<SwqlExpression>();
	}
	
	public GroupByClause(Iterable<SwqlExpression> expressions) {
		this();
		
		for (SwqlExpression expr : expressions) {
			add(expr);
		}
	}
	
	public GroupByClause(Iterable<SwqlExpression> expressions, HavingExpression having) {
		this(expressions);
		
		// Replaces the default HavingExpression outright; a null argument is stored as null.
		this.havingExpression = having;
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		visitor.visit(this);
	}
	
	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException
	{
		
	}
	
	public boolean isDefined()
	{
		// True only once at least one grouping expression is present; the HAVING expression plays
		// no part.
		return this.expressions != null && !this.expressions.isEmpty();
	}
	
	public void add(SwqlExpression expression) {
		// The instanceof tests also match subclasses; a rejected expression throws
		// IllegalArgumentException before anything is stored.
		if (expression instanceof AggregateExpression || expression instanceof SelectStatement) {
			throw new IllegalArgumentException("Cannot use an aggregate or a subquery in a GROUP BY clause"); //$NON-NLS-1$
		}
		
		this.expressions.add(expression);
	}
	
	public HavingExpression getHaving() {
		return havingExpression;
	}
	
	public void setHaving(HavingExpression havingExpression) {
		this.havingExpression = havingExpression;
	}
	
	public List<SwqlExpression> getExpressions()
	{
		// Returns the live list, so changes made by callers alter this clause directly and do not
		// pass through add.
		return this.expressions;
	}
	
	/**
	 * Hash covers the expressions and the HAVING expression, which are the same fields that equals
	 * compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.expressions == null) ? 0 : this.expressions.hashCode());
		result = prime * result + ((this.havingExpression == null) ? 0 : this.havingExpression.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		GroupByClause other = (GroupByClause) obj;
		if (this.expressions == null) {
			if (other.expressions != null)
				return false;
		} else if (!this.expressions.equals(other.expressions))
			return false;
		if (this.havingExpression == null) {
			if (other.havingExpression != null)
				return false;
		} else if (!this.havingExpression.equals(other.havingExpression))
			return false;
		return true;
	}
	
	

}
