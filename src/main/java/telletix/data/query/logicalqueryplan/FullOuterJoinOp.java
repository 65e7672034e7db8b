/*
 * Plan op for a full outer join; its condition is held by JoinOp.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

/// <summary>
/// An op that represents a full outer join between its child nodes.
/// </summary>
public class FullOuterJoinOp extends JoinOp
{
	public FullOuterJoinOp(SwqlExpression condition)
	{
		super(condition);
	}
	

	  @Override
	  public void Accept(OpVisitor visitor, Node node)
	  {
	    // The void form binds to OpVisitor.Visit(FullOuterJoinOp), which by default goes through
	    // VisitJoinOp, so one override there can handle all join kinds.
	    if (visitor == null) throw new IllegalArgumentException("visitor is null");
	    if (node == null) throw new IllegalArgumentException("node is null");
	    visitor.Visit(this, node);
	  }

	  @Override
	  public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
	    if (visitor == null) throw new IllegalArgumentException("visitor is null");
	    if (node == null) throw new IllegalArgumentException("node is null");
	    return visitor.Visit(this, node);
	  }
}
