/*
 * One sort term that pairs an expression with a direction. The constructor rejects a null
 * expression, so getExpression never returns null, and ascending false means descending order.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

//This is very basic sort class that has only 2 properties.
public class SortKey {
    private boolean ascending;
    private SwqlExpression expression;

    public SortKey(SwqlExpression expression, boolean ascending) {
        if (expression == null) {
            throw new IllegalArgumentException("expression");
        }
        this.expression = expression;
        this.ascending = ascending;
    }

    public boolean isAscending() {
        return ascending;
    }

    public SwqlExpression getExpression() {
        return expression;
    }
}
