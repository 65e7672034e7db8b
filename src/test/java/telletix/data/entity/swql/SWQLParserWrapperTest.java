/*
 * Checks how SWQLParserWrapper.parse turns query text into the node tree, and the messages it
 * gives for malformed input. Coverage runs across select, from and join, where predicates,
 * arithmetic, literals, functions, grouping, ordering, unions, case and return clauses. Three
 * helpers wrap a condition or column expression in a full query and dig out the relevant node of
 * the first statement, so most tests assert on node classes, kinds and values rather than text.
 * The error tests pin exact message strings, so any change in parser wording or position counting
 * breaks them.
 */
package telletix.data.entity.swql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.ReturnFormat;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SortDirection;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnaryOperator;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.ast.XmlReturnClause;

public class SWQLParserWrapperTest {

    /**
     * parse returns a result holding a list of statements, and every test here uses only the
     * first.
     */
    private static SelectStatement parse(String query) {
        return SWQLParserWrapper.parse(query).getSelectStatements().get(0);
    }

    /**
     * Wraps the condition in a fixed one-column query, so the returned node is the root of the
     * where tree.
     */
    private static SwqlExpression where(String condition) {
        return parse("SELECT X FROM A WHERE " + condition).getWhereClause().getExpression();
    }

    /**
     * Returns the expression under the first selected column rather than the column node itself,
     * so any alias is not visible from here.
     */
    private static SwqlExpression column(String expression) {
        return parse("SELECT " + expression + " FROM A").getSelectClause().getColumns().get(0).getExpression();
    }

    @Test
    public void selectClauseKeepsDistinctTopAndAliases() {
        // TOP 10 PERCENT keeps the count as an integer constant and sets the percentage flag. AS
        // Name sets the alias, and the unaliased column keeps its dotted path as its full name.
        SelectClause select = parse("SELECT DISTINCT TOP 10 PERCENT n.Caption AS Name, n.Status FROM Net.Node n")
                .getSelectClause();
        assertTrue(select.isDistinct());
        assertEquals("10", ((ConstantExpression) select.getTop().getCount()).getValue());
        assertTrue(select.getTop().isPercentage());
        List<ColumnExpression> columns = select.getColumns();
        assertEquals("Name", columns.get(0).getAlias());
        assertEquals("n.Status", ((EntityExpression) columns.get(1).getExpression()).getFullName());

        // A parameter can stand in for the TOP count. Its name is held without the @, and the
        // percentage flag stays off.
        SelectClause byParameter = parse("SELECT TOP @n X FROM A").getSelectClause();
        assertEquals("n", ((ParameterExpression) byParameter.getTop().getCount()).getName());
        assertFalse(byParameter.getTop().isPercentage());
    }

    @Test
    public void keywordsMatchInAnyCaseWhileNamesKeepTheirs() {
        String query = "SELECT TOP 1 n.Caption FROM Net.Node n WHERE n.Caption LIKE 'A%' ORDER BY n.Caption DESC";
        // Writing out an upper-case and a lower-case version and comparing the text shows that
        // keywords match in any case, while names such as Caption keep their spelling.
        assertEquals(parse(query).toString(),
                parse("select top 1 n.Caption from Net.Node n where n.Caption like 'A%' order by n.Caption desc")
                        .toString());
        // after a dot or @ only a name can follow, so a keyword there is a name
        SelectStatement keywordsAsNames = parse("select n.Count from a n where n.Order = @select");
        // Count and Order follow a dot, so they are read as names and kept in the full name as
        // written.
        assertEquals("n.Count",
                ((EntityExpression) keywordsAsNames.getSelectClause().getColumns().get(0).getExpression()).getFullName());
        // A parameter called select is read as a name, with the @ removed.
        assertEquals("select", ((ParameterExpression) ((BinaryExpression) keywordsAsNames.getWhereClause()
                .getExpression()).getRight()).getName());
    }

    @Test
    public void fromClauseReadsAliasesJoinsAndSubqueries() {
        SelectStatement statement = parse(
                "SELECT a.X FROM A a INNER JOIN B b ON a.Id = b.Id LEFT OUTER JOIN C ON C.Id = a.Id");
        // The first source goes to the sources list, while each JOIN goes in order to a separate
        // joins list with its type, source alias and ON condition. LEFT OUTER JOIN maps to the
        // Left type.
        assertEquals("a", statement.getFromClause().getSources().get(0).getAlias());
        List<JoinClause> joins = statement.getFromClause().getJoins();
        assertEquals(JoinType.Inner, joins.get(0).getType());
        assertEquals("b", joins.get(0).getSource().getAlias());
        assertEquals(ExpressionKind.Equal, joins.get(0).getOnExpression().getExpressionKind());
        assertEquals(JoinType.Left, joins.get(1).getType());

        // A parenthesised select can be a source. Its expression has the Select kind, and the name
        // after it becomes its alias.
        SelectStatement fromSubquery = parse("SELECT s.X FROM (SELECT X FROM A) s");
        assertEquals("s", fromSubquery.getFromClause().getSources().get(0).getAlias());
        assertEquals(ExpressionKind.Select,
                fromSubquery.getFromClause().getSources().get(0).getExpression().getExpressionKind());

        // A source with named arguments is written with each name part bracketed, no spaces around
        // =, and the alias after AS. trim removes the whitespace around the clause text.
        assertEquals("FROM [Net].[NodeCustomProperties](Name='x') AS n",
                parse("SELECT X FROM Net.NodeCustomProperties(Name = 'x') n").getFromClause().toString().trim());
    }

    @Test
    public void logicalOperatorsNestByPrecedence() {
        // Parentheses override precedence, so the OR becomes the right operand of AND. Both <> and
        // != parse to NotEqual.
        BinaryExpression and = (BinaryExpression) where("X = 1 AND (Y <> 2 OR Z != 3)");
        assertEquals(ExpressionKind.And, and.getExpressionKind());
        BinaryExpression or = (BinaryExpression) and.getRight();
        assertEquals(ExpressionKind.Or, or.getExpressionKind());
        assertEquals(ExpressionKind.NotEqual, or.getLeft().getExpressionKind());
        assertEquals(ExpressionKind.NotEqual, or.getRight().getExpressionKind());

        // Without parentheses AND binds tighter than OR, so this parses as X = 1 OR (Y = 2 AND Z =
        // 3), with OR at the root.
        assertEquals(ExpressionKind.Or, where("X = 1 OR Y = 2 AND Z = 3").getExpressionKind());

        // NOT adds no node of its own. It sets the negate flag on the comparison it applies to.
        BinaryExpression not = (BinaryExpression) where("NOT X = 1");
        assertEquals(ExpressionKind.Equal, not.getExpressionKind());
        assertTrue(not.getNegate());
    }

    @Test
    public void predicatesHaveTheirKinds() {
        assertEquals(ExpressionKind.LessThan, where("X < 1").getExpressionKind());
        assertEquals(ExpressionKind.GreaterThan, where("X > 1").getExpressionKind());
        assertEquals(ExpressionKind.LessThanEqual, where("X <= 1").getExpressionKind());
        assertEquals(ExpressionKind.GreaterThanEqual, where("X >= 1").getExpressionKind());
        // IN gives the In kind whether it takes a value list or a subquery. NOT IN and NOT LIKE
        // get their own kinds rather than a negate flag.
        assertEquals(ExpressionKind.In, where("X IN (1, 2, 3)").getExpressionKind());
        assertEquals(ExpressionKind.NotIn, where("X NOT IN ('a', 'b')").getExpressionKind());
        assertEquals(ExpressionKind.In, where("X IN (SELECT Y FROM B)").getExpressionKind());
        assertEquals(ExpressionKind.Like, where("X LIKE 'a%'").getExpressionKind());
        assertEquals(ExpressionKind.NotLike, where("X NOT LIKE 'a%'").getExpressionKind());
        // Null tests become unary nodes, so they are checked by operator rather than by kind.
        assertEquals(UnaryOperator.IsNull, ((UnaryExpression) where("X IS NULL")).getOperator());
        assertEquals(UnaryOperator.IsNotNull, ((UnaryExpression) where("X IS NOT NULL")).getOperator());
        assertEquals(ExpressionKind.IsA, where("X ISA 'Net.Node'").getExpressionKind());
        assertEquals("p", ((ParameterExpression) ((BinaryExpression) where("X = @p")).getRight()).getName());
    }

    @Test
    public void arithmeticBindsMultiplicationFirst() {
        // Multiplication binds tighter, so 1 * 2 is the right operand of the plus. In X / 2 - 1
        // the minus ends up at the root for the same reason.
        BinaryExpression plus = (BinaryExpression) column("X + 1 * 2");
        assertEquals(ExpressionKind.Plus, plus.getExpressionKind());
        assertEquals(ExpressionKind.Multiply, plus.getRight().getExpressionKind());
        assertEquals(ExpressionKind.Minus, column("X / 2 - 1").getExpressionKind());
        // A leading minus gives a unary node, not a binary subtraction.
        assertEquals(UnaryOperator.Negative, ((UnaryExpression) column("-X")).getOperator());

        // String concatenation uses the same Plus kind as addition, so only the operand types tell
        // the two apart.
        BinaryExpression concatenation = (BinaryExpression) column("'a' + 'b'");
        assertEquals(ExpressionKind.Plus, concatenation.getExpressionKind());
        assertEquals(ValueType.String, ((ConstantExpression) concatenation.getLeft()).getType());
    }

    @Test
    public void literalsAreReadWithoutTheirQuotes() {
        // The stored value has its quotes removed and doubled quotes collapsed, which is the
        // reverse of what toString writes.
        ConstantExpression string = (ConstantExpression) column("'it''s'");
        assertEquals(ValueType.String, string.getType());
        assertEquals("it's", string.getValue());
        assertEquals(ValueType.Int, ((ConstantExpression) column("42")).getType());
        // A number with an exponent is read as a float. NULL and true become constants of their
        // own types rather than names.
        assertEquals(ValueType.Float, ((ConstantExpression) column("1.5e3")).getType());
        assertEquals(ValueType.Null, ((ConstantExpression) column("NULL")).getType());
        assertEquals(ValueType.Boolean, ((ConstantExpression) column("true")).getType());

        // Brackets let a keyword or a name containing a space serve as a name. Both line and block
        // comments are skipped.
        SelectStatement bracketed = parse("SELECT [Select], a.[Odd name] -- note\n FROM [Net.Node] a /* note */");
        assertEquals("Select", ((EntityExpression) bracketed.getSelectClause().getColumns().get(0).getExpression())
                .getFullName());
        // Brackets are dropped from the stored name, so a.[Odd name] becomes a.Odd name.
        assertEquals("a.Odd name", ((EntityExpression) bracketed.getSelectClause().getColumns().get(1).getExpression())
                .getFullName());
    }

    @Test
    public void functionsAndAggregatesKeepTheirNames() {
        // COUNT and SUM become aggregate nodes, while ToUpper becomes a plain function call with
        // its argument list.
        List<ColumnExpression> columns = parse("SELECT COUNT(*), COUNT(DISTINCT X), SUM(X), ToUpper(Y) FROM A")
                .getSelectClause().getColumns();
        AggregateExpression count = (AggregateExpression) columns.get(0).getExpression();
        assertEquals("COUNT", count.getFunctionName());
        // The * argument of COUNT is held as a constant whose value is the asterisk.
        assertEquals("*", ((ConstantExpression) count.getExpression()).getValue());
        assertTrue(((AggregateExpression) columns.get(1).getExpression()).isDistinct());
        assertEquals("SUM", ((AggregateExpression) columns.get(2).getExpression()).getFunctionName());
        FunctionCallExpression function = (FunctionCallExpression) columns.get(3).getExpression();
        assertEquals("ToUpper", function.getFunctionName());
        assertEquals(1, function.getParameters().size());
    }

    @Test
    public void groupByCarriesItsHaving() {
        // GROUP BY holds both its expressions. The HAVING condition hangs off the group-by node
        // rather than the statement.
        GroupByClause groupBy = parse("SELECT X, COUNT(Y) FROM A GROUP BY X, Z HAVING COUNT(Y) > 1").getGroupBy();
        assertEquals(2, groupBy.getExpressions().size());
        assertEquals(ExpressionKind.GreaterThan, groupBy.getHaving().getExpression().getExpressionKind());
    }

    @Test
    public void orderByReadsDirectionsAndRowWindow() {
        // A column with no direction, like Z, defaults to ascending. The long word ascending is
        // accepted alongside DESC and matched in any case.
        OrderByClause orderBy = parse("SELECT X FROM A ORDER BY X DESC, Y ascending, Z WITH ROWS 1 TO 10 WITH TOTALROWS")
                .getOrderBy();
        assertEquals(SortDirection.Descending, orderBy.getColumns().get(0).getSortDirection());
        assertEquals(SortDirection.Ascending, orderBy.getColumns().get(1).getSortDirection());
        assertEquals(SortDirection.Ascending, orderBy.getColumns().get(2).getSortDirection());
        // The row window belongs to the order-by clause. Its bounds are held as constants, and
        // WITH TOTALROWS sets a flag on it.
        WithRowWindowClause rows = orderBy.getRowWindow();
        assertEquals("1", ((ConstantExpression) rows.getFromRowNumber()).getValue());
        assertEquals("10", ((ConstantExpression) rows.getToRowNumber()).getValue());
        assertTrue(rows.getWithTotalRows());

        // The window bounds may be parameters instead. Without WITH TOTALROWS the flag stays off.
        WithRowWindowClause byParameters = parse("SELECT X FROM A ORDER BY X WITH ROWS @first TO @last").getOrderBy()
                .getRowWindow();
        assertEquals("last", ((ParameterExpression) byParameters.getToRowNumber()).getName());
        assertFalse(byParameters.getWithTotalRows());
    }

    @Test
    public void unionsAreDistinctUnlessAll() {
        // Each UNION goes to the statement's unions list in order. A plain UNION is distinct and
        // UNION ALL is not.
        SelectStatement statement = parse("SELECT X FROM A UNION (SELECT Y FROM B) UNION ALL (SELECT Z FROM C)");
        assertTrue(statement.getUnions().get(0).isDistinct());
        assertFalse(statement.getUnions().get(1).isDistinct());
        // Each union keeps its own full select, whose source writes as [C].
        assertEquals("[C]", statement.getUnions().get(1).getSelect().getFromClause().getSources().get(0).toString());
    }

    @Test
    public void caseComesInSimpleAndSearchedForms() {
        // CASE followed by an operand builds a simple case. CASE WHEN builds a searched case whose
        // when clauses hold full conditions.
        List<ColumnExpression> columns = parse("SELECT CASE X WHEN 1 THEN 'one' WHEN 2 THEN 'two' ELSE 'many' END AS C1, "
                + "CASE WHEN X > 1 THEN 'big' END AS C2 FROM A").getSelectClause().getColumns();
        SimpleCaseExpression simple = (SimpleCaseExpression) columns.get(0).getExpression();
        assertEquals(2, simple.getWhenClauses().size());
        // ELSE is held apart from the when clauses, so the two WHEN branches give a count of 2.
        assertEquals("many", ((ConstantExpression) simple.getElseExpression()).getValue());
        SearchedCaseExpression searched = (SearchedCaseExpression) columns.get(1).getExpression();
        assertEquals(ExpressionKind.GreaterThan, searched.getWhenClauses().get(0).getWhenExpression().getExpressionKind());
        // The alias after END belongs to the column, not to the case node.
        assertEquals("C2", columns.get(1).getAlias());
    }

    @Test
    public void returnClauseNamesFormat() {
        // RETURN XML and RETURN JSON give different clause classes, each holding the format named
        // after it.
        XmlReturnClause xmlRaw = (XmlReturnClause) parse("SELECT X FROM A RETURN XML RAW").getReturn();
        assertEquals(ReturnFormat.Raw, xmlRaw.getFormat());
        assertEquals(ReturnFormat.Auto, ((XmlReturnClause) parse("SELECT X FROM A RETURN XML AUTO").getReturn())
                .getFormat());
        assertEquals(ReturnFormat.Auto, ((JsonReturnClause) parse("SELECT X FROM A RETURN JSON AUTO").getReturn())
                .getFormat());
    }

    @Test
    public void malformedQueriesNameWhereTheyFail() {
        // Errors surface from parse as RuntimeException. Parser messages name the clause where
        // they arose, here a where clause that ends at end of input.
        RuntimeException missingCondition = assertThrows(RuntimeException.class,
                () -> SWQLParserWrapper.parse("SELECT X FROM A WHERE"));
        assertEquals("no viable alternative at input '<EOF>' in Where clause", missingCondition.getMessage());

        RuntimeException missingBy = assertThrows(RuntimeException.class,
                () -> SWQLParserWrapper.parse("SELECT X FROM A GROUP X"));
        // The expected keyword appears in the message wrapped in doubled quotes.
        assertEquals("mismatched input 'X' expecting ''by'' in Group By clause", missingBy.getMessage());

        RuntimeException badCharacter = assertThrows(RuntimeException.class,
                () -> SWQLParserWrapper.parse("SELECT X FROM A WHERE X # 1"));
        // A character the lexer cannot match gives a message with its line and zero-based column.
        // The text before the #, "SELECT X FROM A WHERE X ", is 24 characters, so # sits at column
        // 24.
        assertEquals("line 1:24 no viable alternative at character '#'", badCharacter.getMessage());

        RuntimeException openString = assertThrows(RuntimeException.class,
                () -> SWQLParserWrapper.parse("SELECT X FROM A WHERE X = 'open"));
        // An unclosed string runs to end of input, so the reported column 31 equals the query
        // length, just past the last character. Only the start of the message is checked.
        assertTrue(openString.getMessage(), openString.getMessage().startsWith("line 1:31 mismatched character '<EOF>'"));
    }
}
