/*
 * Min aggregate that folds each value into the accumulator with Math.min, starting from
 * Double.MAX_VALUE so the first finite value replaces it.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;

public class MinExpression extends AggregateExpression {
  public MinExpression(Expression expression, TypeInformation type) {
    super(expression, type);
  }

  @Override
  protected void accumulate(double value) {
    this.accumulator = Math.min(this.accumulator, value);
  }

  @Override
  protected double getCurrentValue() {
    return this.accumulator;
  }

  @Override
  protected double getDefaultValue() {
    return Double.MAX_VALUE;
  }

  @Override
  protected boolean getCountDateTime() {
    // Returns true here, while MaxExpression keeps the base class's value.
    return true;
  }
}
