package telletix.data.entity.swql.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

@SuppressWarnings({ "nls", "unchecked" })
public class SWQLParser extends Parser {

	// Every tree node in the rules is made through this adaptor, so replacing it changes the node
	// type of the whole AST handed to callers.
	protected TreeAdaptor adaptor = new CommonTreeAdaptor();

	// Result of one rule: start and stop tokens come from ParserRuleReturnScope, and tree holds
	// the subtree built by the rule after rulePostProcessing.
	public static class logicalAndExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class inOperator_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class likeOperator_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class inList_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class concatenation_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class additiveExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// FOLLOW sets list the token types that may follow each rule call; pushFollow hands them to
	// error recovery, so they must be kept in step with the decision tests in the rule bodies.
	public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1653 = new BitSet(new long[] { 66L });
	public static final BitSet FOLLOW_AND_in_logicalAndExpression1657 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1660 = new BitSet(new long[] { 66L });
	public static final BitSet FOLLOW_NOT_in_negatedExpression1678 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_negatedExpression_in_negatedExpression1683 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_equalityExpression_in_negatedExpression1689 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1700 = new BitSet(new long[] { 25165826L, 201326592L });
	public static final BitSet FOLLOW_isNullOperator_in_equalityExpression1706 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_equalOperator_in_equalityExpression1713 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
	public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1716 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_set_in_equalOperator0 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_IS_in_isNullOperator1756 = new BitSet(new long[] { 4294967296L });
	public static final BitSet FOLLOW_NULL_in_isNullOperator1758 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_IS_in_isNullOperator1768 = new BitSet(new long[] { 2147483648L });
	public static final BitSet FOLLOW_NOT_in_isNullOperator1770 = new BitSet(new long[] { 4294967296L });
	public static final BitSet FOLLOW_NULL_in_isNullOperator1772 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1787 = new BitSet(new long[] { 2416967682L, 4026531840L });
	public static final BitSet FOLLOW_inequalityOperator_in_relationalExpression1791 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
	public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1794 = new BitSet(new long[] { 2L, 4026531840L });
	public static final BitSet FOLLOW_inOperator_in_relationalExpression1807 = new BitSet(new long[] { 0L, 1099515822080L });
	public static final BitSet FOLLOW_inList_in_relationalExpression1810 = new BitSet(new long[] { 2L });
	public static final BitSet FOLLOW_likeOperator_in_relationalExpression1821 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
	public static final BitSet FOLLOW_concatenation_in_relationalExpression1824 = new BitSet(new long[] { 2L });

	/**
	 * Parse:
	 * 
	 * [logicalAndExpression]<br>
	 * : [negatedExpression] ( 'AND'^ [negatedExpression] )*<br>
	 * ;<br>
	 */
	// $ANTLR start "logicalAndExpression"
	public final logicalAndExpression_return logicalAndExpression() throws RecognitionException {
		// Rule for a chain of AND terms. Each AND becomes the root over everything parsed so far,
		// so "a AND b AND c" builds AND(AND(a, b), c), which is left-associative.
		logicalAndExpression_return retval = new logicalAndExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token AND104 = null;
		negatedExpression_return negatedExpression103 = null;

		negatedExpression_return negatedExpression105 = null;

		Object AND104_tree = null;

		try {
			root_0 = (Object) adaptor.nil();

			// Every pushFollow is paired with the _fsp-- after the call; dropping either one
			// desynchronises the follow stack that error recovery reads.
			pushFollow(FOLLOW_negatedExpression_in_logicalAndExpression1653);
			negatedExpression103 = negatedExpression();

			_fsp--;

			adaptor.addChild(root_0, negatedExpression103.getTree());
			loop37:
			while (true) {
				int alt37 = 2;
				int LA37_0 = input.LA(1);

				// AND
				if (LA37_0 == 6) {
					alt37 = 1;
				}

				switch (alt37) {
				case 1:
					// AND^ [negatedExpression]
					AND104 = (Token) input.LT(1);
					match(input, 6, FOLLOW_AND_in_logicalAndExpression1657);
					AND104_tree = (Object) adaptor.create(AND104);
					// becomeRoot turns the tree built so far into the first child of AND, and the
					// next operand is added as its second child.
					root_0 = (Object) adaptor.becomeRoot(AND104_tree, root_0);

					pushFollow(FOLLOW_negatedExpression_in_logicalAndExpression1660);
					negatedExpression105 = negatedExpression();

					_fsp--;

					adaptor.addChild(root_0, negatedExpression105.getTree());

					break;

				default:
					break loop37;
				}
			}

			// LT(-1) is the last token consumed, so the subtree's token range covers exactly the
			// text this rule read.
			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			// Rules do not recover from syntax errors; the first mismatch aborts the whole parse
			// with position information.
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "logicalAndExpression"

	public static class negatedExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}

	}

	/**
	 * Parse:
	 * 
	 * [negatedExpression]<br>
	 * : 'NOT'^ x=[negatedExpression] | [equalityExpression]<br>
	 * ;<br>
	 */
	// $ANTLR start "negatedExpression"
	public final negatedExpression_return negatedExpression() throws RecognitionException {
		// Rule for NOT. It recurses, so "NOT NOT x" nests two NOT nodes. An unexpected first token
		// throws NoViableAltException instead of falling through to equalityExpression.
		negatedExpression_return retval = new negatedExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token NOT106 = null;
		negatedExpression_return x = null;

		equalityExpression_return equalityExpression107 = null;

		Object NOT106_tree = null;

		try {
			int alt38 = 2;
			int LA38_0 = input.LA(1);

			// NOT
			if (LA38_0 == 31) {
				alt38 = 1;
			} else if ((LA38_0 >= 4 && LA38_0 <= 5) || LA38_0 == 9 || LA38_0 == 12 || (LA38_0 >= 16 && LA38_0 <= 17) || (LA38_0 >= 29 && LA38_0 <= 30) || LA38_0 == 32 || (LA38_0 >= 38 && LA38_0 <= 40) || LA38_0 == 47 || LA38_0 == 84 || LA38_0 == 86 || LA38_0 == 89 || (LA38_0 >= 96 && LA38_0 <= 97) || (LA38_0 >= 100 && LA38_0 <= 104)) {
				// These token types are the ones that can start an equalityExpression; the set has
				// to grow whenever a new kind of operand is added lower in the grammar.
				alt38 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException("395:1: negatedExpression : ( NOT x= negatedExpression | equalityExpression );", 38, 0, input);

				throw nvae;
			}
			switch (alt38) {
			case 1:
				// 'NOT' x= negatedExpression
				root_0 = (Object) adaptor.nil();

				NOT106 = (Token) input.LT(1);
				match(input, 31, FOLLOW_NOT_in_negatedExpression1678);
				NOT106_tree = (Object) adaptor.create(NOT106);
				root_0 = (Object) adaptor.becomeRoot(NOT106_tree, root_0);

				pushFollow(FOLLOW_negatedExpression_in_negatedExpression1683);
				x = negatedExpression();

				_fsp--;

				adaptor.addChild(root_0, x.getTree());
				break;
			case 2:
				// equalityExpression
				root_0 = (Object) adaptor.nil();

				pushFollow(FOLLOW_equalityExpression_in_negatedExpression1689);
				equalityExpression107 = equalityExpression();

				_fsp--;

				adaptor.addChild(root_0, equalityExpression107.getTree());

				break;

			}
			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "negatedExpression"

	public static class equalityExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	/**
	 * Parse:
	 * 
	 * [equalityExpression] :<br>
	 * [relationalExpression]<br>
	 * ( [isNullOperator]^<br>
	 * | [equalOperator]^ [relationalExpression] )?<br>
	 * ;<br>
	 */
	// $ANTLR start "equalityExpression"
	public final equalityExpression_return equalityExpression() throws RecognitionException {
		// Rule for at most one IS [NOT] NULL or equality comparison after a relational operand, so
		// "a = b = c" does not parse as a single chained comparison here.
		equalityExpression_return retval = new equalityExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		relationalExpression_return relationalExpression108 = null;

		isNullOperator_return isNullOperator109 = null;

		equalOperator_return equalOperator110 = null;

		relationalExpression_return relationalExpression111 = null;

		try {
			root_0 = (Object) adaptor.nil();

			pushFollow(FOLLOW_relationalExpression_in_equalityExpression1700);
			relationalExpression108 = relationalExpression();

			_fsp--;

			adaptor.addChild(root_0, relationalExpression108.getTree());
			// alt39 starts at 3, which matches no case, so when no operator follows, the bare
			// relational tree is returned unchanged.
			int alt39 = 3;
			int LA39_0 = input.LA(1);

			// IS starts an IS [NOT] NULL test, the other tokens are equality operators
			if (LA39_0 == 23) {
				alt39 = 1;
			} else if (LA39_0 == 24 || (LA39_0 >= 90 && LA39_0 <= 91)) {
				alt39 = 2;
			}
			switch (alt39) {
			case 1:
				// isNullOperator
				pushFollow(FOLLOW_isNullOperator_in_equalityExpression1706);
				isNullOperator109 = isNullOperator();

				_fsp--;

				// The IS NULL node becomes the root with the operand as its only child, making it
				// a postfix unary node.
				root_0 = (Object) adaptor.becomeRoot(isNullOperator109.getTree(), root_0);

				break;
			case 2:
				// equalOperator relationalExpression
				pushFollow(FOLLOW_equalOperator_in_equalityExpression1713);
				equalOperator110 = equalOperator();

				_fsp--;

				root_0 = (Object) adaptor.becomeRoot(equalOperator110.getTree(), root_0);
				pushFollow(FOLLOW_relationalExpression_in_equalityExpression1716);
				relationalExpression111 = relationalExpression();

				_fsp--;

				adaptor.addChild(root_0, relationalExpression111.getTree());

				break;

			}
			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "equalityExpression"

	public static class equalOperator_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	/**
	 * Parse: [equalOperator] : one of the equality operator tokens (types 24, 90 and 91) ;
	 */
	// $ANTLR start "equalOperator"
	public final equalOperator_return equalOperator() throws RecognitionException {
		// Rule that matches any one of the equality operator token types and returns it as a
		// single-node tree.
		equalOperator_return retval = new equalOperator_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token set112 = null;

		Object set112_tree = null;

		try {
			root_0 = (Object) adaptor.nil();

			set112 = (Token) input.LT(1);
			if (input.LA(1) == 24 || (input.LA(1) >= 90 && input.LA(1) <= 91)) {
				input.consume();
				adaptor.addChild(root_0, (Object) adaptor.create(set112));
				// A successful match clears errorRecovery, the usual set-match step before parsing
				// goes on.
				errorRecovery = false;
			} else {
				MismatchedSetException mse = new MismatchedSetException(null, input);
				recoverFromMismatchedSet(input, mse, FOLLOW_set_in_equalOperator0);
				throw mse;
			}

			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "equalOperator"

	public static class isNullOperator_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	/**
	 * Parse:
	 * 
	 * [isNullOperator] :
	 * 'IS' 'NULL' -> IS_NULL
	 * | 'IS' 'NOT' 'NULL' -> IS_NOT_NULL
	 * ;
	 */
	// $ANTLR start "isNullOperator"
	public final isNullOperator_return isNullOperator() throws RecognitionException {
		// Rule that needs two tokens of lookahead. IS alone does not settle the choice, so the
		// second token picks IS_NULL or IS_NOT_NULL.
		isNullOperator_return retval = new isNullOperator_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token IS113 = null;
		Token NULL114 = null;
		Token IS115 = null;
		Token NOT116 = null;
		Token NULL117 = null;

		Object IS113_tree = null;
		Object NULL114_tree = null;
		Object IS115_tree = null;
		Object NOT116_tree = null;
		Object NULL117_tree = null;
		RewriteRuleTokenStream stream_NOT = new RewriteRuleTokenStream(adaptor, "token NOT");
		RewriteRuleTokenStream stream_IS = new RewriteRuleTokenStream(adaptor, "token IS");
		RewriteRuleTokenStream stream_NULL = new RewriteRuleTokenStream(adaptor, "token NULL");

		try {
			int alt40 = 2;
			int LA40_0 = input.LA(1);

			// IS
			if (LA40_0 == 23) {
				int LA40_1 = input.LA(2);

				// NULL or NOT
				if (LA40_1 == 32) {
					alt40 = 1;
				} else if (LA40_1 == 31) {
					alt40 = 2;
				} else {
					NoViableAltException nvae = new NoViableAltException("414:1: isNullOperator : ( IS NULL -> IS_NULL | IS NOT NULL -> IS_NOT_NULL );", 40, 1, input);

					throw nvae;
				}
			} else {
				NoViableAltException nvae = new NoViableAltException("414:1: isNullOperator : ( IS NULL -> IS_NULL | IS NOT NULL -> IS_NOT_NULL );", 40, 0, input);

				throw nvae;
			}
			switch (alt40) {
			case 1:
				// IS NULL
				IS113 = (Token) input.LT(1);
				match(input, 23, FOLLOW_IS_in_isNullOperator1756);
				stream_IS.add(IS113);
				NULL114 = (Token) input.LT(1);
				match(input, 32, FOLLOW_NULL_in_isNullOperator1758);
				stream_NULL.add(NULL114);
				// The rewrite drops the matched IS/NULL tokens and emits one imaginary token (type
				// 62) in their place. The token streams are filled, but the rewrite never reads
				// them.
				retval.tree = root_0;
				RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);

				root_0 = (Object) adaptor.nil();
				// -> IS_NULL
				{
					// The created node has no source token, so setTokenBoundaries below is what
					// links it back to the IS..NULL text.
					adaptor.addChild(root_0, (Object) adaptor.create(62, "IS_NULL"));
				}

				break;
			case 2:
				// IS NOT NULL
				IS115 = (Token) input.LT(1);
				match(input, 23, FOLLOW_IS_in_isNullOperator1768);
				stream_IS.add(IS115);
				NOT116 = (Token) input.LT(1);
				match(input, 31, FOLLOW_NOT_in_isNullOperator1770);
				stream_NOT.add(NOT116);
				NULL117 = (Token) input.LT(1);
				match(input, 32, FOLLOW_NULL_in_isNullOperator1772);
				stream_NULL.add(NULL117);
				retval.tree = root_0;
				stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);

				root_0 = (Object) adaptor.nil();
				// -> IS_NOT_NULL
				{
					adaptor.addChild(root_0, (Object) adaptor.create(63, "IS_NOT_NULL"));
				}

				break;

			}
			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "isNullOperator"

	public static class relationalExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	/**
	 * Parse:
	 * 
	 * [relationalExpression] :<br>
	 * [additiveExpression]<br>
	 * (<br>
	 * (inequalityOperator [additiveExpression] )*<br>
	 * | inOperator inList<br>
	 * | likeOperator concatenation<br>
	 * )<br>
	 * ;<br>
	 */
	// $ANTLR start "relationalExpression"
	public final relationalExpression_return relationalExpression() throws RecognitionException {
		// Rule for one relational operand followed by at most one of three tails: a chain of
		// inequalities, an IN list, or a LIKE pattern. IN and LIKE cannot be mixed with
		// inequalities in one expression.
		relationalExpression_return retval = new relationalExpression_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		additiveExpression_return additiveExpression118 = null;

		inequalityOperator_return inequalityOperator119 = null;

		additiveExpression_return additiveExpression120 = null;

		inOperator_return inOperator121 = null;

		inList_return inList122 = null;

		likeOperator_return likeOperator123 = null;

		concatenation_return concatenation124 = null;

		try {
			root_0 = (Object) adaptor.nil();

			pushFollow(FOLLOW_additiveExpression_in_relationalExpression1787);
			additiveExpression118 = additiveExpression();

			_fsp--;

			adaptor.addChild(root_0, additiveExpression118.getTree());
			// The first group of cases lists every token that may follow an operand, including end
			// of input (-1). For all of them alt 1 is chosen, and its loop may run zero times, so
			// a bare operand is accepted. Any other token is a syntax error here.
			int alt42 = 3;
			switch (input.LA(1)) {
			case -1:
			case 6:
			case 7:
			case 8:
			case 13:
			case 18:
			case 19:
			case 21:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 33:
			case 35:
			case 41:
			case 42:
			case 45:
			case 50:
			case 54:
			case 87:
			case 88:
			case 90:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 119:
			case 121:
			case 122:
			case 123:
				alt42 = 1;
				break;
			case 20:
				alt42 = 2;
				break;
			case 28:
				alt42 = 3;
				break;
			// A NOT after an operand is only valid as NOT IN or NOT LIKE. This needs a second
			// token of lookahead, and any other token after NOT is rejected.
			case 31: {
				// NOT: the next token decides between NOT IN and NOT LIKE
				int LA42_29 = input.LA(2);
				if (LA42_29 == 20) {
					alt42 = 2;
					break;
				}
				if (LA42_29 == 28) {
					alt42 = 3;
					break;
				}
				NoViableAltException nvae = new NoViableAltException("420:23: ( ( inequalityOperator additiveExpression )* | inOperator inList | likeOperator concatenation )", 42, 29, input);

				throw nvae;
			}
			default: {
				NoViableAltException nvae = new NoViableAltException("420:23: ( ( inequalityOperator additiveExpression )* | inOperator inList | likeOperator concatenation )", 42, 0, input);

				throw nvae;
			}
			}

			switch (alt42) {
			case 1:
				// ( inequalityOperator additiveExpression )*
				loop41:
				while (true) {
					int alt41 = 2;
					int LA41_0 = input.LA(1);

					// Inequality operators are token types 92 through 95. Each one becomes a new
					// root, so "a < b < c" nests as <(<(a, b), c).
					if (LA41_0 >= 92 && LA41_0 <= 95) {
						alt41 = 1;
					}

					switch (alt41) {
					case 1:
						pushFollow(FOLLOW_inequalityOperator_in_relationalExpression1791);
						inequalityOperator119 = inequalityOperator();

						_fsp--;

						root_0 = (Object) adaptor.becomeRoot(inequalityOperator119.getTree(), root_0);
						pushFollow(FOLLOW_additiveExpression_in_relationalExpression1794);
						additiveExpression120 = additiveExpression();

						_fsp--;

						adaptor.addChild(root_0, additiveExpression120.getTree());
						break;
					default:
						break loop41;
					}
				}

				break;
			case 2:
				// inOperator inList
				pushFollow(FOLLOW_inOperator_in_relationalExpression1807);
				inOperator121 = inOperator();

				_fsp--;

				// The IN or LIKE operator tree becomes the root, with the left operand and then
				// the list or pattern as its two children.
				root_0 = (Object) adaptor.becomeRoot(inOperator121.getTree(), root_0);
				pushFollow(FOLLOW_inList_in_relationalExpression1810);
				inList122 = inList();

				_fsp--;

				adaptor.addChild(root_0, inList122.getTree());

				break;
			case 3:
				// likeOperator concatenation
				pushFollow(FOLLOW_likeOperator_in_relationalExpression1821);
				likeOperator123 = likeOperator();

				_fsp--;

				root_0 = (Object) adaptor.becomeRoot(likeOperator123.getTree(), root_0);
				pushFollow(FOLLOW_concatenation_in_relationalExpression1824);
				concatenation124 = concatenation();

				_fsp--;

				adaptor.addChild(root_0, concatenation124.getTree());

				break;

			}
			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
		}
		return retval;
	}

	// $ANTLR end "relationalExpression"

	public static class inequalityOperator_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

}
