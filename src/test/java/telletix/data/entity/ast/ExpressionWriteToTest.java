/*
 * Checks the SWQL text that expression nodes give from toString, by building small trees by hand
 * and comparing exact strings. Three helpers make an entity, an integer constant and a one-column
 * select. The tests then pin how names are bracketed, which nodes are parenthesised, how constants
 * are quoted and how calls, aggregates and parameters are laid out.
 */
package telletix.data.entity.ast;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * How expression nodes write themselves back as SWQL text.
 */
public class ExpressionWriteToTest {

	/**
	 * Wraps a dotted path in an entity node. The expected strings show each dot-separated part
	 * written in its own brackets, so "N.A" becomes [N].[A].
	 */
	private static EntityExpression entity(String path) {
		return new EntityExpression(path);
	}

	/**
	 * Integer constants are written as their text with no quotes, so the value string passed here
	 * appears unchanged in the expected output.
	 */
	private static ConstantExpression integer(String value) {
		return new ConstantExpression(ValueType.Int, value);
	}

	/**
	 * Builds the smallest statement that can serve as a subquery operand. The empty alias leaves
	 * no AS in the text, and the expected strings show the clauses joined by a newline.
	 */
	private static SelectStatement selectIdFromNodes() {
		return new SelectStatement(
				new SelectClause(Arrays.asList(new ColumnExpression(entity("NodeID")))),
				new FromClause(Arrays.asList(new SourceExpression(entity("Net.Node"), ""))));
	}

	@Test
	public void binaryIsParenthesisedSoNestingShowsGrouping() {
		// Each binary node wraps itself in one pair of parentheses, so the two inner comparisons
		// and the outer AND give two levels of nesting. String constants get single quotes and
		// integers get none.
		BinaryExpression and = new BinaryExpression(ExpressionKind.And,
				new BinaryExpression(ExpressionKind.Equal, entity("N.A"), integer("1")),
				new BinaryExpression(ExpressionKind.IsA, entity("N.B"), new ConstantExpression(ValueType.String, "X")));

		assertEquals("(([N].[A] = 1) AND ([N].[B] ISA 'X'))", and.toString());
	}

	@Test
	public void negatedBinaryIsPrefixedWithNot() {
		// The trailing true is the negate flag. It puts NOT in front of the already parenthesised
		// comparison rather than inside it.
		BinaryExpression like = new BinaryExpression(ExpressionKind.Like, entity("Caption"),
				new ConstantExpression(ValueType.String, "a%"), true);

		assertEquals("NOT ([Caption] LIKE 'a%')", like.toString());
	}

	@Test
	public void inListAndSubqueryOperandsGetTheirOwnParentheses() {
		ExpressionListExpression list = new ExpressionListExpression(
				Arrays.<SwqlExpression> asList(integer("1"), integer("2")));

		// The list writes its own parentheses with comma-and-space separators, inside the IN
		// node's own pair.
		assertEquals("([A] IN (1, 2))",
				new BinaryExpression(ExpressionKind.In, entity("A"), list).toString());
		// A select operand gets its own parentheses whether the operator is NOT IN or a plain
		// comparison, so the statement text sits inside a second pair.
		assertEquals("([A] NOT IN (SELECT [NodeID]\nFROM [Net].[Node]))",
				new BinaryExpression(ExpressionKind.NotIn, entity("A"), selectIdFromNodes()).toString());
		assertEquals("([A] = (SELECT [NodeID]\nFROM [Net].[Node]))",
				new BinaryExpression(ExpressionKind.Equal, entity("A"), selectIdFromNodes()).toString());
	}

	@Test
	public void unaryNullTestsArePostfixAndSignsArePrefix() {
		// IS NULL and IS NOT NULL are parenthesised like binary nodes. Sign and bitwise-not
		// operators go directly before the operand with no brackets.
		assertEquals("([A] IS NULL)", new UnaryExpression(UnaryOperator.IsNull, entity("A")).toString());
		assertEquals("([A] IS NOT NULL)", new UnaryExpression(UnaryOperator.IsNotNull, entity("A")).toString());
		assertEquals("-[A]", new UnaryExpression(UnaryOperator.Negative, entity("A")).toString());
		assertEquals("+[A]", new UnaryExpression(UnaryOperator.Positive, entity("A")).toString());
		assertEquals("~[A]", new UnaryExpression(UnaryOperator.BitwizeNot, entity("A")).toString());
	}

	@Test
	public void unaryKindFollowsItsOperator() {
		// Each unary operator maps to its own expression kind, so code that switches on the kind
		// needs no separate look at the operator.
		assertEquals(ExpressionKind.UnaryPlus, new UnaryExpression(UnaryOperator.Positive, entity("A")).getExpressionKind());
		assertEquals(ExpressionKind.UnaryMinus, new UnaryExpression(UnaryOperator.Negative, entity("A")).getExpressionKind());
		assertEquals(ExpressionKind.BitwizeNot, new UnaryExpression(UnaryOperator.BitwizeNot, entity("A")).getExpressionKind());
		assertEquals(ExpressionKind.IsNull, new UnaryExpression(UnaryOperator.IsNull, entity("A")).getExpressionKind());
		assertEquals(ExpressionKind.IsNotNull, new UnaryExpression(UnaryOperator.IsNotNull, entity("A")).getExpressionKind());
	}

	@Test
	public void stringConstantIsQuotedWithQuotesDoubledAndOthersAreWrittenAsIs() {
		// Only string constants are quoted, with embedded single quotes doubled, so it's becomes
		// 'it''s'. Null and identifier constants print their stored text as is.
		assertEquals("'it''s'", new ConstantExpression(ValueType.String, "it's").toString());
		assertEquals("42", integer("42").toString());
		assertEquals("NULL", new ConstantExpression(ValueType.Null, "NULL").toString());
		assertEquals("*", new ConstantExpression(ValueType.Identifier, "*").toString());
	}

	@Test
	public void functionCallWritesItsArgumentsInOrder() {
		// Arguments are separated by a comma and a space in the order passed. With no arguments,
		// the call still ends in empty parentheses.
		assertEquals("ToUtc([A], 1)",
				new FunctionCallExpression("ToUtc", entity("A"), integer("1")).toString());
		assertEquals("GetDate()", new FunctionCallExpression("GetDate").toString());
	}

	@Test
	public void aggregateWritesDistinctBeforeItsOperand() {
		// The last argument is the distinct flag. When set, it puts DISTINCT and a space before
		// the operand inside the parentheses.
		assertEquals("COUNT(*)",
				new AggregateExpression("COUNT", new ConstantExpression(ValueType.Identifier, "*"), false).toString());
		assertEquals("SUM(DISTINCT [A])", new AggregateExpression("SUM", entity("A"), true).toString());
	}

	@Test
	public void parametersAreWrittenWithTheirMarker() {
		// A parameter is written with an @ prefix. A parameter value is written as name=value with
		// no spaces.
		assertEquals("@top", new ParameterExpression("top").toString());
		assertEquals("limit=5", new ParameterValueExpression("limit", integer("5")).toString());
	}
}
