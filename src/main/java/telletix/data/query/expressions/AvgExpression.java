/*
 * Averages the non-null values seen so far: accumulate adds each value to the sum, and the current
 * value divides that sum by count. For 2, null, 4 the result is 6 / 2 = 3. Before any value is
 * counted, 0.0 / 0 yields NaN.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;

public class AvgExpression extends AggregateExpression {
    public AvgExpression(Expression expression, TypeInformation type) {
        super(expression, type);
    }

    @Override
    protected void accumulate(double value) {
        accumulator += value;
    }

    @Override
    protected double getCurrentValue() {
        return accumulator / count;
    }

    @Override
    protected double getDefaultValue() {
        return 0;
    }
}
