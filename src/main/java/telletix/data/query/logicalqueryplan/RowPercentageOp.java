/*
 * Logical op that keeps a percentage of its input rows, with the percentage held as an expression.
 * The constructor rejects null. A constant value is parsed as an int and must lie between 0 and
 * 100; non-constant expressions are stored unchecked. The Accept overloads reject a null visitor
 * or node before dispatching.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.lang.ArgumentNullException;

public class RowPercentageOp extends Op {

    private SwqlExpression percentage;

    public RowPercentageOp(SwqlExpression percent) {
        if (percent == null) {
            throw new ArgumentNullException("percent");
        }

        if (percent instanceof ConstantExpression) {
            // A constant of "50" passes and "150" throws IllegalArgumentException; a non-integer
            // constant such as "12.5" makes Integer.parseInt throw NumberFormatException.
            int value = Integer.parseInt(((ConstantExpression) percent).getValue());
            if (value < 0 || value > 100) {
                throw new IllegalArgumentException("percent must be between 0 and 100");
            }
        }

        this.percentage = percent;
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


    public SwqlExpression getPercentage() {
        return percentage;

    }
}
