/*
 * Combines two operands with And or Or into a Boolean for each tuple, coercing each value through
 * Convert.toBoolean. ExpressionFactory builds these from SWQL And and Or nodes, possibly wrapped
 * in a Not.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class LogicalExpression extends Expression {
  private final LogicalConnector connector;
  private final Expression lhs;
  private final Expression rhs;

  public LogicalExpression(LogicalConnector connector, Expression lhs, Expression rhs) {
    super(TypeInformation.Boolean);
    if (lhs == null) {
      throw new IllegalArgumentException("lhs");
    }
    if (rhs == null) {
      throw new IllegalArgumentException("rhs");
    }
    this.connector = connector;
    this.lhs = lhs;
    this.rhs = rhs;
  }

  public LogicalConnector getConnector() {
    return connector;
  }

  public Expression getLeftOperand() {
    return lhs;
  }

  public Expression getRightOperand() {
    return rhs;
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    // Both operands are evaluated before the connector is applied. The right side is therefore
    // always evaluated, even when the left already decides the result, and its exceptions surface
    // regardless.
    Object lhsValue = lhs.Evaluate(tuple);
    Object rhsValue = rhs.Evaluate(tuple);

    switch (connector) {
      case And:
        return Convert.toBoolean(lhsValue) && Convert.toBoolean(rhsValue);
      case Or:
        return Convert.toBoolean(lhsValue) || Convert.toBoolean(rhsValue);
      default:
        throw new UnsupportedOperationException("unsupported expression");
    }
  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

}
