/*
 * Operators that UnaryExpression applies to one operand value, two of which are null tests.
 */
package telletix.data.query.expressions;

public enum UnaryOperator
{
    Negate,
    Not,
    IsNull,
    IsNotNull,
}
