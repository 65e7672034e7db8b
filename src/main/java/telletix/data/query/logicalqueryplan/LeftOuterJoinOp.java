package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

/// <summary>
/// An op that represents a left outer join between its child nodes.  In SQL, the left node is the outer node, and the 
/// right node is the inner node.
/// </summary>
public class LeftOuterJoinOp extends JoinOp
{
	/**
	 * The first child is the outer side and the second is the inner side.
	 */
	public LeftOuterJoinOp(SwqlExpression condition) {
		super(condition);
	}

	/**
	 * Overridden so that the Visit(LeftOuterJoinOp) overload is selected instead of Visit(Op).
	 */
	@Override
	public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
		if (visitor == null) throw new IllegalArgumentException("visitor");
		if (node == null) throw new IllegalArgumentException("node");
		return visitor.Visit(this, node);
	}
	
	@Override
	public void Accept(OpVisitor visitor, Node node) {
		if (visitor == null) throw new IllegalArgumentException("visitor");
		if (node == null) throw new IllegalArgumentException("node");
		visitor.Visit(this, node);
	}
}
