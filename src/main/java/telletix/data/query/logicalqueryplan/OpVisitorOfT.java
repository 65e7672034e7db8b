/*
 * Result-returning counterpart of OpVisitor: there is one Visit overload per op kind, each op's
 * Accept dispatches to it, and the result has type T. The defaults visit the children in order and
 * return null, discarding the children's results. A visitor that builds a value must therefore
 * override the overloads whose results it needs.
 */
package telletix.data.query.logicalqueryplan;

import org.apache.commons.lang.NotImplementedException;

public abstract class OpVisitorOfT<T>
{

  public T Visit(Op op, Node node) {
    throw new NotImplementedException(String.format("Visit is not implemented for %s", op.getClass().getName()));
  }

  protected T VisitNode(Node node) {
    // Returns whatever the overload chosen for the node's op returns.
    return node.getOp().Accept(this, node);
  }

  public T Visit(SelectionOp op, Node node) {
    return VisitDefault(node);
  }

  public T Visit(UnionOp op, Node node) {
    return VisitDefault(node);
  }

  public T Visit(ProjectionOp op, Node node) {
    return VisitDefault(node);
  }

  public T Visit(ProductOp op, Node node) {
    return VisitDefault(node);
  }

  public T Visit(QueryPlan exp, Node node) {
    return VisitDefault(node);
  }

  public T Visit(ScanOp rel, Node node) {
    return VisitDefault(node);
  }

  public T Visit(PassThroughScanOp rel, Node node) {
    return VisitDefault(node);
  }
  
  public T Visit(InnerJoinOp joinOp, Node node) {
    return VisitJoinOp(joinOp, node);
  }

  public T Visit(LeftOuterJoinOp joinOp, Node node) {
    return VisitJoinOp(joinOp, node);
  }
  
  public T Visit(RightOuterJoinOp joinOp, Node node) {
		return VisitJoinOp(joinOp, node);
  }

  public T Visit(SortOp sortOp, Node node) {
    return VisitDefault(node);
  }

  public T Visit(RowPercentageOp percentageOp, Node node) {
    return VisitDefault(node);
  }

  public T Visit(RowWindowOp rowWindowOp, Node node) {
    return VisitDefault(node);
  }

  public T Visit(GroupByOp groupByOp, Node node) {
    return VisitDefault(node);
  }

  public T Visit(DistinctOp distinctOp, Node node) {
    return VisitDefault(node);
  }
  
  public T Visit(XmlReturnOp returnOp, Node node) {
    return VisitDefault(node);
  }
  
  public T Visit(JsonReturnOp returnOp, Node node) {
	    return VisitDefault(node);
	  }
  
  protected T VisitDefault(Node node) {
    VisitChildren(node);
    // The default keeps no result, whatever the children returned.
    return null;
  }

  protected void VisitChildren(Node node) {
    for (Node child : node.getChildren()) {
      // Each child's result is dropped here; only the effects of visiting it remain.
      child.getOp().Accept(this, child);
    }
  }
  
  protected T VisitJoinOp(JoinOp joinOp, Node node) {
    // Inner, left outer and right outer joins funnel through here, so one override covers all
    // three.
    return VisitDefault(node);
  }

  public T Visit(SubqueryOp subqueryOp, Node node) {
	  return VisitDefault(node);
  }

}
