/*
 * Converts its input's value to a string with toString on each evaluation. Null is returned
 * unchanged, so an SQL null stays null rather than becoming the text "null".
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public class ToStringFunctionExpression extends Expression
{
    private final Expression input;

    public ToStringFunctionExpression(final Expression input, final TypeInformation type) {
        super(type);
        
        if (input == null) {
            throw new IllegalArgumentException("input");
        }

        this.input = input;
    }

    @Override
    public Object Evaluate(final Tuple tuple)
    {
        Object value = input.Evaluate(tuple);
        // Without this check, toString would throw on a null value.
        if (value == null)
        	return null;
        return value.toString();
    }

    public Expression getInput() {
        return this.input;
    }

     @Override
     public <T> T accept(final QueryExpressionVisitor<T> visitor) {
    	 return visitor.visit(this);
     }
}
