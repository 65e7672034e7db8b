package telletix.informationservice.providers.postgresql;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.schemamodel.EntityTypeKeys;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.schemamodel.StorageElement;

/**
 * Rewrites a joined query so that WITH ROWS and TOP count rows of the first source only, not rows
 * multiplied by the joins.
 */
public class RowWindowTransformer
{
    // transform the query into an EXISTS-based query so the row window applies to the first source only
    // example:
    // input: SELECT [n-m] FROM table
    // output: SELECT FROM table t WHERE EXISTS (SELECT 1 FROM table WHERE <keys match>)
    public static SelectStatement transform(Schema schema, SelectStatement selectStatement)
    {
        // return the same statement for the queries without JOINs
        List<JoinClause> joins = selectStatement.getFromClause().getJoins();
        // Without joins every row belongs to the first source, so the row window can be applied
        // directly.
        if (joins.size() == 0)
        {
            return selectStatement;
        }

        List<SourceExpression> sources = selectStatement.getFromClause().getSources();
        // The first source must exist, because the get(0) call throws on an empty source list.
        SourceExpression sourceExpression = sources.get(0);
        boolean calculateTotalRows = false;
        if (selectStatement.getOrderBy().isDefined())
        {
            WithRowWindowClause rowWindow = selectStatement.getOrderBy().getRowWindow();
            if (rowWindow != null && rowWindow.getWithTotalRows())
            {
                calculateTotalRows = true;
            }
        }
        // unique alias for the inner source, so it won't conflict with other fields
        String newSourceAlias = "_"+sourceExpression.getAlias();

        // Keys are matched ignoring case, so "N" and "n" map to the same new alias.
        Map<String, String> entityMaps = new TreeMap<String,String>(String.CASE_INSENSITIVE_ORDER);
        entityMaps.put(sourceExpression.getAlias(), newSourceAlias);


        // prepare sub-query with EXISTS clause
        SelectStatement existsSelect = getSelectForExists(selectStatement, schema);
        FunctionCallExpression exists = new FunctionCallExpression("EXISTS", new SwqlExpression[] { existsSelect });
        WhereClause where = new WhereClause(exists);


        ColumnExpression colExpr =  new ColumnExpression(new EntityExpression(newSourceAlias, "*"));
        SourceExpression newSource = new SourceExpression(sourceExpression.getExpression(),newSourceAlias);

        // we basically changed the select (alias), so we need to rewrite order by columns
        SelectStatement subQuery = new SelectStatement(
            new SelectClause(Arrays.asList(new ColumnExpression[] { colExpr })),
            new FromClause(Arrays.asList(new SourceExpression[] { newSource })),
            where, new GroupByClause(),
            selectStatement.getOrderBy());
        // This moves the ORDER BY and the EXISTS correlation from the original alias onto the "_"
        // alias. The EXISTS copy uses the "__" prefix, so the two aliases never collide.
        subQuery = ExpressionRewriter.rewrite(subQuery, entityMaps);



        // create top level query with subquery and joins and top-level where and ordering clause
        SourceExpression newTopLevelSource = new SourceExpression(subQuery,sourceExpression.getAlias());
        // Only the columns are carried over, so the window is applied once, inside the subquery.
        // The outer query only re-sorts the windowed rows.
        OrderByClause newTopLevelOrderBy = new OrderByClause(selectStatement.getOrderBy().getColumns());

        if (calculateTotalRows)
        {
            // This changes the caller's select clause in place. The subquery still holds the row
            // window, so it emits COUNT(*) OVER() as TotalRows, and the outer query reads it
            // through the original alias.
            selectStatement.getSelectClause().AddColumn(new ColumnExpression(new EntityExpression(sourceExpression.getAlias(), "TotalRows")));
        }

        // The joins move to the top level, so they only see rows already cut by the window.
        SelectStatement newSelect = new SelectStatement(selectStatement.getSelectClause(),
            new FromClause(Arrays.asList(new SourceExpression[] { newTopLevelSource }), joins),
            selectStatement.getWhereClause(),
            selectStatement.getGroupBy(),
            newTopLevelOrderBy,
            selectStatement.getUnions()
        );

        return newSelect;
    }

    /**
     * Builds "SELECT 1" over a copy of the whole original query, with its joins, filter and
     * grouping; the unions stay with the outer query. The first source is renamed to "__alias" and
     * tied back to the outer alias by key equality.
     */
    private static SelectStatement getSelectForExists(SelectStatement select, Schema schema)
    {
        Map<String, String> entityMaps = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

        SourceExpression sourceExpression = select.getFromClause().getSources().get(0);
        String fromAlias = sourceExpression.getAlias();
        String subQueryFromAlias = "__" + fromAlias;
        entityMaps.put(fromAlias, subQueryFromAlias);

        ColumnExpression column = new ColumnExpression(new ConstantExpression(ValueType.Int, "1"));

        // the subquery gets its own alias for the first source and is correlated with the outer query via the keys
        SelectStatement rewrite = ExpressionRewriter.rewrite(select, entityMaps);
        SwqlExpression where = getWhereExpression(schema, sourceExpression.getEntityRef().getTable().getIdentity(), fromAlias, subQueryFromAlias);
        SelectClause newSelectClause = new SelectClause(Arrays.asList(new ColumnExpression[] { column }));

        if (rewrite.getWhereClause().isDefined())
        {
            // combine key correlation with the original filter
            where = new BinaryExpression(ExpressionKind.And, where, rewrite.getWhereClause().getExpression());
        }

        // An EXISTS result does not depend on order, so the ordering and the row window are
        // dropped here.
        SelectStatement statement = new SelectStatement(newSelectClause,
            rewrite.getFromClause(),
            new WhereClause(where),
            rewrite.getGroupBy(),
            new OrderByClause());

        return statement;
    }

    /**
     * ANDs one equality per key of the entity. For keys (A, B) and alias t this gives (t.A =
     * __t.A) AND (t.B = __t.B). With zero keys the result is null.
     */
    private static SwqlExpression getWhereExpression(Schema schema, String identity, String fromAlias, String existsAlias)
    {
        StorageElement storageElement = schema.getStorageEntities().get(identity);
        EntityTypeKeys keys = storageElement.getKeys();

        BinaryExpression where = null;

        for (int i=0; i < keys.count(); i++)
        {
            Property key = keys.get(i);
            EntityExpression fromColumn = new EntityExpression(fromAlias, key.getName());
            EntityExpression subFromColumn = new EntityExpression(existsAlias, key.getName());

            BinaryExpression comparison = new BinaryExpression(ExpressionKind.Equal, fromColumn, subFromColumn);

            if (where == null)
            {
                where = comparison;
            }
            else
            {
                where = new BinaryExpression(ExpressionKind.And, where, comparison);
            }
        }
        return where;
    }
}
