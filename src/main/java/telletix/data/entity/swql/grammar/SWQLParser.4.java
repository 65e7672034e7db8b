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

/**
 * Recursive-descent parser for SWQL built on the ANTLR 3 runtime. Each rule method reads tokens
 * from input, builds an AST through adaptor and returns it in a rule-specific return scope. Every
 * RecognitionException is rethrown as SWQLSyntaxException carrying the line and column, so callers
 * see one exception type and no error recovery is attempted.
 */
public class SWQLParser extends Parser {

    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    /**
     * Stack of context phrases pushed on rule entry and popped on normal exit. Only groupByClause
     * touches it here. If that rule throws, its pop is skipped because the pop sits inside the
     * try, not in the finally, so the stack keeps the entry after a failed parse.
     */
    private Stack<String> _paraphrases = new Stack<String>();

    public static class fromRange_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class havingClause_return extends ParserRuleReturnScope {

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

    public static class subQuery_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class namedParamList_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class path_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class identifier_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses a FROM entity reference: a path, then either a parenthesised optional parameter list
     * with an optional alias, which gives ^(FUNC path params?) alias?, or just an optional alias,
     * which gives ^(RANGE path alias?). In the FUNC case the alias becomes a sibling of the FUNC
     * node, not its child, while in the RANGE case it is a child. Tree consumers have to handle
     * both shapes.
     */
    public final SWQLParser.fromRange_return fromRange() throws RecognitionException {
        SWQLParser.fromRange_return retval = new SWQLParser.fromRange_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token OPEN44 = null;
        Token CLOSE45 = null;
        SWQLParser.path_return c =
                null;

        SWQLParser.namedParamList_return nList =
                null;

        SWQLParser.asAlias_return a =
                null;


        Object OPEN44_tree = null;
        Object CLOSE45_tree = null;
        RewriteRuleTokenStream stream_OPEN = new RewriteRuleTokenStream(adaptor, "token OPEN");
        RewriteRuleTokenStream stream_CLOSE = new RewriteRuleTokenStream(adaptor, "token CLOSE");
        RewriteRuleSubtreeStream stream_namedParamList = new RewriteRuleSubtreeStream(adaptor, "rule namedParamList");
        RewriteRuleSubtreeStream stream_path = new RewriteRuleSubtreeStream(adaptor, "rule path");
        RewriteRuleSubtreeStream stream_asAlias = new RewriteRuleSubtreeStream(adaptor, "rule asAlias");
        try {
            // pushFollow records which tokens may follow path for error reporting. Every call
            // below is paired with _fsp-- right after it returns. Removing either half unbalances
            // the follow stack for later rules.
            pushFollow(FOLLOW_path_in_fromRange1114);
            c = path();

            _fsp--;

            stream_path.add(c.getTree());
            // ( OPEN (nList= namedParamList )? CLOSE (a= asAlias )? -> ^( FUNC $c ( $nList)? ) ( $a)? | (a= asAlias )? -> ^( RANGE $c ( $a)? ) )
            int alt21 = 2;
            // One token of lookahead picks the branch. Token 86 (OPEN) means a call-style range.
            // The listed token types are the ones that may legally follow a plain range, such as
            // AS, an identifier, CLOSE, COMMA or a clause keyword. Any other token fails
            // immediately with NoViableAltException, which becomes a SWQLSyntaxException. If a new
            // clause keyword is added to the grammar, this set has to grow with it, or queries
            // using it after a FROM range are rejected.
            int LA21_0 = input.LA(1);

            if (LA21_0 == 86) {
                alt21 = 1;
            } else if (LA21_0 == Token.EOF || LA21_0 == 7 || LA21_0 == 18 || LA21_0 == 21 || (LA21_0 >= 26 && LA21_0 <= 27) || LA21_0 == 35 || (LA21_0 >= 41 && LA21_0 <= 42) || LA21_0 == 48 || LA21_0 == 50 || LA21_0 == 54 || (LA21_0 >= 87 && LA21_0 <= 88) || LA21_0 == 104 || LA21_0 == 119 || LA21_0 == 121) {
                alt21 = 2;
            } else {
                NoViableAltException nvae =
                        new NoViableAltException("272:11: ( OPEN (nList= namedParamList )? CLOSE (a= asAlias )? -> ^( FUNC $c ( $nList)? ) ( $a)? | (a= asAlias )? -> ^( RANGE $c ( $a)? ) )", 21, 0, input);

                throw nvae;
            }
            switch (alt21) {
                case 1:
                    // OPEN (nList= namedParamList )? CLOSE (a= asAlias )?
                {
                    OPEN44 = input.LT(1);
                    match(input, 86, FOLLOW_OPEN_in_fromRange1117);
                    stream_OPEN.add(OPEN44);


                    // (nList= namedParamList )?
                    int alt18 = 2;
                    int LA18_0 = input.LA(1);

                    // Only token 104 starts a parameter list, so "()" with nothing inside is
                    // accepted and gives a FUNC node holding just the path.
                    if (LA18_0 == 104) {
                        alt18 = 1;
                    }
                    switch (alt18) {
                        case 1:
                            // nList= namedParamList
                        {
                            pushFollow(FOLLOW_namedParamList_in_fromRange1121);
                            nList = namedParamList();

                            _fsp--;

                            stream_namedParamList.add(nList.getTree());

                        }
                        break;

                    }


                    CLOSE45 = input.LT(1);
                    match(input, 87, FOLLOW_CLOSE_in_fromRange1124);
                    stream_CLOSE.add(CLOSE45);


                    // (a= asAlias )?
                    int alt19 = 2;
                    int LA19_0 = input.LA(1);

                    // An alias is tried when the next token is AS (7) or an identifier (104). Any
                    // other token leaves the alias out.
                    if (LA19_0 == 7 || LA19_0 == 104) {
                        alt19 = 1;
                    }
                    switch (alt19) {
                        case 1:
                            // a= asAlias
                        {
                            pushFollow(FOLLOW_asAlias_in_fromRange1128);
                            a = asAlias();

                            _fsp--;

                            stream_asAlias.add(a.getTree());

                        }
                        break;

                    }


                    // AST REWRITE
                    retval.tree = root_0;
                    RewriteRuleSubtreeStream stream_nList = new RewriteRuleSubtreeStream(adaptor, "token nList", nList != null ? nList.tree : null);
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                    RewriteRuleSubtreeStream stream_c = new RewriteRuleSubtreeStream(adaptor, "token c", c != null ? c.tree : null);
                    RewriteRuleSubtreeStream stream_a = new RewriteRuleSubtreeStream(adaptor, "token a", a != null ? a.tree : null);


                    // Building the rewrite under a nil root lets two siblings, the FUNC node and
                    // the alias, be returned together. rulePostProcessing later collapses a nil
                    // root that has a single child.
                    root_0 = (Object) adaptor.nil();
                    // -> ^( FUNC $c ( $nList)? ) ( $a)?
                    {
                        // ^( FUNC $c ( $nList)? )
                        {
                            Object root_1 = (Object) adaptor.nil();
                            root_1 = (Object) adaptor.becomeRoot(
                                    adaptor.create(81, "FUNC"), root_1);

                            adaptor.addChild(root_1, stream_c.next());
                            // ( $nList)?
                            if (stream_nList.hasNext()) {
                                adaptor.addChild(root_1, stream_nList.next());

                            }
                            // reset lets a stream be read again if the rewrite refers to it more
                            // than once. Here each stream is read at most once.
                            stream_nList.reset();

                            adaptor.addChild(root_0, root_1);
                        }
                        // ( $a)?
                        if (stream_a.hasNext()) {
                            adaptor.addChild(root_0, stream_a.next());

                        }
                        stream_a.reset();

                    }


                }
                break;
                case 2:
                    // (a= asAlias )?
                {
                    int alt20 = 2;
                    int LA20_0 = input.LA(1);

                    if (LA20_0 == 7 || LA20_0 == 104) {
                        alt20 = 1;
                    }
                    switch (alt20) {
                        case 1:
                            // a= asAlias
                        {
                            pushFollow(FOLLOW_asAlias_in_fromRange1153);
                            a = asAlias();

                            _fsp--;

                            stream_asAlias.add(a.getTree());

                        }
                        break;

                    }


                    // AST REWRITE
                    retval.tree = root_0;
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                    RewriteRuleSubtreeStream stream_c = new RewriteRuleSubtreeStream(adaptor, "token c", c != null ? c.tree : null);
                    RewriteRuleSubtreeStream stream_a = new RewriteRuleSubtreeStream(adaptor, "token a", a != null ? a.tree : null);


                    root_0 = (Object) adaptor.nil();
                    // -> ^( RANGE $c ( $a)? )
                    {
                        // ^( RANGE $c ( $a)? )
                        {
                            Object root_1 = (Object) adaptor.nil();
                            root_1 = (Object) adaptor.becomeRoot(
                                    adaptor.create(73, "RANGE"), root_1);

                            adaptor.addChild(root_1, stream_c.next());
                            // ( $a)?
                            if (stream_a.hasNext()) {
                                adaptor.addChild(root_1, stream_a.next());

                            }
                            stream_a.reset();

                            adaptor.addChild(root_0, root_1);
                        }

                    }


                }
                break;

            }
            retval.stop = input.LT(-1);


            // setTokenBoundaries records the span from the first token to the last consumed token
            // (LT(-1)), so later error messages can point back into the source text.
            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }








    public static class fromSubQuery_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses "( subQuery ) alias?" with no rewrite. The parentheses are matched but not added to
     * the tree, so the result is the subquery tree followed by the optional alias tree as siblings
     * under a nil root.
     */
    public final SWQLParser.fromSubQuery_return fromSubQuery() throws RecognitionException {
        SWQLParser.fromSubQuery_return retval = new SWQLParser.fromSubQuery_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token OPEN46 = null;
        Token CLOSE47 = null;
        SWQLParser.subQuery_return sub =
                null;

        SWQLParser.asAlias_return a =
                null;


        Object OPEN46_tree = null;
        Object CLOSE47_tree = null;

        try {
            // OPEN sub= subQuery CLOSE (a= asAlias )?
            {
                root_0 = (Object) adaptor.nil();


                OPEN46 = input.LT(1);
                match(input, 86, FOLLOW_OPEN_in_fromSubQuery1180);

                pushFollow(FOLLOW_subQuery_in_fromSubQuery1185);
                sub = subQuery();

                _fsp--;

                adaptor.addChild(root_0, sub.getTree());

                CLOSE47 = input.LT(1);
                match(input, 87, FOLLOW_CLOSE_in_fromSubQuery1187);

                // (a= asAlias )?
                int alt22 = 2;
                int LA22_0 = input.LA(1);

                if (LA22_0 == 7 || LA22_0 == 104) {
                    alt22 = 1;
                }
                switch (alt22) {
                    case 1:
                        // a= asAlias
                    {
                        pushFollow(FOLLOW_asAlias_in_fromSubQuery1192);
                        a = asAlias();

                        _fsp--;

                        adaptor.addChild(root_0, a.getTree());

                    }
                    break;

                }


            }
            retval.stop = input.LT(-1);


            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }




    public static class asAlias_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses an alias with an optional leading AS keyword (7). The keyword is consumed but not
     * added to the tree, so "AS x" and "x" give the same tree.
     */
    public final SWQLParser.asAlias_return asAlias() throws RecognitionException {
        SWQLParser.asAlias_return retval = new SWQLParser.asAlias_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token AS48 = null;
        SWQLParser.alias_return alias49 =
                null;


        Object AS48_tree = null;

        try {
            // ( AS )? alias
            {
                root_0 = (Object) adaptor.nil();


                // ( AS )?
                int alt23 = 2;
                int LA23_0 = input.LA(1);

                if (LA23_0 == 7) {
                    alt23 = 1;
                }
                switch (alt23) {
                    case 1:
                        // AS
                    {
                        AS48 = input.LT(1);
                        match(input, 7, FOLLOW_AS_in_asAlias1205);

                    }
                    break;

                }


                pushFollow(FOLLOW_alias_in_asAlias1210);
                alias49 = alias();

                _fsp--;

                adaptor.addChild(root_0, alias49.getTree());

            }
            retval.stop = input.LT(-1);


            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }




    public static class alias_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * An alias is exactly one identifier. The returned tree is the identifier's own tree.
     */
    public final SWQLParser.alias_return alias() throws RecognitionException {
        SWQLParser.alias_return retval = new SWQLParser.alias_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        SWQLParser.identifier_return identifier50 =
                null;



        try {
            // identifier
            {
                root_0 = (Object) adaptor.nil();


                pushFollow(FOLLOW_identifier_in_alias1221);
                identifier50 = identifier();

                _fsp--;

                adaptor.addChild(root_0, identifier50.getTree());

            }
            retval.stop = input.LT(-1);


            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }







    public static class groupByClause_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses "GROUP BY expr (, expr)* havingClause?" into ^(GROUPBY expr+ having?). Tokens 119 and
     * 120 are the two keywords. Commas and keywords are dropped from the tree, and the expressions
     * keep their source order.
     */
    public final SWQLParser.groupByClause_return groupByClause() throws RecognitionException {
        SWQLParser.groupByClause_return retval = new SWQLParser.groupByClause_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token string_literal51 = null;
        Token string_literal52 = null;
        Token COMMA54 = null;
        SWQLParser.expression_return expression53 =
                null;

        SWQLParser.expression_return expression55 =
                null;

        SWQLParser.havingClause_return havingClause56 =
                null;


        Object string_literal51_tree = null;
        Object string_literal52_tree = null;
        Object COMMA54_tree = null;
        RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(adaptor, "token COMMA");
        RewriteRuleTokenStream stream_120 = new RewriteRuleTokenStream(adaptor, "token 120");
        RewriteRuleTokenStream stream_119 = new RewriteRuleTokenStream(adaptor, "token 119");
        RewriteRuleSubtreeStream stream_expression = new RewriteRuleSubtreeStream(adaptor, "rule expression");
        RewriteRuleSubtreeStream stream_havingClause = new RewriteRuleSubtreeStream(adaptor, "rule havingClause");
        // The phrase is pushed before any token is read so it covers errors in the keywords too.
        // It is popped only on success.
        _paraphrases.push("in Group By clause");
        try {
            // GROUP BY expression ( COMMA expression )* ( havingClause )?
            {
                string_literal51 = input.LT(1);
                match(input, 119, FOLLOW_119_in_groupByClause1243);
                stream_119.add(string_literal51);


                string_literal52 = input.LT(1);
                match(input, 120, FOLLOW_120_in_groupByClause1245);
                stream_120.add(string_literal52);


                pushFollow(FOLLOW_expression_in_groupByClause1247);
                expression53 = expression();

                _fsp--;

                stream_expression.add(expression53.getTree());
                // ( COMMA expression )*
                loop24:
                while (true) {
                    int alt24 = 2;
                    int LA24_0 = input.LA(1);

                    // The loop runs while the next token is COMMA (88). A trailing comma followed
                    // by something that is not an expression fails inside expression().
                    if (LA24_0 == 88) {
                        alt24 = 1;
                    }


                    switch (alt24) {
                        case 1:
                            // COMMA expression
                        {
                            COMMA54 = input.LT(1);
                            match(input, 88, FOLLOW_COMMA_in_groupByClause1251);
                            stream_COMMA.add(COMMA54);


                            pushFollow(FOLLOW_expression_in_groupByClause1253);
                            expression55 = expression();

                            _fsp--;

                            stream_expression.add(expression55.getTree());

                        }
                        break;

                        default:
                            break loop24;
                    }
                }


                // ( havingClause )?
                int alt25 = 2;
                int LA25_0 = input.LA(1);

                // A HAVING clause is parsed only when GROUP BY is present. It starts at token 19.
                if (LA25_0 == 19) {
                    alt25 = 1;
                }
                switch (alt25) {
                    case 1:
                        // havingClause
                    {
                        pushFollow(FOLLOW_havingClause_in_groupByClause1259);
                        havingClause56 = havingClause();

                        _fsp--;

                        stream_havingClause.add(havingClause56.getTree());

                    }
                    break;

                }


                // AST REWRITE
                retval.tree = root_0;
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);


                root_0 = (Object) adaptor.nil();
                // -> ^( GROUPBY ( expression )* ( havingClause )? )
                {
                    // ^( GROUPBY ( expression )* ( havingClause )? )
                    {
                        Object root_1 = (Object) adaptor.nil();
                        root_1 = (Object) adaptor.becomeRoot(
                                adaptor.create(80, "GROUPBY"), root_1);

                        // ( expression )*
                        while (stream_expression.hasNext()) {
                            adaptor.addChild(root_1, stream_expression.next());

                        }
                        stream_expression.reset();
                        // ( havingClause )?
                        if (stream_havingClause.hasNext()) {
                            adaptor.addChild(root_1, stream_havingClause.next());

                        }
                        stream_havingClause.reset();

                        adaptor.addChild(root_0, root_1);
                    }

                }


            }
            retval.stop = input.LT(-1);


            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            _paraphrases.pop();
        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }







    public static class orderByClause_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Follow sets used to report the tokens expected after each rule reference. Each is a bit per
     * token type across two 64-bit words, so word 0 covers types 0 to 63 and word 1 covers types
     * 64 to 127. For example, bit 7 (0x80) in word 0 is AS, and bit 40 in word 1 is type 104. Bit
     * 1 (0x2) stands for end-of-rule, meaning the rule may end here.
     */
    public static final BitSet FOLLOW_path_in_fromRange1114 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000400000L});
    public static final BitSet FOLLOW_OPEN_in_fromRange1117 = new BitSet(new long[]{0x0000000000000000L, 0x0000010000800000L});
    public static final BitSet FOLLOW_namedParamList_in_fromRange1121 = new BitSet(new long[]{0x0000000000000000L, 0x0000000000800000L});
    public static final BitSet FOLLOW_CLOSE_in_fromRange1124 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000000000L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1128 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1153 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_OPEN_in_fromSubQuery1180 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_subQuery_in_fromSubQuery1185 = new BitSet(new long[]{0x0000000000000000L, 0x0000000000800000L});
    public static final BitSet FOLLOW_CLOSE_in_fromSubQuery1187 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000000000L});
    public static final BitSet FOLLOW_asAlias_in_fromSubQuery1192 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_AS_in_asAlias1205 = new BitSet(new long[]{0x0000000000000000L, 0x0000010000000000L});
    public static final BitSet FOLLOW_alias_in_asAlias1210 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_identifier_in_alias1221 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_119_in_groupByClause1243 = new BitSet(new long[]{0x0000000000000000L, 0x0100000000000000L});
    public static final BitSet FOLLOW_120_in_groupByClause1245 = new BitSet(new long[]{0x000081C1E0031230L, 0x000001F302500000L});
    public static final BitSet FOLLOW_expression_in_groupByClause1247 = new BitSet(new long[]{0x0000000000080002L, 0x0000000001000000L});
    public static final BitSet FOLLOW_COMMA_in_groupByClause1251 = new BitSet(new long[]{0x000081C1E0031230L, 0x000001F302500000L});
    public static final BitSet FOLLOW_expression_in_groupByClause1253 = new BitSet(new long[]{0x0000000000080002L, 0x0000000001000000L});
    public static final BitSet FOLLOW_havingClause_in_groupByClause1259 = new BitSet(new long[]{0x0000000000000002L});


}
