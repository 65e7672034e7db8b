package telletix.data.entity.swql.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Parser for the SWQL grammar. These rules cover CASE/WHEN clauses, quantified
 * expressions, primary expressions, expression-or-vector forms and
 * comma-separated vector lists, plus their return holder classes.
 */
public class SWQLParser extends Parser {

    /**
     * All tree nodes in these rules are built through this adaptor. Replacing it changes the node
     * type that every getTree() returns.
     */
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    /**
     * Each rule returns a holder that pairs the matched token range from ParserRuleReturnScope
     * with the tree the rule built. The tree is null until the rule finishes.
     */
    public static class expression_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class unaryExpression_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class altWhenClause_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class identPrimary_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class subQuery_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class constant_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public static class identifier_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    /**
     * Follow sets are passed to match and pushFollow so that error reporting knows which tokens
     * may come next. Each one is tied to a single position in one rule.
     */
    public static final BitSet FOLLOW_WHEN_in_altWhenClause2204 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2207 = new BitSet(new long[]{35184372088832L});
    public static final BitSet FOLLOW_THEN_in_altWhenClause2209 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2212 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ELSE_in_elseClause2225 = new BitSet(new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_elseClause2228 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_SOME_in_quantifiedExpression2242 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_EXISTS_in_quantifiedExpression2247 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_ALL_in_quantifiedExpression2252 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_ANY_in_quantifiedExpression2257 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_identifier_in_quantifiedExpression2266 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_OPEN_in_quantifiedExpression2271 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_subQuery_in_quantifiedExpression2276 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_quantifiedExpression2280 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_constant_in_primaryExpression2297 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_identPrimary_in_primaryExpression2302 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_COLON_in_primaryExpression2307 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_primaryExpression2310 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_OPEN_in_primaryExpression2315 = new BitSet(new long[]{142738406445616L,
            2143227478016L});
    public static final BitSet FOLLOW_expressionOrVector_in_primaryExpression2319 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_subQuery_in_primaryExpression2323 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_primaryExpression2326 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_PARAM_in_primaryExpression2332 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_primaryExpression2335 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_expression_in_expressionOrVector2352 = new BitSet(new long[]{2L, 16777216L});
    public static final BitSet FOLLOW_vectorExpr_in_expressionOrVector2358 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_expression_in_vectorExpr2376 = new BitSet(new long[]{2L, 16777216L});

    // altWhenClause : WHEN ^ unaryExpression THEN ! unaryExpression ;
    public final altWhenClause_return altWhenClause() throws RecognitionException {
        altWhenClause_return retval = new altWhenClause_return();
        // The start token is recorded before anything is consumed, so setTokenBoundaries covers
        // the whole clause, including the WHEN keyword.
        retval.start = input.LT(1);

        Object root_0 = null;

        Token WHEN159 = null;
        Token THEN161 = null;
        unaryExpression_return unaryExpression160 = null;

        unaryExpression_return unaryExpression162 = null;

        Object WHEN159_tree = null;
        Object THEN161_tree = null;

        try {
            {
                root_0 = (Object) adaptor.nil();

                WHEN159 = (Token) input.LT(1);
                match(input, 44, FOLLOW_WHEN_in_altWhenClause2204);
                WHEN159_tree = (Object) adaptor.create(WHEN159);
                // becomeRoot makes WHEN the parent, so both unaryExpression results become its
                // children. A WHEN node therefore always has exactly two children: the condition,
                // then the result.
                root_0 = (Object) adaptor.becomeRoot(WHEN159_tree, root_0);

                pushFollow(FOLLOW_unaryExpression_in_altWhenClause2207);
                unaryExpression160 = unaryExpression();
                // Every pushFollow before a sub-rule call is paired with _fsp-- after it returns.
                // This keeps the follow-set stack balanced for error recovery; dropping either
                // side skews later recovery.
                _fsp--;

                adaptor.addChild(root_0, unaryExpression160.getTree());
                THEN161 = (Token) input.LT(1);
                // THEN is matched but no tree node is created for it. Its position between the two
                // children is what separates condition from result.
                match(input, 45, FOLLOW_THEN_in_altWhenClause2209);
                pushFollow(FOLLOW_unaryExpression_in_altWhenClause2212);
                unaryExpression162 = unaryExpression();
                _fsp--;

                adaptor.addChild(root_0, unaryExpression162.getTree());

                // LT(-1) is the last token consumed, which here is the final token of the second
                // unaryExpression.
                retval.stop = input.LT(-1);

                // rulePostProcessing collapses the nil root. A single child or a keyword-rooted
                // subtree is returned without the empty wrapper.
                retval.tree = (Object) adaptor.rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        } catch (RecognitionException re) {
            // Every recognition failure is turned into SWQLSyntaxException, carrying the line and
            // column from the original exception. No error recovery is attempted here, and parsing
            // stops at the first error.
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine,
                    re);

        }
        return retval;
    }

    public static class elseClause_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // elseClause : ELSE ^ unaryExpression ;
    public final elseClause_return elseClause() throws RecognitionException {
        elseClause_return retval = new elseClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token ELSE163 = null;
        unaryExpression_return unaryExpression164 = null;

        Object ELSE163_tree = null;

        try {
            {
                root_0 = (Object) adaptor.nil();

                ELSE163 = (Token) input.LT(1);
                match(input, 46, FOLLOW_ELSE_in_elseClause2225);
                ELSE163_tree = (Object) adaptor.create(ELSE163);
                // ELSE becomes the root, so the resulting tree is an ELSE node with the single
                // unaryExpression as its only child.
                root_0 = (Object) adaptor.becomeRoot(ELSE163_tree, root_0);

                pushFollow(FOLLOW_unaryExpression_in_elseClause2228);
                unaryExpression164 = unaryExpression();
                _fsp--;

                adaptor.addChild(root_0, unaryExpression164.getTree());

                retval.stop = input.LT(-1);

                retval.tree = (Object) adaptor.rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        } catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine,
                    re);

        }
        return retval;
    }

    public static class quantifiedExpression_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // quantifiedExpression : ( SOME ^| EXISTS ^| ALL ^| ANY ^) ( identifier | ( OPEN !
    // ( subQuery ) CLOSE ! ) ) ;
    public final quantifiedExpression_return quantifiedExpression() throws RecognitionException {
        quantifiedExpression_return retval = new quantifiedExpression_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token SOME165 = null;
        Token EXISTS166 = null;
        Token ALL167 = null;
        Token ANY168 = null;
        Token OPEN170 = null;
        Token CLOSE172 = null;
        identifier_return identifier169 = null;

        subQuery_return subQuery171 = null;

        Object SOME165_tree = null;
        Object EXISTS166_tree = null;
        Object ALL167_tree = null;
        Object ANY168_tree = null;
        Object OPEN170_tree = null;
        Object CLOSE172_tree = null;

        try {
            {
                root_0 = (Object) adaptor.nil();

                // ( SOME ^| EXISTS ^| ALL ^| ANY ^)
                int alt56 = 4;
                // The quantifier is chosen from the next token alone. The alternative numbers
                // follow the grammar's order (SOME=1, EXISTS=2, ALL=3, ANY=4), not the token type
                // order, so token 4 maps to alternative 3.
                switch (input.LA(1)) {
                case 4: {
                    alt56 = 3;
                }
                    break;
                case 5: {
                    alt56 = 4;
                }
                    break;
                case 16: {
                    alt56 = 2;
                }
                    break;
                case 38: {
                    alt56 = 1;
                }
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("492:4: ( SOME | EXISTS | ALL | ANY )",
                            56, 0, input);

                    throw nvae;
                }

                switch (alt56) {
                case 1: {
                    SOME165 = (Token) input.LT(1);
                    match(input, 38, FOLLOW_SOME_in_quantifiedExpression2242);
                    SOME165_tree = (Object) adaptor.create(SOME165);
                    // Whichever quantifier token matched becomes the root. The identifier or
                    // subquery that follows is attached as its only child.
                    root_0 = (Object) adaptor.becomeRoot(SOME165_tree, root_0);

                }
                    break;
                case 2: {
                    EXISTS166 = (Token) input.LT(1);
                    match(input, 16, FOLLOW_EXISTS_in_quantifiedExpression2247);
                    EXISTS166_tree = (Object) adaptor.create(EXISTS166);
                    root_0 = (Object) adaptor.becomeRoot(EXISTS166_tree, root_0);

                }
                    break;
                case 3: {
                    ALL167 = (Token) input.LT(1);
                    match(input, 4, FOLLOW_ALL_in_quantifiedExpression2252);
                    ALL167_tree = (Object) adaptor.create(ALL167);
                    root_0 = (Object) adaptor.becomeRoot(ALL167_tree, root_0);

                }
                    break;
                case 4: {
                    ANY168 = (Token) input.LT(1);
                    match(input, 5, FOLLOW_ANY_in_quantifiedExpression2257);
                    ANY168_tree = (Object) adaptor.create(ANY168);
                    root_0 = (Object) adaptor.becomeRoot(ANY168_tree, root_0);

                }
                    break;

                }

                // ( identifier | ( OPEN ! ( subQuery ) CLOSE ! ) )
                int alt57 = 2;
                int LA57_0 = input.LA(1);

                // One token of lookahead picks the branch. An identifier start (104) takes the
                // bare identifier form and OPEN (86) takes the parenthesised subquery; anything
                // else raises NoViableAltException before any operand is consumed.
                if ((LA57_0 == 104)) {
                    alt57 = 1;
                } else if ((LA57_0 == 86)) {
                    alt57 = 2;
                } else {
                    NoViableAltException nvae = new NoViableAltException(
                            "493:3: ( identifier | ( OPEN ( subQuery ) CLOSE ) )", 57, 0, input);

                    throw nvae;
                }
                switch (alt57) {
                case 1: {
                    pushFollow(FOLLOW_identifier_in_quantifiedExpression2266);
                    identifier169 = identifier();
                    _fsp--;

                    adaptor.addChild(root_0, identifier169.getTree());

                }
                    break;
                case 2: {
                    OPEN170 = (Token) input.LT(1);
                    // OPEN and CLOSE are matched but not added to the tree. The subquery tree
                    // hangs directly under the quantifier node.
                    match(input, 86, FOLLOW_OPEN_in_quantifiedExpression2271);
                    pushFollow(FOLLOW_subQuery_in_quantifiedExpression2276);
                    subQuery171 = subQuery();
                    _fsp--;

                    adaptor.addChild(root_0, subQuery171.getTree());
                    CLOSE172 = (Token) input.LT(1);
                    match(input, 87, FOLLOW_CLOSE_in_quantifiedExpression2280);
                }
                    break;

                }

                // The stop token is taken after the last match or sub-rule, so the boundaries span
                // from the quantifier keyword to the closing parenthesis when one is present.
                retval.stop = input.LT(-1);

                retval.tree = (Object) adaptor.rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        } catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine,
                    re);

        }
        return retval;
    }

    public static class primaryExpression_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // primaryExpression : ( constant | identPrimary | COLON ^ identifier | OPEN !
    // ( expressionOrVector | subQuery ) CLOSE ! | PARAM ^ identifier );
    public final primaryExpression_return primaryExpression() throws RecognitionException {
        primaryExpression_return retval = new primaryExpression_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token COLON175 = null;
        Token OPEN177 = null;
        Token CLOSE180 = null;
        Token PARAM181 = null;
        constant_return constant173 = null;

        identPrimary_return identPrimary174 = null;

        identifier_return identifier176 = null;

        expressionOrVector_return expressionOrVector178 = null;

        subQuery_return subQuery179 = null;

        identifier_return identifier182 = null;

        Object COLON175_tree = null;
        Object OPEN177_tree = null;
        Object CLOSE180_tree = null;
        Object PARAM181_tree = null;

        try {
            int alt59 = 5;
            // The first token alone decides the form, so the six identPrimary starts and the six
            // constant starts must stay disjoint. A token type added to one list must not appear
            // in the other, or a later case label would conflict.
            switch (input.LA(1)) {
            case 9:
            case 12:
            case 29:
            case 30:
            case 39:
            case 104: {
                alt59 = 2;
            }
                break;
            case 17:
            case 32:
            case 40:
            case 84:
            case 89:
            case 103: {
                alt59 = 1;
            }
                break;
            case 86: {
                alt59 = 4;
            }
                break;
            case 101: {
                alt59 = 3;
            }
                break;
            case 102: {
                alt59 = 5;
            }
                break;
            default:
                NoViableAltException nvae = new NoViableAltException(
                        "498:1: primaryExpression : ( constant | identPrimary | COLON identifier | OPEN ( expressionOrVector | subQuery ) CLOSE | PARAM identifier );",
                        59, 0, input);

                throw nvae;
            }

            switch (alt59) {
            case 1: {
                // Every alternative starts from a fresh nil root, so nothing from a failed
                // lookahead is carried into the tree.
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_constant_in_primaryExpression2297);
                constant173 = constant();
                _fsp--;

                adaptor.addChild(root_0, constant173.getTree());

            }
                break;
            case 2: {
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_identPrimary_in_primaryExpression2302);
                identPrimary174 = identPrimary();
                _fsp--;

                adaptor.addChild(root_0, identPrimary174.getTree());

            }
                break;
            case 3: {
                root_0 = (Object) adaptor.nil();

                COLON175 = (Token) input.LT(1);
                match(input, 101, FOLLOW_COLON_in_primaryExpression2307);
                COLON175_tree = (Object) adaptor.create(COLON175);
                // The COLON token becomes the root, and the identifier that follows is its single
                // child.
                root_0 = (Object) adaptor.becomeRoot(COLON175_tree, root_0);

                pushFollow(FOLLOW_identifier_in_primaryExpression2310);
                identifier176 = identifier();
                _fsp--;

                adaptor.addChild(root_0, identifier176.getTree());

            }
                break;
            case 4: {
                root_0 = (Object) adaptor.nil();

                OPEN177 = (Token) input.LT(1);
                // The parentheses only group. Neither OPEN nor CLOSE is put into the tree, so the
                // inner expression, vector or subquery is returned as it stands.
                match(input, 86, FOLLOW_OPEN_in_primaryExpression2315);
                // ( expressionOrVector | subQuery ); a leading SELECT (36) starts a subquery
                int alt58 = 2;
                int LA58_0 = input.LA(1);

                // Anything that can begin an expression, including a nested OPEN (86), commits to
                // expressionOrVector. Only SELECT (36) commits to subQuery, so any other token
                // here fails before either rule is entered.
                if ((LA58_0 >= 4 && LA58_0 <= 5 || LA58_0 == 9 || LA58_0 == 12
                        || LA58_0 >= 16 && LA58_0 <= 17 || LA58_0 >= 29 && LA58_0 <= 32
                        || LA58_0 >= 38 && LA58_0 <= 40 || LA58_0 == 47 || LA58_0 == 84 || LA58_0 == 86
                        || LA58_0 == 89 || LA58_0 >= 96 && LA58_0 <= 97 || LA58_0 >= 100 && LA58_0 <= 104)) {
                    alt58 = 1;
                } else if ((LA58_0 == 36)) {
                    alt58 = 2;
                } else {
                    NoViableAltException nvae = new NoViableAltException(
                            "502:10: ( expressionOrVector | subQuery )", 58, 0, input);

                    throw nvae;
                }
                switch (alt58) {
                case 1: {
                    pushFollow(FOLLOW_expressionOrVector_in_primaryExpression2319);
                    expressionOrVector178 = expressionOrVector();
                    _fsp--;

                    adaptor.addChild(root_0, expressionOrVector178.getTree());

                }
                    break;
                case 2: {
                    pushFollow(FOLLOW_subQuery_in_primaryExpression2323);
                    subQuery179 = subQuery();
                    _fsp--;

                    adaptor.addChild(root_0, subQuery179.getTree());

                }
                    break;

                }

                CLOSE180 = (Token) input.LT(1);
                // CLOSE is required after either inner form. A missing CLOSE raises a
                // RecognitionException, which is rethrown below as SWQLSyntaxException.
                match(input, 87, FOLLOW_CLOSE_in_primaryExpression2326);
            }
                break;
            case 5: {
                root_0 = (Object) adaptor.nil();

                PARAM181 = (Token) input.LT(1);
                match(input, 102, FOLLOW_PARAM_in_primaryExpression2332);
                PARAM181_tree = (Object) adaptor.create(PARAM181);
                // PARAM becomes the root over the identifier, in the same shape as the COLON form.
                root_0 = (Object) adaptor
                        .becomeRoot(PARAM181_tree, root_0);

                pushFollow(FOLLOW_identifier_in_primaryExpression2335);
                identifier182 = identifier();
                _fsp--;

                adaptor.addChild(root_0, identifier182.getTree());

            }
                break;

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            // Boundaries are set from the first token seen on entry to the last consumed,
            // whichever alternative ran.
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line,
                    re.charPositionInLine, re);

        }
        return retval;
    }

    public static class expressionOrVector_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // expressionOrVector : e= expression (v= vectorExpr )? ;
    public final expressionOrVector_return expressionOrVector() throws RecognitionException {
        expressionOrVector_return retval = new expressionOrVector_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        expression_return e = null;

        vectorExpr_return v = null;

        try {
            {
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_expression_in_expressionOrVector2352);
                e = expression();
                _fsp--;

                // The first expression is always present. Its tree is added before any vector
                // part, so child order follows source order.
                adaptor.addChild(root_0, e.getTree());

                // (v= vectorExpr )?
                int alt60 = 2;
                int LA60_0 = input.LA(1);

                // A COMMA (88) right after the first expression is the only thing that turns a
                // parenthesised expression into a vector. Without one, the result is the single
                // expression tree with no vector child.
                if ((LA60_0 == 88)) {
                    alt60 = 1;
                }
                switch (alt60) {
                case 1: {
                    pushFollow(FOLLOW_vectorExpr_in_expressionOrVector2358);
                    v = vectorExpr();
                    _fsp--;

                    // The vector's expressions are attached after the first expression under the
                    // same nil root. With more than one child, rulePostProcessing leaves a flat
                    // list rather than a single node.
                    adaptor.addChild(root_0, v.getTree());

                }
                    break;

                }

                retval.stop = input.LT(-1);

                retval.tree = (Object) adaptor.rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }

        } catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line,
                    re.charPositionInLine, re);

        }
        return retval;
    }

    public static class vectorExpr_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // vectorExpr : COMMA ! expression ( COMMA ! expression )* ;
    public final vectorExpr_return vectorExpr() throws RecognitionException {
        vectorExpr_return retval = new vectorExpr_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token COMMA183 = null;
        Token COMMA185 = null;
        expression_return expression184 = null;

        expression_return expression186 = null;

        Object COMMA183_tree = null;
        Object COMMA185_tree = null;

        try {
            {
                root_0 = (Object) adaptor.nil();

                COMMA183 = (Token) input.LT(1);
                // The leading COMMA is required here, so this rule is only entered after the
                // caller has already seen token 88. The comma is matched but never added to the
                // tree.
                match(input, 88, FOLLOW_COMMA_in_vectorExpr2373);
                pushFollow(FOLLOW_expression_in_vectorExpr2376);
                expression184 = expression();
                _fsp--;

                adaptor.addChild(root_0, expression184.getTree());
                // ( COMMA ! expression )*
                loop61: do {
                    int alt61 = 2;
                    int LA61_0 = input.LA(1);

                    // The loop stops at the first token that is not COMMA. Trailing tokens such as
                    // CLOSE are left for the caller to match.
                    if ((LA61_0 == 88)) {
                        alt61 = 1;
                    }

                    switch (alt61) {
                    case 1: {
                        COMMA185 = (Token) input.LT(1);
                        match(input, 88, FOLLOW_COMMA_in_vectorExpr2379);
                        pushFollow(FOLLOW_expression_in_vectorExpr2382);
                        expression186 = expression();
                        _fsp--;

                        // Each further expression is appended in source order. Commas never appear
                        // in the tree, only the expressions between them.
                        adaptor.addChild(root_0, expression186.getTree());

                    }
                        break;

                    default:
                        break loop61;
                    }
                } while (true);

                retval.stop = input.LT(-1);

                retval.tree = (Object) adaptor.rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        } catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line,
                    re.charPositionInLine, re);

        }
        return retval;
    }

    public static class identList_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };
}
