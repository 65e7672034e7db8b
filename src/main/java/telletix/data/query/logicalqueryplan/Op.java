/*
 * Base of plan ops. These Accept methods pass this with static type Op, so they bind to Visit(Op,
 * Node), which throws NotImplementedException in both visitor bases. Subclasses override Accept to
 * reach their own overloads.
 */
package telletix.data.query.logicalqueryplan;

public abstract class Op
{

  public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
    if (visitor == null) throw new IllegalArgumentException("visitor");
    if (node == null) throw new IllegalArgumentException("node");
    return visitor.Visit(this, node);
  }

  public void Accept(OpVisitor visitor, Node node) {
    if (visitor == null) throw new IllegalArgumentException("visitor");
    if (node == null) throw new IllegalArgumentException("node");
    visitor.Visit(this, node);
  }

}
