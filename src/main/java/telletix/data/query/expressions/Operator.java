/*
 * Arithmetic operators for ArithmeticExpression. ExpressionFactory maps Plus, Minus, Multiply and
 * Divide to the first four, and Mod has no mapping there.
 */
package telletix.data.query.expressions;

public enum Operator {
  Add,
  Sub,
  Mult,
  Div,
  Mod
}
