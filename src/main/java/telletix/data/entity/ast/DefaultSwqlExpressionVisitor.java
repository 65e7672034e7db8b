/*
 * Walks a query's expression tree depth-first and does nothing at the leaves, so a subclass
 * overrides only the node types it cares about and inherits the traversal of the rest. Each visit
 * method calls accept on its children, and accept dispatches back into the matching overload here.
 * Recursion stops at constants, entity references, parameters, TOP, XML return clauses and the
 * generic SwqlExpression overload, none of which descend further.
 */
package telletix.data.entity.ast;

public class DefaultSwqlExpressionVisitor extends SwqlExpressionVisitor
{
    public void visit(QueryExpr query)
    {
        // Only the first select statement is walked, and any later statements in the list are not
        // visited. An empty list makes get(0) throw.
        query.getSelectStatements().get(0).accept(this);
    }

    public void visit(SelectStatement statement)
    {
        // FROM is walked before the SELECT columns, and the optional clauses follow in a fixed
        // order. An override that collects source aliases therefore sees every source before the
        // columns that refer to it.
        statement.getFromClause().accept(this);
        statement.getSelectClause().accept(this);
        if (statement.getWhereClause() != null)
        {
            statement.getWhereClause().accept(this);
        }
        if (statement.getOrderBy() != null)
        {
            statement.getOrderBy().accept(this);
        }
        // GROUP BY is skipped when it is null and also when it is present but not defined.
        if (statement.getGroupBy() != null && statement.getGroupBy().isDefined())
        {
            statement.getGroupBy().accept(this);
        }
        if (statement.getReturn() != null)
        {
            statement.getReturn().accept(this);
        }
        if (statement.getUnions() != null)
        {
            // Each union's own select statement is walked in full through visit(UnionClause).
            for (UnionClause union : statement.getUnions())
            {
                union.accept(this);
            }
        }
    }

    public void visit(SelectClause select)
    {
        // TOP is visited only when defined, and the default TopExpression visit does nothing.
        if (select.isTopDefined())
        {
            select.getTop().accept(this);
        }
        for (ColumnExpression column : select.getColumns())
        {
            column.accept(this);
        }
    }

    public void visit(FromClause from)
    {
        for (SourceExpression source : from.getSources())
        {
            source.accept(this);
        }
    }

    public void visit(WhereClause where)
    {
        if (where.getExpression() != null)
        {
            where.getExpression().accept(this);
        }
    }

    public void visit(OrderByClause orderBy)
    {
        for (OrderByColumn sortColumn : orderBy.getColumns())
        {
            sortColumn.accept(this);
        }
    }

    public void visit(GroupByClause groupByClause)
    {
        for (SwqlExpression expression : groupByClause.getExpressions())
        {
            expression.accept(this);
        }
        // getHaving is dereferenced without a null check, so a group-by clause reaching here has
        // to return a HavingExpression. visit(HavingExpression) then copes with an empty inner
        // expression.
        groupByClause.getHaving().accept(this);
    }

    public void visit(ColumnExpression column)
    {
        column.getExpression().accept(this);
    }

    public void visit(OrderByColumn sortColumn)
    {
        sortColumn.getExpression().accept(this);
    }

    public void visit(UnaryExpression unary)
    {
        unary.getExpression().accept(this);
    }

    public void visit(BinaryExpression binary)
    {
        binary.getLeft().accept(this);
        binary.getRight().accept(this);
    }

    /**
     * Catch-all for nodes without a more specific overload. It does not descend, so such a node's
     * children are never reached.
     */
    public void visit(SwqlExpression inExp)
    {
    }

    public void visit(FunctionCallExpression function)
    {
        for (SwqlExpression param : function.getParameters())
        {
            param.accept(this);
        }
    }

    public void visit(SourceExpression source)
    {
        source.getExpression().accept(this);
    }

    public void visit(ConstantExpression literal)
    {
    }

    public void visit(EntityExpression entityExpression)
    {
    }

    public void visit(XmlReturnClause xmlReturn)
    {
    }

    public void visit(AggregateExpression aggregateExpression)
    {
        aggregateExpression.getExpression().accept(this);
    }

    public void visit(JoinClause joinClause)
    {
        joinClause.getSource().accept(this);
        joinClause.getOnExpression().accept(this);
    }

    public void visit(UnionClause unionClause)
    {
        unionClause.getSelect().accept(this);
    }

    public void visit(TopExpression topExpression)
    {
    }

    public void visit(HavingExpression havingExpression)
    {
        if (havingExpression.getExpression() != null)
        {
            havingExpression.getExpression().accept(this);
        }
    }

    public void visit(ExpressionListExpression expressionList)
    {
        for (SwqlExpression expression : expressionList.getExpressions())
        {
            expression.accept(this);
        }
    }

    public void visit(ParameterExpression parameter)
    {
    }

    public void visit(ParameterValueExpression parameterValue)
    {
        parameterValue.getValue().accept(this);
    }

    public void visit(SearchedCaseExpression searchedCaseExpression)
    {
        for (WhenClause when : searchedCaseExpression.getWhenClauses())
        {
            when.accept(this);
        }
        if (searchedCaseExpression.getElseExpression() != null)
        {
            searchedCaseExpression.getElseExpression().accept(this);
        }
    }
    
    public void visit(SimpleCaseExpression simpleCaseExpression)
    {
        // The input expression is visited first, then each WHEN pair in order, then the optional
        // ELSE.
        simpleCaseExpression.getInputExpression().accept(this);
        for (WhenClause when : simpleCaseExpression.getWhenClauses())
        {
            when.accept(this);
        }
        if (simpleCaseExpression.getElseExpression() != null)
        {
            simpleCaseExpression.getElseExpression().accept(this);
        }
    }

    public void visit(WhenClause whenClause)
    {
        // The condition is visited before its result, in source order.
        whenClause.getWhenExpression().accept(this);
        whenClause.getResultExpression().accept(this);
    }
}
