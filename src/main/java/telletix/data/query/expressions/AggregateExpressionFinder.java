/*
 * Collects the AggregateExpression nodes of an expression tree by walking it with a visitor. find
 * creates a fresh finder, sends it into the root and returns the finder's list. Composite nodes
 * forward the visitor to their children, and leaves stop the walk. The Integer results are
 * placeholders; only the list carries the answer. A node that falls through to visit(Expression)
 * throws instead of being skipped.
 */
package telletix.data.query.expressions;

import java.util.ArrayList;
import java.util.List;

public class AggregateExpressionFinder extends QueryExpressionVisitor<Integer> {

    private List<AggregateExpression> aggregateExpressions;

    public AggregateExpressionFinder()
    {
        super();
        aggregateExpressions = new ArrayList<AggregateExpression>();
    }

    public static List<AggregateExpression> find(Expression expr)
    {
        AggregateExpressionFinder finder = new AggregateExpressionFinder();
        expr.accept(finder);
        // The finder's own list is returned, in visiting order, and is empty when the tree has no
        // aggregates.
        return finder.aggregateExpressions;
    }

    @Override
    public Integer visit(ArithmeticExpression expr) {
        expr.getLeftOperand().accept(this);
        expr.getRightOperand().accept(this);
        return 0;
    }

    @Override
    public Integer visit(BaseFunctionExpression expr) {
        for (Expression arg : expr.getArgumentExpressions())
            arg.accept(this);
        return 0;
    }

    @Override
    public Integer visit(ColumnExpression expr) {
        return 0;
    }

    @Override
    public Integer visit(ComparisonExpression expr) {
        expr.getLeftOperand().accept(this);
        expr.getRightOperand().accept(this);
        return 0;
    }

    @Override
    public Integer visit(ConvertLocalToUtcExpression expr) {
        // No aggregate is recorded here; the child's placeholder result is passed up.
        return expr.getArgument().accept(this);
    }

    @Override
    public Integer visit(Expression expr) {
        // Reached for a node kind that has no dedicated overload; it fails loudly so that
        // aggregates beneath such a node are not silently missed.
        throw new RuntimeException("QueryExpressionVisitor<T> needs an overload for " + expr.getClass().getName());
    }

    @Override
    public Integer visit(IsAExpression expr) {
        // Treated as a leaf, so nothing beneath this node is searched.
        return 0;
    }

    @Override
    public Integer visit(IsNullFunctionExpression expr) {
        expr.getInput().accept(this);
        expr.getReplacement().accept(this);
        return 0;
    }

    @Override
    public Integer visit(LogicalExpression expr) {
        expr.getLeftOperand().accept(this);
        expr.getRightOperand().accept(this);
        return 0;
    }

    @Override
    public Integer visit(NullExpression expr) {
        return 0;
    }

    @Override
    public <SType> Integer visit(ScalarExpression<SType> expr) {
        // Constants can hold no sub-expressions.
        return 0;
    }

    @Override
    public Integer visit(TextExpression expr) {
        expr.getLeftOperand().accept(this);
        expr.getRightOperand().accept(this);
        return 0;
    }

    @Override
    public Integer visit(UnaryExpression expr) {
        expr.getOperand().accept(this);
        return 0;
    }

    @Override
    public Integer visit(AggregateExpression expr) {
        // The argument is walked before the aggregate is added, so a nested aggregate, as in the
        // average of a count, is listed before the one that encloses it.
        expr.getArgument().accept(this);
        aggregateExpressions.add(expr);
        return 0;
    }

    @Override
    public Integer visit(ToStringFunctionExpression expr) {
        expr.getInput().accept(this);
        return 0;
    }

    @Override
	public Integer visit(SearchedCaseExpression expr)
    {
        for (WhenClause whenClause : expr.getWhenClauses())
        {
            whenClause.getWhenExpression().accept(this);
            whenClause.getResultExpression().accept(this);
        }

        // The else branch is optional and may be null.
        if (expr.getElseExpression() != null)
        {
            expr.getElseExpression().accept(this);
        }
        
        return 0;
    }

    @Override
	public Integer visit(SimpleCaseExpression expr)
    {
        expr.getInputExpression().accept(this);
        // Only the input expression is specific to a simple case; its when clauses and else branch
        // are walked through the searched-case overload.
        return this.visit((SearchedCaseExpression)expr);
    }
}
