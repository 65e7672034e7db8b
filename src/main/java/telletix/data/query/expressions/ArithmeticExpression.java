/*
 * Evaluates a binary arithmetic node over one tuple. Both operands are evaluated, and DBNull on
 * either side propagates. Otherwise the result is computed with decimal arithmetic from
 * Convert.toDecimal and converted to the node's declared type. Add concatenates instead when both
 * operands are declared as String. toString renders the node in infix form using the operator
 * symbol table.
 */
package telletix.data.query.expressions;

import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class ArithmeticExpression extends Expression {

    private Operator op;
    private Expression lhs;
    private Expression rhs;

    /**
     * Used only by toString to print the operator between its operands.
     */
    private static Map<Operator, Character> operatorsSymbols = new HashMap<Operator, Character>() {
        private static final long serialVersionUID = -2161759885003156338L;

        {
            put(Operator.Add, '+');
            put(Operator.Sub, '-');
            put(Operator.Mult, '*');
            put(Operator.Div, '/');
            put(Operator.Mod, '%');
        }
    };

    public ArithmeticExpression(Operator op, Expression lhs, Expression rhs, TypeInformation type) {
        super(type);

        if (lhs == null) throw new IllegalArgumentException("lhs is null");
        if (rhs == null) throw new IllegalArgumentException("rhs is null");
        this.op = op;
        this.lhs = lhs;
        this.rhs = rhs;
    }

    public Operator getOperator() {
        return op;
    }

    public Expression getLeftOperand() {
        return lhs;
    }

    public Expression getRightOperand() {
        return rhs;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        if (tuple == null) throw new IllegalArgumentException("tuple");

        Object lhsValue = lhs.Evaluate(tuple);
        Object rhsValue = rhs.Evaluate(tuple);
        // Either operand being DBNull makes the result DBNull, before any cast or conversion is
        // attempted.
        if (lhsValue == DBNull.Value || rhsValue == DBNull.Value) return DBNull.Value;

        switch (op) {
            case Add:
                // Concatenation is chosen by the operands' declared types, not their runtime
                // values: "ab" + "cd" gives "abcd", while a String added to an Int32 takes the
                // numeric path.
                if ((lhs.getType() == TypeInformation.String) && (rhs.getType() == TypeInformation.String)) {
                    String lhsString = (String)lhsValue;
                    String rhsString = (String)rhsValue;
                    return lhsString.concat(rhsString);
                }
                // The sum is computed in decimal and only then converted to the result type, so
                // for an Int32 result 2.5 + 2.5 gives 5.
                return Convert.changeType(Convert.toDecimal(lhsValue).add(Convert.toDecimal(rhsValue)), super.getType().getClrType());
            case Sub:
                return Convert.changeType(Convert.toDecimal(lhsValue).subtract(Convert.toDecimal(rhsValue)), super.getType().getClrType());
            case Mult:
                return Convert.changeType(Convert.toDecimal(lhsValue).multiply(Convert.toDecimal(rhsValue)), super.getType().getClrType());
            case Div:
                // The DECIMAL128 context rounds to 34 significant digits, which lets 1 / 3
                // complete; a plain BigDecimal.divide throws on a non-terminating quotient.
                return Convert.changeType(Convert.toDecimal(lhsValue).divide(Convert.toDecimal(rhsValue), MathContext.DECIMAL128), super.getType().getClrType());
            case Mod:
                // BigDecimal.remainder takes the sign of the dividend, so -7 % 3 gives -1.
                return Convert.changeType(Convert.toDecimal(lhsValue).remainder(Convert.toDecimal(rhsValue)), super.getType().getClrType());
            default:
                throw new RuntimeException("unsupported expression");
        }
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    public String toString() {
        return String.format("%s %c %s", lhs.toString(), operatorsSymbols.get(op), rhs.toString());
    }
}
