/*
 * Max aggregate that folds each value into the accumulator with Math.max, starting from the lowest
 * finite double so the first finite value replaces it.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;

public class MaxExpression extends AggregateExpression {
  public MaxExpression(Expression expression, TypeInformation type) {
    super(expression, type);
  }

  @Override
  protected void accumulate(double value) {
    this.accumulator = Math.max(this.accumulator, value);
  }

  @Override
  protected double getCurrentValue() {
    return this.accumulator;
  }

  @Override
  protected double getDefaultValue() {
    // This is the negation of MAX_VALUE, the most negative finite double; Double.MIN_VALUE would
    // instead be the smallest positive one.
    return -Double.MAX_VALUE;
  }
}
