/*
 * Applies a single-operand operator to its operand's value for one tuple: arithmetic negation,
 * logical NOT, or a null test. The operand is evaluated once, and the switch on the operator picks
 * the conversion. IsNull and IsNotNull treat both Java null and DBNull.Value as null.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class UnaryExpression extends Expression
{
    private final UnaryOperator op;
    private final Expression operand;

    public UnaryExpression(UnaryOperator op, Expression operand, final TypeInformation type) {
        super(type);
        
        if (operand == null) {
            throw new IllegalArgumentException("operand");
        }

        this.op = op;
        this.operand = operand;
    }

    @Override
    public Object Evaluate(Tuple tuple)
    {
        Object value = this.operand.Evaluate(tuple);

        switch (op)
        {
            case Negate:
                // Negation goes through Convert.toDecimal, then back through Convert.changeType to
                // the Java type from this expression's own TypeInformation. The result therefore
                // carries this expression's type rather than the operand's.
                return Convert.changeType(Convert.toDecimal(value).negate(), TypeHelper.getType(getType()));
            case Not:
                // Not relies entirely on Convert.toBoolean for the operand's value and has no
                // separate null branch.
                return !Convert.toBoolean(value);
            case IsNull:
            	return isNull(value);
            case IsNotNull:
            	return !isNull(value);
            default:
                throw new UnsupportedOperationException("unsupported operator");
        }
    }
    
    private boolean isNull(Object value) {
    	return value == null || value == DBNull.Value;
    }
    
    @Override
    public <T> T accept(final QueryExpressionVisitor<T> visitor) {
    	return visitor.visit(this);
    }

    public UnaryOperator getOperator() {
        return this.op;
    }
    
    public Expression getOperand() {
    	return this.operand;
    }
    
    
}
