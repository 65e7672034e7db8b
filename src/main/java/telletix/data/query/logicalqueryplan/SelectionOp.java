/*
 * Plan operator that carries a filter condition. The condition starts null and is set after
 * construction through setCondition. Visitors reach the operator by double dispatch through its
 * two Accept overloads.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

//Operator that filters rows by a condition
public class SelectionOp extends Op {

    public SelectionOp() {

    }

    private SwqlExpression condition;

    public SwqlExpression getCondition() {
        return condition;
    }

    public void setCondition(SwqlExpression condition) {
        this.condition = condition;
    }

    /**
     * Rejects a null visitor or node with IllegalArgumentException, then calls the SelectionOp
     * overload of Visit and returns its result.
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
