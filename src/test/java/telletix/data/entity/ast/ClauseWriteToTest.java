/*
 * Tests that each SWQL clause node writes the expected text from toString, first one clause at a
 * time and then a whole SelectStatement whose clauses appear in a fixed order on separate lines.
 * Small helpers build entity paths, integer constants and a minimal one-column statement reused
 * inside UNION.
 */
package telletix.data.entity.ast;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * How clause nodes write themselves back as SWQL text, alone and inside a whole statement.
 */
public class ClauseWriteToTest {

	private static EntityExpression entity(String path) {
		return new EntityExpression(path);
	}

	/**
	 * Integer constants print unquoted, so integer("10") writes 10.
	 */
	private static ConstantExpression integer(String value) {
		return new ConstantExpression(ValueType.Int, value);
	}

	/**
	 * The empty source alias keeps AS out of the nested statement's text.
	 */
	private static SelectStatement select(String column, String entity) {
		return new SelectStatement(
				new SelectClause(Arrays.asList(new ColumnExpression(entity(column)))),
				new FromClause(Arrays.asList(new SourceExpression(entity(entity), ""))));
	}

	@Test
	public void topWritesPercentOnlyForAPercentage() {
		assertEquals("TOP 10", new TopExpression(integer("10"), false).toString());
		// PERCENT is written only when the flag is true; the count may be a parameter, printed
		// with its @ prefix.
		assertEquals("TOP @n PERCENT", new TopExpression(new ParameterExpression("n"), true).toString());
	}

	@Test
	public void orderByColumnAlwaysWritesItsDirection() {
		// There is no silent default: ascending is written out as ASC too.
		assertEquals("[A] ASC", new OrderByColumn(entity("A"), SortDirection.Ascending).toString());
		assertEquals("[A] DESC", new OrderByColumn(entity("A"), SortDirection.Descending).toString());
	}

	@Test
	public void whereAndHavingWithoutConditionWriteNothing() {
		// Without a condition the keyword is dropped as well, leaving an empty string.
		assertEquals("", new WhereClause().toString());
		assertEquals("", new HavingExpression().toString());

		BinaryExpression condition = new BinaryExpression(ExpressionKind.GreaterThan, entity("A"), integer("1"));
		// A binary condition is wrapped in parentheses, with the operator between spaced operands.
		assertEquals("WHERE ([A] > 1)", new WhereClause(condition).toString());
		assertEquals("HAVING ([A] > 1)", new HavingExpression(condition).toString());
	}

	@Test
	public void joinWritesTypeSourceAndCondition() {
		JoinClause join = new JoinClause(new SourceExpression(entity("Net.Interface"), "I"), JoinType.Left,
				new BinaryExpression(ExpressionKind.Equal, entity("I.NodeID"), entity("N.NodeID")));

		assertEquals("LEFT JOIN [Net].[Interface] AS I ON ([I].[NodeID] = [N].[NodeID])", join.toString());
	}

	@Test
	public void unionIsAllUnlessDistinct() {
		// The flag marks DISTINCT: true writes plain UNION, while false or no flag writes UNION
		// ALL; the nested statement sits between a parenthesis-newline pair.
		assertEquals("UNION (\nSELECT [A]\nFROM [X]\n)", new UnionClause(select("A", "X"), true).toString());
		assertEquals("UNION ALL (\nSELECT [A]\nFROM [X]\n)", new UnionClause(select("A", "X"), false).toString());
		assertEquals("UNION ALL (\nSELECT [A]\nFROM [X]\n)", new UnionClause(select("A", "X")).toString());
	}

	@Test
	public void returnAndWithClausesWriteTheirKeywords() {
		assertEquals("RETURN XML RAW", new XmlReturnClause(ReturnFormat.Raw).toString());
		assertEquals("RETURN XML AUTO", new XmlReturnClause(ReturnFormat.Auto).toString());
		assertEquals("RETURN JSON AUTO", new JsonReturnClause(ReturnFormat.Auto).toString());
		assertEquals("WITH LIMITATION 7", new WithLimitationClause(7).toString());
	}

	@Test
	public void wholeStatementWritesItsClausesInOrder() {
		SelectClause selectClause = new SelectClause(new TopExpression(integer("5"), false), true,
				Arrays.asList(new ColumnExpression(entity("N.Caption"), "Name"),
						new ColumnExpression(new AggregateExpression("COUNT", entity("I.InterfaceID"), false), "Cnt")));
		FromClause from = new FromClause(
				Arrays.asList(new SourceExpression(entity("Net.Node"), "N")),
				Arrays.asList(new JoinClause(new SourceExpression(entity("Net.Interface"), "I"), JoinType.Inner,
						new BinaryExpression(ExpressionKind.Equal, entity("I.NodeID"), entity("N.NodeID")))));
		WhereClause where = new WhereClause(new UnaryExpression(UnaryOperator.IsNotNull, entity("N.Caption")));
		OrderByClause orderBy = new OrderByClause(
				Arrays.asList(new OrderByColumn(entity("N.Caption"), SortDirection.Descending)));
		// The GroupByClause without columns and the empty WITH list write nothing and leave no
		// blank line in the output.
		SelectStatement statement = new SelectStatement(selectClause, from, where, new GroupByClause(), orderBy,
				Arrays.asList(new UnionClause(select("A", "X"), true)), Collections.<WithClause> emptyList(),
				new XmlReturnClause(ReturnFormat.Raw));

		// Clauses come out as SELECT, FROM with each join on its own line, WHERE, UNION, ORDER BY,
		// RETURN, so UNION precedes ORDER BY though passed after it; DISTINCT precedes TOP, and
		// the aggregate writes COUNT(arg).
		assertEquals("SELECT DISTINCT TOP 5 [N].[Caption] AS Name, COUNT([I].[InterfaceID]) AS Cnt\n"
				+ "FROM [Net].[Node] AS N\n"
				+ "INNER JOIN [Net].[Interface] AS I ON ([I].[NodeID] = [N].[NodeID])\n"
				+ "WHERE ([N].[Caption] IS NOT NULL)\n"
				+ "UNION (\nSELECT [A]\nFROM [X]\n)\n"
				+ "ORDER BY [N].[Caption] DESC\n"
				+ "RETURN XML RAW", statement.toString());
	}
}
