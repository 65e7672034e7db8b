/*
 * Abstract visitor over the SWQL syntax tree whose methods return nothing. Each node's accept
 * method calls visit(this), and Java chooses the overload from the compile-time type of this. Node
 * classes with no overload of their own here, such as WithClause and its subclasses, therefore
 * land on visit(SwqlExpression). An implementation must handle every overload, since all of them
 * are abstract.
 */
package telletix.data.entity.ast;

public abstract class SwqlExpressionVisitor {

	public abstract void visit(SelectStatement exp);

	public abstract void visit(QueryExpr exp);

	public abstract void visit(SelectClause exp);

	public abstract void visit(FromClause exp);

	public abstract void visit(WhereClause exp);

	public abstract void visit(OrderByClause exp);

	public abstract void visit(GroupByClause exp);

	public abstract void visit(ColumnExpression exp);

	public abstract void visit(OrderByColumn exp);

	/**
	 * Catch-all overload. It receives nodes whose static type has no dedicated method here,
	 * including every WithClause subtype and JsonReturnClause, so implementations must tell those
	 * apart themselves.
	 */
	public abstract void visit(SwqlExpression exp);

	public abstract void visit(FunctionCallExpression exp);

	public abstract void visit(SourceExpression exp);

	public abstract void visit(ConstantExpression exp);

    public abstract void visit(BinaryExpression exp);

    public abstract void visit(UnaryExpression exp);

	public abstract void visit(EntityExpression exp);

    public abstract void visit(XmlReturnClause exp);

	public abstract void visit(AggregateExpression exp);

	public abstract void visit(JoinClause exp);

	public abstract void visit(UnionClause exp);

	public abstract void visit(TopExpression exp);

	public abstract void visit(HavingExpression exp);

	public abstract void visit(ExpressionListExpression exp);

	public abstract void visit(ParameterExpression exp);

	public abstract void visit(ParameterValueExpression exp);

	public abstract void visit(SimpleCaseExpression exp);

	public abstract void visit(SearchedCaseExpression exp);

	public abstract void visit(WhenClause exp);

}
