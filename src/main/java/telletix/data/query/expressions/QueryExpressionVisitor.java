/*
 * Double-dispatch visitor base: each Expression subclass's accept calls the visit overload for its
 * own static type. Subclasses must implement the abstract overloads. Six node kinds have concrete
 * overloads that forward to visit(Expression), so a visitor overrides only those it handles
 * specially.
 */
package telletix.data.query.expressions;

public abstract class QueryExpressionVisitor<T> {
  public abstract T visit(ArithmeticExpression expr);

  public abstract T visit(BaseFunctionExpression expr);

  public abstract T visit(ColumnExpression expr);

  public abstract T visit(ComparisonExpression expr);

  public abstract T visit(ConvertLocalToUtcExpression expr);

  public abstract T visit(Expression expr);

  public abstract T visit(IsAExpression expr);

  public abstract T visit(IsNullFunctionExpression expr);

  public abstract T visit(LogicalExpression expr);

  public abstract T visit(NullExpression expr);

  public abstract <SType> T visit(ScalarExpression<SType> expr);

  public abstract T visit(TextExpression expr);

  public abstract T visit(UnaryExpression expr);

  // The following default to the generic Expression visit.
  public T visit(AggregateExpression expr) {
    // The cast selects the generic overload at compile time; without it, the call would resolve to
    // this same method and recurse forever.
    return this.visit((Expression) expr);
  }

  public T visit(ToStringFunctionExpression expr) {
    return this.visit((Expression) expr);
  }

  public T visit(ExpressionListExpression expr) {
    return this.visit((Expression) expr);
  }

  public T visit(ParameterExpression expr) {
    return this.visit((Expression) expr);
  }

  public T visit(SearchedCaseExpression expr) {
    return this.visit((Expression) expr);
  }

  public T visit(SimpleCaseExpression expr) {
    return this.visit((Expression) expr);
  }
}
