/*
 * Evaluates a SQL searched CASE against one tuple. Each WhenClause's condition is evaluated and
 * converted to boolean in list order, and the first one that is true yields its result
 * expression's value. When none is true, the else expression is evaluated, or DBNull.Value is
 * returned if there is no else expression. An empty clause list goes straight to that fallback.
 */
package telletix.data.query.expressions;

import java.util.List;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;
import telletix.lang.Convert;

//Searched Case Example: CASE WHEN SensorStatusCode='37' THEN 'One' WHEN SensorStatusCode=4 THEN 'Two' ELSE 'Three' END
public class SearchedCaseExpression extends Expression {
    
    /**
     * Protected so SimpleCaseExpression can reuse the clause list and the else branch with its own
     * matching rule.
     */
    protected final List<WhenClause> whenClauses;
    protected final Expression elseExpression;
    
    public SearchedCaseExpression(List<WhenClause> whenClauses, Expression elseExpression, final TypeInformation type) {
        super(type);
        if (whenClauses == null)
        	throw new ArgumentNullException("whenClauses");
        this.whenClauses = whenClauses;
        this.elseExpression = elseExpression;
    }                                                                     
    
    @Override
    public Object Evaluate(final Tuple tuple)
    {
        for (WhenClause whenClause : whenClauses)
        {
            // Conditions after the first true one are never evaluated; e.g. with SensorStatusCode
            // '37' in the example above, the first clause returns 'One'.
            boolean result = Convert.toBoolean(whenClause.getWhenExpression().Evaluate(tuple));
            if (result)
                return whenClause.getResultExpression().Evaluate(tuple);
        }

        if (elseExpression == null)
            return DBNull.Value;
        
        return elseExpression.Evaluate(tuple);
    }
    
    @Override
    public <T> T accept(final QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    public List<WhenClause> getWhenClauses() {
        return whenClauses;
    }
    
    public Expression getElseExpression() {
        return this.elseExpression;
    }
}
