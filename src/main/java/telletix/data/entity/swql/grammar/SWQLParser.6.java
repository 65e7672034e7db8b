package telletix.data.entity.swql.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

public class SWQLParser extends Parser {

	/**
	 * The node factory for every tree this parser builds. Replacing it changes the node type that
	 * callers of getTree() receive.
	 */
	protected TreeAdaptor adaptor = new CommonTreeAdaptor();

	public static class selectedPropertiesList_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	public static class identifier_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Follow sets are used only for error recovery and resynchronisation. Each name records the
	 * rule and the grammar position it belongs to. They must stay consistent with the token
	 * numbering used in the match calls.
	 */
	public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1462 = new BitSet(new long[] { 2L, 16777216L });

	public static final BitSet FOLLOW_COMMA_in_selectedPropertiesList1466 = new BitSet(new long[] { 142669686968880L, 2143227478016L });

	public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1469 = new BitSet(new long[] { 2L, 16777216L });

	public static final BitSet FOLLOW_expression_in_aliasedExpression1483 = new BitSet(new long[] { 130L });

	public static final BitSet FOLLOW_AS_in_aliasedExpression1487 = new BitSet(new long[] { 0L, 1099511627776L });

	public static final BitSet FOLLOW_identifier_in_aliasedExpression1490 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_RETURN_in_returnClause1504 = new BitSet(new long[] { 2251799813685248L });

	public static final BitSet FOLLOW_XML_in_returnClause1506 = new BitSet(new long[] { 13510798882111488L });

	public static final BitSet FOLLOW_set_in_returnClause1508 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_RETURN_in_returnClause1519 = new BitSet(new long[] { 1152921504606846976L });

	public static final BitSet FOLLOW_JSON_in_returnClause1521 = new BitSet(new long[] { 13510798882111488L });

	public static final BitSet FOLLOW_set_in_returnClause1523 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_withQueryPlanClause_in_withClause1540 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_WITH_in_limitationClause1551 = new BitSet(new long[] { 36028797018963968L });

	public static final BitSet FOLLOW_LIMITATION_in_limitationClause1553 = new BitSet(new long[] { 0L, 33554432L });

	public static final BitSet FOLLOW_NUM_INT_in_limitationClause1555 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_WITH_in_withQueryPlanClause1566 = new BitSet(new long[] { 72057594037927936L });

	public static final BitSet FOLLOW_QUERYPLAN_in_withQueryPlanClause1568 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_expression_in_logicalExpression1604 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_logicalOrExpression_in_expression1617 = new BitSet(new long[] { 2L });

	public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1630 = new BitSet(new long[] { 8589934594L });

	public static final BitSet FOLLOW_OR_in_logicalOrExpression1634 = new BitSet(new long[] { 142669686968880L, 2143227478016L });

	public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1637 = new BitSet(new long[] { 8589934594L });

	/**
	 * Parses a comma-separated select list into a flat list of aliasedExpression trees under a nil
	 * root. The COMMA tokens are matched but never added to the tree, so callers see only the
	 * expressions in source order.
	 */
	public final selectedPropertiesList_return selectedPropertiesList() throws RecognitionException {
		var retval = new selectedPropertiesList_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token COMMA65 = null;
		aliasedExpression_return aliasedExpression64 = null;

		aliasedExpression_return aliasedExpression66 = null;

		Object COMMA65_tree = null;

		// aliasedExpression ( COMMA aliasedExpression )*
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_aliasedExpression_in_selectedPropertiesList1462);
			aliasedExpression64 = this.aliasedExpression();

			// Pops the follow set pushed just before the sub-rule call. Every pushFollow needs
			// exactly one matching decrement, or later error recovery resyncs against the wrong
			// follow sets.
			this._fsp--;
			adaptor.addChild(root_0, aliasedExpression64.getTree());
			// This loop ends only through the return in the default branch or through an
			// exception. One token of lookahead decides whether another COMMA-separated item
			// follows.
			while (true) {
				var t = this.input.LA(1);
				// token 88 is COMMA
				switch (t == 88 ? 1 : 99) {
					case 1:
					{
						COMMA65 = this.input.LT(1);
						this.match(this.input, 88, FOLLOW_COMMA_in_selectedPropertiesList1466);

						this.pushFollow(FOLLOW_aliasedExpression_in_selectedPropertiesList1469);
						aliasedExpression66 = this.aliasedExpression();

						this._fsp--;
						adaptor.addChild(root_0, aliasedExpression66.getTree());
					}
						break;
					default:
						// LT(-1) is the last token this rule consumed, so start..stop spans the
						// whole list including the commas.
						retval.stop = this.input.LT(-1);
						// With one item, the nil root collapses to that single child. With
						// several, the nil root stays and holds them as siblings.
						retval.tree = (Object) adaptor.rulePostProcessing(root_0);
						adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
						return retval;
				}
			}
		}
		catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
	}

	public static class aliasedExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Parses an expression with an optional alias. With an alias, AS becomes the root, giving
	 * AS(expression, identifier). Without one, the tree is just the expression.
	 */
	public final aliasedExpression_return aliasedExpression() throws RecognitionException {
		var retval = new aliasedExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token AS68 = null;
		expression_return expression67 = null;

		identifier_return identifier69 = null;

		Object AS68_tree = null;

		// expression ( AS ^ identifier )?
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_expression_in_aliasedExpression1483);
			expression67 = this.expression();

			this._fsp--;
			adaptor.addChild(root_0, expression67.getTree());
			var t = this.input.LA(1);
			// token 7 is AS
			switch (t == 7 ? 1 : 99) {
				case 1:
				{
					AS68 = this.input.LT(1);
					this.match(this.input, 7, FOLLOW_AS_in_aliasedExpression1487);
					AS68_tree = (Object) adaptor.create(AS68);
					// AS takes over the already-built expression tree as its first child, so the
					// identifier added next lands as the second child. Reordering these steps
					// would put the alias before the expression.
					root_0 = (Object) adaptor.becomeRoot(AS68_tree, root_0);
					this.pushFollow(FOLLOW_identifier_in_aliasedExpression1490);
					identifier69 = this.identifier();

					this._fsp--;
					adaptor.addChild(root_0, identifier69.getTree());
				}
					break;
				// No AS follows, so the expression is returned unaliased and nothing more is
				// consumed.
				case 99:
				default:
			}
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class returnClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Parses RETURN XML or RETURN JSON followed by RAW or AUTO. Both alternatives start with
	 * RETURN, so the choice needs two tokens of lookahead before anything is matched.
	 */
	public final returnClause_return returnClause() throws RecognitionException {
		var retval = new returnClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token RETURN70 = null;
		Token XML71 = null;
		Token set72 = null;
		Token RETURN73 = null;
		Token JSON74 = null;
		Token set75 = null;

		Object RETURN70_tree = null;
		Object XML71_tree = null;
		Object set72_tree = null;
		Object RETURN73_tree = null;
		Object JSON74_tree = null;
		Object set75_tree = null;

		// RETURN XML ( RAW | AUTO ) | RETURN JSON ( RAW | AUTO )
		try {
			int alt30 = 2;
			// token 50 is RETURN; the second token (51 XML, 60 JSON) picks the alternative
			if (this.input.LA(1) != 50) {
				// The state argument (0 here, 1 below) tells the two failure points apart in the
				// NoViableAltException. This exception is thrown inside the try, so it reaches
				// callers wrapped in SWQLSyntaxException.
				NoViableAltException nvae = new NoViableAltException("333:1: returnClause : ( RETURN XML ( RAW | AUTO ) | RETURN JSON ( RAW | AUTO ) );",
						35, 0, this.input);
				throw nvae;
			}
			var t = this.input.LA(2);
			if (t == 51) {
				alt30 = 1;
			} else {
				if (t != 60) {
					NoViableAltException nvae = new NoViableAltException("333:1: returnClause : ( RETURN XML ( RAW | AUTO ) | RETURN JSON ( RAW | AUTO ) );",
							35, 1, this.input);
					throw nvae;
				}
				// Any second token other than XML or JSON has already thrown above, so only these
				// two alternatives can reach the switch.
				alt30 = 2;
			}
			switch (alt30) {
				case 1:
				{
					// RETURN, the format keyword and the RAW/AUTO token are all added as flat
					// siblings. None of them becomes a root.
					root_0 = (Object) adaptor.nil();

					RETURN70 = this.input.LT(1);
					this.match(this.input, 50, FOLLOW_RETURN_in_returnClause1504);
					RETURN70_tree = (Object) adaptor.create(RETURN70);
					adaptor.addChild(root_0, RETURN70_tree);
					XML71 = this.input.LT(1);
					this.match(this.input, 51, FOLLOW_XML_in_returnClause1506);
					XML71_tree = (Object) adaptor.create(XML71);
					adaptor.addChild(root_0, XML71_tree);
					set72 = this.input.LT(1);
					// tokens 52..53 are RAW and AUTO
					if (this.input.LA(1) >= 52 && this.input.LA(1) <= 53) {
						// The set is matched by a range check and a manual consume rather than
						// match(). Clearing errorRecovery afterwards mirrors what a successful
						// match() does.
						this.input.consume();
						adaptor.addChild(root_0, (Object) adaptor.create(set72));
						this.errorRecovery = false;
					} else {
						MismatchedSetException mse = new MismatchedSetException(null, this.input);
						// Recovery is attempted first, but the exception is still thrown, so a
						// missing RAW/AUTO always fails the rule.
						this.recoverFromMismatchedSet(this.input, mse, FOLLOW_set_in_returnClause1508);
						throw mse;
					}
				}
					break;
				case 2:
				{
					root_0 = (Object) adaptor.nil();

					RETURN73 = this.input.LT(1);
					this.match(this.input, 50, FOLLOW_RETURN_in_returnClause1519);
					RETURN73_tree = (Object) adaptor.create(RETURN73);
					adaptor.addChild(root_0, RETURN73_tree);
					JSON74 = this.input.LT(1);
					this.match(this.input, 60, FOLLOW_JSON_in_returnClause1521);
					JSON74_tree = (Object) adaptor.create(JSON74);
					adaptor.addChild(root_0, JSON74_tree);
					set75 = this.input.LT(1);
					if (this.input.LA(1) >= 52 && this.input.LA(1) <= 53) {
						this.input.consume();
						adaptor.addChild(root_0, (Object) adaptor.create(set75));
						this.errorRecovery = false;
					} else {
						MismatchedSetException mse = new MismatchedSetException(null, this.input);
						this.recoverFromMismatchedSet(this.input, mse, FOLLOW_set_in_returnClause1523);
						throw mse;
					}
				}
					break;
				default:
			}
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class withClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Currently this accepts only the WITH QUERYPLAN form and wraps its tree unchanged.
	 */
	public final withClause_return withClause() throws RecognitionException {
		var retval = new withClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		withQueryPlanClause_return withQueryPlanClause76 = null;

		// withQueryPlanClause
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_withQueryPlanClause_in_withClause1540);
			withQueryPlanClause76 = this.withQueryPlanClause();

			this._fsp--;
			adaptor.addChild(root_0, withQueryPlanClause76.getTree());
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class limitationClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Parses WITH LIMITATION followed by an integer literal. All three tokens become flat siblings
	 * under the nil root, so the number is the third child. No range check is applied to the
	 * integer here.
	 */
	public final limitationClause_return limitationClause() throws RecognitionException {
		limitationClause_return retval = new limitationClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

			Token string_literal77 = null;
		Token LIMITATION78 = null;
		Token NUM_INT79 = null;

		Object string_literal77_tree = null;
		Object LIMITATION78_tree = null;
		Object NUM_INT79_tree = null;

		// WITH LIMITATION NUM_INT
		try {
			root_0 = (Object)adaptor.nil();

			string_literal77 = this.input.LT(1);
			match(this.input, 54, FOLLOW_WITH_in_limitationClause1551);
			string_literal77_tree = (Object)adaptor.create(string_literal77);
			adaptor.addChild(root_0, string_literal77_tree);

			LIMITATION78 = this.input.LT(1);
			match(this.input, 55, FOLLOW_LIMITATION_in_limitationClause1553);
			LIMITATION78_tree = (Object)adaptor.create(LIMITATION78);
			adaptor.addChild(root_0, LIMITATION78_tree);

			NUM_INT79 = this.input.LT(1);
			match(this.input, 89, FOLLOW_NUM_INT_in_limitationClause1555);
			NUM_INT79_tree = (Object)adaptor.create(NUM_INT79);
			adaptor.addChild(root_0, NUM_INT79_tree);
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class withQueryPlanClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Parses the two keywords WITH QUERYPLAN as sibling nodes. This shares the leading WITH token
	 * with limitationClause, so the caller must decide between them using the second token.
	 */
	public final withQueryPlanClause_return withQueryPlanClause() throws RecognitionException {
		var retval = new withQueryPlanClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token string_literal83 = null;
		Token QUERYPLAN84 = null;

		Object string_literal83_tree = null;
		Object QUERYPLAN84_tree = null;

		// WITH QUERYPLAN
		try {
			root_0 = (Object)adaptor.nil();

			string_literal83 = this.input.LT(1);
			match(this.input, 54, FOLLOW_WITH_in_withQueryPlanClause1566);
			string_literal83_tree = (Object)adaptor.create(string_literal83);
			adaptor.addChild(root_0, string_literal83_tree);

			QUERYPLAN84 = this.input.LT(1);
			match(this.input, 56, FOLLOW_QUERYPLAN_in_withQueryPlanClause1568);
			QUERYPLAN84_tree = (Object)adaptor.create(QUERYPLAN84);
			adaptor.addChild(root_0, QUERYPLAN84_tree);
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class logicalExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * A thin wrapper around expression. It exists so a condition can be parsed through its own
	 * entry point, and its tree has the same shape.
	 */
	public final logicalExpression_return logicalExpression() throws RecognitionException {
		var retval = new logicalExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		expression_return expression85 = null;

		// expression
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_expression_in_logicalExpression1604);
			expression85 = this.expression();

			this._fsp--;
			adaptor.addChild(root_0, expression85.getTree());
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class expression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Delegates to logicalOrExpression, the lowest-precedence level.
	 */
	public final expression_return expression() throws RecognitionException {
		var retval = new expression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		logicalOrExpression_return logicalOrExpression86 = null;

		// logicalOrExpression
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_logicalOrExpression_in_expression1617);
			logicalOrExpression86 = this.logicalOrExpression();

			this._fsp--;
			adaptor.addChild(root_0, logicalOrExpression86.getTree());
			retval.stop = this.input.LT(-1);
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
		return retval;
	}

	public static class logicalOrExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

	/**
	 * Parses AND-level operands joined by OR. Because OR binds looser than AND, the AND-level
	 * operands are built first.
	 */
	public final logicalOrExpression_return logicalOrExpression() throws RecognitionException {
		var retval = new logicalOrExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token OR88 = null;
		logicalAndExpression_return logicalAndExpression87 = null;

		logicalAndExpression_return logicalAndExpression89 = null;

		Object OR88_tree = null;

		// logicalAndExpression ( OR ^ logicalAndExpression )*
		try {
			root_0 = (Object) adaptor.nil();

			this.pushFollow(FOLLOW_logicalAndExpression_in_logicalOrExpression1630);
			logicalAndExpression87 = this.logicalAndExpression();

			this._fsp--;
			adaptor.addChild(root_0, logicalAndExpression87.getTree());
			while (true) {
				var t = this.input.LA(1);
				// token 33 is OR
				switch (t == 33 ? 1 : 99) {
					case 1:
					{
						OR88 = this.input.LT(1);
						this.match(this.input, 33, FOLLOW_OR_in_logicalOrExpression1634);
						OR88_tree = (Object) adaptor.create(OR88);
						// Each OR becomes root over everything built so far, which makes OR
						// left-associative. For example, a OR b OR c yields OR(OR(a, b), c).
						root_0 = (Object) adaptor.becomeRoot(OR88_tree, root_0);
						this.pushFollow(FOLLOW_logicalAndExpression_in_logicalOrExpression1637);
						logicalAndExpression89 = this.logicalAndExpression();

						this._fsp--;
						adaptor.addChild(root_0, logicalAndExpression89.getTree());
					}
						break;
					default:
						// This is the only normal exit. It is reached when the next token is not
						// OR, which may also be end of input.
						retval.stop = this.input.LT(-1);
						retval.tree = (Object) adaptor.rulePostProcessing(root_0);
						adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
						return retval;
				}
			}
		}
		catch (RecognitionException re) {
			// Every rule converts RecognitionException into SWQLSyntaxException, carrying the
			// formatted message, line and column, and keeps the original exception as the cause.
			throw new SWQLSyntaxException(
					this.getErrorMessage(re, tokenNames),
					re.line,
					re.charPositionInLine,
					re);
		}
	}

	public static class logicalAndExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return this.tree;
		}
	}

}
