/*
 * Implements the isnull(input, replacement) function that ExpressionFactory builds. Each tuple's
 * input value is returned unless it is missing, in which case the replacement is evaluated and
 * returned. The result type is supplied by the caller, not derived from the operands.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;

public class IsNullFunctionExpression extends Expression {
  private Expression inputExpression;
  private Expression replacementExpression;

  public IsNullFunctionExpression(Expression inputExpression, Expression replacementExpression, TypeInformation type) {
    super(type);
    if (inputExpression == null) {
      throw new IllegalArgumentException("inputExpression");
    }
    if (replacementExpression == null) {
      throw new IllegalArgumentException("replacementExpression");
    }
    this.inputExpression = inputExpression;
    this.replacementExpression = replacementExpression;
  }

  public Expression getInput() {
    return inputExpression;
  }

  public Expression getReplacement() {
    return replacementExpression;
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    Object value = inputExpression.Evaluate(tuple);

    // The replacement is evaluated only when needed. Both Java null and the DBNull.Value sentinel,
    // which null literals become, count as missing.
    if (value == null || value == DBNull.Value)
      value = replacementExpression.Evaluate(tuple);

    return value;
  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

}
