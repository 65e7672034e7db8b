/*
 * SQL text-pattern operators that TextExpression evaluates and prints.
 */
package telletix.data.query.expressions;

public enum TextOperator
{
    Like,
    NotLike,
}
