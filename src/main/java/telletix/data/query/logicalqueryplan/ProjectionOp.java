/*
 * Logical op listing the columns a plan node outputs. Plan builders fill the list from
 * getAttributes directly, one column expression per select column in order. The Accept overloads
 * reject a null visitor or node before dispatching.
 */
package telletix.data.query.logicalqueryplan;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.ColumnExpression;

public class ProjectionOp extends Op {

    private List<ColumnExpression> attributes;

    public ProjectionOp() {
        attributes = new ArrayList<ColumnExpression>();
    }

    /**
     * Returns the field's own list, so adding to it changes the op.
     */
    public List<ColumnExpression> getAttributes() {
        return attributes;
    }


    @Override
    public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        return visitor.Visit(this, node);
    }

    @Override
    public void Accept(OpVisitor visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        visitor.Visit(this, node);
    }
}
