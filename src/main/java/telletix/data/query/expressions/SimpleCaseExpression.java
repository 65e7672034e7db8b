/*
 * Evaluates a SQL simple CASE against one tuple. The input expression is evaluated once, then each
 * WhenClause's value is compared to it with equals in list order, and the first match returns its
 * result. Input that matches nothing falls back to the inherited else expression, or to
 * DBNull.Value.
 */
package telletix.data.query.expressions;

import java.util.List;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;

//Simple Case Example: CASE SensorStatusCode WHEN '37' THEN 'One' WHEN 4 THEN 'Two' ELSE 'Three' END
public class SimpleCaseExpression extends SearchedCaseExpression {
    
    private final Expression inputExpression; 
    
    public SimpleCaseExpression(Expression inputExpression, List<WhenClause> whenClauses, Expression elseExpression, final TypeInformation type) {
        super(whenClauses, elseExpression, type);
        
        if (inputExpression == null)
        	throw new ArgumentNullException("inputExpression");
        
        this.inputExpression = inputExpression;
    }

    @Override
    public Object Evaluate(final Tuple tuple)
    {
        Object input = this.inputExpression.Evaluate(tuple);
        
        for (WhenClause whenClause : whenClauses)
        {
            Object test = whenClause.getWhenExpression().Evaluate(tuple);
            // Matching uses equals, so the types must agree: a String "37" does not equal an
            // Integer 37. A null input matches no clause and goes to the fallback.
            if (input != null && input.equals(test))
                return whenClause.getResultExpression().Evaluate(tuple);
        }

        if (this.elseExpression == null)
            return DBNull.Value;
        
        return elseExpression.Evaluate(tuple);
    }

    @Override
    public <T> T accept(final QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    public Expression getInputExpression() {
        return this.inputExpression;
    }
}
