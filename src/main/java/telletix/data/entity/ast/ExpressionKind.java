package telletix.data.entity.ast;

/**
 * Kind tag stored on each SWQL expression; code dispatches on it and then casts to the matching
 * node class.
 */
public enum ExpressionKind
{
    /**
     * Represents a constant literal.
     */
    Constant,

    /**
     * Represents the logical boolean AND expression(&&).
     */
    And,

    /**
     * Represents the logical Or(||).
     */
    Or,

    /**
     * Represents Addition.
     */
    Plus,

    /**
     * Represents a UnaryPlus.
     */
    UnaryPlus,

    /**
     * Represents Subtraction.
     */
    Minus,

    /**
     * Represents a UnaryMinus.
     */
    UnaryMinus,

    /**
     * Represents Multiplication.
     */
    Multiply,

    /**
     * Represents a division operation.
     */
    Divide,

    /**
     * Represents the relational operation GreaterThan.
     */
    GreaterThan,

    /**
     * Represents the relational operation GreaterThanEqual.
     */
    GreaterThanEqual,

    /**
     * Represents the relational operation LessThan.
     */
    LessThan,

    /**
     * Represents the relational operation LessThanEqual.
     * */
    LessThanEqual,

    /**
     * Represents the relational operation Equal.
     */
    Equal,

    /**
     * Represents the relational operation NotEqual.
     */
    NotEqual,

    /**
     * Represents a SELECT Like operation.
     */
    Like,

    /**
     * Represents a SELECT Not Like operation.
     */
    NotLike,

    /**
     * Represents a SwqlExpression IN operation.
     */
    In,

    /**
     * Represents a SELECT statement expression.
     */
    Select,

    /**
     * Represents a SELECT Column clause expression.
     */
    SelectClause,

    /**
     * Represents a SELECT From clause expression.
     */
    From,

    /**
     * Represents a SELECT JOIN expression.
     */
    Join,

    /**
     * Represents a SELECT Where clause expression.
     */
    Where,

    /**
     * Represents a SELECT source table (for the FROM clause) expression.
     */
    Source,

    /**
     * Represents a SELECT Column clause expression.
     */
    Column,

    /**
     * Represents a SWQL function call.
     */
    FunctionCall,

    /**
     * Represents a SWQL entity expression.
     */
    Entity,

    /**
     * Represents a SELECT TOP expression.
     */
    Top,

    /**
     * Represents a SWQL query expression.
     */
    Query,

    /**
     * Represents a SWQL query aggregate expression.
     */
    Aggregate,

    /**
     * Represents the list of items in an In SwqlExpression.
     */
    List,

    /**
     * Represents a SWQL Union clause.
     */
    Union,

    /**
     * Group by Clause
     */
    GroupBy,
    /**
     * Having Clause
     */
    Having,
    /**
     * OrderBy Clause
     */
    OrderBy,
    /**
     * Order by column
     */
    OrderByItem,

    /**
     * Grouped with the relational kinds elsewhere in use; declaration order fixes ordinal values,
     * so insert new kinds only at the end.
     */
    IsNull,

    IsNotNull,

    NotIn,

    /**
     * Represents the bitwise complement operator
     */
    BitwizeNot,

    /**
     * Kind for the XML return clause of a select statement.
     */
    ReturnXml,

    /**
     * Kind for the JSON return clause of a select statement.
     */
    ReturnJson,

    IsA,

    WithLimitation,

    WithRowWindow,

    ParameterValue,

    Parameter,

    /**
     * Represents a When Clause
     */
    WhenClause,

    /**
     * Represents a searched Case expression
     */
    SearchedCase,

    /**
     * Represents a simple Case expression
     */
    SimpleCase,

    /**
     * Last declared kind; adding after it keeps existing ordinals unchanged.
     */
    WithQueryPlan;
}
