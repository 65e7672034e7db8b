/*
 * Lists the operators a ComparisonExpression evaluates; the Not forms evaluate as the
 * complementary ordered test.
 */
package telletix.data.query.expressions;

public enum ComparisonKind {
    Lower,
    NotLower,
    LowerOrEqual,
    Equal,
    NotEqual,
    GreaterOrEqual,
    Greater,
    NotGreater,
    In,
    NotIn
}
