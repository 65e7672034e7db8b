/*
 * Tests how ColumnExpression and SourceExpression treat aliases: when one counts as defined, when
 * AS is written, what name replaces a missing one, and what equality compares.
 */
package telletix.data.entity.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Alias rules shared by SELECT columns and FROM sources.
 */
public class AliasedExpressionTest {

	/**
	 * Builds SELECT [NodeID] FROM [Net].[Node]; the empty source alias keeps AS out of the inner
	 * query's text.
	 */
	private static SelectStatement subquery() {
		return new SelectStatement(
				new SelectClause(Arrays.asList(new ColumnExpression(new EntityExpression("NodeID")))),
				new FromClause(Arrays.asList(new SourceExpression(new EntityExpression("Net.Node"), ""))));
	}

	@Test
	public void nullOrEmptyAliasIsNotDefined() {
		EntityExpression caption = new EntityExpression("N.Caption");

		// An omitted, null or empty alias all count as undefined, for columns and sources alike.
		assertFalse(new ColumnExpression(caption).getAliasDefined());
		assertFalse(new ColumnExpression(caption, null).getAliasDefined());
		assertFalse(new SourceExpression(caption, "").getAliasDefined());
		assertTrue(new ColumnExpression(caption, "C").getAliasDefined());
	}

	@Test
	public void asIsWrittenOnlyForADefinedAlias() {
		// Each dotted segment of the path is bracketed, while the alias after AS is written bare.
		assertEquals("[N].[Caption] AS C", new ColumnExpression(new EntityExpression("N.Caption"), "C").toString());
		assertEquals("[N].[Caption]", new ColumnExpression(new EntityExpression("N.Caption")).toString());
		assertEquals("[Net].[Node]", new SourceExpression(new EntityExpression("Net.Node"), null).toString());
	}

	@Test
	public void undefinedAliasFallsBackToTheDerivedName() {
		ColumnExpression column = new ColumnExpression(new EntityExpression("N.Caption"));
		SourceExpression source = new SourceExpression(new EntityExpression("Net.Node"), null);

		// The fallback is the last segment of the dotted path: N.Caption gives Caption, Net.Node
		// gives Node.
		assertEquals("Caption", column.getAlias());
		assertEquals("Node", source.getAlias());
	}

	@Test
	public void subqueryIsWrittenInParentheses() {
		// A subquery is wrapped in parentheses before AS whether it serves as a source or a
		// column, and keeps the newline between its clauses.
		assertEquals("(SELECT [NodeID]\nFROM [Net].[Node]) AS S", new SourceExpression(subquery(), "S").toString());
		assertEquals("(SELECT [NodeID]\nFROM [Net].[Node]) AS V", new ColumnExpression(subquery(), "V").toString());
	}

	@Test
	public void procedureSourceWritesItsNamedArguments() {
		SourceExpression source = new SourceExpression(new EntityExpression("Net.Proc"), "P",
				Arrays.asList(new ParameterValueExpression("a", new ConstantExpression(ValueType.Int, "1")),
						new ParameterValueExpression("b", new ConstantExpression(ValueType.String, "x"))));

		// Named arguments print as name=value separated by a comma and space; string constants are
		// single-quoted, integers are not.
		assertEquals("[Net].[Proc](a=1, b='x') AS P", source.toString());
	}

	@Test
	public void equalityCoversExpressionAndAlias() {
		EntityExpression caption = new EntityExpression("N.Caption");

		// Two separately built but equal entity expressions give equal columns and equal hash
		// codes, so equality compares values.
		assertEquals(new ColumnExpression(caption, "C"), new ColumnExpression(new EntityExpression("N.Caption"), "C"));
		assertEquals(new ColumnExpression(caption, "C").hashCode(),
				new ColumnExpression(new EntityExpression("N.Caption"), "C").hashCode());
		assertFalse(new ColumnExpression(caption, "C").equals(new ColumnExpression(caption, "D")));
		assertFalse(new ColumnExpression(caption, "C").equals(new ColumnExpression(new EntityExpression("N.Name"), "C")));
	}
}
