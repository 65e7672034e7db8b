/*
 * Boolean test of whether the entity type named by the left operand's value inherits from the type
 * named by the right operand's value. Names are resolved against the schema of the current
 * QueryExecutionContext at evaluation time.
 */
package telletix.data.query.expressions;

import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;

public class IsAExpression extends Expression {
  private final Expression lhs;
  private final Expression rhs;

  public IsAExpression(Expression lhs, Expression rhs) {
    super(TypeInformation.Boolean);
    if (lhs == null) {
      throw new IllegalArgumentException("lhs");
    }
    if (rhs == null) {
      throw new IllegalArgumentException("rhs");
    }
    this.lhs = lhs;
    this.rhs = rhs;
  }


  public Expression getLeftOperand() {
    return lhs;
  }

  public Expression getRightOperand() {
    return rhs;
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    // Both operands are evaluated before any check.
    Object leftValue = lhs.Evaluate(tuple);
    Object rightValue = rhs.Evaluate(tuple);

    // An empty type name gives false without a schema lookup.
    if (leftValue.toString().length() == 0)
      return false;

    // Lookup uses the left value's string form, and an unknown name throws instead of yielding
    // false.
    EntityType entityType = QueryExecutionContext.getCurrent().getSchema().getEntity(leftValue.toString());
    if (entityType == null)
      throw new RuntimeException(String.format("Failed to find entity type %s", leftValue.toString()));

    // The right operand is passed to inheritsFrom by its string form.
    return entityType.inheritsFrom(rightValue.toString());

  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

}
