/*
 * Constant Boolean expression that returns true for every tuple and ignores the tuple's contents.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public class NullExpression extends Expression {
  public NullExpression() {
    super(TypeInformation.Boolean);
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    return true;
  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

}
