/*
 * Turns the string form of its input's value into an array split on the literal separator "|||",
 * and passes null through as null.
 */
package telletix.data.query.expressions;

import java.util.regex.Pattern;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

/*
 * 
 * Expression which is used to transform separator-delimited value strings into arrays
 * 
 */
public class SplitStringToArrayFunctionExpression extends Expression {

    private final Expression input;
    
    public static final String Separator = "|||";
    
    public SplitStringToArrayFunctionExpression(final Expression input, final TypeInformation type) {
        super(type);
        this.input = input;
    }

    @Override
    public Object Evaluate(final Tuple tuple)
    {
        Object value = input.Evaluate(tuple);
        if (value == null)
        	return null;
        String str = value.toString();
        
        // Pattern.quote is needed because | means alternation in a regex. split drops trailing
        // empty pieces, so "a|||b|||" gives ["a", "b"], and a value without the separator gives a
        // one-element array.
        return str.split(Pattern.quote(Separator));
    }

     @Override
     public <T> T accept(final QueryExpressionVisitor<T> visitor) {
    	 return visitor.visit(this);
     }
}
