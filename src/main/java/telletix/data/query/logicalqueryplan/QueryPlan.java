/*
 * Holds the root node of a generated logical plan; the constructor rejects a null root, so getRoot
 * never returns null.
 */
package telletix.data.query.logicalqueryplan;

public class QueryPlan {

    private Node root;

    public QueryPlan(Node root) {
        if (root == null) {
            throw new IllegalArgumentException("root");
        }

        this.root = root;
    }


    public Node getRoot() {
        return root;
    }
}
