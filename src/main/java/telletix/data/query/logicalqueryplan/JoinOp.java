package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

/// <summary>
/// Base class for ops that represent a join relationship between their children.
/// </summary>
public abstract class JoinOp extends Op
{
	private SwqlExpression condition;

	/**
	 * @throws IllegalArgumentException condition is null
	 */
	protected JoinOp(SwqlExpression condition) {
		if ( condition == null) throw new IllegalArgumentException("condition");
		this.condition = condition;
	}
	
	/**
	 * Represents the expressions that define this join.  For example, "SELECT * FROM A JOIN B ON A.x = B.x" 
	 * has a condition of "A.x = B.x".
	 */
	public SwqlExpression getCondition() {
		return this.condition;
	}
	
	/**
	 * Unlike the constructor, this setter does not reject null.
	 */
	public void setCondition(SwqlExpression value) {
		this.condition = value;
	}
	
}
