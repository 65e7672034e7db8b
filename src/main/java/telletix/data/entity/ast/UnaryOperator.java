/*
 * Unary operators produced from lexer tokens by TypeHelper.GetUnaryOperator.
 */
package telletix.data.entity.ast;

public enum UnaryOperator {
    Positive,
    Negative,
    BitwizeNot,
    IsNull,
    IsNotNull,
}
