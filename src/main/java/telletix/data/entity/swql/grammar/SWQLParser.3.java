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

public class SWQLParser extends Parser {

    /**
     * Builds every tree node in this parser, so all rules produce trees of the same node type.
     */
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    // Descriptions of the clauses being parsed, used to build error messages
    private Stack<String> _paraphrases = new Stack<>();

    public static class selectStatement_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class fromClause_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class fromSubQuery_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static class asAlias_return extends ParserRuleReturnScope {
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

    /**
     * Follow sets used for error recovery and messages; each names the rule and the position it
     * applies to.
     */
    public static final BitSet FOLLOW_FROM_in_fromClause906 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_fromRange_in_fromClause917 = new BitSet(new long[]{34563424258L, 16777216L});
    public static final BitSet FOLLOW_fromJoin_in_fromClause921 = new BitSet(new long[]{34563424258L, 16777216L});
    public static final BitSet FOLLOW_COMMA_in_fromClause927 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_fromRange_in_fromClause930 = new BitSet(new long[]{34563424258L, 16777216L});
    public static final BitSet FOLLOW_fromSubQuery_in_fromClause940 = new BitSet(new long[]{34563424258L});
    public static final BitSet FOLLOW_fromJoin_in_fromClause944 = new BitSet(new long[]{34563424258L});
    public static final BitSet FOLLOW_joinType_in_fromJoin972 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_fromRange_in_fromJoin977 = new BitSet(new long[]{281474976710656L});
    public static final BitSet FOLLOW_OPEN_in_fromJoin982 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_selectStatement_in_fromJoin985 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_fromJoin987 = new BitSet(new long[]{128L, 1099511627776L});
    public static final BitSet FOLLOW_asAlias_in_fromJoin990 = new BitSet(new long[]{281474976710656L});
    public static final BitSet FOLLOW_onFragment_in_fromJoin995 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_LEFT_in_joinType1007 = new BitSet(new long[]{17246978048L});
    public static final BitSet FOLLOW_OUTER_in_joinType1009 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1012 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_RIGHT_in_joinType1026 = new BitSet(new long[]{17246978048L});
    public static final BitSet FOLLOW_OUTER_in_joinType1028 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1031 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_FULL_in_joinType1045 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1047 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_INNER_in_joinType1061 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1063 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_JOIN_in_joinType1077 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ON_in_onFragment1098 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_logicalExpression_in_onFragment1101 = new BitSet(new long[]{2L});

    /**
     * Parses "FROM range (join | , range)*" or "FROM subquery join*" into a tree rooted at FROM. A
     * comma list and joins may be mixed freely after a range, e.g. "FROM A, B JOIN C ON ..." gives
     * FROM with children A, B and the join.
     */
    public final fromClause_return fromClause() throws RecognitionException {
        fromClause_return retval = new fromClause_return();
        retval.start = input.LT(1);
        Object root_0 = null;
        Token FROM17 = null;
        Token COMMA20 = null;
        fromRange_return fromRange18 = null;
        fromJoin_return fromJoin19 = null;
        fromRange_return fromRange21 = null;
        fromSubQuery_return fromSubQuery22 = null;
        fromJoin_return fromJoin23 = null;
        Object FROM17_tree = null;
        Object COMMA20_tree = null;
        boolean pop = false;
        try {
            root_0 = adaptor.nil();
            FROM17 = input.LT(1);
            match(input, 25, FOLLOW_FROM_in_fromClause906);
            FROM17_tree = adaptor.create(FROM17);
            // FROM becomes the root, so every range, join and subquery below is added as its child
            // in source order.
            root_0 = adaptor.becomeRoot(FROM17_tree, root_0);
            // Marks that a paraphrase was pushed so that only a pushed entry is popped on the way
            // out.
            pop = true;
            _paraphrases.push("in From clause");
            int alt13 = 2;
            int LA13_0 = input.LA(1);
            // One token of lookahead picks the form: 104 starts a plain range, 86 (OPEN) starts a
            // subquery, and anything else fails with the grammar alternative quoted in the
            // message.
            if (LA13_0 == 104) {
                alt13 = 1;
            } else {
                if (LA13_0 != 86) {
                    NoViableAltException nvae = new NoViableAltException("250:3: ( ( fromRange ( fromJoin | ( COMMA fromRange ) )* ) | fromSubQuery ( fromJoin )* )",
                            13, 0, input);
                    throw nvae;
                }
                alt13 = 2;
            }
            alternatives: switch (alt13) {
                case 1:
                    pushFollow(FOLLOW_fromRange_in_fromClause917);
                    fromRange18 = fromRange();
                    // Balances the pushFollow above once the sub-rule returns; the same pairing
                    // follows every sub-rule call.
                    _fsp--;
                    adaptor.addChild(root_0, fromRange18.getTree());
                    while (true) {
                        int alt11 = 3;
                        int LA11_0 = input.LA(1);
                        // Tokens 18, 21, 26, 27 and 35 (FULL, INNER, JOIN, LEFT, RIGHT) begin a
                        // join and 88 (COMMA) another range. Any other token leaves alt11 at 3,
                        // which ends the list, so the loop repeats until neither follows.
                        if (LA11_0 != 18 && LA11_0 != 21 && (LA11_0 < 26 || LA11_0 > 27) && LA11_0 != 35) {
                            if (LA11_0 == 88) {
                                alt11 = 2;
                            }
                        } else {
                            alt11 = 1;
                        }
                        switch (alt11) {
                            case 1:
                                pushFollow(FOLLOW_fromJoin_in_fromClause921);
                                fromJoin19 = fromJoin();
                                _fsp--;
                                adaptor.addChild(root_0, fromJoin19.getTree());
                                continue;
                            case 2:
                                // the comma itself is not added to the tree
                                COMMA20 = input.LT(1);
                                match(input, 88, FOLLOW_COMMA_in_fromClause927);
                                pushFollow(FOLLOW_fromRange_in_fromClause930);
                                fromRange21 = fromRange();
                                _fsp--;
                                adaptor.addChild(root_0, fromRange21.getTree());
                                continue;
                            default:
                                // Leaves the whole switch, so the loop can never fall through into
                                // the subquery alternative below.
                                break alternatives;
                        }
                    }
                case 2:
                    pushFollow(FOLLOW_fromSubQuery_in_fromClause940);
                    fromSubQuery22 = fromSubQuery();
                    _fsp--;
                    // After a subquery only joins may follow, so a comma here ends the clause
                    // instead of starting another range.
                    adaptor.addChild(root_0, fromSubQuery22.getTree());
                    while (true) {
                        int alt12 = 2;
                        int LA12_0 = input.LA(1);
                        if (LA12_0 == 18 || LA12_0 == 21 || LA12_0 >= 26 && LA12_0 <= 27 || LA12_0 == 35) {
                            alt12 = 1;
                        }
                        switch (alt12) {
                            case 1:
                                pushFollow(FOLLOW_fromJoin_in_fromClause944);
                                fromJoin23 = fromJoin();
                                _fsp--;
                                adaptor.addChild(root_0, fromJoin23.getTree());
                                continue;
                            default:
                                break alternatives;
                        }
                    }
                default:
                    break;
            }
            // The last consumed token closes the span recorded on the tree, which error reporting
            // and later stages can use.
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            if (pop) {
                _paraphrases.pop();
            }
            return retval;
        } catch (RecognitionException recognitionException) {
            // Every recognition error leaves as an SWQLSyntaxException carrying the message, line
            // and column of the failing token.
            throw new SWQLSyntaxException(getErrorMessage(recognitionException, tokenNames),
                    recognitionException.line, recognitionException.charPositionInLine, recognitionException);
        }
    }

    public static class fromJoin_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses a join type, then either a range or a parenthesised select with an alias, and always
     * a trailing ON condition. The join type's tree becomes the root, so the result is the JOIN
     * node with its type child, then the target and then ON.
     */
    public final fromJoin_return fromJoin() throws RecognitionException {
        fromJoin_return retval = new fromJoin_return();
        retval.start = input.LT(1);
        Object root_0 = null;
        Token OPEN26 = null;
        Token CLOSE28 = null;
        joinType_return joinType24 = null;
        fromRange_return fromRange25 = null;
        selectStatement_return selectStatement27 = null;
        asAlias_return asAlias29 = null;
        onFragment_return onFragment30 = null;
        Object OPEN26_tree = null;
        Object CLOSE28_tree = null;
        // Pushed before matching so that errors anywhere in the join, including its ON condition,
        // are described as being in the Join clause.
        _paraphrases.push("in Join clause");
        try {
            root_0 = adaptor.nil();
            pushFollow(FOLLOW_joinType_in_fromJoin972);
            joinType24 = joinType();
            _fsp--;
            root_0 = adaptor.becomeRoot(joinType24.getTree(), root_0);
            int alt14 = 2;
            int LA14_0 = input.LA(1);
            // Same choice as in the From clause: 104 starts a range and 86 (OPEN) a subquery,
            // which then needs CLOSE and an alias.
            if (LA14_0 == 104) {
                alt14 = 1;
            } else {
                if (LA14_0 != 86) {
                    NoViableAltException nvae = new NoViableAltException("256:15: ( fromRange | ( OPEN selectStatement CLOSE asAlias ) )",
                            14, 0, input);
                    throw nvae;
                }
                alt14 = 2;
            }
            switch (alt14) {
                case 1:
                    pushFollow(FOLLOW_fromRange_in_fromJoin977);
                    fromRange25 = fromRange();
                    _fsp--;
                    adaptor.addChild(root_0, fromRange25.getTree());
                    break;
                case 2:
                    OPEN26 = input.LT(1);
                    match(input, 86, FOLLOW_OPEN_in_fromJoin982);
                    pushFollow(FOLLOW_selectStatement_in_fromJoin985);
                    selectStatement27 = selectStatement();
                    _fsp--;
                    adaptor.addChild(root_0, selectStatement27.getTree());
                    CLOSE28 = input.LT(1);
                    // CLOSE is matched but not added; the subquery and its alias become siblings
                    // under the join node.
                    match(input, 87, FOLLOW_CLOSE_in_fromJoin987);
                    pushFollow(FOLLOW_asAlias_in_fromJoin990);
                    asAlias29 = asAlias();
                    _fsp--;
                    adaptor.addChild(root_0, asAlias29.getTree());
                    break;
                default:
                    break;
            }
            // ON is required after either target, so a join without a condition is a syntax error.
            pushFollow(FOLLOW_onFragment_in_fromJoin995);
            onFragment30 = onFragment();
            _fsp--;
            adaptor.addChild(root_0, onFragment30.getTree());
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            _paraphrases.pop();
            return retval;
        } catch (RecognitionException recognitionException) {
            throw new SWQLSyntaxException(getErrorMessage(recognitionException, tokenNames),
                    recognitionException.line, recognitionException.charPositionInLine, recognitionException);
        }
    }

    public static class joinType_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Maps each join spelling to a JOIN node whose single child names the kind. OUTER is accepted
     * after LEFT or RIGHT but dropped from the tree, so "LEFT OUTER JOIN" and "LEFT JOIN" give the
     * same result.
     */
    public final joinType_return joinType() throws RecognitionException {
        joinType_return retval = new joinType_return();
        retval.start = input.LT(1);
        Object root_0 = null;
        Token LEFT31 = null;
        Token OUTER32 = null;
        Token JOIN33 = null;
        Token RIGHT34 = null;
        Token OUTER35 = null;
        Token JOIN36 = null;
        Token FULL37 = null;
        Token JOIN38 = null;
        Token INNER39 = null;
        Token JOIN40 = null;
        Token JOIN41 = null;
        Object LEFT31_tree = null;
        Object OUTER32_tree = null;
        Object JOIN33_tree = null;
        Object RIGHT34_tree = null;
        Object OUTER35_tree = null;
        Object JOIN36_tree = null;
        Object FULL37_tree = null;
        Object JOIN38_tree = null;
        Object INNER39_tree = null;
        Object JOIN40_tree = null;
        Object JOIN41_tree = null;
        RewriteRuleTokenStream stream_OUTER = new RewriteRuleTokenStream(adaptor, "token OUTER");
        RewriteRuleTokenStream stream_RIGHT = new RewriteRuleTokenStream(adaptor, "token RIGHT");
        RewriteRuleTokenStream stream_FULL = new RewriteRuleTokenStream(adaptor, "token FULL");
        RewriteRuleTokenStream stream_INNER = new RewriteRuleTokenStream(adaptor, "token INNER");
        RewriteRuleTokenStream stream_LEFT = new RewriteRuleTokenStream(adaptor, "token LEFT");
        RewriteRuleTokenStream stream_JOIN = new RewriteRuleTokenStream(adaptor, "token JOIN");
        try {
            int alt17 = 5;
            // The first token alone decides the alternative: 27 LEFT, 35 RIGHT, 18 FULL, 21 INNER
            // and 26 plain JOIN.
            switch (input.LA(1)) {
                case 18:
                    alt17 = 3;
                    break;
                case 21:
                    alt17 = 4;
                    break;
                case 26:
                    alt17 = 5;
                    break;
                case 27:
                    alt17 = 1;
                    break;
                case 35:
                    alt17 = 2;
                    break;
                default:
                    {
                        NoViableAltException nvae = new NoViableAltException("259:1: joinType : ( LEFT ( OUTER )? JOIN -> ^( JOIN LEFT ) | RIGHT ( OUTER )? JOIN -> ^( JOIN RIGHT ) | FULL JOIN -> ^( JOIN FULL ) | INNER JOIN -> ^( JOIN INNER ) | JOIN -> ^( JOIN INNER ) );",
                                17, 0, input);
                        throw nvae;
                    }
            }
            switch (alt17) {
                case 1:
                    {
                        LEFT31 = input.LT(1);
                        match(input, 27, FOLLOW_LEFT_in_joinType1007);
                        stream_LEFT.add(LEFT31);
                        int alt15 = 2;
                        int LA15_0 = input.LA(1);
                        // 34 is OUTER; it is optional, so when absent the next token must be JOIN
                        // (26) or match fails.
                        if (LA15_0 == 34) {
                            alt15 = 1;
                        }
                        switch (alt15) {
                            case 1:
                                OUTER32 = input.LT(1);
                                match(input, 34, FOLLOW_OUTER_in_joinType1009);
                                stream_OUTER.add(OUTER32);
                                break;
                            default:
                                break;
                        }
                        JOIN33 = input.LT(1);
                        match(input, 26, FOLLOW_JOIN_in_joinType1012);
                        stream_JOIN.add(JOIN33);
                        // Rewrite step: the matched tokens are discarded from root_0 and a fresh
                        // ^(JOIN kind) subtree is built from the token streams.
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        // next() takes the one JOIN token added above; each stream holds exactly
                        // one token per alternative.
                        root_1 = adaptor.becomeRoot(stream_JOIN.next(), root_1);
                        adaptor.addChild(root_1, stream_LEFT.next());
                        adaptor.addChild(root_0, root_1);
                        break;
                    }
                case 2:
                    {
                        RIGHT34 = input.LT(1);
                        match(input, 35, FOLLOW_RIGHT_in_joinType1026);
                        stream_RIGHT.add(RIGHT34);
                        int alt16 = 2;
                        int LA16_0 = input.LA(1);
                        if (LA16_0 == 34) {
                            alt16 = 1;
                        }
                        switch (alt16) {
                            case 1:
                                OUTER35 = input.LT(1);
                                match(input, 34, FOLLOW_OUTER_in_joinType1028);
                                stream_OUTER.add(OUTER35);
                                break;
                            default:
                                break;
                        }
                        JOIN36 = input.LT(1);
                        match(input, 26, FOLLOW_JOIN_in_joinType1031);
                        stream_JOIN.add(JOIN36);
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(stream_JOIN.next(), root_1);
                        adaptor.addChild(root_1, stream_RIGHT.next());
                        adaptor.addChild(root_0, root_1);
                        break;
                    }
                case 3:
                    {
                        FULL37 = input.LT(1);
                        match(input, 18, FOLLOW_FULL_in_joinType1045);
                        stream_FULL.add(FULL37);
                        JOIN38 = input.LT(1);
                        match(input, 26, FOLLOW_JOIN_in_joinType1047);
                        stream_JOIN.add(JOIN38);
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(stream_JOIN.next(), root_1);
                        adaptor.addChild(root_1, stream_FULL.next());
                        adaptor.addChild(root_0, root_1);
                        break;
                    }
                case 4:
                    {
                        INNER39 = input.LT(1);
                        match(input, 21, FOLLOW_INNER_in_joinType1061);
                        stream_INNER.add(INNER39);
                        JOIN40 = input.LT(1);
                        match(input, 26, FOLLOW_JOIN_in_joinType1063);
                        stream_JOIN.add(JOIN40);
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(stream_JOIN.next(), root_1);
                        adaptor.addChild(root_1, stream_INNER.next());
                        adaptor.addChild(root_0, root_1);
                        break;
                    }
                case 5:
                    {
                        JOIN41 = input.LT(1);
                        match(input, 26, FOLLOW_JOIN_in_joinType1077);
                        stream_JOIN.add(JOIN41);
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(stream_JOIN.next(), root_1);
                        // a bare JOIN is treated as an INNER join
                        adaptor.addChild(root_1, adaptor.create(21, "INNER"));
                        adaptor.addChild(root_0, root_1);
                        break;
                    }
                default:
                    break;
            }
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            return retval;
        } catch (RecognitionException recognitionException) {
            throw new SWQLSyntaxException(getErrorMessage(recognitionException, tokenNames),
                    recognitionException.line, recognitionException.charPositionInLine, recognitionException);
        }
    }

    public static class onFragment_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    /**
     * Parses "ON condition" into a tree rooted at ON with the logical expression as its only
     * child.
     */
    public final onFragment_return onFragment() throws RecognitionException {
        onFragment_return retval = new onFragment_return();
        retval.start = input.LT(1);
        Object root_0 = null;
        Token ON42 = null;
        logicalExpression_return logicalExpression43 = null;
        Object ON42_tree = null;
        try {
            root_0 = adaptor.nil();
            ON42 = input.LT(1);
            // 48 is the ON token type; a missing ON raises the syntax error from here.
            match(input, 48, FOLLOW_ON_in_onFragment1098);
            ON42_tree = adaptor.create(ON42);
            root_0 = adaptor.becomeRoot(ON42_tree, root_0);
            pushFollow(FOLLOW_logicalExpression_in_onFragment1101);
            logicalExpression43 = logicalExpression();
            _fsp--;
            adaptor.addChild(root_0, logicalExpression43.getTree());
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            return retval;
        } catch (RecognitionException recognitionException) {
            throw new SWQLSyntaxException(getErrorMessage(recognitionException, tokenNames),
                    recognitionException.line, recognitionException.charPositionInLine, recognitionException);
        }
    }

    public static class fromRange_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }
}
