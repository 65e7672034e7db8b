/*
 * Logical op that limits output to a range of row numbers given as expressions, plus a flag asking
 * for the total row count. Top builds it with 1 as the first row, and order-by row windows build
 * it from the clause's own bounds. The Accept overloads reject a null visitor or node before
 * dispatching.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

//
// this can have a top expression or a row window defined
//
public class RowWindowOp extends Op {

    private SwqlExpression fromRowNumber;
    private SwqlExpression toRowNumber;
    private boolean withTotalRows;

    /**
     * Bounds are stored as given with no checks; for TOP 10 the generator passes a constant 1 and
     * the count 10, with the flag off.
     */
    public RowWindowOp(SwqlExpression fromRowNumber, SwqlExpression toRowNumber, boolean withTotalRows) {
        this.fromRowNumber = fromRowNumber;
        this.toRowNumber = toRowNumber;
        this.withTotalRows = withTotalRows;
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


    public SwqlExpression getFromRowNumber() {
        return fromRowNumber;
    }

    public SwqlExpression getToRowNumber() {
        return toRowNumber;
    }

    public boolean getWithTotalRows () {
        return withTotalRows;
    }
}
