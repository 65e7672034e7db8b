/*
 * Plan op for GROUP BY that carries the grouping key expressions for visitors to read.
 */
package telletix.data.query.logicalqueryplan;

import java.util.List;

import telletix.data.entity.ast.SwqlExpression;

public class GroupByOp extends Op {
	
	  private List<SwqlExpression> groupByKeys;

	  public GroupByOp(List<SwqlExpression> groupByKeys) {
	    // The list is stored as passed, and getGroupByKeys returns that same object, so any change
	    // made by the caller or by a visitor shows through this op.
	    this.groupByKeys = groupByKeys;
	  }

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

	  public List<SwqlExpression> getGroupByKeys() {
		return this.groupByKeys;
	  }

}
