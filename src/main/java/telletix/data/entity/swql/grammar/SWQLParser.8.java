package telletix.data.entity.swql.grammar;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RuleReturnScope;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Recursive-descent SQL-like expression parser built on the ANTLR 3 runtime. Every rule converts a
 * RecognitionException into SWQLSyntaxException carrying the line and column, so callers never see
 * the ANTLR exception type directly. Token types are hard-coded integers in the rule bodies and
 * must stay in step with the lexer's numbering.
 */
public class SWQLParser extends Parser {

    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    /**
     * Holds the AST produced by the inequalityOperator rule. Start and stop tokens come from the
     * base scope.
     */
    public static class inequalityOperator_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    public static class compoundExpr_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Follow sets are bit masks over token types, one long per 64 types. A word 0x2L sets only bit
     * 1, which the runtime uses for end-of-rule, so nothing specific follows inside the rule.
     */
    public static final BitSet FOLLOW_set_in_inequalityOperator0 = new BitSet(
            new long[]{0x2L});

    public static final BitSet FOLLOW_IN_in_inOperator1867 = new BitSet(
            new long[]{0x2L});

    /**
     * After NOT in inOperator the set holds bit 20, the IN token type (0x100000 = 1 << 20).
     * Recovery therefore expects IN next.
     */
    public static final BitSet FOLLOW_NOT_in_inOperator1872 = new BitSet(
            new long[]{0x100000L});

    public static final BitSet FOLLOW_IN_in_inOperator1874 = new BitSet(
            new long[]{0x2L});

    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1889 = new BitSet(
            new long[]{0x2L});

    /**
     * 0x400 = 1 << 10, the BETWEEN token type, which is expected after NOT.
     */
    public static final BitSet FOLLOW_NOT_in_betweenOperator1894 = new BitSet(
            new long[]{0x400L});

    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1896 = new BitSet(
            new long[]{0x2L});

    public static final BitSet FOLLOW_LIKE_in_likeOperator1911 = new BitSet(
            new long[]{0x2L});

    /**
     * 0x10000000 = 1 << 28, the LIKE token type, which is expected after NOT.
     */
    public static final BitSet FOLLOW_NOT_in_likeOperator1916 = new BitSet(
            new long[]{0x10000000L});

    public static final BitSet FOLLOW_LIKE_in_likeOperator1918 = new BitSet(
            new long[]{0x2L});

    public static final BitSet FOLLOW_compoundExpr_in_inList1935 = new BitSet(
            new long[]{0x2L});

    public static final BitSet FOLLOW_additiveExpression_in_concatenation1958 = new BitSet(
            new long[]{0x2L});

    /**
     * The second word's bits 32 and 33 (0x300000000) are token types 64 + 32 = 96 and 97, PLUS and
     * MINUS. Those are what may follow a multiplyExpression here.
     */
    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1975 = new BitSet(
            new long[]{0x2L, 0x300000000L});

    /**
     * After PLUS or MINUS the set is whatever can start a multiplyExpression operand. The same two
     * words appear after STAR and DIV, so any change to the operand start tokens must update all
     * four.
     */
    public static final BitSet FOLLOW_PLUS_in_additiveExpression1981 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});

    public static final BitSet FOLLOW_MINUS_in_additiveExpression1986 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});

    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1991 = new BitSet(
            new long[]{0x2L, 0x300000000L});

    /**
     * Bits 34 and 35 of the second word are token types 98 and 99, STAR and DIV.
     */
    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2006 = new BitSet(
            new long[]{0x2L, 0xc00000000L});

    public static final BitSet FOLLOW_STAR_in_multiplyExpression2012 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});

    public static final BitSet FOLLOW_DIV_in_multiplyExpression2017 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});

    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2022 = new BitSet(
            new long[]{0x2L, 0xc00000000L});

    /**
     * Matches exactly one token whose type is in 92..95 and returns it as a single-node tree. Any
     * other token throws, wrapped as SWQLSyntaxException; there is no empty match.
     */
    public final inequalityOperator_return inequalityOperator()
            throws RecognitionException {
        inequalityOperator_return retval = new inequalityOperator_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token set125 = null;

        Object set125_tree = null;

        try {

            root_0 = (Object) adaptor.nil();

            set125 = (Token) input.LT(1);
            // token types 92..95 are the inequality operators
            if ((input.LA(1) >= 92 && input.LA(1) <= 95)) {
                input.consume();
                adaptor.addChild(root_0, (Object) adaptor.create(set125));
                // A successful match ends any error-recovery mode, so later mismatches are
                // reported again rather than suppressed.
                this.errorRecovery = false;
            } else {
                MismatchedSetException mse = new MismatchedSetException(null,
                        input);
                // Recovery is attempted for its side effects, but the exception is still thrown.
                // This rule therefore never returns normally on a mismatch.
                recoverFromMismatchedSet(input, mse,
                        FOLLOW_set_in_inequalityOperator0);
                throw mse;
            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            // Converts the runtime exception into the domain exception. The original is kept as
            // the cause so the token context is not lost.
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class inOperator_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * The NOT IN pair is collapsed into one NOT_IN node, so tree consumers see a single operator
     * and never a NOT followed by IN. A lone NOT not followed by IN fails at the second match.
     */
    public final inOperator_return inOperator() throws RecognitionException {
        inOperator_return retval = new inOperator_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token IN126 = null;
        Token NOT127 = null;
        Token IN128 = null;

        Object IN126_tree = null;
        Object NOT127_tree = null;
        Object IN128_tree = null;
        RewriteRuleTokenStream stream_IN = new RewriteRuleTokenStream(adaptor, "token IN");
        RewriteRuleTokenStream stream_NOT = new RewriteRuleTokenStream(adaptor, "token NOT");
        try {
            // ( IN | NOT IN -> NOT_IN ); token 20 is IN, 31 is NOT
            int alt43 = 2;
            int LA43_0 = input.LA(1);

            // One token of lookahead is enough here. NOT is only accepted as the start of NOT IN;
            // anything else than IN or NOT throws NoViableAltException.
            if ((LA43_0 == 20)) {
                alt43 = 1;
            } else if ((LA43_0 == 31)) {
                alt43 = 2;
            } else {
                NoViableAltException nvae =
                        new NoViableAltException("430:1: inOperator : ( IN | NOT IN -> NOT_IN );", 43, 0, input);

                throw nvae;
            }
            switch (alt43) {
                case 1:
                    // IN
                {
                    root_0 = (Object) adaptor.nil();

                    IN126 = (Token) input.LT(1);
                    match(input, 20, FOLLOW_IN_in_inOperator1867);
                    IN126_tree = (Object) adaptor.create(IN126);
                    adaptor.addChild(root_0, IN126_tree);

                }
                break;
                case 2:
                    // NOT IN
                {
                    // The NOT and IN tokens are matched only to consume them. Their stream
                    // contents are not used by the rewrite, which builds a fresh NOT_IN node
                    // without the original token's position.
                    NOT127 = (Token) input.LT(1);
                    match(input, 31, FOLLOW_NOT_in_inOperator1872);
                    stream_NOT.add(NOT127);


                    IN128 = (Token) input.LT(1);
                    match(input, 20, FOLLOW_IN_in_inOperator1874);
                    stream_IN.add(IN128);


                    // AST REWRITE
                    retval.tree = root_0;
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval",
                            retval != null ? retval.tree : null);

                    root_0 = (Object) adaptor.nil();
                    // -> NOT_IN (token type 70)
                    {
                        adaptor.addChild(root_0,
                                (Object) adaptor.create(70, "NOT_IN"));
                    }
                }
                break;
            }
            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class betweenOperator_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Same shape as inOperator: NOT BETWEEN is rewritten to a single NOT_BETWEEN node, while
     * BETWEEN alone is kept as its own token node.
     */
    public final betweenOperator_return betweenOperator() throws RecognitionException {
        betweenOperator_return retval = new betweenOperator_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token BETWEEN129 = null;
        Token NOT130 = null;
        Token BETWEEN131 = null;

        Object BETWEEN129_tree = null;
        Object NOT130_tree = null;
        Object BETWEEN131_tree = null;
        RewriteRuleTokenStream stream_NOT = new RewriteRuleTokenStream(adaptor, "token NOT");
        RewriteRuleTokenStream stream_BETWEEN = new RewriteRuleTokenStream(adaptor, "token BETWEEN");
        try {
            // ( BETWEEN | NOT BETWEEN -> NOT_BETWEEN ); token 10 is BETWEEN, 31 is NOT
            int alt44 = 2;
            int LA44_0 = input.LA(1);

            if ((LA44_0 == 10)) {
                alt44 = 1;
            } else if ((LA44_0 == 31)) {
                alt44 = 2;
            } else {
                NoViableAltException nvae =
                        new NoViableAltException("435:1: betweenOperator : ( BETWEEN | NOT BETWEEN -> NOT_BETWEEN );", 44, 0, input);

                throw nvae;
            }
            switch (alt44) {
                case 1:
                    // BETWEEN
                {
                    root_0 = (Object) adaptor.nil();

                    BETWEEN129 = (Token) input.LT(1);
                    match(input, 10, FOLLOW_BETWEEN_in_betweenOperator1889);
                    BETWEEN129_tree = (Object) adaptor.create(BETWEEN129);
                    adaptor.addChild(root_0, BETWEEN129_tree);

                }
                break;
                case 2:
                    // NOT BETWEEN
                {
                    NOT130 = (Token) input.LT(1);
                    match(input, 31, FOLLOW_NOT_in_betweenOperator1894);
                    stream_NOT.add(NOT130);


                    BETWEEN131 = (Token) input.LT(1);
                    match(input, 10, FOLLOW_BETWEEN_in_betweenOperator1896);
                    stream_BETWEEN.add(BETWEEN131);


                    // AST REWRITE
                    retval.tree = root_0;
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval",
                            retval != null ? retval.tree : null);

                    root_0 = (Object) adaptor.nil();
                    // -> NOT_BETWEEN (token type 69)
                    {
                        adaptor.addChild(root_0,
                                (Object) adaptor.create(69, "NOT_BETWEEN"));
                    }
                }
                break;
            }
            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class likeOperator_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Same shape as inOperator: NOT LIKE is rewritten to a single NOT_LIKE node, while LIKE alone
     * is kept as its own token node.
     */
    public final likeOperator_return likeOperator() throws RecognitionException {
        likeOperator_return retval = new likeOperator_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token LIKE132 = null;
        Token NOT133 = null;
        Token LIKE134 = null;

        Object LIKE132_tree = null;
        Object NOT133_tree = null;
        Object LIKE134_tree = null;
        RewriteRuleTokenStream stream_NOT = new RewriteRuleTokenStream(adaptor, "token NOT");
        RewriteRuleTokenStream stream_LIKE = new RewriteRuleTokenStream(adaptor, "token LIKE");
        try {
            // ( LIKE | NOT LIKE -> NOT_LIKE ); token 28 is LIKE, 31 is NOT
            int alt45 = 2;
            int LA45_0 = input.LA(1);

            if ((LA45_0 == 28)) {
                alt45 = 1;
            } else if ((LA45_0 == 31)) {
                alt45 = 2;
            } else {
                NoViableAltException nvae =
                        new NoViableAltException("440:1: likeOperator : ( LIKE | NOT LIKE -> NOT_LIKE );", 45, 0, input);

                throw nvae;
            }
            switch (alt45) {
                case 1:
                    // LIKE
                {
                    root_0 = (Object) adaptor.nil();

                    LIKE132 = (Token) input.LT(1);
                    match(input, 28, FOLLOW_LIKE_in_likeOperator1911);
                    LIKE132_tree = (Object) adaptor.create(LIKE132);
                    adaptor.addChild(root_0, LIKE132_tree);

                }
                break;
                case 2:
                    // NOT LIKE
                {
                    NOT133 = (Token) input.LT(1);
                    match(input, 31, FOLLOW_NOT_in_likeOperator1916);
                    stream_NOT.add(NOT133);


                    LIKE134 = (Token) input.LT(1);
                    match(input, 28, FOLLOW_LIKE_in_likeOperator1918);
                    stream_LIKE.add(LIKE134);


                    // AST REWRITE
                    retval.tree = root_0;
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval",
                            retval != null ? retval.tree : null);

                    root_0 = (Object) adaptor.nil();
                    // -> NOT_LIKE (token type 71)
                    {
                        adaptor.addChild(root_0,
                                (Object) adaptor.create(71, "NOT_LIKE"));
                    }
                }
                break;
            }
            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class inList_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Wraps exactly one compoundExpr under an IN_LIST root. The rule itself accepts no separators,
     * so it never yields a multi-element list.
     */
    public final inList_return inList() throws RecognitionException {
        inList_return retval = new inList_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        compoundExpr_return c = null;


        RewriteRuleSubtreeStream stream_compoundExpr = new RewriteRuleSubtreeStream(adaptor, "rule compoundExpr");
        try {
            // c=compoundExpr -> ^( IN_LIST $c )
            {
                pushFollow(FOLLOW_compoundExpr_in_inList1935);
                c = compoundExpr();

                // Pops the follow-set stack pushed just before the call. Every pushFollow must
                // pair with one decrement, or error recovery would consult stale follow sets.
                _fsp--;

                stream_compoundExpr.add(c.getTree());


                // AST REWRITE
                retval.tree = root_0;
                RewriteRuleSubtreeStream stream_retval =
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                RewriteRuleSubtreeStream stream_c =
                        new RewriteRuleSubtreeStream(adaptor, "token c", c != null ? c.tree : null);
                root_0 = (Object) adaptor.nil();
                // -> ^( IN_LIST $c ), IN_LIST being token type 66
                {
                    {
                        Object root_1 = (Object) adaptor.nil();
                        // becomeRoot on an empty nil tree simply makes IN_LIST the root, and the
                        // compoundExpr tree is then attached as its only child.
                        root_1 = (Object) adaptor.becomeRoot((Object) adaptor.create(66, "IN_LIST"), root_1);

                        adaptor.addChild(root_1, stream_c.next());

                        adaptor.addChild(root_0, root_1);
                    }

                }
            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class concatenation_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Passes a single additiveExpression through unchanged. No concatenation operator is matched,
     * so the tree returned equals the child's tree.
     */
    public final concatenation_return concatenation() throws RecognitionException {
        concatenation_return retval = new concatenation_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        List list_e = null;
        RuleReturnScope e = null;
        RewriteRuleSubtreeStream stream_additiveExpression = new RewriteRuleSubtreeStream(adaptor, "rule additiveExpression");
        try {
            // e+=additiveExpression -> $e
            {
                pushFollow(FOLLOW_additiveExpression_in_concatenation1958);
                e = additiveExpression();

                _fsp--;

                stream_additiveExpression.add(e.getTree());

                // The list always holds exactly one element here, which is the one that
                // stream_e.next() hands out below.
                if (list_e == null) list_e = new ArrayList();
                list_e.add(e);


                // AST REWRITE
                retval.tree = root_0;
                RewriteRuleSubtreeStream stream_retval =
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                RewriteRuleSubtreeStream stream_e =
                        new RewriteRuleSubtreeStream(adaptor, "token e", list_e);
                root_0 = (Object) adaptor.nil();
                // -> $e
                {
                    adaptor.addChild(root_0, ((ParserRuleReturnScope) stream_e.next()).getTree());

                }
            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e1) {
            throw new SWQLSyntaxException(getErrorMessage(e1, tokenNames), e1.line, e1.charPositionInLine, e1);
        }
        return retval;
    }

    public static class additiveExpression_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Parses left-to-right chains of PLUS and MINUS over multiplyExpression operands. A single
     * operand is returned without any operator node.
     */
    public final additiveExpression_return additiveExpression() throws RecognitionException {
        additiveExpression_return retval = new additiveExpression_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token PLUS136 = null;
        Token MINUS137 = null;
        multiplyExpression_return multiplyExpression135 = null;

        multiplyExpression_return multiplyExpression138 = null;


        Object PLUS136_tree = null;
        Object MINUS137_tree = null;
        try {
            // multiplyExpression ( ( PLUS | MINUS ) multiplyExpression )*
            {
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_multiplyExpression_in_additiveExpression1975);
                multiplyExpression135 = multiplyExpression();

                _fsp--;

                adaptor.addChild(root_0, multiplyExpression135.getTree());
                // ( ( PLUS | MINUS ) multiplyExpression )*; token 96 is PLUS, 97 is MINUS
                loop47:
                while (true) {
                    int alt47 = 2;
                    int LA47_0 = input.LA(1);

                    // The loop exits as soon as the next token is not 96 or 97, leaving that token
                    // for the caller to consume.
                    if (((LA47_0 >= 96 && LA47_0 <= 97))) {
                        alt47 = 1;
                    }


                    switch (alt47) {
                        case 1:
                            // ( PLUS | MINUS ) multiplyExpression
                        {
                            int alt46 = 2;
                            int LA46_0 = input.LA(1);

                            if ((LA46_0 == 96)) {
                                alt46 = 1;
                            } else if ((LA46_0 == 97)) {
                                alt46 = 2;
                            } else {
                                NoViableAltException nvae =
                                        new NoViableAltException("456:25: ( PLUS | MINUS )", 46, 0, input);

                                throw nvae;
                            }
                            switch (alt46) {
                                case 1:
                                    // PLUS
                                {
                                    PLUS136 = (Token) input.LT(1);
                                    match(input, 96, FOLLOW_PLUS_in_additiveExpression1981);
                                    PLUS136_tree = (Object) adaptor.create(PLUS136);
                                    // Making each new operator the root over the tree built so far
                                    // gives left associativity: for "a - b + c" the MINUS node
                                    // becomes root over a, b is added, and then PLUS becomes root
                                    // over that subtree. The result is PLUS(MINUS(a, b), c), which
                                    // reads as (a - b) + c.
                                    root_0 = (Object) adaptor.becomeRoot(PLUS136_tree, root_0);


                                }
                                break;
                                case 2:
                                    // MINUS
                                {
                                    MINUS137 = (Token) input.LT(1);
                                    match(input, 97, FOLLOW_MINUS_in_additiveExpression1986);
                                    MINUS137_tree = (Object) adaptor.create(MINUS137);
                                    root_0 = (Object) adaptor.becomeRoot(MINUS137_tree, root_0);


                                }
                                break;

                            }


                            pushFollow(FOLLOW_multiplyExpression_in_additiveExpression1991);
                            multiplyExpression138 = multiplyExpression();

                            _fsp--;

                            adaptor.addChild(root_0, multiplyExpression138.getTree());

                        }
                        break;

                        default:
                            break loop47;
                    }
                }


            }

            retval.stop = input.LT(-1);

            // rulePostProcessing collapses the nil root when it has a single child, so a lone
            // operand is returned as its own tree rather than wrapped in an extra node.
            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class multiplyExpression_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    /**
     * Parses chains of STAR and DIV over unaryExpression operands, building the same left-leaning
     * tree shape as additiveExpression.
     */
    public final multiplyExpression_return multiplyExpression() throws RecognitionException {
        multiplyExpression_return retval = new multiplyExpression_return();
        retval.start = input.LT(1);


        Object root_0 = null;

        Token STAR140 = null;
        Token DIV141 = null;
        unaryExpression_return unaryExpression139 = null;

        unaryExpression_return unaryExpression142 = null;


        Object STAR140_tree = null;
        Object DIV141_tree = null;
        try {
            // unaryExpression ( ( STAR | DIV ) unaryExpression )*
            {
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_unaryExpression_in_multiplyExpression2006);
                unaryExpression139 = unaryExpression();

                _fsp--;

                adaptor.addChild(root_0, unaryExpression139.getTree());
                // ( ( STAR | DIV ) unaryExpression )*; token 98 is STAR, 99 is DIV
                loop49:
                while (true) {
                    int alt49 = 2;
                    int LA49_0 = input.LA(1);

                    // The loop stops on any token other than 98 or 99, leaving that token for the
                    // caller.
                    if (((LA49_0 >= 98 && LA49_0 <= 99))) {
                        alt49 = 1;
                    }


                    switch (alt49) {
                        case 1:
                            // ( STAR | DIV ) unaryExpression
                        {
                            int alt48 = 2;
                            int LA48_0 = input.LA(1);

                            if ((LA48_0 == 98)) {
                                alt48 = 1;
                            } else if ((LA48_0 == 99)) {
                                alt48 = 2;
                            } else {
                                NoViableAltException nvae =
                                        new NoViableAltException("461:22: ( STAR | DIV )", 48, 0, input);

                                throw nvae;
                            }
                            switch (alt48) {
                                case 1:
                                    // STAR
                                {
                                    STAR140 = (Token) input.LT(1);
                                    match(input, 98, FOLLOW_STAR_in_multiplyExpression2012);
                                    STAR140_tree = (Object) adaptor.create(STAR140);
                                    // Same left-folding as in additiveExpression: "a / b * c"
                                    // yields STAR(DIV(a, b), c). Because multiplyExpression sits
                                    // below additiveExpression, STAR and DIV bind tighter than
                                    // PLUS and MINUS.
                                    root_0 = (Object) adaptor.becomeRoot(STAR140_tree, root_0);


                                }
                                break;
                                case 2:
                                    // DIV
                                {
                                    DIV141 = (Token) input.LT(1);
                                    match(input, 99, FOLLOW_DIV_in_multiplyExpression2017);
                                    DIV141_tree = (Object) adaptor.create(DIV141);
                                    root_0 = (Object) adaptor.becomeRoot(DIV141_tree, root_0);


                                }
                                break;

                            }


                            pushFollow(FOLLOW_unaryExpression_in_multiplyExpression2022);
                            unaryExpression142 = unaryExpression();

                            _fsp--;

                            adaptor.addChild(root_0, unaryExpression142.getTree());

                        }
                        break;

                        default:
                            break loop49;
                    }
                }


            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class unaryExpression_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

}
