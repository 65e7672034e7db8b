/*
 * Constant literal that keeps its raw scalar for display and converts it once at construction to
 * the Java class of its TypeInformation. That cached value is returned for every tuple.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class ScalarExpression<T> extends Expression {
  private final T scalar;
  private final Object evaluatedValue;

  public ScalarExpression(T scalar, TypeInformation type) {
    super(type);
    this.scalar = scalar;
    // Because conversion runs in the constructor, any failure from Convert.changeType surfaces
    // when the tree is built rather than during evaluation.
    this.evaluatedValue = Convert.changeType(scalar, type.getClrType());
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    return evaluatedValue;
  }

  @Override
  public <TU> TU accept(QueryExpressionVisitor<TU> visitor) {
    return visitor.visit(this);
  }

  @Override
  public String toString() {
    // Quoting depends on the converted value's type, but the text comes from the raw scalar with
    // single quotes doubled, so it's prints as 'it''s'.
    if (evaluatedValue instanceof String) {
      return "'" + getScalar().toString().replace("'", "''") + "'";
    }

    return getScalar().toString();
  }

  public T getScalar() {
    return scalar;
  }
}
