/*
 * Tree node of a logical query plan. Each node holds one Op, an ordered list of children and a
 * reference back to its parent. The child-editing methods keep each child's parent pointer in step
 * with the list they change.
 */
package telletix.data.query.logicalqueryplan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node
{
	  private List<Node> children = new ArrayList<Node>();
	  private Node parent;
	  private Op op;

	  public Node(Op op) {
	    if (op == null) {
	      throw new IllegalArgumentException("op");
	    }
	    this.op = op;
	  }

	  /**
	   * A child that is already under another node is not removed from that node's list, so call
	   * RemoveChild on the old parent before moving a node here.
	   */
	  public void AddChild(Node child) {
	    this.children.add(child);
	    child.parent = this;
	  }

	  public void RemoveChild(Node child) {
	    this.children.remove(child);
	    child.parent = null;
	  }

	  public void InsertChild(int index, Node child) {
	    this.children.add(index, child);
	    child.parent = this;
	  }

	  public void ReplaceChild(int index, Node child) {
	    // The node being replaced keeps its old parent reference.
	    this.children.set(index, child);
	    child.parent = this;
	  }

	  public void AddChildren(Iterable<Node> children) {
	    for (Node child : children) {
	      this.AddChild(child);
	    }
	  }

	  public void ClearChildren() {
	    for (Node child : this.children) {
	      child.setParent(null);
	    }

	    this.children.clear();
	  }

	  public List<Node> getChildren() {
	    // Callers get a read-only view, so every change to the children must go through the
	    // methods above.
	    return Collections.unmodifiableList(this.children);
	  }

	  public Node getParent() {
	    return this.parent;
	  }
	  public void setParent(Node parent) {
	    this.parent = parent;
	  }

	  public Op getOp() {
	    return this.op;
	  }
	  public void setOp(Op op) {
	    this.op = op;
	  }

}
