/*
 * Builds a deep copy of a query syntax tree by visiting each node and constructing a new node of
 * the same type from copies of its children. Each Visit overload calls accept(this) on the child
 * nodes, so dispatch comes back to the matching overload and the result is cast to the type the
 * parent constructor expects. Optional parts such as the where, group by, order by, return, union
 * and with clauses, and case else branches, are copied only when present and stay null otherwise.
 * Leaf nodes such as constants, entities, parameters, top and return clauses are rebuilt from
 * their plain values. A node type with no specific overload reaches the generic overload, which
 * throws.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitorOfT;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionListExpression;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.HavingExpression;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.OrderByColumn;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.TopExpression;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.WhenClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithClause;
import telletix.data.entity.ast.WithLimitationClause;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.ast.XmlReturnClause;

/**
 * Every Visit overload returns a newly built node and declares no fields of its own, so callers
 * cast the result back to the node type they passed in.
 */
public class ParseTreeDuplicatorNoState extends DefaultSwqlExpressionVisitorOfT<SwqlExpression>
{
    @Override
    public SwqlExpression Visit(QueryExpr query)
    {
        List<SelectStatement> selectStatements = new ArrayList<SelectStatement>();
        for (SelectStatement selectStatement : query.getSelectStatements())
        {
            // The cast holds because dispatching a SelectStatement reaches the SelectStatement
            // overload below, which always returns a SelectStatement; statement order is kept.
            selectStatements.add((SelectStatement) selectStatement.accept(this));
        }
        return new QueryExpr(selectStatements);
    }

    @Override
    public SwqlExpression Visit(SelectStatement statement)
    {
        // The from and select clauses are visited without null checks, so a statement must have
        // both or a NullPointerException follows.
        FromClause fromClause = (FromClause) statement.getFromClause().accept(this);

        SelectClause selectClause = (SelectClause) statement.getSelectClause().accept(this);

        WhereClause whereClause = null;
        if (statement.getWhereClause() != null)
        {
            whereClause = (WhereClause) statement.getWhereClause().accept(this);
        }

        GroupByClause groupByClause = null;
        if (statement.getGroupBy() != null)
        {
            groupByClause = (GroupByClause) statement.getGroupBy().accept(this);
        }

        OrderByClause orderByClause = null;
        if (statement.getOrderBy() != null)
        {
            orderByClause = (OrderByClause) statement.getOrderBy().accept(this);
        }

        ReturnClause returnClause = null;
        if (statement.getReturn() != null)
        {
            returnClause = (ReturnClause) statement.getReturn().accept(this);
        }

        // The list stays null rather than empty when the source has no unions, so the copy keeps
        // the difference between absent and empty.
        List<UnionClause> unions = null;
        if (statement.getUnions() != null)
        {
            unions = new ArrayList<UnionClause>();
            for (UnionClause union : statement.getUnions())
            {
                SwqlExpression swqlExpression = union.accept(this);
                // A visit result of null is skipped, so an override that returns null for a union
                // removes it from the copy instead of adding a null entry.
                if (swqlExpression != null)
                {
                    unions.add((UnionClause) swqlExpression);
                }
            }
        }

        List<WithClause> withs = null;
        if (statement.getWiths() != null)
        {
            withs = new ArrayList<WithClause>();
            for (WithClause with : statement.getWiths())
            {
                SwqlExpression swqlExpression = with.accept(this);
                if (swqlExpression != null)
                {
                    withs.add((WithClause) swqlExpression);
                }
            }
        }

        // The tag is passed across as the getter returns it and is not visited.
        SelectStatement clone = new SelectStatement(
                selectClause,
                fromClause,
                whereClause,
                groupByClause,
                orderByClause,
                unions,
                withs,
                returnClause,
                statement.getTag());
        return clone;
    }

    @Override
    public SwqlExpression Visit(SelectClause select)
    {
        TopExpression topExpression = null;
        // The top expression is copied only when isTopDefined reports it, so an undefined top
        // becomes null in the copy.
        if (select.isTopDefined())
        {
            topExpression = (TopExpression) select.getTop().accept(this);
        }
        List<ColumnExpression> columns = new ArrayList<ColumnExpression>();
        for (ColumnExpression column : select.getColumns())
        {
            columns.add((ColumnExpression) column.accept(this));
        }

        SelectClause clone = new SelectClause(topExpression, select.isDistinct(), columns);
        return clone;
    }

    @Override
    public SwqlExpression Visit(FromClause from)
    {
        List<SourceExpression> sources = new ArrayList<SourceExpression>();
        for (SourceExpression source : from.getSources())
        {
            sources.add((SourceExpression) source.accept(this));
        }

        List<JoinClause> joins = new ArrayList<JoinClause>();
        // Joins are iterated without a null check, so getJoins must return a list, which may be
        // empty.
        for (JoinClause joinClause : from.getJoins())
        {
            joins.add((JoinClause) joinClause.accept(this));
        }

        FromClause clone = new FromClause(sources, joins);
        return clone;
    }

    @Override
    public SwqlExpression Visit(WhereClause where)
    {
        SwqlExpression expression = null;
        if (where.getExpression() != null)
        {
            expression = where.getExpression().accept(this);
        }
        WhereClause clone = new WhereClause(expression);
        return clone;
    }

    @Override
    public SwqlExpression Visit(OrderByClause orderBy)
    {
        List<OrderByColumn> columns = new ArrayList<OrderByColumn>();
        for (OrderByColumn sortColumn : orderBy.getColumns())
        {
            columns.add((OrderByColumn) sortColumn.accept(this));
        }

        // A row window, when present, is visited and passed to the two-argument constructor;
        // otherwise the one-argument form is used.
        if (orderBy.getRowWindow() != null)
        {
            return new OrderByClause(
                    columns,
                    (WithRowWindowClause) orderBy.getRowWindow().accept(this));
        }
        else
        {
            OrderByClause clone = new OrderByClause(columns);
            return clone;
        }
    }

    @Override
    public SwqlExpression Visit(GroupByClause groupByClause)
    {

        List<SwqlExpression> groups = new ArrayList<SwqlExpression>();
        for (SwqlExpression groupBy : groupByClause.getExpressions())
        {
            groups.add(groupBy.accept(this));
        }

        // getHaving is visited without a null check, so every group-by clause must hold a
        // HavingExpression object; an absent having is one whose isDefined is false, which
        // Visit(HavingExpression) copies as an empty having.
        HavingExpression having = (HavingExpression) groupByClause.getHaving().accept(this);

        GroupByClause clone = new GroupByClause(groups, having);
        return clone;
    }

    @Override
    public SwqlExpression Visit(ColumnExpression column)
    {
        // The alias is copied only when getAliasDefined is true; otherwise null is passed, so an
        // undefined alias stays undefined in the copy.
        ColumnExpression clone = new ColumnExpression(
                column.getExpression().accept(this),
                column.getAliasDefined() ? column.getAlias() : null);
        return clone;

    }

    @Override
    public SwqlExpression Visit(OrderByColumn sortColumn)
    {
        OrderByColumn clone = new OrderByColumn(
                sortColumn.getExpression().accept(this),
                sortColumn.getSortDirection());
        return clone;
    }

    @Override
    public SwqlExpression Visit(UnaryExpression unary)
    {
        UnaryExpression clone = new UnaryExpression(
                unary.getOperator(),
                unary.getExpression().accept(this));
        return clone;
    }

    @Override
    public SwqlExpression Visit(BinaryExpression binary)
    {
        BinaryExpression clone = new BinaryExpression(
                binary.getExpressionKind(),
                binary.getLeft().accept(this),
                binary.getRight().accept(this),
                binary.getNegate());
        return clone;
    }

    /**
     * Catch-all for node types with no specific overload; it throws so an unhandled node is
     * reported rather than shared with the original or dropped.
     */
    @Override
    public SwqlExpression Visit(SwqlExpression expression)
    {
        throw new UnsupportedOperationException(
                String.format("Visit is not implemented for the declaring type %s", expression.getClass()));
    }

    @Override
    public SwqlExpression Visit(FunctionCallExpression function)
    {
        List<SwqlExpression> parameters = new ArrayList<SwqlExpression>();
        for (SwqlExpression param : function.getParameters())
        {
            parameters.add(param.accept(this));
        }
        // Parameters are copied in their original order, and a function with no parameters gets an
        // empty list.
        FunctionCallExpression clone = new FunctionCallExpression(function.getFunctionName(), parameters);
        return clone;
    }

    @Override
    public SwqlExpression Visit(SourceExpression source)
    {
        // The arguments are passed as the getter returns them and are not visited, unlike the
        // source expression itself.
        SourceExpression clone = new SourceExpression(
                source.getExpression().accept(this),
                source.getAliasDefined() ? source.getAlias() : null,
                source.getArguments());
        // The base-entity expansion flag is not a constructor parameter, so it is set after
        // construction; without this line the copy would carry whatever default the constructor
        // sets.
        clone.setBaseEntityExpansionRequired(source.isBaseEntityExpansionRequired());
        return clone;
    }

    @Override
    public SwqlExpression Visit(ConstantExpression literal)
    {

        // The constant's type and value are passed through as they are; only the node wrapper is
        // new.
        ConstantExpression clone = new ConstantExpression(literal.getType(), literal.getValue());
        return clone;
    }

    @Override
    public SwqlExpression Visit(EntityExpression entityExpression)
    {
        EntityExpression cloneExpression = new EntityExpression(entityExpression.getFullName());
        return cloneExpression;
    }

    @Override
    public SwqlExpression Visit(XmlReturnClause xmlReturn)
    {
        XmlReturnClause clone = new XmlReturnClause(xmlReturn.getFormat());
        return clone;
    }

    @Override
    public SwqlExpression Visit(JsonReturnClause jsonReturn)
    {
        JsonReturnClause clone = new JsonReturnClause(jsonReturn.getFormat());
        return clone;
    }

    @Override
    public SwqlExpression Visit(AggregateExpression aggregateExpression)
    {
        AggregateExpression clone = new AggregateExpression(
                aggregateExpression.getFunctionName(),
                aggregateExpression.getExpression().accept(this),
                aggregateExpression.isDistinct());
        return clone;
    }

    @Override
    public SwqlExpression Visit(JoinClause joinClause)
    {

        // The join source must visit to a SourceExpression, and the on expression is visited
        // without a null check, so every join must have one.
        SourceExpression identifier = (SourceExpression) joinClause.getSource().accept(this);
        SwqlExpression onExpression = joinClause.getOnExpression().accept(this);

        JoinClause clone = new JoinClause(identifier, joinClause.getType(), onExpression);
        return clone;

    }

    @Override
    public SwqlExpression Visit(UnionClause unionClause)
    {

        // The union's select is copied through the full SelectStatement overload, so its own
        // unions and with clauses are copied recursively too.
        SelectStatement select = (SelectStatement) unionClause.getSelect().accept(this);
        UnionClause clone = new UnionClause(select, unionClause.isDistinct());
        return clone;

    }

    @Override
    public SwqlExpression Visit(TopExpression topExpression)
    {

        // Count and percentage flag are plain values, so the top expression has no children to
        // visit.
        TopExpression clone = new TopExpression(
                topExpression.getCount(),
                topExpression.isPercentage());
        return clone;

    }

    @Override
    public SwqlExpression Visit(HavingExpression havingExpression)
    {

        // A defined having expression is cast to BinaryExpression after visiting, so any other
        // node kind there raises ClassCastException; an undefined having is copied with a null
        // expression.
        HavingExpression clone = new HavingExpression(
                havingExpression.isDefined()
                ? (BinaryExpression) havingExpression.getExpression().accept(this)
                : null);
        return clone;

    }

    @Override
    public SwqlExpression Visit(ExpressionListExpression expressionList)
    {

        // The list is sized to the source count since exactly one copy is added per item.
        List<SwqlExpression> clonedItems = new ArrayList<SwqlExpression>(expressionList.getExpressions().size());
        for (SwqlExpression source : expressionList.getExpressions())
        {
            clonedItems.add(source.accept(this));

        }

        ExpressionListExpression clone = new ExpressionListExpression(clonedItems);
        return clone;
    }

    @Override
    public SwqlExpression Visit(WithLimitationClause withLimitationClause)
    {

        WithLimitationClause clone = new WithLimitationClause(withLimitationClause.getLimitationId());
        return clone;
    }

    @Override
    public SwqlExpression Visit(WithRowWindowClause withRowWindowClause)
    {
        // Both row bounds are visited without null checks, so a row window must have a from and a
        // to row number.
        SwqlExpression fromClone = withRowWindowClause.getFromRowNumber().accept(this);
        SwqlExpression toClone = withRowWindowClause.getToRowNumber().accept(this);

        WithRowWindowClause clone = new WithRowWindowClause(
                fromClone,
                toClone,
                withRowWindowClause.getWithTotalRows());
        return clone;
    }

    @Override
    public SwqlExpression Visit(ParameterExpression parameterExpression)
    {
        ParameterExpression clone = new ParameterExpression(
                parameterExpression.getName());
        return clone;
    }

    @Override
    public SwqlExpression Visit(SearchedCaseExpression searchedCaseExpression)
    {
        List<WhenClause> whens = new ArrayList<WhenClause>();
        for (WhenClause when : searchedCaseExpression.getWhenClauses())
        {
            whens.add((WhenClause) when.accept(this));
        }

        // The else branch is optional; a missing else stays null in the copy.
        SwqlExpression elseClause = searchedCaseExpression.getElseExpression() == null
                ? null
                : searchedCaseExpression.getElseExpression().accept(this);

        return new SearchedCaseExpression(whens, elseClause);
    }

    @Override
    public SwqlExpression Visit(SimpleCaseExpression simpleCaseExpression)
    {
        // The input expression is visited without a null check, so a simple case must have one,
        // unlike its optional else branch.
        SwqlExpression input = simpleCaseExpression.getInputExpression().accept(this);

        List<WhenClause> whens = new ArrayList<WhenClause>();
        for (WhenClause when : simpleCaseExpression.getWhenClauses())
        {
            whens.add((WhenClause) when.accept(this));
        }

        SwqlExpression elseClause = simpleCaseExpression.getElseExpression() == null
                ? null
                : simpleCaseExpression.getElseExpression().accept(this);

        return new SimpleCaseExpression(input, whens, elseClause);
    }

    @Override
    public SwqlExpression Visit(WhenClause whenClause)
    {

        // Both the condition and the result are visited without null checks, so each when clause
        // must have both.
        return new WhenClause(
                whenClause.getWhenExpression().accept(this),
                whenClause.getResultExpression().accept(this));
    }
}
