/*
 * Holds an ordered list of converted expressions that share one type, as ExpressionFactory builds
 * it from an SWQL expression list. Visitors reach it through the overload that defaults to the
 * generic Expression visit.
 */
package telletix.data.query.expressions;

import java.util.List;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public class ExpressionListExpression extends Expression {

  private final List<Expression> expressions;

  public ExpressionListExpression(List<Expression> expressions, TypeInformation type) {
    super(type);
    // The list is stored as given, without copying.
    this.expressions = expressions;
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    // not implemented
    return null;
  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    buffer.append("{");
    // The flag skips the separator before the first element, so three elements print as "{a, b,
    // c}" and an empty list prints as "{}".
    boolean first = true;
    for (Expression expr : expressions) {
      if (!first)
        buffer.append(", ");
      buffer.append(expr);
      first = false;
    }
    buffer.append("}");
    return buffer.toString();
  }

  public List<Expression> getExpressions() {
    return expressions;
  }
}
