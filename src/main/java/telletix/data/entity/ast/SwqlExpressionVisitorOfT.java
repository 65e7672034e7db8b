/*
 * Visitor over the same SWQL syntax tree in which each Visit method returns a value of type T, so
 * a traversal can build a result such as a string or a rewritten node. Unlike the void visitor, it
 * declares overloads for JsonReturnClause, WithLimitationClause and WithRowWindowClause. Nodes
 * without a matching overload, such as WithQueryPlanClause and the base WithClause, resolve to
 * Visit(SwqlExpression).
 */
package telletix.data.entity.ast;

public abstract class SwqlExpressionVisitorOfT<T> {

	public abstract T Visit(SelectStatement exp);

	public abstract T Visit(QueryExpr exp);

	public abstract T Visit(SelectClause exp);

	public abstract T Visit(FromClause exp);

	public abstract T Visit(WhereClause exp);

	public abstract T Visit(OrderByClause exp);
	
	public abstract T Visit(GroupByClause exp);

	public abstract T Visit(ColumnExpression exp);

	public abstract T Visit(OrderByColumn exp);

	/**
	 * Fallback overload, chosen at compile time whenever an accept method passes this with a
	 * static type that has no Visit method of its own.
	 */
	public abstract T Visit(SwqlExpression exp);

	public abstract T Visit(FunctionCallExpression exp);

	public abstract T Visit(SourceExpression exp);

	public abstract T Visit(ConstantExpression exp);

    public abstract T Visit(BinaryExpression exp);

    public abstract T Visit(UnaryExpression exp);

	public abstract T Visit(EntityExpression exp);

    public abstract T Visit(XmlReturnClause exp);
    
    public abstract T Visit(JsonReturnClause exp);
	
	public abstract T Visit(AggregateExpression exp);

	public abstract T Visit(JoinClause exp);

	public abstract T Visit(UnionClause exp);

	public abstract T Visit(TopExpression exp);

	public abstract T Visit(HavingExpression exp);

	public abstract T Visit(ExpressionListExpression exp);

	public abstract T Visit(ParameterExpression exp);

	public abstract T Visit(ParameterValueExpression exp);

	public abstract T Visit(WithLimitationClause exp);

	/**
	 * WithRowWindowClause's generic accept reaches this overload, while its void accept has no
	 * counterpart and lands on visit(SwqlExpression).
	 */
	public abstract T Visit(WithRowWindowClause exp);
	
	public abstract T Visit(SimpleCaseExpression exp);

	public abstract T Visit(SearchedCaseExpression exp);

	public abstract T Visit(WhenClause exp);

}
