/*
 * Logical op for the cartesian product of several from-clause sources, which the plan builder adds
 * as children in source order. Accept rejects a null visitor or node, then dispatches to the
 * visitor's ProductOp overload.
 */
package telletix.data.query.logicalqueryplan;

public class ProductOp extends Op {
    @Override
    public <T>  T Accept(OpVisitorOfT<T> visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        return visitor.Visit(this, node);
    }

    @Override
    public  void Accept(OpVisitor visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        visitor.Visit(this, node);
    }
}
