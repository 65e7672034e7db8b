/*
 * Pairs a WHEN expression with the THEN expression that is chosen when it applies; both are
 * required and cannot be reassigned. In SearchedCaseExpression the WHEN expression is a condition,
 * while SimpleCaseExpression compares its value with the CASE input using equals.
 */
package telletix.data.query.expressions;

import telletix.lang.ArgumentNullException;

public class WhenClause {
    
    private final Expression whenExpression;
    private final Expression resultExpression;
    
    public WhenClause(Expression whenExpression, Expression resultExpression) {
        if (whenExpression == null)
            throw new ArgumentNullException("whenExpression");
        
        if (resultExpression == null)
            throw new ArgumentNullException("resultExpression");
        
        this.whenExpression = whenExpression;
        this.resultExpression = resultExpression;
    }

    public Expression getWhenExpression() {
        return this.whenExpression;
    }

    public Expression getResultExpression() {
        return this.resultExpression;
    }
}
