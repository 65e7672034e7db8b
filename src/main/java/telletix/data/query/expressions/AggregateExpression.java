/*
 * Computes a running aggregate over a stream of tuples. Each Evaluate call evaluates the argument
 * against one tuple. A value that is neither null nor DBNull is turned into a double, counted, and
 * passed to the subclass's accumulate. The call then returns the current aggregate, converted to
 * the declared type. The accumulator and count persist across calls, so clear must run before the
 * instance is reused for another group.
 */
package telletix.data.query.expressions;

import java.util.Date;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public abstract class AggregateExpression extends Expression {

    /**
     * Running state whose meaning each subclass defines, such as a sum; clear resets it to
     * getDefaultValue.
     */
    protected double accumulator;
    protected int count;

    public AggregateExpression(Expression expression, TypeInformation type) {
        super(type);
        if (expression == null) throw new IllegalArgumentException("expression");
        this.expression = expression;
        // clear runs inside the base constructor, before any subclass field initializers, so an
        // overriding getDefaultValue must not read subclass fields.
        clear();
    }

    protected final Expression expression;

    public Expression getArgument() {
        return expression;
    }

    public Object getValue() {
        return getCurrentValue();
    }

    public void clear() {
        count = 0;
        accumulator = getDefaultValue();
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        Object value = expression.Evaluate(tuple);
        // Null and DBNull values are skipped entirely, so they neither change count nor reach
        // accumulate.
        if (value != null && value != DBNull.Value) {
            double dValue = ConvertToDouble(value);
            count += 1;
            accumulate(dValue);
        }

        // The aggregate so far is returned after every row, not only at the end; for an average
        // over 2 then 4, the calls return 2 then 3.
        return Convert.changeType(getValue(), getType().getClrType());
    }

    /**
     * Converts value to double. If Value is DateTime also works fine;
     */
    private double ConvertToDouble(Object value){
        double retval;
        if(getCountDateTime() && value instanceof Date){
            retval = ((Date)value).getTime();
        } else {
            retval = Convert.toDouble(value);
        }
        return retval;
    }

    protected abstract void accumulate(double value);

    protected abstract double getDefaultValue();

    protected abstract double getCurrentValue();

    protected boolean getCountDateTime() {
        return false;
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
