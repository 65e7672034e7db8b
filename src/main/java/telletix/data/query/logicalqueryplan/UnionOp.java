/*
 * Plan operator for a union whose only state is the distinct flag fixed at construction. XmlDumper
 * writes that flag as the isDistinct attribute.
 */
package telletix.data.query.logicalqueryplan;

public class UnionOp extends Op {
    private boolean isDistinct;

    public UnionOp(boolean distinct) {
        isDistinct = distinct;
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    /**
     * A null visitor or node throws IllegalArgumentException before dispatch reaches the UnionOp
     * overload of Visit.
     */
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
