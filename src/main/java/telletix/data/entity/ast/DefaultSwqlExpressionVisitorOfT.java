/*
 * Value-returning visitor base in which most overloads return null through VisitDefault without
 * visiting any children. Subclasses override the overloads whose nodes should produce a result.
 * Two overloads differ: a query is forwarded to its first select statement and that result is
 * returned, while an expression list visits each element and discards what they return. Unlike the
 * void visitor, nothing here walks into clauses, so a subclass that needs a child's value must
 * call accept on the child itself.
 */
package telletix.data.entity.ast;

public class DefaultSwqlExpressionVisitorOfT<T> extends SwqlExpressionVisitorOfT<T>
{
    /**
     * A select statement is not walked into, so its clauses are reached only if a subclass
     * overrides this.
     */
    public T Visit(SelectStatement statement)
    {
        return VisitDefault(statement);
    }

    public T Visit(QueryExpr query)
    {
        // Only the first select statement is visited and its result returned, and later statements
        // are ignored.
        return query.getSelectStatements().get(0).accept(this);
    }

    public T Visit(SelectClause select)
    {
        return VisitDefault(select);
    }

    public T Visit(FromClause from)
    {
        return VisitDefault(from);
    }

    public T Visit(WhereClause where)
    {
        return VisitDefault(where);
    }

    public T Visit(OrderByClause orderBy)
    {
        return VisitDefault(orderBy);
    }

    public T Visit(GroupByClause groupByClause)
    {
        return VisitDefault(groupByClause);
    }

    public T Visit(ColumnExpression column)
    {
        return VisitDefault(column);
    }

    public T Visit(OrderByColumn sortColumn)
    {
        return VisitDefault(sortColumn);
    }

    public T Visit(BinaryExpression binary)
    {
        return VisitDefault(binary);
    }

    public T Visit(UnaryExpression unary)
    {
        return VisitDefault(unary);
    }

    public T Visit(FunctionCallExpression function)
    {
        return VisitDefault(function);
    }

    public T Visit(SourceExpression tableSource)
    {
        return VisitDefault(tableSource);
    }

    public T Visit(ConstantExpression literal)
    {
        return VisitDefault(literal);
    }

    public T Visit(SwqlExpression expression)
    {
        return VisitDefault(expression);
    }

    public T Visit(EntityExpression entity)
    {
        return VisitDefault(entity);
    }

    public T Visit(XmlReturnClause xmlReturn)
    {
        return VisitDefault(xmlReturn);
    }

    public T Visit(JsonReturnClause jsonReturn)
    {
        return VisitDefault(jsonReturn);
    }

    public T Visit(AggregateExpression aggregateExpression)
    {
        return VisitDefault(aggregateExpression);
    }

    public T Visit(JoinClause joinClause)
    {
        return VisitDefault(joinClause);
    }

    public T Visit(UnionClause unionClause)
    {
        return VisitDefault(unionClause);
    }

    public T Visit(TopExpression topExpression)
    {
        return VisitDefault(topExpression);
    }

    public T Visit(HavingExpression havingExpression)
    {
        return VisitDefault(havingExpression);
    }

    public T Visit(ExpressionListExpression expressionList)
    {
        // Elements are visited only for their side effects. Their results are dropped and null is
        // returned whatever they produce.
        for (SwqlExpression expression : expressionList.getExpressions())
        {
            expression.accept(this);
        }
        return null;
    }

    public T Visit(ParameterExpression parameterExpression)
    {
        return VisitDefault(parameterExpression);
    }

    public T Visit(ParameterValueExpression parameterValueExpression)
    {
        return VisitDefault(parameterValueExpression);
    }

    public T Visit(WithLimitationClause withLimitationClause)
    {
        return VisitDefault(withLimitationClause);
    }

    public T Visit(WithRowWindowClause withRowWindowClause)
    {
        return VisitDefault(withRowWindowClause);
    }
    
    public T Visit(SimpleCaseExpression simpleCaseExpression)
    {
        return VisitDefault(simpleCaseExpression);
    }

    public T Visit(SearchedCaseExpression searchedCaseExpression)
    {
        return VisitDefault(searchedCaseExpression);
    }

    public T Visit(WhenClause whenClause)
    {
        return VisitDefault(whenClause);
    }

    /**
     * Shared fallback for the default overloads. Because it is private, a subclass changes a node
     * type's result by overriding that one Visit method, not this method.
     */
    private T VisitDefault(SwqlExpression node)
    {
        return null;
    }
}
