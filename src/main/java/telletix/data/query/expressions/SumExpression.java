/*
 * Aggregate that totals its input values as doubles in the inherited accumulator and reports 0 as
 * its default value; e.g. values 2.5, 4 and -1 accumulate to 5.5.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;

public class SumExpression extends AggregateExpression
{
    public SumExpression(final Expression expression, final TypeInformation type) {
        super(expression, type);
    }

    @Override
    protected void accumulate(final double value) {
        accumulator += value;
    }

    @Override
    protected double getCurrentValue() {
        return accumulator;
    }

    @Override
    protected double getDefaultValue() {
        return 0d;
    }
}
