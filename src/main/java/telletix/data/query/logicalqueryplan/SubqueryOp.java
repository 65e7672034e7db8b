/*
 * Plan operator with no state of its own; it only marks a node so visitors can dispatch on it.
 * XmlDumper writes this node's children inside a subQueryOp element.
 */
package telletix.data.query.logicalqueryplan;

public class SubqueryOp extends Op {

    public SubqueryOp()
    {
    }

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
