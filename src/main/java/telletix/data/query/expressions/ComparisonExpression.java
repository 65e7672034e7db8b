/*
 * Evaluates both operands per tuple, reduces them to one three-way comparison result, and maps the
 * ComparisonKind onto that result. Each negated kind shares a branch with its ordered equivalent:
 * NotLower with GreaterOrEqual and NotGreater with LowerOrEqual. In and NotIn test plain equality
 * against the single right-hand value.
 */
package telletix.data.query.expressions;

import java.util.HashMap;
import java.util.Map;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;

/**
 * Always typed Boolean; numbers compare by value, other operands as strings, ignoring case.
 */
public class ComparisonExpression extends Expression {

    private final Expression lhs;
    private final Expression rhs;
    private final ComparisonKind comparison;

    /**
     * Used only by toString.
     */
    private static Map<ComparisonKind, String> symbols = new HashMap<ComparisonKind, String>() {
        private static final long serialVersionUID = 393359638484179598L;

        {
            put(ComparisonKind.Lower, "<");
            put(ComparisonKind.NotLower, "!<");
            put(ComparisonKind.LowerOrEqual, "<=");
            put(ComparisonKind.Equal, "=");
            put(ComparisonKind.NotEqual, "!=");
            put(ComparisonKind.GreaterOrEqual, ">=");
            put(ComparisonKind.Greater, ">");
            put(ComparisonKind.NotGreater, "!>");
            put(ComparisonKind.In, " IN ");
            put(ComparisonKind.NotIn, " NOT IN ");
        }
    };

    public ComparisonExpression(ComparisonKind comparison, Expression lhs, Expression rhs) {
        super(TypeInformation.Boolean);

        if (lhs == null) throw new IllegalArgumentException("lhs");
        if (rhs == null) throw new IllegalArgumentException("rhs");

        this.comparison = comparison;
        this.lhs = lhs;
        this.rhs = rhs;
    }

    public ComparisonKind getOperator() {
        return comparison;
    }

    public Expression getLeftOperand() {
        return lhs;
    }

    public Expression getRightOperand() {
        return rhs;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        Object lhsValue = lhs.Evaluate(tuple);
        Object rhsValue = rhs.Evaluate(tuple);

        // A null or DBNull operand makes every comparison false, including NotEqual.
        if (lhsValue == null || rhsValue == null || lhsValue == DBNull.Value || rhsValue == DBNull.Value) {
            return false;
        }

        // Two numbers compare by value; anything else compares as text, ignoring case.
        int result = lhsValue instanceof Number && rhsValue instanceof Number
                ? Double.compare(((Number) lhsValue).doubleValue(), ((Number) rhsValue).doubleValue())
                : lhsValue.toString().compareToIgnoreCase(rhsValue.toString());

        switch (comparison) {
            case Equal:
            // In is true only when the right-hand value is equal to the left, compared as above.
            case In:
                return result == 0;
            case Greater:
                return result > 0;
            case NotLower:
            case GreaterOrEqual:
                return result >= 0;
            case Lower:
                return result < 0;
            case NotGreater:
            case LowerOrEqual:
                return result <= 0;
            case NotEqual:
            case NotIn:
                return result != 0;
            // Reached only if a ComparisonKind constant is added without a matching case here.
            default:
                throw new UnsupportedOperationException("unsupported comparison");
        }
    }

    public String toString() {
        return String.format("%s %s %s", lhs.toString(), symbols.get(comparison), rhs.toString());
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
