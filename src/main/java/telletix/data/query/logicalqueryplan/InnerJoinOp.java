/*
 * Plan op for an inner join. Constructing one with a null condition throws
 * IllegalArgumentException in JoinOp.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

/// <summary>
/// An op that represents an inner join between its child nodes.
/// </summary>
public class InnerJoinOp extends JoinOp
{
	public InnerJoinOp(SwqlExpression condition) {
		super(condition);
	}

	@Override
	public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
		// Both Accept overrides bind to the InnerJoinOp visit overloads, which default to
		// VisitJoinOp.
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
