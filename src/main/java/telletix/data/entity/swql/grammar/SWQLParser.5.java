package telletix.data.entity.swql.grammar;
import java.util.Stack;

import org.antlr.runtime.BitSet;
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

@SuppressWarnings("all")
public class SWQLParser extends Parser {

	protected TreeAdaptor adaptor = new CommonTreeAdaptor();

	// Context of the clause currently being parsed, e.g. "in Where clause";
	// pushed when a clause rule starts and popped when it completes.
	private Stack<String> _paraphrases = new Stack<String>();

	/**
	 * Return scope for orderByClause; the tree field holds the ORDERBY subtree built by the
	 * rewrite.
	 */
	public static class orderByClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class logicalExpression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	public static class expression_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}
	public static class paramOrInt_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}
	/**
	 * Follow sets name the tokens that may come next after each element of a rule and are used to
	 * resynchronise after a mismatch; they must stay consistent with the token types the grammar
	 * assigns.
	 */
	public static final BitSet FOLLOW_121_in_orderByClause1295 = new BitSet(
			new long[] { 0L, 72057594037927936L });
	public static final BitSet FOLLOW_120_in_orderByClause1297 = new BitSet(
			new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_orderElement_in_orderByClause1299 = new BitSet(
			new long[] { 18014398509481986L, 16777216L });
	public static final BitSet FOLLOW_COMMA_in_orderByClause1303 = new BitSet(
			new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_orderElement_in_orderByClause1305 = new BitSet(
			new long[] { 18014398509481986L, 16777216L });
	public static final BitSet FOLLOW_rowWindowClause_in_orderByClause1310 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_expression_in_orderElement1334 = new BitSet(
			new long[] { 8450L, 864691128455135232L });
	public static final BitSet FOLLOW_ascendingOrDescending_in_orderElement1336 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_ASCENDING_in_ascendingOrDescending1350 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_122_in_ascendingOrDescending1354 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_DESCENDING_in_ascendingOrDescending1367 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_123_in_ascendingOrDescending1371 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_WITH_in_rowWindowClause1386 = new BitSet(
			new long[] { 144115188075855872L });
	public static final BitSet FOLLOW_ROWS_in_rowWindowClause1388 = new BitSet(
			new long[] { 0L, 274911461376L });
	public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1390 = new BitSet(
			new long[] { 288230376151711744L });
	public static final BitSet FOLLOW_TO_in_rowWindowClause1392 = new BitSet(
			new long[] { 0L, 274911461376L });
	public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1394 = new BitSet(
			new long[] { 18014398509481986L });
	public static final BitSet FOLLOW_WITH_in_rowWindowClause1397 = new BitSet(
			new long[] { 576460752303423488L });
	public static final BitSet FOLLOW_TOTALROWS_in_rowWindowClause1399 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_HAVING_in_havingClause1423 = new BitSet(
			new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_logicalExpression_in_havingClause1426 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_WHERE_in_whereClause1448 = new BitSet(
			new long[] { 142669686968880L, 2143227478016L });
	public static final BitSet FOLLOW_logicalExpression_in_whereClause1451 = new BitSet(
			new long[] { 2L });

	// orderByClause : 'order' 'by' orderElement ( COMMA orderElement )*
	// ( rowWindowClause )? -> ^( ORDERBY ( orderElement )* ( rowWindowClause )? )
	public final orderByClause_return orderByClause() throws RecognitionException {
		orderByClause_return retval = new orderByClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token string_literal57 = null;
		Token string_literal58 = null;
		Token COMMA60 = null;
		orderElement_return orderElement59 = null;

		orderElement_return orderElement61 = null;

		rowWindowClause_return rowWindowClause62 = null;

		Object string_literal57_tree = null;
		Object string_literal58_tree = null;
		Object COMMA60_tree = null;
		RewriteRuleTokenStream stream_121 = new RewriteRuleTokenStream(
				adaptor, "token 121");
		RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(
				adaptor, "token COMMA");
		RewriteRuleTokenStream stream_120 = new RewriteRuleTokenStream(
				adaptor, "token 120");
		RewriteRuleSubtreeStream stream_rowWindowClause = new RewriteRuleSubtreeStream(
				adaptor, "rule rowWindowClause");
		RewriteRuleSubtreeStream stream_orderElement = new RewriteRuleSubtreeStream(
				adaptor, "rule orderElement");
		// The paraphrase is pushed before any token is matched so an error anywhere inside this
		// clause can be reported with its context, and popped only after the tree is complete.
		_paraphrases.push("in Order By clause");
		try {
			{
				{
					string_literal57 = (Token) input.LT(1);
					match(input, 121, FOLLOW_121_in_orderByClause1295);
					stream_121.add(string_literal57);

				}

				{
					string_literal58 = (Token) input.LT(1);
					match(input, 120, FOLLOW_120_in_orderByClause1297);
					stream_120.add(string_literal58);

				}

				pushFollow(FOLLOW_orderElement_in_orderByClause1299);
				orderElement59 = orderElement();

				// Each pushFollow before a sub-rule call must be matched by this decrement once
				// the call returns, or the follow stack used for error recovery grows out of step
				// with the rule nesting.
				_fsp--;
				stream_orderElement.add(orderElement59.getTree());
				// ( COMMA orderElement )*
				loop26: do {
					int alt26 = 2;
					int LA26_0 = input.LA(1);
					// The repetition continues only while the next token is a COMMA; any other
					// token ends the list, and at least one orderElement was already required
					// above.
					if ((LA26_0 == 88)) {
						alt26 = 1;
					}

					switch (alt26) {
					case 1:
						// COMMA orderElement
					{
						COMMA60 = (Token) input.LT(1);
						match(input, 88, FOLLOW_COMMA_in_orderByClause1303);
						stream_COMMA.add(COMMA60);

						pushFollow(FOLLOW_orderElement_in_orderByClause1305);
						orderElement61 = orderElement();

						_fsp--;
						stream_orderElement.add(orderElement61.getTree());

					}
						break;

					default:
						break loop26;
					}
				} while (true);

				// ( rowWindowClause )?, entered on 'with' followed by 'rows'
				int alt27 = 2;
				int LA27_0 = input.LA(1);
				// Two tokens of lookahead are needed because a 'with' here may start something
				// other than the row window; only 'with' followed by 'rows' enters the optional
				// clause, otherwise the 'with' is left for the caller.
				if ((LA27_0 == 54)) {
					int LA27_1 = input.LA(2);
					if ((LA27_1 == 57)) {
						alt27 = 1;
					}
				}
				switch (alt27) {
				case 1:
					{
						pushFollow(FOLLOW_rowWindowClause_in_orderByClause1310);
						rowWindowClause62 = rowWindowClause();

						_fsp--;
						stream_rowWindowClause.add(rowWindowClause62.getTree());
					}
					break;

				}

				// AST REWRITE
				// elements: rowWindowClause, orderElement
				{
					// The rewrite discards the tree built so far and starts from a fresh nil root,
					// so only what the rewrite rule names survives in the result.
					retval.tree = root_0;
					RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(
							adaptor,
							"token retval",
							retval != null ? retval.tree
									: null);

					root_0 = (Object) adaptor.nil();
					// -> ^( ORDERBY ( orderElement )* ( rowWindowClause )? )
					{
						{
							Object root_1 = (Object) adaptor
									.nil();
							root_1 = (Object) adaptor
									.becomeRoot(
											(Object) adaptor
													.create(
															79,
															"ORDERBY"),
											root_1);

							// Every collected orderElement becomes a child of the ORDERBY node in
							// input order; for "order by a, b desc" the tree is ^(ORDERBY a ^(b
							// DESCENDING)) with no COMMA or keyword tokens kept.
							while (stream_orderElement.hasNext()) {
								adaptor
										.addChild(
												root_1,
												stream_orderElement
														.next());

							}
							// Resetting the streams after the rewrite lets them be read again if
							// the same stream is referenced elsewhere in the rewrite; here each is
							// read once.
							stream_orderElement.reset();

							// At most one rowWindowClause was added to the stream, so a single
							// hasNext check places it after all order elements as the last child
							// of ORDERBY.
							if (stream_rowWindowClause.hasNext()) {
								adaptor
										.addChild(
												root_1,
												stream_rowWindowClause
														.next());

							}
							stream_rowWindowClause.reset();

							adaptor.addChild(root_0, root_1);
						}

					}
				}
			}

			// The stop token is the last one consumed, which with the start token fixes the source
			// span recorded on the result tree.
			retval.stop = input.LT(-1);

			{

				// Post-processing turns a nil root holding a single child into that child, so
				// callers receive the ORDERBY node itself rather than an empty wrapper.
				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
			_paraphrases.pop();

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class orderElement_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// orderElement : expression ( ascendingOrDescending )? ;
	public final orderElement_return orderElement() throws RecognitionException {
		orderElement_return retval = new orderElement_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		expression_return expression63 = null;

		ascendingOrDescending_return ascendingOrDescending64 = null;

		try {
			{
				root_0 = (Object) adaptor.nil();

				pushFollow(FOLLOW_expression_in_orderElement1334);
				expression63 = expression();

				_fsp--;
				adaptor.addChild(root_0, expression63.getTree());
				// ( ascendingOrDescending )?
				int alt28 = 2;
				int LA28_0 = input.LA(1);
				// The optional sort direction is entered only on one of the four direction tokens;
				// any other token leaves the element with just its expression and no direction
				// child.
				if ((LA28_0 == 8 || LA28_0 == 13
						|| (LA28_0 >= 122 && LA28_0 <= 123))) {
					alt28 = 1;
				}
				switch (alt28) {
				case 1:
				{
					pushFollow(FOLLOW_ascendingOrDescending_in_orderElement1336);
					ascendingOrDescending64 = ascendingOrDescending();

					_fsp--;
					adaptor.addChild(root_0,
							ascendingOrDescending64
									.getTree());

				}
					break;

				}

			}

			retval.stop = input.LT(-1);

			{

				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class ascendingOrDescending_return extends
			ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// ascendingOrDescending : ( 'asc' | 'ascending' ) -> ASCENDING | ( 'desc' | 'descending' ) -> DESCENDING ;
	public final ascendingOrDescending_return ascendingOrDescending()
			throws RecognitionException {
		ascendingOrDescending_return retval = new ascendingOrDescending_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token string_literal65 = null;
		Token string_literal66 = null;
		Token string_literal67 = null;
		Token string_literal68 = null;

		Object string_literal65_tree = null;
		Object string_literal66_tree = null;
		Object string_literal67_tree = null;
		Object string_literal68_tree = null;
		RewriteRuleTokenStream stream_122 = new RewriteRuleTokenStream(
				adaptor, "token 122");
		RewriteRuleTokenStream stream_123 = new RewriteRuleTokenStream(
				adaptor, "token 123");
		RewriteRuleTokenStream stream_DESCENDING = new RewriteRuleTokenStream(
				adaptor, "token DESCENDING");
		RewriteRuleTokenStream stream_ASCENDING = new RewriteRuleTokenStream(
				adaptor, "token ASCENDING");
		try {
			// The first token decides the direction: 'asc' or 'ascending' rewrite to ASCENDING,
			// 'desc' or 'descending' to DESCENDING, and anything else is a syntax error.
			int alt31 = 2;
			int LA31_0 = input.LA(1);
			if ((LA31_0 == 8 || LA31_0 == 122)) {
				alt31 = 1;
			} else if ((LA31_0 == 13 || LA31_0 == 123)) {
				alt31 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException(
						"304:1: ascendingOrDescending : ( ( 'asc' | 'ascending' ) -> ASCENDING | ( 'desc' | 'descending' ) -> DESCENDING );",
						31, 0, input);
				throw nvae;
			}
			switch (alt31) {
			case 1:
				// ( 'asc' | 'ascending' )
				{
					int alt29 = 2;
					int LA29_0 = input.LA(1);
					if ((LA29_0 == 8)) {
						alt29 = 1;
					} else if ((LA29_0 == 122)) {
						alt29 = 2;
					} else {
						NoViableAltException nvae = new NoViableAltException(
								"305:4: ( 'asc' | 'ascending' )",
								29, 0, input);
						throw nvae;
					}
					switch (alt29) {
					case 1:
						// 'asc'
					{
						string_literal65 = (Token) input.LT(1);
						match(input, 8, FOLLOW_ASCENDING_in_ascendingOrDescending1350);
						stream_ASCENDING.add(string_literal65);

					}
						break;
					case 2:
						// 'ascending'
					{
						string_literal66 = (Token) input.LT(1);
						match(input, 122, FOLLOW_122_in_ascendingOrDescending1354);
						stream_122.add(string_literal66);

					}
						break;

					}

					// AST REWRITE
					{
						retval.tree = root_0;
						RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(
								adaptor,
								"token retval",
								retval != null ? retval.tree
										: null);

						// Both spellings collapse to a single imaginary ASCENDING node, so later
						// stages never need to tell 'asc' from 'ascending'.
						root_0 = (Object) adaptor.nil();
						// -> ASCENDING
						{
							adaptor.addChild(
									root_0,
									(Object) adaptor
											.create(8,
													"ASCENDING"));

						}
					}
				}
				break;
			case 2:
				// ( 'desc' | 'descending' )
				{
					int alt30 = 2;
					int LA30_0 = input.LA(1);
					if ((LA30_0 == 13)) {
						alt30 = 1;
					} else if ((LA30_0 == 123)) {
						alt30 = 2;
					} else {
						NoViableAltException nvae = new NoViableAltException(
								"306:4: ( 'desc' | 'descending' )",
								30, 0, input);
						throw nvae;
					}
					switch (alt30) {
					case 1:
						// 'desc'
					{
						string_literal67 = (Token) input.LT(1);
						match(input, 13, FOLLOW_DESCENDING_in_ascendingOrDescending1367);
						stream_DESCENDING.add(string_literal67);

					}
						break;
					case 2:
						// 'descending'
					{
						string_literal68 = (Token) input.LT(1);
						match(input, 123, FOLLOW_123_in_ascendingOrDescending1371);
						stream_123.add(string_literal68);

					}
						break;

					}

					// AST REWRITE
					{
						retval.tree = root_0;
						RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(
								adaptor,
								"token retval",
								retval != null ? retval.tree
										: null);

						// Both spellings collapse to a single imaginary DESCENDING node, so later
						// stages never need to tell 'desc' from 'descending'.
						root_0 = (Object) adaptor.nil();
						// -> DESCENDING
						{
							adaptor.addChild(
									root_0,
									(Object) adaptor
											.create(13,
													"DESCENDING"));

						}
					}
				}
				break;

			}
			retval.stop = input.LT(-1);

			{

				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class rowWindowClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// rowWindowClause : WITH ROWS paramOrInt TO paramOrInt ( WITH TOTALROWS )? ;
	public final rowWindowClause_return rowWindowClause() throws RecognitionException {
		rowWindowClause_return retval = new rowWindowClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token WITH69 = null;
		Token ROWS70 = null;
		Token TO72 = null;
		Token WITH74 = null;
		Token TOTALROWS75 = null;
		paramOrInt_return paramOrInt71 = null;

		paramOrInt_return paramOrInt73 = null;

		Object WITH69_tree = null;
		Object ROWS70_tree = null;
		Object TO72_tree = null;
		Object WITH74_tree = null;
		Object TOTALROWS75_tree = null;

		try {
			{
				// This rule has no rewrite or root operator, so WITH, ROWS, both bounds, TO and
				// the optional WITH TOTALROWS are all appended as flat siblings in source order.
				root_0 = (Object) adaptor.nil();

				WITH69 = (Token) input.LT(1);
				match(input, 54, FOLLOW_WITH_in_rowWindowClause1386);
				{
					WITH69_tree = (Object) adaptor
							.create(WITH69);
					adaptor.addChild(root_0, WITH69_tree);
				}
				ROWS70 = (Token) input.LT(1);
				match(input, 57, FOLLOW_ROWS_in_rowWindowClause1388);
				{
					ROWS70_tree = (Object) adaptor
							.create(ROWS70);
					adaptor.addChild(root_0, ROWS70_tree);
				}
				pushFollow(FOLLOW_paramOrInt_in_rowWindowClause1390);
				paramOrInt71 = paramOrInt();

				_fsp--;
				// The first paramOrInt is the start of the row window and the second, after TO, is
				// its end; both may be a parameter or an integer literal.
				adaptor.addChild(root_0, paramOrInt71.getTree());
				TO72 = (Token) input.LT(1);
				match(input, 58, FOLLOW_TO_in_rowWindowClause1392);
				{
					TO72_tree = (Object) adaptor.create(TO72);
					adaptor.addChild(root_0, TO72_tree);
				}
				pushFollow(FOLLOW_paramOrInt_in_rowWindowClause1394);
				paramOrInt73 = paramOrInt();

				_fsp--;
				adaptor.addChild(root_0, paramOrInt73.getTree());
				// ( WITH TOTALROWS )?
				int alt32 = 2;
				int LA32_0 = input.LA(1);
				// As in orderByClause, a 'with' is consumed here only when the next token is
				// TOTALROWS, so a trailing 'with' that starts some other construct is not
				// swallowed.
				if ((LA32_0 == 54)) {
					int LA32_1 = input.LA(2);
					if ((LA32_1 == 59)) {
						alt32 = 1;
					}
				}
				switch (alt32) {
				case 1:
				{
					WITH74 = (Token) input.LT(1);
					match(input, 54, FOLLOW_WITH_in_rowWindowClause1397);
					{
						WITH74_tree = (Object) adaptor
								.create(WITH74);
						adaptor.addChild(root_0, WITH74_tree);
					}
					TOTALROWS75 = (Token) input.LT(1);
					match(input, 59,
							FOLLOW_TOTALROWS_in_rowWindowClause1399);
					{
						TOTALROWS75_tree = (Object) adaptor
								.create(TOTALROWS75);
						adaptor.addChild(root_0, TOTALROWS75_tree);
					}

				}
					break;

				}

			}

			retval.stop = input.LT(-1);

			{

				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class havingClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// havingClause : HAVING^ logicalExpression ;
	public final havingClause_return havingClause() throws RecognitionException {
		havingClause_return retval = new havingClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token HAVING76 = null;
		logicalExpression_return logicalExpression77 = null;

		Object HAVING76_tree = null;
		// Pushed before matching HAVING so a malformed condition is reported as being in the
		// Having clause.
		_paraphrases.push("in Having clause");
		try {
			{
				root_0 = (Object) adaptor.nil();

				HAVING76 = (Token) input.LT(1);
				match(input, 19, FOLLOW_HAVING_in_havingClause1423);
				{
					HAVING76_tree = (Object) adaptor
							.create(HAVING76);
					// HAVING becomes the root, so the condition is its only child and the tree
					// reads ^(HAVING condition).
					root_0 = (Object) adaptor.becomeRoot(
							HAVING76_tree, root_0);
				}
				pushFollow(FOLLOW_logicalExpression_in_havingClause1426);
				logicalExpression77 = logicalExpression();

				_fsp--;
				adaptor.addChild(root_0, logicalExpression77
						.getTree());

			}

			retval.stop = input.LT(-1);

			{

				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
			_paraphrases.pop();

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class whereClause_return extends ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// whereClause : WHERE^ logicalExpression ;
	public final whereClause_return whereClause() throws RecognitionException {
		whereClause_return retval = new whereClause_return();
		retval.start = input.LT(1);

		Object root_0 = null;

		Token WHERE78 = null;
		logicalExpression_return logicalExpression79 = null;

		Object WHERE78_tree = null;
		// Pushed before matching WHERE so a malformed condition is reported as being in the Where
		// clause.
		_paraphrases.push("in Where clause");
		try {
			{
				root_0 = (Object) adaptor.nil();

				WHERE78 = (Token) input.LT(1);
				match(input, 42, FOLLOW_WHERE_in_whereClause1448);
				{
					WHERE78_tree = (Object) adaptor
							.create(WHERE78);
					// WHERE becomes the root, so the condition is its only child and the tree
					// reads ^(WHERE condition).
					root_0 = (Object) adaptor.becomeRoot(
							WHERE78_tree, root_0);
				}
				pushFollow(FOLLOW_logicalExpression_in_whereClause1451);
				logicalExpression79 = logicalExpression();

				_fsp--;
				adaptor.addChild(root_0, logicalExpression79
						.getTree());

			}

			retval.stop = input.LT(-1);

			{

				retval.tree = (Object) adaptor
						.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start,
						retval.stop);
			}
			_paraphrases.pop();

		} catch (RecognitionException re) {
			throw new SWQLSyntaxException(
					getErrorMessage(re, tokenNames), re.line,
					re.charPositionInLine, re);
		}
		return retval;
	}

	public static class selectedPropertiesList_return extends
			ParserRuleReturnScope {
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

}
