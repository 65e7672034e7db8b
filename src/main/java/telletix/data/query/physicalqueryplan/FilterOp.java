/*
 * Passes on only those child tuples for which the filter expression evaluates to true. It pulls
 * child tuples until one matches or the child runs out.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;

import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;

public class FilterOp extends SingleInputOp {
    
    private Expression expression;

    public FilterOp(OpBase op, Expression expression) {
        super(op);
        
        if (expression == null) {
            throw new IllegalArgumentException("expression");
        }
            
        this.expression = expression;            
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator() {
            
            private Iterator<Tuple> childIterator;
            
            @Override
            protected void init() {
                childIterator = getOp().iterator();
            }
            

            @Override
            protected void calcNext() {
                boolean hasNextItem = false;
                // clear the current value so that the iteration ends if there is no next value
                tuple = null;

                while (!hasNextItem && childIterator.hasNext()) {                    
                    final Tuple temp = childIterator.next();
                    // The expression must yield a Boolean; the cast and the unboxing throw on any
                    // other result, including null.
                    if ((Boolean) expression.Evaluate(temp)) {
                        this.tuple = temp;
                        hasNextItem = true;
                    }
                }
            }
        };
    }
}
