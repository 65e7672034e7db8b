/*
 * Base class for visitors that walk a logical plan tree without returning values, using double
 * dispatch: a node's op calls back the Visit overload for its own class. By default each specific
 * overload just recurses into the node's children in list order. The four join kinds meet in
 * VisitJoinOp, so a subclass can override a single kind or all joins at once.
 */
package telletix.data.query.logicalqueryplan;

import org.apache.commons.lang.NotImplementedException;

public abstract class OpVisitor
{

  public void Visit(Op op, Node node) {
    // Reached when an op's Accept is the inherited Op one, so that no more specific overload was
    // chosen; the exception message names the op's class.
    throw new NotImplementedException(String.format("Visit is not implemented for %s", op.getClass().getName()));
  }

  public void Visit(SelectionOp op, Node node) {
    VisitDefault(node);
  }

  public void Visit(UnionOp op, Node node) {
    VisitDefault(node);
  }

  public void Visit(ProjectionOp op, Node node) {
    VisitDefault(node);
  }

  public void Visit(ProductOp op, Node node) {
    VisitDefault(node);
  }

  public void Visit(QueryPlan exp, Node node) {
    VisitDefault(node);
  }

  public void Visit(ScanOp rel, Node node) {
    VisitDefault(node);
  }

  public void Visit(PassThroughScanOp rel, Node node) {
    VisitDefault(node);
  }

  public void Visit(InnerJoinOp joinOp, Node node) {
    VisitJoinOp(joinOp, node);
  }

  public void Visit(LeftOuterJoinOp joinOp, Node node) {
    VisitJoinOp(joinOp, node);
  }

  public void Visit(RightOuterJoinOp joinOp, Node node) {
    VisitJoinOp(joinOp, node);
  }
  
  public void Visit(FullOuterJoinOp joinOp, Node node) {
	    VisitJoinOp(joinOp, node);
	  }
  
  public void Visit(SortOp sortOp, Node node) {
    VisitDefault(node);
  }

  public void Visit(RowWindowOp rowWindowOp, Node node) {
	VisitDefault(node);
  }

  public void Visit(RowPercentageOp rowPercentageOp, Node node) {
    VisitDefault(node);
  }

  public void Visit(GroupByOp groupByOp, Node node) {
    VisitDefault(node);
  }

  public void Visit(DistinctOp distinctOp, Node node) {
    VisitDefault(node);
  }
  
  public void Visit(XmlReturnOp returnOp, Node node) {
    VisitDefault(node);
  }
  
  public void Visit(JsonReturnOp returnOp, Node node) {
	    VisitDefault(node);
	  }
  

  protected void VisitDefault(Node node) {
    VisitChildren(node);
  }

  protected void VisitChildren(Node node) {
    for (Node child : node.getChildren()) {
      // Calling Accept on the child's op, rather than Visit directly, picks the overload for the
      // child's runtime class. The recursion goes as deep as the tree.
      child.getOp().Accept(this, child);
    }
  }

  protected void VisitNode(Node node) {
    // Dispatches one node the same way, for subclasses that need to visit a node other than a
    // direct child.
    node.getOp().Accept(this, node);
  }

  protected void VisitJoinOp(JoinOp joinOp, Node node) {
    // Shared by the four join overloads; by default it visits the node's children.
    VisitDefault(node);
  }
  
  public void Visit(SubqueryOp subqueryOp, Node node) {
   VisitDefault(node);
  }
}
