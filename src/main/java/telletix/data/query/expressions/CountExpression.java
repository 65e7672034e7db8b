/*
 * Counts the rows whose argument is neither null nor DBNull. Evaluate is overridden so values
 * never go through the double conversion, which lets any type, such as strings, be counted.
 * accumulate is left empty because count alone is the result.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class CountExpression extends AggregateExpression {
    public CountExpression(Expression expression, TypeInformation type) {
        super(expression, type);
    }

    @Override
    protected void accumulate(double value) {
    }

    @Override
    protected double getCurrentValue() {
        return count;
    }

    @Override
    protected double getDefaultValue() {
        return 0;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        Object value = expression.Evaluate(tuple);
        // The running count is returned per row: for the values 5, null and "x", the calls return
        // 1, 1 and 2.
        if (value != null && value != DBNull.Value)
            count += 1;

        return Convert.changeType(getValue(), getType().getClrType());
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
