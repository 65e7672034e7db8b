/*
 * Walks a tree of SWQL query nodes, read through an ANTLR TreeNodeStream, and builds a QueryExpr
 * object model from it. Control enters at selectStatement, which descends into
 * singleSelectStatement; that rule creates a SelectStatement and calls the clause rules in the
 * fixed tree order FROM, SELECT, WHERE, GROUP BY, UNION, ORDER BY, row window, WITH QUERYPLAN,
 * RETURN. Most clause rules return nothing. Instead they write into objects fetched from the
 * statement at the top of per-rule scope stacks, so each nested subquery fills its own statement.
 * The recursive expression rule turns operator, constant, path, subquery, function, aggregate,
 * CASE and parameter subtrees into SwqlExpression nodes, and every rule rethrows a
 * RecognitionException as an SWQLSyntaxException carrying the message, line and column.
 */
package telletix.data.entity.swql.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;
import org.antlr.runtime.tree.TreeRuleReturnScope;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionListExpression;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.HavingExpression;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.ParameterValueExpression;
import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.ReturnFormat;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SortDirection;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.TopExpression;
import telletix.data.entity.ast.TypeHelper;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhenClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithQueryPlanClause;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.ast.XmlReturnClause;
import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * A tree walker over the node stream whose only own state is the set of rule scope stacks. Each
 * push onto one of those stacks is balanced by a pop in a finally block, so a stack returns to its
 * previous depth even when a rule throws part-way through a clause.
 */
@SuppressWarnings("all")
public class SWQLTreeWalker extends TreeParser {
	/**
	 * Display names indexed by token type, so tokenNames[t] names the token whose constant is t.
	 * For example LT is 92 and tokenNames[92] is "LT", and the quoted literal at index 118 is the
	 * 'percent' keyword matched in topClause. Every catch block passes this table to
	 * getErrorMessage so syntax errors show token names instead of numbers.
	 */
	public static final String[] tokenNames = new String[] {
		"<invalid>", "<EOR>", "<DOWN>", "<UP>", "ALL", "ANY", "AND", "AS", "ASCENDING", 
		"AVG", "BETWEEN", "CLASS", "COUNT", "DESCENDING", "DOT", "DISTINCT", 
		"EXISTS", "FALSE", "FULL", "HAVING", "IN", "INNER", "INTO", "IS", "ISA", 
		"FROM", "JOIN", "LEFT", "LIKE", "MAX", "MIN", "NOT", "NULL", "OR", "OUTER", 
		"RIGHT", "SELECT", "SET", "SOME", "SUM", "TRUE", "UNION", "WHERE", "END", 
		"WHEN", "THEN", "ELSE", "CASE", "ON", "TOP", "RETURN", "XML", "RAW", 
		"AUTO", "WITH", "LIMITATION", "QUERYPLAN", "ROWS", "TO", "TOTALROWS", 
		"JSON", "ALIAS", "IS_NULL", "IS_NOT_NULL", "CASE2", "EXPR_LIST", "IN_LIST", 
		"INDEX_OP", "METHOD_CALL", "NOT_BETWEEN", "NOT_IN", "NOT_LIKE", "QUERY", 
		"RANGE", "ROW_STAR", "SELECT_FROM", "UNARY_MINUS", "UNARY_PLUS", "VECTOR_EXPR", 
		"ORDERBY", "GROUPBY", "FUNC", "CONSTANT", "NUM_DOUBLE", "NUM_FLOAT", 
		"NUM_LONG", "OPEN", "CLOSE", "COMMA", "NUM_INT", "EQ", "NE", "LT", "GT", 
		"LE", "GE", "PLUS", "MINUS", "STAR", "DIV", "BITWISENOT", "COLON", "PARAM", 
		"QUOTED_STRING", "IDENT", "OPEN_BRACKET", "CLOSE_BRACKET", "CONCAT", 
		"ID_START_LETTER", "ID_LETTER", "QUOTED_IDENT", "ID_ANY_LETTER", "LiteralText", 
		"ESCqs", "WS", "COMMENT", "DIGIT", "Exponent", "'percent'", "'group'", 
		"'by'", "'order'", "'ascending'", "'descending'"
	};
	/**
	 * Token type codes. They must equal the codes of whatever produced the input tree, because
	 * every lookahead test compares input.LA(n) against these numbers. Several tests rely on their
	 * numeric order: the range NUM_INT..BITWISENOT covers 89 to 100, which takes in NUM_INT, EQ,
	 * NE, LT, GT, LE, GE, PLUS, MINUS, STAR, DIV and BITWISENOT in one comparison.
	 */
	public static final int LT=92;
	public static final int STAR=98;
	public static final int CASE=47;
	public static final int PARAM=102;
	public static final int COUNT=12;
	public static final int NOT=31;
	/**
	 * EOF is -1, below every real token type, so it matches none of the positive constants the
	 * rules below test for.
	 */
	public static final int EOF=-1;
	public static final int UNARY_PLUS=77;
	public static final int ESCqs=113;
	public static final int OPEN_BRACKET=105;
	public static final int FULL=18;
	public static final int IS_NULL=62;
	public static final int RETURN=50;
	public static final int EQ=90;
	public static final int COMMENT=115;
	public static final int ID_ANY_LETTER=111;
	public static final int SELECT=36;
	public static final int INTO=22;
	public static final int GROUPBY=80;
	public static final int NE=91;
	public static final int GE=95;
	public static final int CONCAT=107;
	public static final int ID_LETTER=109;
	public static final int NULL=32;
	public static final int ELSE=46;
	public static final int SELECT_FROM=75;
	public static final int NUM_LONG=85;
	public static final int ON=48;
	public static final int NUM_DOUBLE=83;
	public static final int UNARY_MINUS=76;
	public static final int METHOD_CALL=68;
	public static final int WS=114;
	public static final int JSON=60;
	public static final int LiteralText=112;
	public static final int VECTOR_EXPR=78;
	public static final int FUNC=81;
	public static final int NOT_IN=70;
	public static final int NUM_INT=89;
	public static final int OR=33;
	public static final int ALIAS=61;
	public static final int CONSTANT=82;
	public static final int GT=93;
	public static final int QUERY=72;
	public static final int INDEX_OP=67;
	public static final int QUOTED_IDENT=110;
	public static final int NUM_FLOAT=84;
	public static final int END=43;
	public static final int FROM=25;
	public static final int FALSE=17;
	public static final int DISTINCT=15;
	public static final int XML=51;
	public static final int CLOSE_BRACKET=106;
	public static final int WHERE=42;
	public static final int CLASS=11;
	public static final int INNER=21;
	public static final int MAX=29;
	public static final int Exponent=117;
	public static final int ORDERBY=79;
	public static final int LIMITATION=55;
	public static final int SUM=39;
	public static final int AND=6;
	public static final int ASCENDING=8;
	public static final int EXPR_LIST=65;
	public static final int AS=7;
	public static final int RAW=52;
	public static final int IN=20;
	public static final int THEN=45;
	public static final int COMMA=88;
	public static final int IS=23;
	public static final int LEFT=27;
	public static final int AVG=9;
	public static final int SOME=38;
	public static final int ALL=4;
	public static final int AUTO=53;
	public static final int IDENT=104;
	public static final int QUOTED_STRING=103;
	public static final int PLUS=96;
	public static final int CASE2=64;
	public static final int QUERYPLAN=56;
	public static final int DIGIT=116;
	public static final int EXISTS=16;
	public static final int TOTALROWS=59;
	public static final int DOT=14;
	public static final int ISA=24;
	public static final int LIKE=28;
	public static final int WITH=54;
	public static final int OUTER=34;
	public static final int ID_START_LETTER=108;
	public static final int TO=58;
	public static final int ROW_STAR=74;
	public static final int NOT_LIKE=71;
	public static final int RANGE=73;
	public static final int NOT_BETWEEN=69;
	public static final int RIGHT=35;
	public static final int SET=37;
	public static final int HAVING=19;
	public static final int MIN=30;
	public static final int IS_NOT_NULL=63;
	public static final int MINUS=97;
	public static final int TRUE=40;
	public static final int JOIN=26;
	public static final int IN_LIST=66;
	public static final int UNION=41;
	public static final int OPEN=86;
	public static final int COLON=101;
	public static final int ANY=5;
	public static final int CLOSE=87;
	public static final int WHEN=44;
	public static final int ROWS=57;
	public static final int DIV=99;
	public static final int DESCENDING=13;
	public static final int TOP=49;
	public static final int BETWEEN=10;
	public static final int LE=94;
	public static final int BITWISENOT=100;

	/**
	 * The stream must present the tree in ANTLR's flattened form, with DOWN and UP navigation
	 * tokens around each node's children; every match(input, Token.DOWN, null) and match(input,
	 * Token.UP, null) below depends on that layout.
	 */
	public SWQLTreeWalker(TreeNodeStream input) {
		super(input);
	}

	/**
	 * Returns the local table so runtime error messages use names consistent with the constants
	 * above.
	 */
	@Override public String[] getTokenNames() { return tokenNames; }
	/**
	 * A fixed string reported by the runtime; nothing in this class reads it or changes behavior
	 * on it.
	 */
	@Override public String getGrammarFileName() { return "C:\\BuildAgent\\work\\99ef53dec166fca2\\Java\\InformationService\\2.0\\information-service\\src\\main\\antlr\\solarwinds\\data\\entity\\swql\\grammar\\SWQLTreeWalker.g"; }



	// $ANTLR start "selectStatement"
	public final QueryExpr selectStatement() throws RecognitionException {
		// Entry point. It consumes one or more QUERY subtrees at the current position and wraps
		// the resulting statement in a new QueryExpr created before any input is read.
		QueryExpr ret = null;


		SelectStatement s = null;

		 ret = new QueryExpr(); 
		try {
			// cnt1 counts matched QUERY subtrees. The loop is one-or-more, so an input with no
			// QUERY node reaches the default branch with cnt1 at 0 and throws EarlyExitException,
			// which the catch turns into an SWQLSyntaxException.
			int cnt1=0;
			loop1:
			while (true) {
				int alt1=2;
				int LA1_0 = input.LA(1);
				if ( (LA1_0==QUERY) ) {
					alt1=1;
				}

				switch (alt1) {
				case 1 :
					{
					// pushFollow records the tokens that may follow this call for the runtime's
					// error reporting, and _fsp-- drops that entry once the call returns. Every
					// sub-rule call in this class is wrapped in this pair, and the two must stay
					// matched or later error reports consult the wrong follow set.
					pushFollow(FOLLOW_singleSelectStatement_in_selectStatement66);
					s=singleSelectStatement();
					_fsp--;

					}
					break;

				default :
					// s is reassigned on each pass through case 1, so when the loop exits it holds
					// the statement from the last QUERY subtree. With several QUERY subtrees the
					// earlier ones are still walked, so their syntax is still checked.
					if ( cnt1 >= 1 ) break loop1;
					EarlyExitException eee = new EarlyExitException(1, input);
					throw eee;
				}
				cnt1++;
			}

			// only the last statement read is added
			 ret.AddSelectStatement(s); 
		}
		catch (RecognitionException re) {
			 // The RecognitionException is rethrown as an SWQLSyntaxException built from the
			 // runtime's formatted message plus the line and column stored on the exception; the
			 // same conversion ends every rule below.
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "selectStatement"


	protected static class singleSelectStatement_scope {
		/**
		 * The statement being filled. Clause rules reach it through
		 * singleSelectStatement_stack.peek() rather than through return values.
		 */
		SelectStatement select;
	}
	/**
	 * One entry per active singleSelectStatement call. Subqueries in FROM, JOIN, UNION and
	 * expressions call singleSelectStatement recursively, so peek() yields the innermost statement
	 * and clause rules write into the statement that owns them.
	 */
	protected Stack singleSelectStatement_stack = new Stack();


	// $ANTLR start "singleSelectStatement"
	public final SelectStatement singleSelectStatement() throws RecognitionException {
		// Walks ^(QUERY from select where? groupBy? union* orderBy? rowWindow? with* return?) and
		// returns the SelectStatement built in its scope. The push here is undone in the finally
		// block even when a clause throws, so a failed subquery does not leave its scope on the
		// stack for the enclosing statement.
		singleSelectStatement_stack.push(new singleSelectStatement_scope());
		SelectStatement ret = null;


		 ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select = new SelectStatement(); 
		try {
			{
			// After QUERY, DOWN enters the node's children; the UP match near the end leaves them.
			// Any child that fits no clause rule is still pending at that point, so the UP match
			// fails on it.
			match(input,QUERY,FOLLOW_QUERY_in_singleSelectStatement99); 
			match(input, Token.DOWN, null); 
			// The tree holds FROM before SELECT, so fromClause must run first. Swapping these two
			// calls would make the FROM match fail on the SELECT node.
			pushFollow(FOLLOW_fromClause_in_singleSelectStatement101);
			fromClause();
			_fsp--;

			pushFollow(FOLLOW_selectClause_in_singleSelectStatement103);
			selectClause();
			_fsp--;

			// Each optional clause is chosen by one token of lookahead. WHERE, GROUPBY, UNION,
			// ORDERBY and RETURN each select one clause rule, so a clause placed out of this order
			// is not recognized and falls through to the UP match, which fails.
			int alt2=2;
			int LA2_0 = input.LA(1);
			if ( (LA2_0==WHERE) ) {
				alt2=1;
			}
			switch (alt2) {
				case 1 :
					{
					pushFollow(FOLLOW_whereClause_in_singleSelectStatement105);
					whereClause();
					_fsp--;

					}
					break;

			}

			int alt3=2;
			int LA3_0 = input.LA(1);
			if ( (LA3_0==GROUPBY) ) {
				alt3=1;
			}
			switch (alt3) {
				case 1 :
					{
					// GROUPBY carries both the grouping expressions and the HAVING condition, so
					// HAVING is only reachable through this call.
					pushFollow(FOLLOW_groupByClause_in_singleSelectStatement108);
					groupByClause();
					_fsp--;

					}
					break;

			}

			// Zero or more UNION subtrees. Each union() call parses its own nested statement and
			// appends it to this statement's union list in tree order.
			loop4:
			while (true) {
				int alt4=2;
				int LA4_0 = input.LA(1);
				if ( (LA4_0==UNION) ) {
					alt4=1;
				}

				switch (alt4) {
				case 1 :
					{
					pushFollow(FOLLOW_union_in_singleSelectStatement111);
					union();
					_fsp--;

					}
					break;

				default :
					break loop4;
				}
			}

			int alt5=2;
			int LA5_0 = input.LA(1);
			if ( (LA5_0==ORDERBY) ) {
				alt5=1;
			}
			switch (alt5) {
				case 1 :
					{
					// The ORDER BY clause may itself contain a row window, so a window can reach
					// the statement from here or from the statement-level check below.
					pushFollow(FOLLOW_orderByClause_in_singleSelectStatement114);
					orderByClause();
					_fsp--;

					}
					break;

			}

			// WITH starts both the row window and the WITH QUERYPLAN clause, so a second token is
			// inspected: WITH ROWS goes to rowWindowClause, and any other WITH is left for the
			// loop below. For example WITH QUERYPLAN gives LA(2)==QUERYPLAN, alt6 stays 2 and
			// rowWindowClause is skipped.
			int alt6=2;
			int LA6_0 = input.LA(1);
			if ( (LA6_0==WITH) ) {
				int LA6_1 = input.LA(2);
				if ( (LA6_1==ROWS) ) {
					alt6=1;
				}
			}
			switch (alt6) {
				case 1 :
					{
					pushFollow(FOLLOW_rowWindowClause_in_singleSelectStatement117);
					rowWindowClause();
					_fsp--;

					}
					break;

			}

			// Every WITH still pending here is handed to withClause, which then requires
			// QUERYPLAN. The statement-level row window must therefore come before any WITH
			// QUERYPLAN, since a WITH ROWS reaching this loop fails the QUERYPLAN match.
			loop7:
			while (true) {
				int alt7=2;
				int LA7_0 = input.LA(1);
				if ( (LA7_0==WITH) ) {
					alt7=1;
				}

				switch (alt7) {
				case 1 :
					{
					pushFollow(FOLLOW_withClause_in_singleSelectStatement120);
					withClause();
					_fsp--;

					}
					break;

				default :
					break loop7;
				}
			}

			// RETURN appears at most once; returnClause stores its XmlReturnClause or
			// JsonReturnClause directly on this statement.
			int alt8=2;
			int LA8_0 = input.LA(1);
			if ( (LA8_0==RETURN) ) {
				alt8=1;
			}
			switch (alt8) {
				case 1 :
					{
					pushFollow(FOLLOW_returnClause_in_singleSelectStatement125);
					returnClause();
					_fsp--;

					}
					break;

			}

			// Leaving the QUERY node. The result is read from the scope only after every clause
			// has been walked, so it carries all of their changes.
			match(input, Token.UP, null); 

			     ret = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select; 
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 // This pop runs on success and on error, keeping the stack depth equal to the number
			 // of active singleSelectStatement calls.
			 singleSelectStatement_stack.pop(); 
		}
		return ret;
	}
	// $ANTLR end "singleSelectStatement"


	protected static class whereClause_scope {
		/**
		 * The WhereClause obtained from the current statement's getWhereClause(); setting its
		 * expression fills the WHERE of that statement.
		 */
		WhereClause where;
	}
	protected Stack whereClause_stack = new Stack();


	// $ANTLR start "whereClause"
	public final void whereClause() throws RecognitionException {
		// Walks ^(WHERE expression) and sets the single resulting expression on the current
		// statement's WhereClause. It reads singleSelectStatement_stack.peek(), so it must run
		// inside singleSelectStatement; on an empty stack java.util.Stack.peek() throws
		// EmptyStackException.
		whereClause_stack.push(new whereClause_scope());
		SwqlExpression exp =null;


		 ((whereClause_scope)whereClause_stack.peek()).where = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getWhereClause(); 
		try {
			{
			// The WHERE node must hold exactly one child expression; a second child is still
			// pending when UP is matched, and that match fails.
			match(input,WHERE,FOLLOW_WHERE_in_whereClause147); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_expression_in_whereClause151);
			exp=expression();
			_fsp--;

			match(input, Token.UP, null); 

			     ((whereClause_scope)whereClause_stack.peek()).where.setExpression(exp); 
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 whereClause_stack.pop(); 
		}
	}
	// $ANTLR end "whereClause"


	protected static class selectClause_scope {
		/**
		 * The statement's SelectClause, into which the item rules add columns one by one.
		 */
		SelectClause clause;
	}
	protected Stack selectClause_stack = new Stack();


	// $ANTLR start "selectClause"
	public final void selectClause() throws RecognitionException {
		// Walks ^(SELECT DISTINCT? top? items*) into the current statement's SelectClause. Columns
		// are appended by the item rules during the walk, while the distinct flag and the TOP
		// expression are set only after the children have all been read.
		selectClause_stack.push(new selectClause_scope());
		CommonTree dist=null;
		SWQLTreeWalker.topClause_return top =null;


		 ((selectClause_scope)selectClause_stack.peek()).clause = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getSelectClause(); 
		try {
			{
			match(input,SELECT,FOLLOW_SELECT_in_selectClause173); 
			// A SELECT node may have no children. The whole block is then skipped, dist and top
			// stay null, and the clause ends with distinct false and no TOP expression.
			if ( input.LA(1)==Token.DOWN ) {
				match(input, Token.DOWN, null); 
				int alt9=2;
				int LA9_0 = input.LA(1);
				if ( (LA9_0==DISTINCT) ) {
					alt9=1;
				}
				switch (alt9) {
					case 1 :
						{
						// Only the presence of DISTINCT matters. The node is kept so that dist !=
						// null can be tested after the children have been walked.
						dist=(CommonTree)input.LT(1);
						match(input,DISTINCT,FOLLOW_DISTINCT_in_selectClause177); 
						}
						break;

				}

				int alt10=2;
				int LA10_0 = input.LA(1);
				if ( (LA10_0==TOP) ) {
					alt10=1;
				}
				switch (alt10) {
					case 1 :
						{
						pushFollow(FOLLOW_topClause_in_selectClause182);
						top=topClause();
						_fsp--;

						}
						break;

				}

				pushFollow(FOLLOW_selectedItems_in_selectClause185);
				selectedItems();
				_fsp--;

				match(input, Token.UP, null); 
			}


			     ((selectClause_scope)selectClause_stack.peek()).clause.setDistinct(dist != null); 
			    // A TopExpression is created only when a topClause was walked. For example a TOP
			    // 10 percent subtree yields num holding the constant 10 and percent true.
			    if (top != null) ((selectClause_scope)selectClause_stack.peek()).clause.setTop(new TopExpression(top.num, top.percent));
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 selectClause_stack.pop(); 
		}
	}
	// $ANTLR end "selectClause"


	public static class topClause_return extends TreeRuleReturnScope {
		/**
		 * The two results of topClause. num is the ParameterExpression or ConstantExpression that
		 * gives the count, and percent is true only when the 'percent' token (type 118) followed
		 * it.
		 */
		public SwqlExpression num;
		public boolean percent;
	};


	// $ANTLR start "topClause"
	public final SWQLTreeWalker.topClause_return topClause() throws RecognitionException {
		// Chooses one of four TOP shapes by looking up to seven tokens ahead, because the
		// parameter form nests its own subtree. A parameter arrives as TOP DOWN PARAM DOWN IDENT
		// UP followed by UP (alt 1) or 118 (alt 2); a constant arrives as TOP DOWN constant
		// followed by UP (alt 3) or 118 (alt 4). Any other shape throws NoViableAltException.
		SWQLTreeWalker.topClause_return retval = new SWQLTreeWalker.topClause_return();
		retval.start = input.LT(1);

		ParameterExpression p =null;
		ConstantExpression val =null;

		try {
			// lookahead decides between parameter/constant TOP, with or without 'percent'
			int alt11=4;
			int LA11_0 = input.LA(1);
			if ( (LA11_0==TOP) ) {
				int LA11_1 = input.LA(2);
				if ( (LA11_1==DOWN) ) {
					int LA11_2 = input.LA(3);
					if ( (LA11_2==PARAM) ) {
						int LA11_3 = input.LA(4);
						if ( (LA11_3==DOWN) ) {
							int LA11_5 = input.LA(5);
							if ( (LA11_5==IDENT) ) {
								int LA11_8 = input.LA(6);
								if ( (LA11_8==UP) ) {
									int LA11_9 = input.LA(7);
									// Seventh token: 118 after the closed PARAM subtree selects
									// the percent form.
									if ( (LA11_9==118) ) {
										alt11=2;
									}
									else if ( (LA11_9==UP) ) {
										alt11=1;
									}

									else {
										NoViableAltException nvae =
											new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 9, input);
										throw nvae;
									}

								}

								else {
									NoViableAltException nvae =
										new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 8, input);
									throw nvae;
								}

							}

							else {
								NoViableAltException nvae =
									new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 5, input);
								throw nvae;
							}

						}

						else {
							NoViableAltException nvae =
								new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 3, input);
							throw nvae;
						}

					}
					else if ( (LA11_2==FALSE||LA11_2==NULL||LA11_2==TRUE||LA11_2==NUM_FLOAT||LA11_2==NUM_INT||LA11_2==QUOTED_STRING) ) {
						// Constant form: only FALSE, NULL, TRUE, NUM_FLOAT, NUM_INT and
						// QUOTED_STRING are accepted, the same set constant() consumes, so a TOP
						// over a path or a computed expression is rejected. For example TOP DOWN
						// NUM_INT UP gives LA(4)==UP and alt 3.
						int LA11_4 = input.LA(4);
						if ( (LA11_4==UP) ) {
							alt11=3;
						}
						else if ( (LA11_4==118) ) {
							alt11=4;
						}

						else {
							NoViableAltException nvae =
								new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 4, input);
							throw nvae;
						}

					}

					else {
						NoViableAltException nvae =
							new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 2, input);
						throw nvae;
					}

				}

				else {
					NoViableAltException nvae =
						new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 1, input);
					throw nvae;
				}

			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("76:1: topClause returns [SwqlExpression num, boolean percent] : ( ^( TOP p= parameterExpression ) | ^( TOP p= parameterExpression 'percent' ) | ^( TOP val= constantExpression ) | ^( TOP val= constantExpression 'percent' ) );", 11, 0, input);
				throw nvae;
			}

			// Each alternative matches TOP and DOWN again, because the lookahead above only peeked
			// and consumed nothing.
			switch (alt11) {
				case 1 :
					{
					match(input,TOP,FOLLOW_TOP_in_topClause204); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_parameterExpression_in_topClause208);
					p=parameterExpression();
					_fsp--;

					match(input, Token.UP, null); 

							retval.num = p;
							retval.percent = false;
						
					}
					break;
				case 2 :
					{
					match(input,TOP,FOLLOW_TOP_in_topClause217); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_parameterExpression_in_topClause221);
					p=parameterExpression();
					_fsp--;

					// 118 is the 'percent' literal, so the token after the parameter must be
					// exactly that token before UP.
					match(input,118,FOLLOW_118_in_topClause223); 
					match(input, Token.UP, null); 

							retval.num = p;
							retval.percent = true;
						
					}
					break;
				case 3 :
					{
					match(input,TOP,FOLLOW_TOP_in_topClause232); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_constantExpression_in_topClause236);
					val=constantExpression();
					_fsp--;

					match(input, Token.UP, null); 

							retval.num = val;
							retval.percent = false;
						
					}
					break;
				case 4 :
					{
					match(input,TOP,FOLLOW_TOP_in_topClause245); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_constantExpression_in_topClause249);
					val=constantExpression();
					_fsp--;

					match(input,118,FOLLOW_118_in_topClause251); 
					match(input, Token.UP, null); 

							retval.num = val;
							retval.percent = true;
						
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return retval;
	}
	// $ANTLR end "topClause"


	protected static class fromClause_scope {
		/**
		 * The statement's FromClause; every source walked below is appended to it through
		 * AddSource.
		 */
		FromClause from;
	}
	protected Stack fromClause_stack = new Stack();


	// $ANTLR start "fromClause"
	public final void fromClause() throws RecognitionException {
		// Walks ^(FROM source+) and appends each source to the current statement's FromClause in
		// tree order. At least one source is required, so an empty FROM node ends in
		// EarlyExitException.
		fromClause_stack.push(new fromClause_scope());

		 ((fromClause_scope)fromClause_stack.peek()).from = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getFromClause(); 
		try {
			{
			match(input,FROM,FOLLOW_FROM_in_fromClause276); 
			match(input, Token.DOWN, null); 
			int cnt12=0;
			loop12:
			while (true) {
				int alt12=2;
				int LA12_0 = input.LA(1);
				// A source starts with JOIN, QUERY, RANGE or FUNC; the range QUERY..RANGE spans
				// types 72 and 73, exactly those two tokens. Any other token ends the loop, after
				// which the UP match must succeed.
				if ( (LA12_0==JOIN||(LA12_0 >= QUERY && LA12_0 <= RANGE)||LA12_0==FUNC) ) {
					alt12=1;
				}

				switch (alt12) {
				case 1 :
					{
					pushFollow(FOLLOW_fromRangeOrSubQueryOrSelect_in_fromClause278);
					fromRangeOrSubQueryOrSelect();
					_fsp--;

					}
					break;

				default :
					if ( cnt12 >= 1 ) break loop12;
					EarlyExitException eee = new EarlyExitException(12, input);
					throw eee;
				}
				cnt12++;
			}

			match(input, Token.UP, null); 
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 fromClause_stack.pop(); 
		}
	}
	// $ANTLR end "fromClause"



	// $ANTLR start "fromRangeOrSubQueryOrSelect"
	public final void fromRangeOrSubQueryOrSelect() throws RecognitionException {
		// Dispatches one FROM source by its root token. All four branches end up appending to
		// fromClause_stack.peek().from, but only the range and subquery branches call AddSource
		// here; joinClause and fromFunction append their own results.
		CommonTree alias=null;
		SourceExpression rng =null;
		SelectStatement select =null;

		try {
			int alt14=4;
			switch ( input.LA(1) ) {
			case JOIN:
				{
				alt14=1;
				}
				break;
			case RANGE:
				{
				alt14=2;
				}
				break;
			case FUNC:
				{
				alt14=3;
				}
				break;
			case QUERY:
				{
				alt14=4;
				}
				break;
			default:
				NoViableAltException nvae =
					new NoViableAltException("106:1: fromRangeOrSubQueryOrSelect : ( joinClause | rng= fromRange | fromFunction | select= singleSelectStatement (alias= IDENT )? );", 14, 0, input);
				throw nvae;
			}
			switch (alt14) {
				case 1 :
					{
					pushFollow(FOLLOW_joinClause_in_fromRangeOrSubQueryOrSelect291);
					joinClause();
					_fsp--;

					}
					break;
				case 2 :
					{
					// fromRange returns its SourceExpression rather than adding it, because
					// joinClause also calls fromRange and needs the source for its own JoinClause.
					pushFollow(FOLLOW_fromRange_in_fromRangeOrSubQueryOrSelect298);
					rng=fromRange();
					_fsp--;

					 ((fromClause_scope)fromClause_stack.peek()).from.AddSource(rng); 
					}
					break;
				case 3 :
					{
					pushFollow(FOLLOW_fromFunction_in_fromRangeOrSubQueryOrSelect305);
					fromFunction();
					_fsp--;

					}
					break;
				case 4 :
					{
					// A subquery source recurses into singleSelectStatement, whose own FROM pushes
					// and pops a separate fromClause scope; once it returns, peek() again yields
					// this statement's FromClause.
					pushFollow(FOLLOW_singleSelectStatement_in_fromRangeOrSubQueryOrSelect312);
					select=singleSelectStatement();
					_fsp--;

					int alt13=2;
					int LA13_0 = input.LA(1);
					if ( (LA13_0==IDENT) ) {
						alt13=1;
					}
					switch (alt13) {
						case 1 :
							{
							// The subquery's alias is a sibling IDENT after the QUERY subtree, not
							// a child of it.
							alias=(CommonTree)input.LT(1);
							match(input,IDENT,FOLLOW_IDENT_in_fromRangeOrSubQueryOrSelect317); 
							}
							break;

					}


							// Without an alias an empty string is passed, e.g. a subquery source
							// with no name gives SourceExpression(select, "").
							SourceExpression source = new SourceExpression(select, alias != null?alias.getText():"");							
							((fromClause_scope)fromClause_stack.peek()).from.AddSource(source);
						
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "fromRangeOrSubQueryOrSelect"



	// $ANTLR start "fromRange"
	public final SourceExpression fromRange() throws RecognitionException {
		// Walks ^(RANGE path IDENT?) and returns a SourceExpression over an EntityExpression for
		// the path, with the alias or "" when none is given. It touches no scope stack, which is
		// what lets both fromRangeOrSubQueryOrSelect and joinClause use it.
		SourceExpression ret = null;


		CommonTree alias=null;
		String p =null;

		try {
			{
			match(input,RANGE,FOLLOW_RANGE_in_fromRange340); 
			match(input, Token.DOWN, null); 
			// path() consumes the whole entity name, and an IDENT left after it is the alias. For
			// ^(RANGE IDENT(A) IDENT(x)) p is "A" and the alias is "x".
			pushFollow(FOLLOW_path_in_fromRange344);
			p=path();
			_fsp--;

			int alt15=2;
			int LA15_0 = input.LA(1);
			if ( (LA15_0==IDENT) ) {
				alt15=1;
			}
			switch (alt15) {
				case 1 :
					{
					alias=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_fromRange349); 
					}
					break;

			}

			match(input, Token.UP, null); 

			        EntityExpression expression = new EntityExpression(p);
			        SourceExpression source = new SourceExpression(expression, alias != null? alias.getText() : "");
			        
			        ret = source;
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "fromRange"



	// $ANTLR start "fromFunction"
	public final void fromFunction() throws RecognitionException {
		// Walks ^(FUNC path namedParam*) followed by an optional sibling alias, then appends a
		// SourceExpression over the entity, its alias and its named parameter values to the
		// current FromClause.
		CommonTree alias=null;
		String p =null;
		List<ParameterValueExpression> exprList =null;

		try {
			{
			match(input,FUNC,FOLLOW_FUNC_in_fromFunction369); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_path_in_fromFunction373);
			p=path();
			_fsp--;

			// After the path, an IDENT inside the FUNC node starts a named parameter list; each
			// entry is an IDENT name followed by a constant, so IDENT(limit) NUM_INT(5) yields one
			// ParameterValueExpression.
			int alt16=2;
			int LA16_0 = input.LA(1);
			if ( (LA16_0==IDENT) ) {
				alt16=1;
			}
			switch (alt16) {
				case 1 :
					{
					pushFollow(FOLLOW_namedParamList_in_fromFunction378);
					exprList=namedParamList();
					_fsp--;

					}
					break;

			}

			// The alias is read after UP, so for a function source it is a sibling of the FUNC
			// subtree, unlike fromRange where the alias sits inside RANGE.
			match(input, Token.UP, null); 

			int alt17=2;
			int LA17_0 = input.LA(1);
			if ( (LA17_0==IDENT) ) {
				alt17=1;
			}
			switch (alt17) {
				case 1 :
					{
					alias=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_fromFunction385); 
					}
					break;

			}


			        EntityExpression expression = new EntityExpression(p);
			        // A new empty ArrayList replaces a missing parameter list, so the
			        // SourceExpression receives a list whether or not parameters were given.
			        SourceExpression source = new SourceExpression(expression, alias != null? alias.getText() : "", (exprList != null) ? exprList : new ArrayList<ParameterValueExpression>());
			        ((fromClause_scope)fromClause_stack.peek()).from.AddSource(source);
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "fromFunction"


	protected static class joinClause_scope {
		/**
		 * Join parts gathered by helper rules: joinType, joinAlias and onFragment each store one
		 * field here, and joinClause assembles them after its children are walked. identifier
		 * receives the joined source.
		 */
		SourceExpression identifier;
		JoinType joinType;
		String alias;
		SwqlExpression expression;
	}
	protected Stack joinClause_stack = new Stack();


	// $ANTLR start "joinClause"
	public final void joinClause() throws RecognitionException {
		// Walks ^(JOIN joinType (range | subquery) alias? ON) and appends one JoinClause to the
		// current FromClause. The parts travel through joinClause_stack rather than return values,
		// and a subquery inside the join pushes its own entry, so nested joins do not overwrite
		// each other's fields.
		joinClause_stack.push(new joinClause_scope());
		SourceExpression rng =null;
		SelectStatement select =null;


		 ((joinClause_scope)joinClause_stack.peek()).alias = ""; 
		try {
			{
			match(input,JOIN,FOLLOW_JOIN_in_joinClause417); 
			match(input, Token.DOWN, null); 
			// The join type is the first child and is required. The scope alias was set to "" just
			// before, so a subquery join without joinAlias still gets an empty, non-null alias.
			pushFollow(FOLLOW_joinType_in_joinClause419);
			joinType();
			_fsp--;

			// The joined source must be a RANGE or a QUERY; a FUNC source, which plain FROM
			// accepts, throws NoViableAltException here.
			int alt18=2;
			int LA18_0 = input.LA(1);
			if ( (LA18_0==RANGE) ) {
				alt18=1;
			}
			else if ( (LA18_0==QUERY) ) {
				alt18=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("151:21: (rng= fromRange | select= singleSelectStatement )", 18, 0, input);
				throw nvae;
			}

			switch (alt18) {
				case 1 :
					{
					pushFollow(FOLLOW_fromRange_in_joinClause424);
					rng=fromRange();
					_fsp--;

					}
					break;
				case 2 :
					{
					pushFollow(FOLLOW_singleSelectStatement_in_joinClause430);
					select=singleSelectStatement();
					_fsp--;

					}
					break;

			}

			// joinAlias is an IDENT child after the source. A range keeps its own alias from
			// inside RANGE, so this alias only takes effect for a subquery.
			int alt19=2;
			int LA19_0 = input.LA(1);
			if ( (LA19_0==IDENT) ) {
				alt19=1;
			}
			switch (alt19) {
				case 1 :
					{
					pushFollow(FOLLOW_joinAlias_in_joinClause433);
					joinAlias();
					_fsp--;

					}
					break;

			}

			// ON is required and is the last child of the JOIN node.
			pushFollow(FOLLOW_onFragment_in_joinClause436);
			onFragment();
			_fsp--;

			match(input, Token.UP, null); 


			        // A range already carries its alias inside the SourceExpression from
			        // fromRange, so the scope alias is used only for the subquery case; a subquery
			        // joined with alias s gives SourceExpression(select, "s").
			        if (rng != null) {
			        	((joinClause_scope)joinClause_stack.peek()).identifier = rng;
			        } else if (select != null) {
			        	((joinClause_scope)joinClause_stack.peek()).identifier = new SourceExpression(select, ((joinClause_scope)joinClause_stack.peek()).alias);
			        }

			        // The JoinClause is built after UP, once joinType, identifier and expression
			        // have all been set; any subquery inside the ON expression pushed and popped
			        // its own scopes in the meantime.
			        JoinClause clause = new JoinClause(((joinClause_scope)joinClause_stack.peek()).identifier, ((joinClause_scope)joinClause_stack.peek()).joinType, ((joinClause_scope)joinClause_stack.peek()).expression);
			    
			          ((fromClause_scope)fromClause_stack.peek()).from.AddSource(clause);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 joinClause_stack.pop(); 
		}
	}
	// $ANTLR end "joinClause"



	// $ANTLR start "joinAlias"
	public final void joinAlias() throws RecognitionException {
		// Reads one IDENT and stores its text as the alias of the innermost active join.
		CommonTree alias=null;

		try {
			{
			alias=(CommonTree)input.LT(1);
			match(input,IDENT,FOLLOW_IDENT_in_joinAlias455); 
			 ((joinClause_scope)joinClause_stack.peek()).alias = alias.getText(); 
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "joinAlias"



	// $ANTLR start "joinType"
	public final void joinType() throws RecognitionException {
		// Maps LEFT, RIGHT, FULL or INNER to the matching JoinType on the innermost join scope.
		// The token is a flat child, so no DOWN or UP is matched.
		try {
			int alt20=4;
			switch ( input.LA(1) ) {
			case LEFT:
				{
				alt20=1;
				}
				break;
			case RIGHT:
				{
				alt20=2;
				}
				break;
			case FULL:
				{
				alt20=3;
				}
				break;
			case INNER:
				{
				alt20=4;
				}
				break;
			default:
				NoViableAltException nvae =
					new NoViableAltException("169:1: joinType : ( LEFT | RIGHT | FULL | INNER );", 20, 0, input);
				throw nvae;
			}
			switch (alt20) {
				case 1 :
					{
					match(input,LEFT,FOLLOW_LEFT_in_joinType470); 
					 ((joinClause_scope)joinClause_stack.peek()).joinType = JoinType.Left; 
					}
					break;
				case 2 :
					{
					match(input,RIGHT,FOLLOW_RIGHT_in_joinType477); 
					 ((joinClause_scope)joinClause_stack.peek()).joinType = JoinType.Right; 
					}
					break;
				case 3 :
					{
					match(input,FULL,FOLLOW_FULL_in_joinType484); 
					 ((joinClause_scope)joinClause_stack.peek()).joinType = JoinType.Full; 
					}
					break;
				case 4 :
					{
					match(input,INNER,FOLLOW_INNER_in_joinType491); 
					 ((joinClause_scope)joinClause_stack.peek()).joinType = JoinType.Inner; 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "joinType"



	// $ANTLR start "onFragment"
	public final void onFragment() throws RecognitionException {
		// Walks ^(ON expression) and stores the condition on the innermost join scope, where
		// joinClause reads it after its UP.
		SwqlExpression exp =null;

		try {
			{
			match(input,ON,FOLLOW_ON_in_onFragment505); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_expression_in_onFragment509);
			exp=expression();
			_fsp--;

			match(input, Token.UP, null); 


			          ((joinClause_scope)joinClause_stack.peek()).expression = exp;
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "onFragment"



	// $ANTLR start "union"
	public final void union() throws RecognitionException {
		// Walks ^(UNION ALL? QUERY) and appends a UnionClause to the statement that owns the UNION
		// node. The nested statement has already been popped from singleSelectStatement_stack when
		// AddUnion runs, so peek() gives the outer statement.
		CommonTree all=null;
		SelectStatement select =null;

		try {
			{
			match(input,UNION,FOLLOW_UNION_in_union523); 
			match(input, Token.DOWN, null); 
			int alt21=2;
			int LA21_0 = input.LA(1);
			if ( (LA21_0==ALL) ) {
				alt21=1;
			}
			switch (alt21) {
				case 1 :
					{
					all=(CommonTree)input.LT(1);
					match(input,ALL,FOLLOW_ALL_in_union527); 
					}
					break;

			}

			pushFollow(FOLLOW_singleSelectStatement_in_union532);
			select=singleSelectStatement();
			_fsp--;

			match(input, Token.UP, null); 

			        // The second argument is all == null: true for a plain UNION and false for
			        // UNION ALL.
			        UnionClause union = new UnionClause(select, all == null);
			        ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.AddUnion(union);
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "union"



	// $ANTLR start "selectedItems"
	public final void selectedItems() throws RecognitionException {
		// Zero or more select items. The loop stops at the first token that cannot start an item,
		// which inside SELECT is the closing UP.
		try {
			{
			loop22:
			while (true) {
				int alt22=2;
				int LA22_0 = input.LA(1);
				// The set is every token that can start an expression plus AS, which starts an
				// aliased item; AND..AS covers types 6 and 7. The ranges LIKE..OR (28 to 33) and
				// PARAM..IDENT (102 to 104) also take in MAX, MIN, NOT, NULL and QUOTED_STRING.
				if ( ((LA22_0 >= AND && LA22_0 <= AS)||LA22_0==AVG||LA22_0==COUNT||LA22_0==DOT||LA22_0==FALSE||LA22_0==IN||LA22_0==ISA||(LA22_0 >= LIKE && LA22_0 <= OR)||(LA22_0 >= SUM && LA22_0 <= TRUE)||LA22_0==CASE||(LA22_0 >= IS_NULL && LA22_0 <= CASE2)||LA22_0==IN_LIST||(LA22_0 >= NOT_IN && LA22_0 <= QUERY)||(LA22_0 >= UNARY_MINUS && LA22_0 <= UNARY_PLUS)||LA22_0==NUM_FLOAT||LA22_0==OPEN||(LA22_0 >= NUM_INT && LA22_0 <= BITWISENOT)||(LA22_0 >= PARAM && LA22_0 <= IDENT)) ) {
					alt22=1;
				}

				switch (alt22) {
				case 1 :
					{
					pushFollow(FOLLOW_selectedItem_in_selectedItems546);
					selectedItem();
					_fsp--;

					}
					break;

				default :
					break loop22;
				}
			}

			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "selectedItems"



	// $ANTLR start "selectedItem"
	public final void selectedItem() throws RecognitionException {
		// Picks nonAliasedItem for any expression start and aliasedItem for AS; any other token
		// throws NoViableAltException. Both branches append one ColumnExpression to the current
		// SelectClause.
		try {
			int alt23=2;
			int LA23_0 = input.LA(1);
			if ( (LA23_0==AND||LA23_0==AVG||LA23_0==COUNT||LA23_0==DOT||LA23_0==FALSE||LA23_0==IN||LA23_0==ISA||(LA23_0 >= LIKE && LA23_0 <= OR)||(LA23_0 >= SUM && LA23_0 <= TRUE)||LA23_0==CASE||(LA23_0 >= IS_NULL && LA23_0 <= CASE2)||LA23_0==IN_LIST||(LA23_0 >= NOT_IN && LA23_0 <= QUERY)||(LA23_0 >= UNARY_MINUS && LA23_0 <= UNARY_PLUS)||LA23_0==NUM_FLOAT||LA23_0==OPEN||(LA23_0 >= NUM_INT && LA23_0 <= BITWISENOT)||(LA23_0 >= PARAM && LA23_0 <= IDENT)) ) {
				alt23=1;
			}
			else if ( (LA23_0==AS) ) {
				alt23=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("191:1: selectedItem : ( nonAliasedItem | aliasedItem );", 23, 0, input);
				throw nvae;
			}

			switch (alt23) {
				case 1 :
					{
					pushFollow(FOLLOW_nonAliasedItem_in_selectedItem558);
					nonAliasedItem();
					_fsp--;

					}
					break;
				case 2 :
					{
					pushFollow(FOLLOW_aliasedItem_in_selectedItem563);
					aliasedItem();
					_fsp--;

					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "selectedItem"



	// $ANTLR start "nonAliasedItem"
	public final void nonAliasedItem() throws RecognitionException {
		// Wraps the expression in a ColumnExpression with no alias and appends it, so column order
		// follows the order of the items in the tree.
		SwqlExpression exp =null;

		try {
			{
			pushFollow(FOLLOW_selectedExpression_in_nonAliasedItem578);
			exp=selectedExpression();
			_fsp--;


			          ColumnExpression item = new ColumnExpression(exp);
			        
			          ((selectClause_scope)selectClause_stack.peek()).clause.AddColumn(item);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "nonAliasedItem"



	// $ANTLR start "aliasedItem"
	public final void aliasedItem() throws RecognitionException {
		// Walks ^(AS expression IDENT): the expression comes first and the alias last. For ^(AS
		// IDENT(a) IDENT(x)) the expression rule takes only IDENT(a) as a path, and the column for
		// entity a is named x.
		CommonTree alias=null;
		SwqlExpression exp =null;

		try {
			{
			match(input,AS,FOLLOW_AS_in_aliasedItem593); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_selectedExpression_in_aliasedItem597);
			exp=selectedExpression();
			_fsp--;

			// The alias must be a plain IDENT directly before UP; a path or constant in that
			// position makes the match fail.
			alias=(CommonTree)input.LT(1);
			match(input,IDENT,FOLLOW_IDENT_in_aliasedItem601); 
			match(input, Token.UP, null); 


			          ColumnExpression item = new ColumnExpression(exp, alias.getText());

			          ((selectClause_scope)selectClause_stack.peek()).clause.AddColumn(item);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "aliasedItem"



	// $ANTLR start "selectedExpression"
	public final SwqlExpression selectedExpression() throws RecognitionException {
		// Returns whatever expression builds, unchanged; both select item rules call it for their
		// expression.
		SwqlExpression ret = null;


		SwqlExpression exp =null;

		try {
			{
			pushFollow(FOLLOW_expression_in_selectedExpression623);
			exp=expression();
			_fsp--;


			          ret = exp;
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "selectedExpression"



	// $ANTLR start "selectedProperty"
	public final String selectedProperty() throws RecognitionException {
		// Returns the path text built by path(), e.g. "a.b" for ^(DOT IDENT(a) IDENT(b)).
		String ret = null;


		String p =null;

		try {
			{
			pushFollow(FOLLOW_path_in_selectedProperty644);
			p=path();
			_fsp--;


			          ret = p;
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "selectedProperty"



	// $ANTLR start "aggregate"
	public final AggregateExpression aggregate() throws RecognitionException {
		// Builds an AggregateExpression from COUNT, or from SUM, AVG, MAX or MIN. COUNT goes to
		// countAggregate because it also allows the bare star; the other four share one branch
		// that uses the function token's text as the aggregate name.
		AggregateExpression ret = null;


		CommonTree func=null;
		AggregateExpression count =null;
		boolean distinct =false;
		SwqlExpression exp =null;

		try {
			int alt25=2;
			int LA25_0 = input.LA(1);
			if ( (LA25_0==COUNT) ) {
				alt25=1;
			}
			else if ( (LA25_0==AVG||(LA25_0 >= MAX && LA25_0 <= MIN)||LA25_0==SUM) ) {
				alt25=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("223:1: aggregate returns [AggregateExpression ret] : (count= countAggregate | ^(func= ( SUM | AVG | MAX | MIN ) (distinct= distinctOrAll )? exp= expression ) );", 25, 0, input);
				throw nvae;
			}

			switch (alt25) {
				case 1 :
					{
					pushFollow(FOLLOW_countAggregate_in_aggregate663);
					count=countAggregate();
					_fsp--;

					 ret = count; 
					}
					break;
				case 2 :
					{
					// The operator node is saved before consuming so its text, such as "SUM", can
					// name the aggregate; MAX..MIN spans types 29 and 30.
					func=(CommonTree)input.LT(1);
					// The set member is consumed directly and errorRecovery is cleared. A token
					// outside the set goes through recoverFromMismatchedSet and the
					// MismatchedSetException is then rethrown, ending as a syntax error.
					if ( input.LA(1)==AVG||(input.LA(1) >= MAX && input.LA(1) <= MIN)||input.LA(1)==SUM ) {
						input.consume();
						errorRecovery=false;
					}
					else {
						MismatchedSetException mse = new MismatchedSetException(null,input);
						recoverFromMismatchedSet(input,mse,FOLLOW_set_in_aggregate674);
						throw mse;
					}
					match(input, Token.DOWN, null); 
					int alt24=2;
					int LA24_0 = input.LA(1);
					// DISTINCT or ALL may precede the operand. distinctOrAll returns true for
					// DISTINCT and false for ALL, and distinct stays false when neither appears,
					// so SUM(x) and SUM(ALL x) build the same expression.
					if ( (LA24_0==ALL||LA24_0==DISTINCT) ) {
						alt24=1;
					}
					switch (alt24) {
						case 1 :
							{
							pushFollow(FOLLOW_distinctOrAll_in_aggregate695);
							distinct=distinctOrAll();
							_fsp--;

							}
							break;

					}

					pushFollow(FOLLOW_expression_in_aggregate702);
					exp=expression();
					_fsp--;

					match(input, Token.UP, null); 
					 ret = new AggregateExpression(func.getText(), exp, distinct); 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "aggregate"



	// $ANTLR start "countAggregate"
	public final AggregateExpression countAggregate() throws RecognitionException {
		// Walks ^(COUNT (STAR | (DISTINCT|ALL)? expression)) and builds an AggregateExpression
		// named by the COUNT token's text. p stays null for the bare star, which is how the two
		// forms are told apart after UP.
		AggregateExpression ret = null;


		CommonTree func=null;
		boolean distinct =false;
		SwqlExpression p =null;

		try {
			{
			func=(CommonTree)input.LT(1);
			match(input,COUNT,FOLLOW_COUNT_in_countAggregate723); 
			match(input, Token.DOWN, null); 
			int alt27=2;
			int LA27_0 = input.LA(1);
			if ( (LA27_0==STAR) ) {
				// a STAR with children is a multiplication, a bare STAR is COUNT(*)
				int LA27_1 = input.LA(2);
				if ( (LA27_1==DOWN) ) {
					alt27=2;
				}
				else if ( (LA27_1==UP) ) {
					alt27=1;
				}

				else {
					NoViableAltException nvae =
						new NoViableAltException("234:17: ( STAR | (distinct= distinctOrAll )? p= expression )", 27, 1, input);
					throw nvae;
				}

			}
			else if ( (LA27_0==ALL||LA27_0==AND||LA27_0==AVG||LA27_0==COUNT||(LA27_0 >= DOT && LA27_0 <= DISTINCT)||LA27_0==FALSE||LA27_0==IN||LA27_0==ISA||(LA27_0 >= LIKE && LA27_0 <= OR)||(LA27_0 >= SUM && LA27_0 <= TRUE)||LA27_0==CASE||(LA27_0 >= IS_NULL && LA27_0 <= CASE2)||LA27_0==IN_LIST||(LA27_0 >= NOT_IN && LA27_0 <= QUERY)||(LA27_0 >= UNARY_MINUS && LA27_0 <= UNARY_PLUS)||LA27_0==NUM_FLOAT||LA27_0==OPEN||(LA27_0 >= NUM_INT && LA27_0 <= MINUS)||(LA27_0 >= DIV && LA27_0 <= BITWISENOT)||(LA27_0 >= PARAM && LA27_0 <= IDENT)) ) {
				// Any other expression start, plus ALL and DISTINCT (DOT..DISTINCT spans 14 and
				// 15), takes the operand branch. STAR is absent from these ranges because the
				// lookahead above has already handled it.
				alt27=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("234:17: ( STAR | (distinct= distinctOrAll )? p= expression )", 27, 0, input);
				throw nvae;
			}

			switch (alt27) {
				case 1 :
					{
					match(input,STAR,FOLLOW_STAR_in_countAggregate727); 
					}
					break;
				case 2 :
					{
					int alt26=2;
					int LA26_0 = input.LA(1);
					if ( (LA26_0==ALL||LA26_0==DISTINCT) ) {
						alt26=1;
					}
					switch (alt26) {
						case 1 :
							{
							pushFollow(FOLLOW_distinctOrAll_in_countAggregate734);
							distinct=distinctOrAll();
							_fsp--;

							}
							break;

					}

					pushFollow(FOLLOW_expression_in_countAggregate740);
					p=expression();
					_fsp--;

					}
					break;

			}

			match(input, Token.UP, null); 

			        // For COUNT(*) no operand was parsed, so the star is stored as an
			        // Identifier-typed constant with text "*". COUNT(DISTINCT x) instead keeps x
			        // as the operand and distinct true.
			        SwqlExpression expr;
			        if (p != null) {
			        	expr = p;
			        } else {
			        	expr = new ConstantExpression(ValueType.Identifier, "*");
			        }
			        
			        ret = new AggregateExpression(func.getText(), expr, distinct); 
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "countAggregate"



	// $ANTLR start "function"
	public final FunctionCallExpression function() throws RecognitionException {
		// Builds a FunctionCallExpression from ^(OPEN IDENT args*). The IDENT gives the function
		// name and the optional expressions become the argument list, so ^(OPEN IDENT(f)) is a
		// call to f with no arguments.
		FunctionCallExpression ret = null;


		CommonTree ident=null;
		List<SwqlExpression> exp =null;

		try {
			int alt28=2;
			int LA28_0 = input.LA(1);
			if ( (LA28_0==OPEN) ) {
				int LA28_1 = input.LA(2);
				if ( (LA28_1==DOWN) ) {
					int LA28_2 = input.LA(3);
					if ( (LA28_2==IDENT) ) {
						int LA28_3 = input.LA(4);
						// The fourth token tells the forms apart: UP right after the name means no
						// arguments, and any expression start means an argument list follows. Only
						// a single IDENT is accepted as the third token, so a function named by a
						// dotted path is rejected.
						if ( (LA28_3==UP) ) {
							alt28=1;
						}
						else if ( (LA28_3==AND||LA28_3==AVG||LA28_3==COUNT||LA28_3==DOT||LA28_3==FALSE||LA28_3==IN||LA28_3==ISA||(LA28_3 >= LIKE && LA28_3 <= OR)||(LA28_3 >= SUM && LA28_3 <= TRUE)||LA28_3==CASE||(LA28_3 >= IS_NULL && LA28_3 <= CASE2)||LA28_3==IN_LIST||(LA28_3 >= NOT_IN && LA28_3 <= QUERY)||(LA28_3 >= UNARY_MINUS && LA28_3 <= UNARY_PLUS)||LA28_3==NUM_FLOAT||LA28_3==OPEN||(LA28_3 >= NUM_INT && LA28_3 <= BITWISENOT)||(LA28_3 >= PARAM && LA28_3 <= IDENT)) ) {
							alt28=2;
						}

						else {
							NoViableAltException nvae =
								new NoViableAltException("250:1: function returns [FunctionCallExpression ret] : ( ^( OPEN ident= IDENT ) | ^( OPEN ident= IDENT exp= expressionList ) );", 28, 3, input);
							throw nvae;
						}

					}

					else {
						NoViableAltException nvae =
							new NoViableAltException("250:1: function returns [FunctionCallExpression ret] : ( ^( OPEN ident= IDENT ) | ^( OPEN ident= IDENT exp= expressionList ) );", 28, 2, input);
						throw nvae;
					}

				}

				else {
					NoViableAltException nvae =
						new NoViableAltException("250:1: function returns [FunctionCallExpression ret] : ( ^( OPEN ident= IDENT ) | ^( OPEN ident= IDENT exp= expressionList ) );", 28, 1, input);
					throw nvae;
				}

			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("250:1: function returns [FunctionCallExpression ret] : ( ^( OPEN ident= IDENT ) | ^( OPEN ident= IDENT exp= expressionList ) );", 28, 0, input);
				throw nvae;
			}

			switch (alt28) {
				case 1 :
					{
					match(input,OPEN,FOLLOW_OPEN_in_function760); 
					match(input, Token.DOWN, null); 
					ident=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_function764); 
					match(input, Token.UP, null); 

					        ret = new FunctionCallExpression(ident.getText());
					    
					}
					break;
				case 2 :
					{
					match(input,OPEN,FOLLOW_OPEN_in_function775); 
					match(input, Token.DOWN, null); 
					ident=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_function779); 
					pushFollow(FOLLOW_expressionList_in_function783);
					// expressionList needs at least one expression, which the lookahead that chose
					// this branch has already seen.
					exp=expressionList();
					_fsp--;

					match(input, Token.UP, null); 

					        ret = new FunctionCallExpression(ident.getText(), exp);
					    
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "function"


	protected static class path_scope {
		/**
		 * Collects the path text while endOfPath recurses; each path() call starts a new builder.
		 */
		StringBuilder builder;
	}
	protected Stack path_stack = new Stack();


	// $ANTLR start "path"
	public final String path() throws RecognitionException {
		// Turns a left-nested DOT tree into dotted text. For ^(DOT ^(DOT IDENT(a) IDENT(b))
		// IDENT(c)) endOfPath recurses down to IDENT(a) and appends "a", then ".b" while
		// unwinding, then ".c", so the result is "a.b.c".
		path_stack.push(new path_scope());
		String ret = null;


		 ((path_scope)path_stack.peek()).builder = new StringBuilder(); 
		try {
			{
			pushFollow(FOLLOW_endOfPath_in_path813);
			endOfPath();
			_fsp--;


			          ret = ((path_scope)path_stack.peek()).builder.toString();
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 path_stack.pop(); 
		}
		return ret;
	}
	// $ANTLR end "path"



	// $ANTLR start "endOfPath"
	public final void endOfPath() throws RecognitionException {
		// Appends one path segment. A DOT node recurses into its left child before appending
		// ".name", which keeps segments in source order, and a bare IDENT appends its text with no
		// dot, so only the leftmost segment lacks a leading dot.
		CommonTree m=null;

		try {
			int alt29=2;
			int LA29_0 = input.LA(1);
			if ( (LA29_0==DOT) ) {
				alt29=1;
			}
			else if ( (LA29_0==IDENT) ) {
				alt29=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("274:1: endOfPath : ( ^( DOT endOfPath m= IDENT ) | m= IDENT );", 29, 0, input);
				throw nvae;
			}

			switch (alt29) {
				case 1 :
					{
					// The left child of DOT may be another DOT or an IDENT; the right child must
					// be a plain IDENT.
					match(input,DOT,FOLLOW_DOT_in_endOfPath825); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_endOfPath_in_endOfPath827);
					endOfPath();
					_fsp--;

					m=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_endOfPath831); 
					match(input, Token.UP, null); 


					            ((path_scope)path_stack.peek()).builder.append("." + m.getText());
					        
					}
					break;
				case 2 :
					{
					m=(CommonTree)input.LT(1);
					match(input,IDENT,FOLLOW_IDENT_in_endOfPath842); 
					 ((path_scope)path_stack.peek()).builder.append(m.getText()); 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "endOfPath"


	protected static class namedParamList_scope {
		/**
		 * The list being filled by the current namedParamList call.
		 */
		List<ParameterValueExpression> valueList;
	}
	protected Stack namedParamList_stack = new Stack();


	// $ANTLR start "namedParamList"
	public final List<ParameterValueExpression> namedParamList() throws RecognitionException {
		// Walks one or more name/value pairs and returns them, in tree order, in a new list. The
		// loop stops at the first token that is not an IDENT, and a call that sees no IDENT at all
		// ends in EarlyExitException.
		namedParamList_stack.push(new namedParamList_scope());
		List<ParameterValueExpression> list = null;


		ParameterValueExpression param =null;

		 ((namedParamList_scope)namedParamList_stack.peek()).valueList = new ArrayList<ParameterValueExpression>(); 
		try {
			{
			int cnt30=0;
			loop30:
			while (true) {
				int alt30=2;
				int LA30_0 = input.LA(1);
				if ( (LA30_0==IDENT) ) {
					alt30=1;
				}

				switch (alt30) {
				case 1 :
					{
					pushFollow(FOLLOW_namedParameter_in_namedParamList873);
					param=namedParameter();
					_fsp--;


					            ((namedParamList_scope)namedParamList_stack.peek()).valueList.add(param);
					        
					}
					break;

				default :
					if ( cnt30 >= 1 ) break loop30;
					EarlyExitException eee = new EarlyExitException(30, input);
					throw eee;
				}
				cnt30++;
			}


			        list = ((namedParamList_scope)namedParamList_stack.peek()).valueList;
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 namedParamList_stack.pop(); 
		}
		return list;
	}
	// $ANTLR end "namedParamList"



	// $ANTLR start "namedParameter"
	public final ParameterValueExpression namedParameter() throws RecognitionException {
		// Reads an IDENT as the parameter name and then a constant as its value; both are flat
		// siblings. Values are limited to FALSE, NULL, TRUE, NUM_FLOAT, NUM_INT and QUOTED_STRING,
		// so an expression or a path as a value is rejected.
		ParameterValueExpression ret = null;


		CommonTree paramName=null;
		ConstantExpression e =null;

		try {
			{
			paramName=(CommonTree)input.LT(1);
			match(input,IDENT,FOLLOW_IDENT_in_namedParameter894); 
			pushFollow(FOLLOW_constantExpression_in_namedParameter898);
			e=constantExpression();
			_fsp--;


			            ret = new ParameterValueExpression(paramName.getText(), e);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "namedParameter"


	protected static class expressionList_scope {
		/**
		 * The list being filled by the current expressionList call; a new scope per call keeps
		 * nested argument lists separate.
		 */
		List<SwqlExpression> exprList;
	}
	protected Stack expressionList_stack = new Stack();


	// $ANTLR start "expressionList"
	public final List<SwqlExpression> expressionList() throws RecognitionException {
		// Collects one or more expressions in tree order and returns them in a new list; function
		// arguments and IN lists both come through here. The loop stops at the first token that
		// cannot start an expression, normally the parent's UP.
		expressionList_stack.push(new expressionList_scope());
		List<SwqlExpression> list = null;


		SwqlExpression exp =null;

		 ((expressionList_scope)expressionList_stack.peek()).exprList = new ArrayList<SwqlExpression>(); 
		try {
			{
			int cnt31=0;
			loop31:
			while (true) {
				int alt31=2;
				int LA31_0 = input.LA(1);
				if ( (LA31_0==AND||LA31_0==AVG||LA31_0==COUNT||LA31_0==DOT||LA31_0==FALSE||LA31_0==IN||LA31_0==ISA||(LA31_0 >= LIKE && LA31_0 <= OR)||(LA31_0 >= SUM && LA31_0 <= TRUE)||LA31_0==CASE||(LA31_0 >= IS_NULL && LA31_0 <= CASE2)||LA31_0==IN_LIST||(LA31_0 >= NOT_IN && LA31_0 <= QUERY)||(LA31_0 >= UNARY_MINUS && LA31_0 <= UNARY_PLUS)||LA31_0==NUM_FLOAT||LA31_0==OPEN||(LA31_0 >= NUM_INT && LA31_0 <= BITWISENOT)||(LA31_0 >= PARAM && LA31_0 <= IDENT)) ) {
					alt31=1;
				}

				switch (alt31) {
				case 1 :
					{
					pushFollow(FOLLOW_expression_in_expressionList931);
					exp=expression();
					_fsp--;


					            ((expressionList_scope)expressionList_stack.peek()).exprList.add(exp);
					        
					}
					break;

				default :
					if ( cnt31 >= 1 ) break loop31;
					EarlyExitException eee = new EarlyExitException(31, input);
					throw eee;
				}
				cnt31++;
			}


			        list = ((expressionList_scope)expressionList_stack.peek()).exprList;
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 expressionList_stack.pop(); 
		}
		return list;
	}
	// $ANTLR end "expressionList"



	// $ANTLR start "expression"
	public final SwqlExpression expression() throws RecognitionException {
		// Picks one of twelve forms by the root token and builds the matching SwqlExpression.
		// Operator nodes recurse for their operands, so the expression tree is rebuilt bottom-up,
		// while subqueries, functions, aggregates, CASE forms and parameters are delegated to
		// their own rules.
		SwqlExpression ret = null;


		CommonTree oper=null;
		SwqlExpression exp1 =null;
		SwqlExpression exp2 =null;
		SwqlExpression exp =null;
		ConstantExpression const1 =null;
		EntityExpression p =null;
		SelectStatement sel =null;
		List<SwqlExpression> const2 =null;
		FunctionCallExpression func =null;
		AggregateExpression aggr =null;
		SimpleCaseExpression simpleCase =null;
		SearchedCaseExpression searchedCase =null;
		ParameterExpression param =null;

		try {
			int alt32=12;
			// The root token alone decides the form, so no deeper lookahead is needed. EQ chooses
			// the binary branch, NUM_INT the constant branch and OPEN the function branch; a token
			// outside every case throws NoViableAltException.
			switch ( input.LA(1) ) {
			case AND:
			case EQ:
			case GE:
			case GT:
			case LE:
			case LIKE:
			case LT:
			case MINUS:
			case NE:
			case OR:
			case PLUS:
			case STAR:
			case DIV:
			case NOT_LIKE:
			case IN:
			case NOT_IN:
			case ISA:
				{
				alt32=1;
				}
				break;
			case COUNT:
			case AVG:
			case MAX:
			case MIN:
			case SUM:
				{
				alt32=9;
				}
				break;
			case UNARY_MINUS:
			case UNARY_PLUS:
			case BITWISENOT:
			case IS_NULL:
			case IS_NOT_NULL:
				{
				alt32=2;
				}
				break;
			case NULL:
			case FALSE:
			case TRUE:
			case NUM_FLOAT:
			case NUM_INT:
			case QUOTED_STRING:
				{
				alt32=4;
				}
				break;
			case NOT:
				{
				alt32=3;
				}
				break;
			case DOT:
			case IDENT:
				{
				alt32=5;
				}
				break;
			case QUERY:
				{
				alt32=6;
				}
				break;
			case IN_LIST:
				{
				alt32=7;
				}
				break;
			case OPEN:
				{
				alt32=8;
				}
				break;
			case CASE:
				{
				alt32=11;
				}
				break;
			case CASE2:
				{
				alt32=10;
				}
				break;
			case PARAM:
				{
				alt32=12;
				}
				break;
			default:
				NoViableAltException nvae =
					new NoViableAltException("311:1: expression returns [SwqlExpression ret] : ( ^(oper= ( OR | AND | EQ | NE | LT | LE | GT | GE | PLUS | MINUS | STAR | DIV | LIKE | NOT_LIKE | IN | NOT_IN | ISA ) exp1= expression exp2= expression ) | ^(oper= ( UNARY_MINUS | UNARY_PLUS | BITWISENOT | IS_NULL | IS_NOT_NULL ) exp1= expression ) | ^( NOT exp= expression ) | const1= constantExpression | p= entityExpression | sel= singleSelectStatement | ^( IN_LIST const2= expressionList ) | func= function | aggr= aggregate | simpleCase= simpleCaseExpression | searchedCase= searchedCaseExpression | param= parameterExpression );", 32, 0, input);
				throw nvae;
			}
			switch (alt32) {
				case 1 :
					{
					// The operator node is kept before consuming so its type can pick the
					// BinaryExpression operator. For ^(EQ IDENT(a) NUM_INT(1)) the operands become
					// an EntityExpression for a and a constant 1.
					oper=(CommonTree)input.LT(1);
					if ( input.LA(1)==AND||input.LA(1)==EQ||input.LA(1)==GE||input.LA(1)==GT||input.LA(1)==LE||input.LA(1)==LIKE||input.LA(1)==LT||input.LA(1)==MINUS||input.LA(1)==NE||input.LA(1)==OR||input.LA(1)==PLUS||(input.LA(1) >= STAR && input.LA(1) <= DIV)||input.LA(1)==NOT_LIKE||input.LA(1)==IN||input.LA(1)==NOT_IN||input.LA(1)==ISA ) {
						input.consume();
						errorRecovery=false;
					}
					else {
						MismatchedSetException mse = new MismatchedSetException(null,input);
						recoverFromMismatchedSet(input,mse,FOLLOW_set_in_expression955);
						throw mse;
					}
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expression_in_expression993);
					exp1=expression();
					_fsp--;

					pushFollow(FOLLOW_expression_in_expression997);
					exp2=expression();
					_fsp--;

					match(input, Token.UP, null); 

					        // Both operands are built before the node, and child order fixes the
					        // roles: the first child is the left operand and the second the right.
					        ret = new BinaryExpression(TypeHelper.GetOperator(oper.getType()), exp1, exp2); 
					    
					}
					break;
				case 2 :
					{
					// IS_NULL and IS_NOT_NULL are unary like the two signs and BITWISENOT: each
					// takes exactly one operand, and TypeHelper.GetUnaryOperator picks the
					// operator from the token type.
					oper=(CommonTree)input.LT(1);
					if ( (input.LA(1) >= IS_NULL && input.LA(1) <= IS_NOT_NULL)||(input.LA(1) >= UNARY_MINUS && input.LA(1) <= UNARY_PLUS)||input.LA(1)==BITWISENOT ) {
						input.consume();
						errorRecovery=false;
					}
					else {
						MismatchedSetException mse = new MismatchedSetException(null,input);
						recoverFromMismatchedSet(input,mse,FOLLOW_set_in_expression1010);
						throw mse;
					}
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expression_in_expression1024);
					exp1=expression();
					_fsp--;

					match(input, Token.UP, null); 
					 ret = new UnaryExpression(TypeHelper.GetUnaryOperator(oper.getType()), exp1); 
					}
					break;
				case 3 :
					{
					// NOT builds no node of its own. Its operand is rebuilt as a BinaryExpression
					// with the same kind and operands and the negate flag inverted, so NOT over an
					// equality yields that equality with negate true, and a double NOT restores
					// the original flag.
					match(input,NOT,FOLLOW_NOT_in_expression1035); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expression_in_expression1039);
					exp=expression();
					_fsp--;

					match(input, Token.UP, null); 

					        // This relies on the operand being a BinaryExpression, such as a
					        // comparison, LIKE, IN or an AND/OR node.
					        BinaryExpression binExpr = (BinaryExpression)exp;
					        ret = new BinaryExpression(binExpr.getExpressionKind(), binExpr.getLeft(), binExpr.getRight(), !binExpr.getNegate());
					    
					}
					break;
				case 4 :
					{
					// Literals FALSE, NULL, TRUE, NUM_FLOAT, NUM_INT and QUOTED_STRING become
					// ConstantExpression values.
					pushFollow(FOLLOW_constantExpression_in_expression1051);
					const1=constantExpression();
					_fsp--;


					        ret = const1;
					    
					}
					break;
				case 5 :
					{
					// A bare IDENT or a DOT tree is read as a path and becomes an
					// EntityExpression.
					pushFollow(FOLLOW_entityExpression_in_expression1063);
					p=entityExpression();
					_fsp--;


					        ret = p;
					    
					}
					break;
				case 6 :
					{
					// A subquery used as a value is returned as the SelectStatement itself; it
					// pushes its own scope entries while it is built, so the enclosing statement's
					// clauses are not touched.
					pushFollow(FOLLOW_singleSelectStatement_in_expression1074);
					sel=singleSelectStatement();
					_fsp--;


					        ret = sel;
					    
					}
					break;
				case 7 :
					{
					// ^(IN_LIST expr+) wraps its list in an ExpressionListExpression; an empty
					// IN_LIST node fails in expressionList.
					match(input,IN_LIST,FOLLOW_IN_LIST_in_expression1084); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expressionList_in_expression1088);
					const2=expressionList();
					_fsp--;

					match(input, Token.UP, null); 

					        ret = new ExpressionListExpression(const2);
					    
					}
					break;
				case 8 :
					{
					// OPEN is the root of a function call, not a grouping parenthesis.
					pushFollow(FOLLOW_function_in_expression1101);
					func=function();
					_fsp--;


					        ret = func;
					    
					}
					break;
				case 9 :
					{
					// COUNT, AVG, MAX, MIN and SUM all route to aggregate, which then splits COUNT
					// from the others.
					pushFollow(FOLLOW_aggregate_in_expression1112);
					aggr=aggregate();
					_fsp--;


					        ret = aggr;
					    
					}
					break;
				case 10 :
					{
					// CASE2 marks the simple CASE form with an input expression, and CASE the
					// searched form.
					pushFollow(FOLLOW_simpleCaseExpression_in_expression1123);
					simpleCase=simpleCaseExpression();
					_fsp--;


					        ret = simpleCase;
					    
					}
					break;
				case 11 :
					{
					pushFollow(FOLLOW_searchedCaseExpression_in_expression1134);
					searchedCase=searchedCaseExpression();
					_fsp--;


					        ret = searchedCase;
					    
					}
					break;
				case 12 :
					{
					// PARAM yields a ParameterExpression holding only the parameter name.
					pushFollow(FOLLOW_parameterExpression_in_expression1145);
					param=parameterExpression();
					_fsp--;


					        ret = param;
					    
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "expression"


	protected static class groupByClause_scope {
		/**
		 * The statement's GroupByClause; grouping expressions and the HAVING condition are both
		 * stored on it.
		 */
		GroupByClause groupBy;
	}
	protected Stack groupByClause_stack = new Stack();


	// $ANTLR start "groupByClause"
	public final void groupByClause() throws RecognitionException {
		// Walks ^(GROUPBY expression* HAVING?) into the current statement's GroupByClause. A
		// GROUPBY node without children is accepted and makes no calls on the clause.
		groupByClause_stack.push(new groupByClause_scope());

		 ((groupByClause_scope)groupByClause_stack.peek()).groupBy = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getGroupBy(); 
		try {
			{
			match(input,GROUPBY,FOLLOW_GROUPBY_in_groupByClause1168); 
			if ( input.LA(1)==Token.DOWN ) {
				match(input, Token.DOWN, null); 
				loop33:
				while (true) {
					int alt33=2;
					int LA33_0 = input.LA(1);
					if ( (LA33_0==AND||LA33_0==AVG||LA33_0==COUNT||LA33_0==DOT||LA33_0==FALSE||LA33_0==IN||LA33_0==ISA||(LA33_0 >= LIKE && LA33_0 <= OR)||(LA33_0 >= SUM && LA33_0 <= TRUE)||LA33_0==CASE||(LA33_0 >= IS_NULL && LA33_0 <= CASE2)||LA33_0==IN_LIST||(LA33_0 >= NOT_IN && LA33_0 <= QUERY)||(LA33_0 >= UNARY_MINUS && LA33_0 <= UNARY_PLUS)||LA33_0==NUM_FLOAT||LA33_0==OPEN||(LA33_0 >= NUM_INT && LA33_0 <= BITWISENOT)||(LA33_0 >= PARAM && LA33_0 <= IDENT)) ) {
						alt33=1;
					}

					switch (alt33) {
					case 1 :
						{
						pushFollow(FOLLOW_groupByElement_in_groupByClause1171);
						groupByElement();
						_fsp--;

						}
						break;

					default :
						break loop33;
					}
				}

				// HAVING is nested under GROUPBY and must follow the grouping expressions. A
				// HAVING outside GROUPBY is not recognized at statement level and makes the
				// statement's UP match fail.
				int alt34=2;
				int LA34_0 = input.LA(1);
				if ( (LA34_0==HAVING) ) {
					alt34=1;
				}
				switch (alt34) {
					case 1 :
						{
						pushFollow(FOLLOW_havingClause_in_groupByClause1174);
						havingClause();
						_fsp--;

						}
						break;

				}

				match(input, Token.UP, null); 
			}

			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 groupByClause_stack.pop(); 
		}
	}
	// $ANTLR end "groupByClause"



	// $ANTLR start "groupByElement"
	public final void groupByElement() throws RecognitionException {
		// Appends one grouping expression; the add calls follow the order of the expressions in
		// the tree.
		SwqlExpression exp =null;

		try {
			{
			pushFollow(FOLLOW_expression_in_groupByElement1189);
			exp=expression();
			_fsp--;


			              ((groupByClause_scope)groupByClause_stack.peek()).groupBy.add(exp);
			          
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "groupByElement"



	// $ANTLR start "havingClause"
	public final void havingClause() throws RecognitionException {
		// Walks ^(HAVING expression) and stores it as a HavingExpression on the current
		// GroupByClause. The expression must be a BinaryExpression: COUNT(x) > 1 passes, while a
		// bare aggregate or constant raises SWQLSyntaxException with only a message and no line or
		// column.
		SwqlExpression exp =null;

		try {
			{
			match(input,HAVING,FOLLOW_HAVING_in_havingClause1202); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_expression_in_havingClause1206);
			exp=expression();
			_fsp--;

			match(input, Token.UP, null); 

			              if (!(exp instanceof BinaryExpression)) {
			                throw new SWQLSyntaxException("Having expression requires a binary expression");
			              }
			              
			              ((groupByClause_scope)groupByClause_stack.peek()).groupBy.setHaving(new HavingExpression((BinaryExpression)exp));
			          
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "havingClause"


	protected static class orderByClause_scope {
		/**
		 * The statement's OrderByClause; sort columns and the row window are both stored on it.
		 */
		OrderByClause clause;
	}
	protected Stack orderByClause_stack = new Stack();


	// $ANTLR start "orderByClause"
	public final void orderByClause() throws RecognitionException {
		// Walks ^(ORDERBY element* rowWindow?) into the current statement's OrderByClause. An
		// ORDERBY node without children is accepted and adds no columns.
		orderByClause_stack.push(new orderByClause_scope());

		 ((orderByClause_scope)orderByClause_stack.peek()).clause = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getOrderBy(); 
		try {
			{
			match(input,ORDERBY,FOLLOW_ORDERBY_in_orderByClause1229); 
			if ( input.LA(1)==Token.DOWN ) {
				match(input, Token.DOWN, null); 
				loop35:
				while (true) {
					int alt35=2;
					int LA35_0 = input.LA(1);
					if ( (LA35_0==AND||LA35_0==AVG||LA35_0==COUNT||LA35_0==DOT||LA35_0==FALSE||LA35_0==IN||LA35_0==ISA||(LA35_0 >= LIKE && LA35_0 <= OR)||(LA35_0 >= SUM && LA35_0 <= TRUE)||LA35_0==CASE||(LA35_0 >= IS_NULL && LA35_0 <= CASE2)||LA35_0==IN_LIST||(LA35_0 >= NOT_IN && LA35_0 <= QUERY)||(LA35_0 >= UNARY_MINUS && LA35_0 <= UNARY_PLUS)||LA35_0==NUM_FLOAT||LA35_0==OPEN||(LA35_0 >= NUM_INT && LA35_0 <= BITWISENOT)||(LA35_0 >= PARAM && LA35_0 <= IDENT)) ) {
						alt35=1;
					}

					switch (alt35) {
					case 1 :
						{
						pushFollow(FOLLOW_orderElement_in_orderByClause1231);
						orderElement();
						_fsp--;

						}
						break;

					default :
						break loop35;
					}
				}

				// Inside ORDERBY a single WITH is enough to choose the row window, since no other
				// WITH form is allowed here. rowWindowClause writes to the statement's
				// OrderByClause, the same object it reaches from statement level.
				int alt36=2;
				int LA36_0 = input.LA(1);
				if ( (LA36_0==WITH) ) {
					alt36=1;
				}
				switch (alt36) {
					case 1 :
						{
						pushFollow(FOLLOW_rowWindowClause_in_orderByClause1234);
						rowWindowClause();
						_fsp--;

						}
						break;

				}

				match(input, Token.UP, null); 
			}

			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 orderByClause_stack.pop(); 
		}
	}
	// $ANTLR end "orderByClause"


	protected static class orderElement_scope {
		/**
		 * The sort direction of the element being walked, set by ascendingOrDescending.
		 */
		SortDirection sort;
	}
	protected Stack orderElement_stack = new Stack();


	// $ANTLR start "orderElement"
	public final void orderElement() throws RecognitionException {
		// Walks one sort expression with an optional direction and adds it to the OrderByClause.
		// The direction starts as Ascending before anything is read, so ORDER BY a gives Ascending
		// while ORDER BY a DESCENDING gives Descending.
		orderElement_stack.push(new orderElement_scope());
		SwqlExpression p =null;


		 ((orderElement_scope)orderElement_stack.peek()).sort = SortDirection.Ascending; 
		try {
			{
			pushFollow(FOLLOW_expression_in_orderElement1256);
			p=expression();
			_fsp--;

			// The direction is a flat sibling after the expression, not a child node.
			int alt37=2;
			int LA37_0 = input.LA(1);
			if ( (LA37_0==ASCENDING||LA37_0==DESCENDING) ) {
				alt37=1;
			}
			switch (alt37) {
				case 1 :
					{
					pushFollow(FOLLOW_ascendingOrDescending_in_orderElement1258);
					ascendingOrDescending();
					_fsp--;

					}
					break;

			}


			          ((orderByClause_scope)orderByClause_stack.peek()).clause.AddColumn(p, ((orderElement_scope)orderElement_stack.peek()).sort);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 orderElement_stack.pop(); 
		}
	}
	// $ANTLR end "orderElement"



	// $ANTLR start "ascendingOrDescending"
	public final void ascendingOrDescending() throws RecognitionException {
		// Sets the innermost orderElement's direction: ASCENDING gives Ascending and DESCENDING
		// gives Descending; any other token throws NoViableAltException.
		try {
			int alt38=2;
			int LA38_0 = input.LA(1);
			if ( (LA38_0==ASCENDING) ) {
				alt38=1;
			}
			else if ( (LA38_0==DESCENDING) ) {
				alt38=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("409:1: ascendingOrDescending : ( ASCENDING | DESCENDING );", 38, 0, input);
				throw nvae;
			}

			switch (alt38) {
				case 1 :
					{
					match(input,ASCENDING,FOLLOW_ASCENDING_in_ascendingOrDescending1272); 
					 ((orderElement_scope)orderElement_stack.peek()).sort = SortDirection.Ascending; 
					}
					break;
				case 2 :
					{
					match(input,DESCENDING,FOLLOW_DESCENDING_in_ascendingOrDescending1279); 
					 ((orderElement_scope)orderElement_stack.peek()).sort = SortDirection.Descending; 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "ascendingOrDescending"


	protected static class rowWindowClause_scope {
		/**
		 * The OrderByClause on which the window is set.
		 */
		OrderByClause clause;
	}
	protected Stack rowWindowClause_stack = new Stack();


	// $ANTLR start "rowWindowClause"
	public final void rowWindowClause() throws RecognitionException {
		// Walks the flat sequence WITH ROWS expr TO expr (WITH TOTALROWS)? and sets a
		// WithRowWindowClause on the current statement's OrderByClause. It uses getOrderBy()
		// whether the window sits inside ORDERBY or at statement level, so both positions write to
		// the same clause.
		rowWindowClause_stack.push(new rowWindowClause_scope());
		SwqlExpression from =null;
		SwqlExpression to =null;
		boolean totalRows =false;


		 ((rowWindowClause_scope)rowWindowClause_stack.peek()).clause = ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getOrderBy(); 
		try {
			{
			// These are plain sibling tokens, not a subtree, so no DOWN or UP is matched. Each
			// bound is a full expression: WITH ROWS 1 TO 10 gives constants 1 and 10.
			match(input,WITH,FOLLOW_WITH_in_rowWindowClause1298); 
			match(input,ROWS,FOLLOW_ROWS_in_rowWindowClause1300); 
			pushFollow(FOLLOW_expression_in_rowWindowClause1304);
			from=expression();
			_fsp--;

			match(input,TO,FOLLOW_TO_in_rowWindowClause1306); 
			pushFollow(FOLLOW_expression_in_rowWindowClause1310);
			to=expression();
			_fsp--;

			// Two-token lookahead again: WITH TOTALROWS is taken here, while a WITH followed by
			// anything else, such as WITH QUERYPLAN, is left for the caller.
			int alt39=2;
			int LA39_0 = input.LA(1);
			if ( (LA39_0==WITH) ) {
				int LA39_1 = input.LA(2);
				if ( (LA39_1==TOTALROWS) ) {
					alt39=1;
				}
			}
			switch (alt39) {
				case 1 :
					{
					pushFollow(FOLLOW_totalRowsClause_in_rowWindowClause1314);
					totalRows=totalRowsClause();
					_fsp--;

					}
					break;

			}


			          ((rowWindowClause_scope)rowWindowClause_stack.peek()).clause.setRowWindow(new WithRowWindowClause(from, to, totalRows));
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 rowWindowClause_stack.pop(); 
		}
	}
	// $ANTLR end "rowWindowClause"



	// $ANTLR start "totalRowsClause"
	public final boolean totalRowsClause() throws RecognitionException {
		// Matches WITH TOTALROWS and returns true. It is called only after both tokens were seen
		// ahead, and the caller's totalRows stays false when they are absent.
		boolean ret = false;


		try {
			{
			match(input,WITH,FOLLOW_WITH_in_totalRowsClause1334); 
			match(input,TOTALROWS,FOLLOW_TOTALROWS_in_totalRowsClause1336); 
			 ret = true; 
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "totalRowsClause"


	protected static class returnClause_scope {
		/**
		 * The return clause being built, read after the switch.
		 */
		ReturnClause clause;
	}
	protected Stack returnClause_stack = new Stack();


	// $ANTLR start "returnClause"
	public final void returnClause() throws RecognitionException {
		// Walks one of RETURN XML RAW, RETURN XML AUTO, RETURN JSON AUTO or RETURN JSON RAW,
		// builds the matching clause and sets it on the current statement. The three tokens are
		// flat siblings, and each of the four branches assigns the clause before setReturn is
		// called.
		returnClause_stack.push(new returnClause_scope());
		try {
			// Three tokens of lookahead: RETURN, then the format family, then RAW or AUTO. RETURN
			// JSON RAW gives LA(2)==JSON and LA(3)==RAW, so alt40 is 4 and a JsonReturnClause with
			// ReturnFormat.Raw is built.
			int alt40=4;
			int LA40_0 = input.LA(1);
			if ( (LA40_0==RETURN) ) {
				int LA40_1 = input.LA(2);
				if ( (LA40_1==JSON) ) {
					int LA40_2 = input.LA(3);
					if ( (LA40_2==AUTO) ) {
						alt40=3;
					}
					else if ( (LA40_2==RAW) ) {
						alt40=4;
					}

					else {
						NoViableAltException nvae =
							new NoViableAltException("435:1: returnClause : ( RETURN XML RAW | RETURN XML AUTO | RETURN JSON AUTO | RETURN JSON RAW );", 40, 2, input);
						throw nvae;
					}

				}
				else if ( (LA40_1==XML) ) {
					int LA40_3 = input.LA(3);
					if ( (LA40_3==RAW) ) {
						alt40=1;
					}
					else if ( (LA40_3==AUTO) ) {
						alt40=2;
					}

					else {
						NoViableAltException nvae =
							new NoViableAltException("435:1: returnClause : ( RETURN XML RAW | RETURN XML AUTO | RETURN JSON AUTO | RETURN JSON RAW );", 40, 3, input);
						throw nvae;
					}

				}

				else {
					NoViableAltException nvae =
						new NoViableAltException("435:1: returnClause : ( RETURN XML RAW | RETURN XML AUTO | RETURN JSON AUTO | RETURN JSON RAW );", 40, 1, input);
					throw nvae;
				}

			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("435:1: returnClause : ( RETURN XML RAW | RETURN XML AUTO | RETURN JSON AUTO | RETURN JSON RAW );", 40, 0, input);
				throw nvae;
			}

			switch (alt40) {
				case 1 :
					{
					match(input,RETURN,FOLLOW_RETURN_in_returnClause1357); 
					match(input,XML,FOLLOW_XML_in_returnClause1359); 
					match(input,RAW,FOLLOW_RAW_in_returnClause1361); 
					 ((returnClause_scope)returnClause_stack.peek()).clause = new XmlReturnClause(ReturnFormat.Raw); 
					}
					break;
				case 2 :
					{
					match(input,RETURN,FOLLOW_RETURN_in_returnClause1369); 
					match(input,XML,FOLLOW_XML_in_returnClause1371); 
					match(input,AUTO,FOLLOW_AUTO_in_returnClause1373); 
					 ((returnClause_scope)returnClause_stack.peek()).clause = new XmlReturnClause(ReturnFormat.Auto); 
					}
					break;
				case 3 :
					{
					match(input,RETURN,FOLLOW_RETURN_in_returnClause1381); 
					match(input,JSON,FOLLOW_JSON_in_returnClause1383); 
					match(input,AUTO,FOLLOW_AUTO_in_returnClause1385); 
					 ((returnClause_scope)returnClause_stack.peek()).clause = new JsonReturnClause(ReturnFormat.Auto); 
					}
					break;
				case 4 :
					{
					match(input,RETURN,FOLLOW_RETURN_in_returnClause1394); 
					match(input,JSON,FOLLOW_JSON_in_returnClause1396); 
					match(input,RAW,FOLLOW_RAW_in_returnClause1398); 
					 ((returnClause_scope)returnClause_stack.peek()).clause = new JsonReturnClause(ReturnFormat.Raw); 
					}
					break;

			}


			      ((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.setReturn(((returnClause_scope)returnClause_stack.peek()).clause);
			  
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 returnClause_stack.pop(); 
		}
	}
	// $ANTLR end "returnClause"



	// $ANTLR start "withClause"
	public final void withClause() throws RecognitionException {
		// Matches WITH QUERYPLAN and adds one WithQueryPlanClause to the statement's withs list;
		// each repetition of the clause calls add again.
		try {
			{
			match(input,WITH,FOLLOW_WITH_in_withClause1413); 
			match(input,QUERYPLAN,FOLLOW_QUERYPLAN_in_withClause1415); 
			((singleSelectStatement_scope)singleSelectStatement_stack.peek()).select.getWiths().add(new WithQueryPlanClause());
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
	}
	// $ANTLR end "withClause"



	// $ANTLR start "entityExpression"
	public final EntityExpression entityExpression() throws RecognitionException {
		// Builds an EntityExpression from the path text, e.g. ^(DOT IDENT(a) IDENT(b)) gives an
		// entity for "a.b".
		EntityExpression ret = null;


		String p =null;

		try {
			{
			pushFollow(FOLLOW_path_in_entityExpression1435);
			p=path();
			_fsp--;


			          ret = new EntityExpression(p);
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "entityExpression"



	// $ANTLR start "constantExpression"
	public final ConstantExpression constantExpression() throws RecognitionException {
		// Builds a ConstantExpression whose ValueType comes from the token type through
		// TypeHelper.GetValueType and whose value is the token text.
		ConstantExpression ret = null;


		SWQLTreeWalker.constant_return const1 =null;

		try {
			{
			pushFollow(FOLLOW_constant_in_constantExpression1453);
			const1=constant();
			_fsp--;


			          // A NUM_INT token with text 42 passes type 89 to GetValueType and the string
			          // "42" as the value.
			          ret = new ConstantExpression(TypeHelper.GetValueType((const1!=null?((SWQLTreeWalker.constant_return)const1).type:0)), (const1!=null?((SWQLTreeWalker.constant_return)const1).ret:null));
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "constantExpression"



	// $ANTLR start "parameterExpression"
	public final ParameterExpression parameterExpression() throws RecognitionException {
		// Walks ^(PARAM IDENT) and keeps only the identifier text as the parameter name; no value
		// is bound here.
		ParameterExpression ret = null;


		CommonTree msgParam=null;

		try {
			{
			match(input,PARAM,FOLLOW_PARAM_in_parameterExpression1471); 
			match(input, Token.DOWN, null); 
			msgParam=(CommonTree)input.LT(1);
			match(input,IDENT,FOLLOW_IDENT_in_parameterExpression1473); 
			match(input, Token.UP, null); 

			          ret = new ParameterExpression(msgParam.getText());
			        
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "parameterExpression"



	// $ANTLR start "distinctOrAll"
	public final boolean distinctOrAll() throws RecognitionException {
		// Returns true for DISTINCT and false for ALL; callers that see neither leave their flag
		// false, which matches ALL.
		boolean ret = false;


		try {
			int alt41=2;
			int LA41_0 = input.LA(1);
			if ( (LA41_0==DISTINCT) ) {
				alt41=1;
			}
			else if ( (LA41_0==ALL) ) {
				alt41=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("484:1: distinctOrAll returns [boolean ret] : ( DISTINCT | ALL );", 41, 0, input);
				throw nvae;
			}

			switch (alt41) {
				case 1 :
					{
					match(input,DISTINCT,FOLLOW_DISTINCT_in_distinctOrAll1493); 
					 ret = true; 
					}
					break;
				case 2 :
					{
					match(input,ALL,FOLLOW_ALL_in_distinctOrAll1500); 
					 ret = false; 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "distinctOrAll"


	public static class constant_return extends TreeRuleReturnScope {
		/**
		 * type is the constant's token type code and ret its text; constantExpression turns the
		 * pair into a ConstantExpression.
		 */
		public int type;
		public String ret;
	};


	// $ANTLR start "constant"
	public final SWQLTreeWalker.constant_return constant() throws RecognitionException {
		// Consumes one token from FALSE, NULL, TRUE, NUM_FLOAT, NUM_INT or QUOTED_STRING and
		// records its text and type. NUM_DOUBLE and NUM_LONG are outside this set, so they take
		// the mismatched-set path.
		SWQLTreeWalker.constant_return retval = new SWQLTreeWalker.constant_return();
		retval.start = input.LT(1);

		CommonTree c=null;

		try {
			{
			// The node is read before consuming because input.consume() moves past it.
			c=(CommonTree)input.LT(1);
			if ( input.LA(1)==FALSE||input.LA(1)==NULL||input.LA(1)==TRUE||input.LA(1)==NUM_FLOAT||input.LA(1)==NUM_INT||input.LA(1)==QUOTED_STRING ) {
				input.consume();
				errorRecovery=false;
			}
			else {
				MismatchedSetException mse = new MismatchedSetException(null,input);
				recoverFromMismatchedSet(input,mse,FOLLOW_set_in_constant1523);
				throw mse;
			}

			 retval.ret = c.getText(); retval.type = c.getType(); 
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return retval;
	}
	// $ANTLR end "constant"


	protected static class searchedCaseExpression_scope {
		/**
		 * WHEN branches collected in order for the current searched CASE.
		 */
		List<WhenClause> whens;
	}
	protected Stack searchedCaseExpression_stack = new Stack();


	// $ANTLR start "searchedCaseExpression"
	public final SearchedCaseExpression searchedCaseExpression() throws RecognitionException {
		// Walks ^(CASE when+ else?) and returns a SearchedCaseExpression over the collected
		// WhenClause list and the ELSE result, which stays null when ELSE is absent. At least one
		// WHEN is required; a CASE with none ends in EarlyExitException.
		searchedCaseExpression_stack.push(new searchedCaseExpression_scope());
		SearchedCaseExpression ret = null;


		WhenClause when =null;
		SwqlExpression els =null;

		 ((searchedCaseExpression_scope)searchedCaseExpression_stack.peek()).whens = new ArrayList<WhenClause>(); 
		try {
			{
			match(input,CASE,FOLLOW_CASE_in_searchedCaseExpression1577); 
			match(input, Token.DOWN, null); 
			int cnt42=0;
			loop42:
			while (true) {
				int alt42=2;
				int LA42_0 = input.LA(1);
				if ( (LA42_0==WHEN) ) {
					alt42=1;
				}

				switch (alt42) {
				case 1 :
					{
					pushFollow(FOLLOW_whenClause_in_searchedCaseExpression1583);
					when=whenClause();
					_fsp--;


					          ((searchedCaseExpression_scope)searchedCaseExpression_stack.peek()).whens.add(when);
					        
					}
					break;

				default :
					if ( cnt42 >= 1 ) break loop42;
					EarlyExitException eee = new EarlyExitException(42, input);
					throw eee;
				}
				cnt42++;
			}

			// ELSE is optional and must follow the last WHEN inside the CASE node.
			int alt43=2;
			int LA43_0 = input.LA(1);
			if ( (LA43_0==ELSE) ) {
				alt43=1;
			}
			switch (alt43) {
				case 1 :
					{
					pushFollow(FOLLOW_elseClause_in_searchedCaseExpression1592);
					els=elseClause();
					_fsp--;

					}
					break;

			}

			match(input, Token.UP, null); 

			        ret = new SearchedCaseExpression(((searchedCaseExpression_scope)searchedCaseExpression_stack.peek()).whens, els);
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 searchedCaseExpression_stack.pop(); 
		}
		return ret;
	}
	// $ANTLR end "searchedCaseExpression"



	// $ANTLR start "whenClause"
	public final WhenClause whenClause() throws RecognitionException {
		// Walks ^(WHEN first second) into a WhenClause. Both children are full expressions; the
		// first becomes the WhenClause's condition and the second its result.
		WhenClause ret = null;


		SwqlExpression when =null;
		SwqlExpression result =null;

		try {
			{
			match(input,WHEN,FOLLOW_WHEN_in_whenClause1610); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_expression_in_whenClause1614);
			when=expression();
			_fsp--;

			pushFollow(FOLLOW_expression_in_whenClause1618);
			result=expression();
			_fsp--;

			match(input, Token.UP, null); 


			        ret = new WhenClause(when, result);
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "whenClause"



	// $ANTLR start "elseClause"
	public final SwqlExpression elseClause() throws RecognitionException {
		// Walks ^(ELSE expression) and returns the expression unchanged; both CASE rules call it.
		SwqlExpression ret = null;


		SwqlExpression exp =null;

		try {
			{
			match(input,ELSE,FOLLOW_ELSE_in_elseClause1637); 
			match(input, Token.DOWN, null); 
			pushFollow(FOLLOW_expression_in_elseClause1641);
			exp=expression();
			_fsp--;

			match(input, Token.UP, null); 


			        ret = exp;
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		return ret;
	}
	// $ANTLR end "elseClause"


	protected static class simpleCaseExpression_scope {
		/**
		 * WHEN branches collected in order for the current simple CASE.
		 */
		List<WhenClause> whens;
	}
	protected Stack simpleCaseExpression_stack = new Stack();


	// $ANTLR start "simpleCaseExpression"
	public final SimpleCaseExpression simpleCaseExpression() throws RecognitionException {
		// Walks ^(CASE2 input when+ else?) into a SimpleCaseExpression. Unlike the searched form,
		// the first child is an input expression kept apart from the WHEN list.
		simpleCaseExpression_stack.push(new simpleCaseExpression_scope());
		SimpleCaseExpression ret = null;


		SwqlExpression inputExpr =null;
		WhenClause when =null;
		SwqlExpression els =null;

		 ((simpleCaseExpression_scope)simpleCaseExpression_stack.peek()).whens = new ArrayList<WhenClause>(); 
		try {
			{
			match(input,CASE2,FOLLOW_CASE2_in_simpleCaseExpression1671); 
			match(input, Token.DOWN, null); 
			// The input expression must come before the first WHEN, and a CASE2 with no WHEN ends
			// in EarlyExitException.
			pushFollow(FOLLOW_expression_in_simpleCaseExpression1675);
			inputExpr=expression();
			_fsp--;

			int cnt44=0;
			loop44:
			while (true) {
				int alt44=2;
				int LA44_0 = input.LA(1);
				if ( (LA44_0==WHEN) ) {
					alt44=1;
				}

				switch (alt44) {
				case 1 :
					{
					pushFollow(FOLLOW_whenClause_in_simpleCaseExpression1681);
					when=whenClause();
					_fsp--;


					          ((simpleCaseExpression_scope)simpleCaseExpression_stack.peek()).whens.add(when);
					        
					}
					break;

				default :
					if ( cnt44 >= 1 ) break loop44;
					EarlyExitException eee = new EarlyExitException(44, input);
					throw eee;
				}
				cnt44++;
			}

			int alt45=2;
			int LA45_0 = input.LA(1);
			if ( (LA45_0==ELSE) ) {
				alt45=1;
			}
			switch (alt45) {
				case 1 :
					{
					pushFollow(FOLLOW_elseClause_in_simpleCaseExpression1690);
					els=elseClause();
					_fsp--;

					}
					break;

			}

			match(input, Token.UP, null); 

			        // The WHEN list is taken from the scope, which is popped in finally right
			        // after this method returns its result.
			        ret = new SimpleCaseExpression(inputExpr, ((simpleCaseExpression_scope)simpleCaseExpression_stack.peek()).whens, els);
			    
			}

		}
		catch (RecognitionException re) {
			 throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re); 
		}
		finally {
			 simpleCaseExpression_stack.pop(); 
		}
		return ret;
	}
	// $ANTLR end "simpleCaseExpression"



	public static final BitSet FOLLOW_singleSelectStatement_in_selectStatement66 = new BitSet(new long[]{2L, 256L});
	/**
	 * Follow sets, one per rule call or token match, handed to pushFollow and match for error
	 * reporting and recovery. They do not steer which alternative is taken, since every decision
	 * above uses explicit LA tests.
	 */
	public static final BitSet FOLLOW_QUERY_in_singleSelectStatement99 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_fromClause_in_singleSelectStatement101 = new BitSet(new long[]{68719476736L});
	public static final BitSet FOLLOW_selectClause_in_singleSelectStatement103 = new BitSet(new long[]{19146895486091272L, 98304L});
	public static final BitSet FOLLOW_whereClause_in_singleSelectStatement105 = new BitSet(new long[]{19142497439580168L, 98304L});
	public static final BitSet FOLLOW_groupByClause_in_singleSelectStatement108 = new BitSet(new long[]{19142497439580168L, 32768L});
	public static final BitSet FOLLOW_union_in_singleSelectStatement111 = new BitSet(new long[]{19142497439580168L, 32768L});
	public static final BitSet FOLLOW_orderByClause_in_singleSelectStatement114 = new BitSet(new long[]{19140298416324616L});
	public static final BitSet FOLLOW_rowWindowClause_in_singleSelectStatement117 = new BitSet(new long[]{19140298416324616L});
	public static final BitSet FOLLOW_withClause_in_singleSelectStatement120 = new BitSet(new long[]{19140298416324616L});
	public static final BitSet FOLLOW_returnClause_in_singleSelectStatement125 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_WHERE_in_whereClause147 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_whereClause151 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_SELECT_in_selectClause173 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_DISTINCT_in_selectClause177 = new BitSet(new long[]{-4610980664788757816L, 2061556003269L});
	public static final BitSet FOLLOW_topClause_in_selectClause182 = new BitSet(new long[]{-4611543614742179128L, 2061556003269L});
	public static final BitSet FOLLOW_selectedItems_in_selectClause185 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_TOP_in_topClause204 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_parameterExpression_in_topClause208 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_TOP_in_topClause217 = new BitSet(new long[]{4L});
	/**
	 * Follow set used after the parameter in the percent form of TOP, before the 'percent' token
	 * is matched.
	 */
	public static final BitSet FOLLOW_parameterExpression_in_topClause221 = new BitSet(new long[]{0L, 18014398509481984L});
	public static final BitSet FOLLOW_118_in_topClause223 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_TOP_in_topClause232 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_constantExpression_in_topClause236 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_TOP_in_topClause245 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_constantExpression_in_topClause249 = new BitSet(new long[]{0L, 18014398509481984L});
	public static final BitSet FOLLOW_118_in_topClause251 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_FROM_in_fromClause276 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_fromRangeOrSubQueryOrSelect_in_fromClause278 = new BitSet(new long[]{67108872L, 131840L});
	public static final BitSet FOLLOW_joinClause_in_fromRangeOrSubQueryOrSelect291 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_fromRange_in_fromRangeOrSubQueryOrSelect298 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_fromFunction_in_fromRangeOrSubQueryOrSelect305 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_singleSelectStatement_in_fromRangeOrSubQueryOrSelect312 = new BitSet(new long[]{2L, 1099511627776L});
	public static final BitSet FOLLOW_IDENT_in_fromRangeOrSubQueryOrSelect317 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RANGE_in_fromRange340 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_path_in_fromRange344 = new BitSet(new long[]{8L, 1099511627776L});
	public static final BitSet FOLLOW_IDENT_in_fromRange349 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_FUNC_in_fromFunction369 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_path_in_fromFunction373 = new BitSet(new long[]{8L, 1099511627776L});
	public static final BitSet FOLLOW_namedParamList_in_fromFunction378 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_IDENT_in_fromFunction385 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_JOIN_in_joinClause417 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_joinType_in_joinClause419 = new BitSet(new long[]{0L, 768L});
	public static final BitSet FOLLOW_fromRange_in_joinClause424 = new BitSet(new long[]{281474976710656L, 1099511627776L});
	public static final BitSet FOLLOW_singleSelectStatement_in_joinClause430 = new BitSet(new long[]{281474976710656L, 1099511627776L});
	public static final BitSet FOLLOW_joinAlias_in_joinClause433 = new BitSet(new long[]{281474976710656L});
	public static final BitSet FOLLOW_onFragment_in_joinClause436 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_IDENT_in_joinAlias455 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_LEFT_in_joinType470 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RIGHT_in_joinType477 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_FULL_in_joinType484 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_INNER_in_joinType491 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_ON_in_onFragment505 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_onFragment509 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_UNION_in_union523 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_ALL_in_union527 = new BitSet(new long[]{0L, 256L});
	public static final BitSet FOLLOW_singleSelectStatement_in_union532 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_selectedItem_in_selectedItems546 = new BitSet(new long[]{-4611543614742179134L, 2061556003269L});
	public static final BitSet FOLLOW_nonAliasedItem_in_selectedItem558 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_aliasedItem_in_selectedItem563 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_selectedExpression_in_nonAliasedItem578 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_AS_in_aliasedItem593 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_selectedExpression_in_aliasedItem597 = new BitSet(new long[]{0L, 1099511627776L});
	public static final BitSet FOLLOW_IDENT_in_aliasedItem601 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_expression_in_selectedExpression623 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_path_in_selectedProperty644 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_countAggregate_in_aggregate663 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_set_in_aggregate674 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_distinctOrAll_in_aggregate695 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_aggregate702 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_COUNT_in_countAggregate723 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_STAR_in_countAggregate727 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_distinctOrAll_in_countAggregate734 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_countAggregate740 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_OPEN_in_function760 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_IDENT_in_function764 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_OPEN_in_function775 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_IDENT_in_function779 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expressionList_in_function783 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_endOfPath_in_path813 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_DOT_in_endOfPath825 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_endOfPath_in_endOfPath827 = new BitSet(new long[]{0L, 1099511627776L});
	public static final BitSet FOLLOW_IDENT_in_endOfPath831 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_IDENT_in_endOfPath842 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_namedParameter_in_namedParamList873 = new BitSet(new long[]{2L, 1099511627776L});
	public static final BitSet FOLLOW_IDENT_in_namedParameter894 = new BitSet(new long[]{1103806726144L, 549790416896L});
	public static final BitSet FOLLOW_constantExpression_in_namedParameter898 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_expression_in_expressionList931 = new BitSet(new long[]{-4611543614742179262L, 2061556003269L});
	public static final BitSet FOLLOW_set_in_expression955 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_expression993 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_expression997 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_set_in_expression1010 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_expression1024 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_NOT_in_expression1035 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_expression1039 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_constantExpression_in_expression1051 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_entityExpression_in_expression1063 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_singleSelectStatement_in_expression1074 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_IN_LIST_in_expression1084 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expressionList_in_expression1088 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_function_in_expression1101 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_aggregate_in_expression1112 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_simpleCaseExpression_in_expression1123 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_searchedCaseExpression_in_expression1134 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_parameterExpression_in_expression1145 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_GROUPBY_in_groupByClause1168 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_groupByElement_in_groupByClause1171 = new BitSet(new long[]{-4611543614741654968L, 2061556003269L});
	public static final BitSet FOLLOW_havingClause_in_groupByClause1174 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_expression_in_groupByElement1189 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_HAVING_in_havingClause1202 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_havingClause1206 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_ORDERBY_in_orderByClause1229 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_orderElement_in_orderByClause1231 = new BitSet(new long[]{-4593529216232697272L, 2061556003269L});
	public static final BitSet FOLLOW_rowWindowClause_in_orderByClause1234 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_expression_in_orderElement1256 = new BitSet(new long[]{8450L});
	public static final BitSet FOLLOW_ascendingOrDescending_in_orderElement1258 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_ASCENDING_in_ascendingOrDescending1272 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_DESCENDING_in_ascendingOrDescending1279 = new BitSet(new long[]{2L});
	/**
	 * Follow sets for the flat WITH ROWS ... TO ... sequence of rowWindowClause.
	 */
	public static final BitSet FOLLOW_WITH_in_rowWindowClause1298 = new BitSet(new long[]{144115188075855872L});
	public static final BitSet FOLLOW_ROWS_in_rowWindowClause1300 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_rowWindowClause1304 = new BitSet(new long[]{288230376151711744L});
	public static final BitSet FOLLOW_TO_in_rowWindowClause1306 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_rowWindowClause1310 = new BitSet(new long[]{18014398509481986L});
	public static final BitSet FOLLOW_totalRowsClause_in_rowWindowClause1314 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_WITH_in_totalRowsClause1334 = new BitSet(new long[]{576460752303423488L});
	public static final BitSet FOLLOW_TOTALROWS_in_totalRowsClause1336 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RETURN_in_returnClause1357 = new BitSet(new long[]{2251799813685248L});
	public static final BitSet FOLLOW_XML_in_returnClause1359 = new BitSet(new long[]{4503599627370496L});
	public static final BitSet FOLLOW_RAW_in_returnClause1361 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RETURN_in_returnClause1369 = new BitSet(new long[]{2251799813685248L});
	public static final BitSet FOLLOW_XML_in_returnClause1371 = new BitSet(new long[]{9007199254740992L});
	public static final BitSet FOLLOW_AUTO_in_returnClause1373 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RETURN_in_returnClause1381 = new BitSet(new long[]{1152921504606846976L});
	public static final BitSet FOLLOW_JSON_in_returnClause1383 = new BitSet(new long[]{9007199254740992L});
	public static final BitSet FOLLOW_AUTO_in_returnClause1385 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_RETURN_in_returnClause1394 = new BitSet(new long[]{1152921504606846976L});
	public static final BitSet FOLLOW_JSON_in_returnClause1396 = new BitSet(new long[]{4503599627370496L});
	public static final BitSet FOLLOW_RAW_in_returnClause1398 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_WITH_in_withClause1413 = new BitSet(new long[]{72057594037927936L});
	public static final BitSet FOLLOW_QUERYPLAN_in_withClause1415 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_path_in_entityExpression1435 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_constant_in_constantExpression1453 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_PARAM_in_parameterExpression1471 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_IDENT_in_parameterExpression1473 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_DISTINCT_in_distinctOrAll1493 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_ALL_in_distinctOrAll1500 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_set_in_constant1523 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_CASE_in_searchedCaseExpression1577 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_whenClause_in_searchedCaseExpression1583 = new BitSet(new long[]{87960930222088L});
	public static final BitSet FOLLOW_elseClause_in_searchedCaseExpression1592 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_WHEN_in_whenClause1610 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_whenClause1614 = new BitSet(new long[]{-4611543614742179264L, 2061556003269L});
	public static final BitSet FOLLOW_expression_in_whenClause1618 = new BitSet(new long[]{8L});
	public static final BitSet FOLLOW_ELSE_in_elseClause1637 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_elseClause1641 = new BitSet(new long[]{8L});
	/**
	 * Follow sets for simpleCaseExpression, used while walking its input expression, WHEN branches
	 * and ELSE.
	 */
	public static final BitSet FOLLOW_CASE2_in_simpleCaseExpression1671 = new BitSet(new long[]{4L});
	public static final BitSet FOLLOW_expression_in_simpleCaseExpression1675 = new BitSet(new long[]{17592186044416L});
	public static final BitSet FOLLOW_whenClause_in_simpleCaseExpression1681 = new BitSet(new long[]{87960930222088L});
	public static final BitSet FOLLOW_elseClause_in_simpleCaseExpression1690 = new BitSet(new long[]{8L});
}
