/*
 * Plan operator that holds the ordered list of SortKey terms. A null list is rejected but an empty
 * one is accepted, and the list reference is stored as passed rather than copied.
 */
package telletix.data.query.logicalqueryplan;

import java.util.List;

public class SortOp extends Op {
    private List<SortKey> sortKeys;

    public SortOp(List<SortKey> sortKeys) {
        if (sortKeys == null) {
            throw new IllegalArgumentException("sortKeys");
        }
        this.sortKeys = sortKeys;
    }

    public List<SortKey> getSortKeys() {
        return sortKeys;
    }

    /**
     * Each Accept overload checks both arguments for null, then dispatches to the SortOp overload
     * of Visit.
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
