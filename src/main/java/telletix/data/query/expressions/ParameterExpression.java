/*
 * Named query parameter whose value is read from the current QueryExecutionContext's parameter map
 * each time it is evaluated, not when it is built, so one tree can run with different parameter
 * values.
 */
package telletix.data.query.expressions;

import java.util.Map;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;
import telletix.data.query.processor.QueryExecutionException;

public class ParameterExpression extends Expression {
  private final String name;

  public ParameterExpression(String name, TypeInformation type) {
    super(type);
    if (name == null)
      throw new IllegalArgumentException("name");
    this.name = name;
  }

  @Override
  public Object Evaluate(Tuple tuple) {
    Map<String, Object> parameters = QueryExecutionContext.getCurrent().getParameters();

    // containsKey is used so that a parameter explicitly mapped to null returns null instead of
    // raising "not found".
    if (parameters.containsKey(name)){
      return parameters.get(name);
    }

    throw new QueryExecutionException("Parameter " + name + " not found.");
  }

  @Override
  public <T> T accept(QueryExpressionVisitor<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public String toString() {
    // Rendered with an "@" prefix, so a parameter named id prints as @id.
    return "@" + name;
  }

  public String getName() {
    return name;
  }
}
