/*
 * Abstract base for WITH options on a query. Its accept methods pass this with static type
 * WithClause, which resolves to the SwqlExpression overloads. Subclasses override accept to reach
 * a more specific overload where one exists.
 */
package telletix.data.entity.ast;

public abstract class WithClause extends SwqlExpression {

	public WithClause(ExpressionKind kind) {
		super(kind);
	}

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
}
