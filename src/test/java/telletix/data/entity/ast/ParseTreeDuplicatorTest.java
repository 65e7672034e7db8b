/*
 * Checks two tree duplicators, one stateful and one without state. Each must produce new nodes
 * whose text matches the source while keeping alias, negation and having settings. The stateful
 * duplicator also carries a node's result type over, while the stateless one leaves the copy at
 * the null type. Each test builds a tree, calls accept with a duplicator and casts the returned
 * copy back to the node's class.
 */
package telletix.data.entity.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.processor.ParseTreeDuplicator;
import telletix.data.query.processor.ParseTreeDuplicatorNoState;

/**
 * How the duplicators copy tree nodes: aliases, flags and result types.
 */
public class ParseTreeDuplicatorTest {

	@Test
	public void definedAliasIsKeptAndUndefinedStaysUndefined() {
		// An explicit alias marks the alias as defined. Without one, the getter falls back to the
		// last segment of the entity path, as "Caption" shows below, yet the alias still reports
		// as undefined.
		ColumnExpression aliased = new ColumnExpression(new EntityExpression("N.Caption"), "C");
		ColumnExpression plain = new ColumnExpression(new EntityExpression("N.Caption"));
		// An empty alias string counts as no alias, so the copy reports undefined and derives
		// "Node" from Net.Node.
		SourceExpression source = new SourceExpression(new EntityExpression("Net.Node"), "");

		ColumnExpression aliasedCopy = (ColumnExpression) aliased.accept(new ParseTreeDuplicator());
		ColumnExpression plainCopy = (ColumnExpression) plain.accept(new ParseTreeDuplicator());
		SourceExpression sourceCopy = (SourceExpression) source.accept(new ParseTreeDuplicatorNoState());

		assertTrue(aliasedCopy.getAliasDefined());
		assertEquals("C", aliasedCopy.getAlias());
		assertFalse(plainCopy.getAliasDefined());
		assertEquals("Caption", plainCopy.getAlias());
		assertFalse(sourceCopy.getAliasDefined());
		assertEquals("Node", sourceCopy.getAlias());
	}

	@Test
	public void copyIsANewTreeWithTheSameText() {
		// Fills nearly every clause, including a negated IN, TOP with percentage, a union, a
		// limitation and a JSON return. This lets the single text comparison below cover how the
		// duplicator handles each one.
		SelectStatement statement = new SelectStatement(
				new SelectClause(new TopExpression(new ConstantExpression(ValueType.Int, "3"), true), false,
						Arrays.asList(new ColumnExpression(new FunctionCallExpression("ToUpper", new EntityExpression("N.Caption")), "U"))),
				new FromClause(Arrays.asList(new SourceExpression(new EntityExpression("Net.Node"), "N"))),
				new WhereClause(new BinaryExpression(ExpressionKind.In, new EntityExpression("N.NodeID"),
						new ExpressionListExpression(Arrays.<SwqlExpression> asList(new ParameterExpression("a"))), true)),
				new GroupByClause(),
				new OrderByClause(Arrays.asList(new OrderByColumn(new EntityExpression("N.Caption"), SortDirection.Descending))),
				Arrays.asList(new UnionClause(new SelectStatement(), false)),
				Arrays.<WithClause> asList(new WithLimitationClause(4)),
				new JsonReturnClause(ReturnFormat.Auto));

		SelectStatement copy = (SelectStatement) statement.accept(new ParseTreeDuplicatorNoState());

		// The copy and its where clause are new objects rather than shared with the source, yet
		// the written text is identical.
		assertNotSame(statement, copy);
		assertNotSame(statement.getWhereClause(), copy.getWhereClause());
		assertEquals(statement.toString(), copy.toString());
		// The negate flag on the IN node must survive copying, since the text comparison alone
		// would not single it out.
		assertTrue(((BinaryExpression) copy.getWhereClause().getExpression()).getNegate());
	}

	@Test
	public void onlyTheStatefulDuplicatorCopiesResultTypes() {
		BinaryExpression binary = new BinaryExpression(ExpressionKind.Plus,
				new ConstantExpression(ValueType.Int, "1"), new ConstantExpression(ValueType.Int, "2"));
		// The result type is set on the source only, so any type found on a copy came through the
		// duplicator.
		binary.setResultType(TypeInformation.Int32);

		assertSame(TypeInformation.Int32, binary.accept(new ParseTreeDuplicator()).getResultType());
		// The stateless copy reports the null type instead of Int32, so code that needs result
		// types after copying must use the stateful duplicator.
		assertSame(TypeInformation.NullType, binary.accept(new ParseTreeDuplicatorNoState()).getResultType());
	}

	@Test
	public void undefinedHavingStaysUndefined() {
		// A group-by with no having clause. Its copy must keep the having node present but
		// undefined, with the single grouping expression intact.
		GroupByClause groupBy = new GroupByClause(Collections.<SwqlExpression> singletonList(new EntityExpression("N.Vendor")));

		GroupByClause copy = (GroupByClause) groupBy.accept(new ParseTreeDuplicatorNoState());

		assertFalse(copy.getHaving().isDefined());
		assertEquals(1, copy.getExpressions().size());
	}
}
