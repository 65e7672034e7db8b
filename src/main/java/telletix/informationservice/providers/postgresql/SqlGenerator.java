/*
 * Turns a parsed select statement tree into PostgreSQL text by visiting each node and appending
 * its SQL to one shared Writer. generateSql builds a generator over a StringWriter, lets the
 * statement accept it and returns the accumulated text. Nested statements (subqueries, union
 * members, derived sources) re-enter the same visitor, so the output follows the order of the tree
 * walk and each nested select gets its own LIMIT handling. The row window and TOP are written
 * after the statement body as LIMIT and OFFSET. The only per-statement state is unionColumns,
 * which is set while a union's ORDER BY is written. IOExceptions from the writer are rethrown as
 * RuntimeException.
 */
package telletix.informationservice.providers.postgresql;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;
import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitor;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.ExpressionListExpression;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.HavingExpression;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.OrderByColumn;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.ParameterValueExpression;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.TopExpression;
import telletix.data.entity.ast.TypeHelper;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnaryOperator;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhenClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.utility.TypeInformation;
import telletix.lang.ArgumentException;
import telletix.lang.InvalidOperationException;

public class SqlGenerator extends DefaultSwqlExpressionVisitor
{
    /**
     * Used only by the function-call visit, which lets the provider replace a call with another
     * expression before it is written.
     */
    private final PostgreSqlDataProvider dataProvider;
    /**
     * Receives all output; visits append to it in tree-walk order, so a nested statement's text
     * lands inline at the point where it is visited.
     */
    private final Writer writer;
    /**
     * The select list of a statement with unions while its ORDER BY is written: PostgreSQL sorts a
     * union only by its output columns, so a sort expression found there is written as its alias.
     */
    private List<ColumnExpression> unionColumns;

    /**
     * Each call builds a new generator, so unionColumns never carries over from one statement to
     * the next; the result is simply everything the visits wrote to the StringWriter.
     */
    public static String generateSql(SelectStatement selectStatement, PostgreSqlDataProvider provider)
    {
        StringWriter writer = new StringWriter();
        SqlGenerator generator = new SqlGenerator(provider, writer);
        selectStatement.accept(generator);
        return writer.toString();
    }

    protected SqlGenerator(PostgreSqlDataProvider provider, Writer writer)
    {
        this.dataProvider = provider;
        this.writer = writer;
    }

    /**
     * Writes the body first and the paging clause last, because PostgreSQL expects LIMIT and
     * OFFSET after ORDER BY. Nested selects come through here too, so a subquery with its own row
     * window gets its own LIMIT inside its parentheses.
     */
    public void visit(SelectStatement statement)
    {
        try
        {
            GenerateSelectStatement(statement);

            WithRowWindowClause rowWindow = null;
            if (statement.getOrderBy().isDefined())
            {
                rowWindow = statement.getOrderBy().getRowWindow();
            }
            TopExpression topExpr = null;
            if (statement.getSelectClause().isTopDefined())
            {
                topExpr = statement.getSelectClause().getTop();
            }

            // make sure that PostgreSQL flavored LIMIT and OFFSET clauses are appended properly
            if (topExpr != null && topExpr.isPercentage())
            {
                // A percentage TOP has no fixed-count LIMIT form here, so it fails instead of
                // emitting a row count.
                throw new NotImplementedException("PostgreSQL does not support TOP x PERCENT queries.");
            }
            // When both a row window and TOP are present, the window decides the OFFSET and TOP
            // can only shrink the LIMIT; TOP alone writes its count expression with no OFFSET.
            if (rowWindow != null || topExpr != null)
            {
                writer.write("\n");
                writer.write("LIMIT ");

                if (rowWindow != null)
                {
                    int fromRow = GetValue(rowWindow.getFromRowNumber());
                    int toRow = GetValue(rowWindow.getToRowNumber());

                    // Row numbers are inclusive at both ends, so rows 11-20 give 20 - 11 + 1 = 10.
                    Integer rowCount = toRow - fromRow + 1;

                    // Math.max keeps the limit from going negative when TOP ends before the window
                    // starts: TOP 5 with rows 11-20 gives 5 - 11 + 1 = -5, which becomes LIMIT 0.
                    if (topExpr != null)
                    {
                        // With TOP 15 and rows 11-20 this gives min(10, 15 - 11 + 1) = 5.
                        rowCount = Math.max(0, Math.min(rowCount, GetValue(topExpr.getCount()) - fromRow + 1));
                    }

                    writer.write(rowCount.toString());
                    // Row numbers start at 1 while OFFSET counts rows to skip, so a window
                    // starting at row 11 writes OFFSET 10.
                    writer.write(" OFFSET " + (fromRow - 1));
                }
                else
                {
                    // Goes through the visitor, so a parameter count is written as ":name" and a
                    // constant as its raw text.
                    topExpr.getCount().accept(this);
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only Int constants are accepted, and their text is read with Integer.parseInt, so
     * non-numeric text stored in an Int constant throws NumberFormatException. Parameters fail as
     * unsupported, and any other expression is rejected as invalid.
     */
    private int GetValue(SwqlExpression rowNumber)
    {
        if (rowNumber instanceof ConstantExpression)
        {
            ConstantExpression rowConstant = (ConstantExpression) rowNumber;
            if (rowConstant.getType() != ValueType.Int)
            {
                throw new InvalidOperationException("WITH ROWS values must be numbers.");
            }
            return Integer.parseInt(rowConstant.getValue());
        }
        else if (rowNumber instanceof ParameterExpression)
        {
            throw new NotImplementedException(
                "PostgreSqlDataProvider does not support using query parameters in the WITH ROWS clause.");
        }
        throw new InvalidOperationException("WITH ROWS values must be constants or query parameters.");
    }

    /**
     * Clauses are written in SQL order, each on a new line: select list, FROM, WHERE, GROUP BY
     * with HAVING, the unions, then ORDER BY. Because the unions come before ORDER BY, the sort
     * applies to the combined result.
     */
    protected void GenerateSelectStatement(SelectStatement statement)
        throws IOException
    {
        statement.getSelectClause().accept(this);

        if (statement.getOrderBy().isDefined())
        {
            WithRowWindowClause rowWindow = statement.getOrderBy().getRowWindow();
            if (rowWindow != null && rowWindow.getWithTotalRows())
            {
                // The window count runs before LIMIT and OFFSET, so every row carries the unpaged
                // total. The outer query built by RowWindowTransformer reads this column back as
                // alias.TotalRows.
                writer.write(", COUNT(*) OVER() TotalRows");
            }
        }

        writer.write("\n");
        statement.getFromClause().accept(this);

        if (statement.getWhereClause().isDefined())
        {
            writer.write("\n");
            statement.getWhereClause().accept(this);
        }

        if (statement.getGroupBy().isDefined())
        {
            writer.write("\n");
            statement.getGroupBy().accept(this);
        }

        // Each union member is written as its own "UNION [ALL] ( ... )" block after this
        // statement's GROUP BY.
        if (statement.getUnions().size() > 0)
        {
            for (UnionClause clause : statement.getUnions())
            {
                writer.write("\n");
                clause.accept(this);
            }
        }

        if (statement.getOrderBy().isDefined())
        {
            writer.write("\n");
            // Set only while ORDER BY is written and cleared right after. Without unions it stays
            // null, so sort columns are written as plain expressions.
            unionColumns = statement.getUnions().size() > 0 ? statement.getSelectClause().getColumns() : null;
            statement.getOrderBy().accept(this);
            unionColumns = null;
        }
    }

    public void visit(EntityExpression entityExpression)
    {
        WriteEntityExpression(entityExpression, false);
    }

    /**
     * Writes "entity.member" when an entity qualifier is set, and the bare member otherwise.
     */
    private void WriteEntityExpression(EntityExpression entityExpression, boolean inGroupBy)
    {
        try
        {
            if (inGroupBy && !entityExpression.isEntityDefined())
            {
                writer.write(entityExpression.getMember());
            }
            else
            {
                if (entityExpression.isEntityDefined())
                {
                    writer.write(entityExpression.getEntity() + ".");
                }
                writer.write(entityExpression.getMember());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(ParameterExpression parameter)
    {
        try
        {
            // Named query parameters are written as ":name" placeholders.
            writer.write(":" + parameter.getName());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes SELECT, optional DISTINCT and TOP, then the columns. The first column is preceded by
     * a space and later ones by ", ", so an empty list leaves just the keywords.
     */
    public void visit(SelectClause select)
    {
        try
        {
            writer.write("SELECT");
            if (select.isDistinct())
            {
                writer.write(" DISTINCT");
            }
            if (select.isTopDefined())
            {
                writer.write(" ");
                select.getTop().accept(this);
            }

            boolean append = false;
            for (ColumnExpression column : select.getColumns())
            {
                if (append)
                {
                    writer.write(", ");
                }
                else
                {
                    writer.write(" ");
                }
                column.accept(this);
                append = true;
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(ColumnExpression column)
    {
        try
        {
            // A scalar subquery in the select list is wrapped in parentheses on its own lines so
            // its clauses stay apart from the outer list.
            boolean wrap = column.getExpression().getExpressionKind() == ExpressionKind.Select;
            if (wrap)
            {
                writer.write("\n(\n");
            }
            column.getExpression().accept(this);
            if (wrap)
            {
                writer.write("\n)");
            }
            if (column.getAliasDefined())
            {
                writer.write(" AS " + column.getAlias());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * A source is written in one of three forms: a procedure call, an inlined defining query, or
     * the source expression itself, optionally in parentheses and with an alias.
     */
    public void visit(SourceExpression source)
    {
        try
        {
            // check if the query is a call to stored procedure
            if (source.getEntityRef() != null && "procedure".equalsIgnoreCase(source.getEntityRef().getTable().getType()))
            {
                // Procedure sources become "EXEC name" followed by comma-separated "@param=value"
                // arguments. The early return skips the alias, which does not apply to a call.
                writer.write("EXEC ");
                source.getExpression().accept(this);
                boolean append = false;
                for (ParameterValueExpression argument : source.getArguments())
                {
                    if (append)
                    {
                        writer.write(",");
                    }

                    argument.accept(this);
                    append = true;
                }

                return;
            }

            // inline the defining query when the table has one
            boolean hasDefiningQuery = source.getEntityRef() != null && !StringUtils.isEmpty(source.getEntityRef().getTable().getDefiningQuery());
            // Both a subquery and an inlined defining query become a derived table, so both need
            // parentheses before the alias is written.
            boolean wrap = source.getExpression().getExpressionKind() == ExpressionKind.Select || hasDefiningQuery;
            if (wrap)
            {
                writer.write("\n(\n");
            }

            if (!hasDefiningQuery)
            {
                source.getExpression().accept(this);
            }
            else
            {
                // The table's defining query text is copied out as it is, without going through
                // the visitor.
                writer.write(source.getEntityRef().getTable().getDefiningQuery());
            }

            if (wrap)
            {
                writer.write("\n)");
            }
            if (source.getAliasDefined())
            {
                writer.write(" AS " + source.getAlias());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Produces text such as "COUNT( DISTINCT x)" or "SUM(x)"; the DISTINCT keyword sits inside the
     * parentheses.
     */
    public void visit(AggregateExpression aggregateExpression)
    {
        try
        {
            writer.write(aggregateExpression.getFunctionName());
            writer.write("(");
            if (aggregateExpression.isDistinct())
            {
                writer.write(" DISTINCT ");
            }
            aggregateExpression.getExpression().accept(this);
            writer.write(")");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every binary expression is fully parenthesized, for example "((a = 1) AND (b = 2))", so
     * precedence is kept without any operator-priority logic. A negated expression becomes "NOT
     * (...)".
     */
    public void visit(BinaryExpression binary)
    {
        try
        {
            writer.write(binary.getNegate() ? "NOT (" : "(");
            if (binary.getLeft().getExpressionKind() == ExpressionKind.Select)
            {
                WriteWithParen(binary.getLeft());
            }
            else
            {
                binary.getLeft().accept(this);
            }

            // PostgreSQL joins strings with ||, not +.
            boolean concatenation = binary.getExpressionKind() == ExpressionKind.Plus
                    && binary.getResultType() == TypeInformation.String;
            // Plus with a String result becomes concatenation: a + b over strings writes "(a ||
            // b)". Every other kind takes its symbol from GetOperatorSymbol.
            writer.write(" " + (concatenation ? "||" : GetOperatorSymbol(binary.getExpressionKind())) + " ");

            // The right side of IN and NOT IN is always parenthesized, so an expression list "1,
            // 2" becomes "IN (1, 2)". A subquery on either side is parenthesized too.
            if ((binary.getExpressionKind() == ExpressionKind.In || binary.getExpressionKind() == ExpressionKind.NotIn) ||
                binary.getRight().getExpressionKind() == ExpressionKind.Select)
            {
                WriteWithParen(binary.getRight());
            }
            else
            {
                binary.getRight().accept(this);
            }

            writer.write(")");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(ConstantExpression literal)
    {
        try
        {
            if (literal.getType() == ValueType.String)
            {
                // Single quotes inside string values are doubled, so it's becomes 'it''s'.
                writer.write("'" + literal.getValue().replace("'", "''") + "'");
            }
            else
            {
                // Non-string constants are written as their stored text, without quoting.
                writer.write(literal.getValue());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(ExpressionListExpression expressionList)
    {
        try
        {
            boolean append = false;
            for (SwqlExpression expression : expressionList.getExpressions())
            {
                if (append)
                {
                    writer.write(", ");
                }
                expression.accept(this);
                append = true;
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * With no sources nothing is written, and the joins are skipped as well. Otherwise the sources
     * are comma-separated, and each join follows on its own line.
     */
    public void visit(FromClause from)
    {
        try
        {
            if (from.getSources().size() == 0)
            {
                return;
            }

            writer.write("FROM ");
            boolean append = false;
            for (SourceExpression source : from.getSources())
            {
                if (append)
                {
                    writer.write(", ");
                }
                source.accept(this);
                append = true;
            }

            for (JoinClause join : from.getJoins())
            {
                writer.write("\n");
                join.accept(this);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(FunctionCallExpression function)
    {
        try
        {
            SwqlExpression translated = dataProvider.translateFunction(function);
            // The comparison is by reference: if the provider returns the same instance, the call
            // is written as name(args); any other object is visited in its place.
            if (translated != function)
            {
                translated.accept(this);
                return;
            }

            writer.write(function.getFunctionName());
            writer.write("(");
            boolean append = false;
            for (SwqlExpression param : function.getParameters())
            {
                if (append)
                {
                    writer.write(",");
                }
                param.accept(this);
                append = true;
            }
            writer.write(")");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty GROUP BY writes nothing, and its HAVING is skipped too because the return comes
     * first.
     */
    public void visit(GroupByClause groupByClause)
    {
        try
        {
            if (groupByClause.getExpressions().size() == 0)
            {
                return;
            }

            writer.write("GROUP BY");
            boolean append = false;
            for (SwqlExpression expr : groupByClause.getExpressions())
            {
                if (append)
                {
                    writer.write(",");
                }

                writer.write(" ");
                if (expr.getExpressionKind() == ExpressionKind.Entity)
                {
                    // Entity expressions are written directly rather than through visit, with the
                    // GROUP BY flag set.
                    WriteEntityExpression((EntityExpression) expr, true);
                }
                else
                {
                    expr.accept(this);
                }
                append = true;
            }
            if (groupByClause.getHaving() != null && groupByClause.getHaving().isDefined())
            {
                writer.write("\n");
                groupByClause.getHaving().accept(this);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(HavingExpression havingExpression)
    {
        try
        {
            if (havingExpression.getExpression() != null)
            {
                writer.write("HAVING ");
                havingExpression.getExpression().accept(this);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(JoinClause joinClause)
    {
        try
        {
            // The join keyword comes from TypeHelper, and the source and ON condition follow it on
            // the same line.
            writer.write(GetJoinString(joinClause.getType()));
            writer.write(" ");
            joinClause.getSource().accept(this);
            writer.write(" ON ");
            joinClause.getOnExpression().accept(this);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(OrderByClause orderBy)
    {
        try
        {
            if (!orderBy.isDefined())
            {
                return;
            }
            writer.write("ORDER BY ");
            boolean append = false;
            for (OrderByColumn column : orderBy.getColumns())
            {
                if (append)
                {
                    writer.write(", ");
                }
                column.accept(this);
                append = true;
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(OrderByColumn sortColumn)
    {
        try
        {
            String alias = null;
            // The loop does not stop at the first match, so the last select column whose
            // expression equals the sort expression decides. A matching column whose alias is null
            // leaves alias null, and the expression itself is written.
            for (int i = 0; unionColumns != null && i < unionColumns.size(); i++)
            {
                if (unionColumns.get(i).getExpression().equals(sortColumn.getExpression()))
                {
                    alias = unionColumns.get(i).getAlias();
                }
            }
            if (alias != null)
            {
                writer.write(alias);
            }
            else
            {
                sortColumn.getExpression().accept(this);
            }
            writer.write(" ");
            switch (sortColumn.getSortDirection())
            {
                case Ascending:
                    writer.write("ASC");
                    break;
                case Descending:
                    writer.write("DESC");
                    break;
                default:
                    // Any direction other than ascending or descending is rejected.
                    throw new ArgumentException("sort");
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(UnaryExpression unary)
    {
        try
        {
            // IS NULL and IS NOT NULL are postfix and parenthesized, as in "(x IS NULL)". The sign
            // and bitwise operators are prefixes with no parentheses, as in "-x".
            if (unary.getOperator() == UnaryOperator.IsNull || unary.getOperator() == UnaryOperator.IsNotNull)
            {
                writer.write("(");
                unary.getExpression().accept(this);
                if (unary.getOperator() == UnaryOperator.IsNull)
                {
                    writer.write(" IS NULL");
                }
                else
                {
                    writer.write(" IS NOT NULL");
                }
                writer.write(")");
            }
            else
            {
                switch (unary.getOperator())
                {
                    case Positive:
                        writer.write("+");
                        break;
                    case Negative:
                        writer.write("-");
                        break;
                    case BitwizeNot:
                        writer.write("~");
                        break;
                    default:
                        throw new ArgumentException();
                }
                unary.getExpression().accept(this);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(SearchedCaseExpression searchedCase)
    {
        WriteCase(null, searchedCase.getWhenClauses(), searchedCase.getElseExpression());
    }

    public void visit(SimpleCaseExpression simpleCase)
    {
        WriteCase(simpleCase.getInputExpression(), simpleCase.getWhenClauses(), simpleCase.getElseExpression());
    }

    /**
     * The searched form passes a null input and writes "CASE WHEN cond THEN r ...". The simple
     * form writes "CASE x WHEN v THEN r ...". ELSE appears only when an else expression is given.
     */
    private void WriteCase(SwqlExpression input, List<WhenClause> whenClauses, SwqlExpression elseExpression)
    {
        try
        {
            writer.write("CASE");
            if (input != null)
            {
                writer.write(" ");
                input.accept(this);
            }
            for (WhenClause when : whenClauses)
            {
                writer.write(" WHEN ");
                when.getWhenExpression().accept(this);
                writer.write(" THEN ");
                when.getResultExpression().accept(this);
            }
            if (elseExpression != null)
            {
                writer.write(" ELSE ");
                elseExpression.accept(this);
            }
            writer.write(" END");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(UnionClause unionClause)
    {
        try
        {
            writer.write("UNION");
            // A distinct union is written as plain UNION and any other as UNION ALL. The member
            // select is parenthesized and goes back through the statement visit, so its own ORDER
            // BY and LIMIT stay inside the parentheses.
            if (!unionClause.isDistinct())
            {
                writer.write(" ALL");
            }
            writer.write("\n(\n");
            unionClause.getSelect().accept(this);
            writer.write("\n)");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void visit(WhereClause where)
    {
        try
        {
            // The statement writer checks isDefined before calling here; this check covers any
            // other caller and writes nothing for an empty filter.
            if (!where.isDefined())
            {
                return;
            }
            writer.write("WHERE");
            writer.write(" ");
            where.getExpression().accept(this);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used by the binary visit for subquery operands and IN lists.
     */
    private void WriteWithParen(SwqlExpression exp)
    {
        try
        {
            writer.write("(");
            exp.accept(this);
            writer.write(")");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * IsNull and IsNotNull map to IS and IS NOT, so a binary comparison with NULL reads "(x IS
     * NULL)". Unknown kinds throw.
     */
    private static String GetOperatorSymbol(ExpressionKind operator)
    {
        switch (operator)
        {
            case And:
                return "AND";
            case Or:
                return "OR";
            case Plus:
                return "+";
            case Minus:
                return "-";
            case Multiply:
                return "*";
            case Divide:
                return "/";
            case GreaterThan:
                return ">";
            case GreaterThanEqual:
                return ">=";
            case LessThan:
                return "<";
            case LessThanEqual:
                return "<=";
            case Equal:
                return "=";
            case NotEqual:
                return "<>";
            case Like:
                return "LIKE";
            case NotLike:
                return "NOT LIKE";
            case In:
                return "IN";
            case NotIn:
                return "NOT IN";
            case IsNull:
                return "IS";
            case IsNotNull:
                return "IS NOT";
            default:
                throw new ArgumentException("operator");
        }
    }

    private static String GetJoinString(JoinType joinType)
    {
        return TypeHelper.getJoinString(joinType);
    }

    @Override
    public void visit(ParameterValueExpression parameterValue) {
        try {
            writer.write("@" + parameterValue.getName());
            writer.write("=");
            parameterValue.getValue().accept(this);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
