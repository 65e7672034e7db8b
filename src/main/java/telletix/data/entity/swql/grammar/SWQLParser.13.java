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
 * Parser for SWQL queries.
 */
public class SWQLParser extends Parser {
    /**
     * Builds the tree nodes for every rule. Rules call nil, create, becomeRoot and addChild on it,
     * so replacing it changes the node type of the whole tree.
     */
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    /**
     * Result of paramOrInt. The tree is either a single NUM_INT node or a PARAM node with the
     * identifier as its child.
     */
    public static class paramOrInt_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    public static final BitSet FOLLOW_NUM_INT_in_paramOrInt2719 = new BitSet(new long[]{2L});
    /**
     * The set following PARAM has only bit 40 of the second word set, which is token type 104,
     * IDENT. A parameter name must come next.
     */
    public static final BitSet FOLLOW_PARAM_in_paramOrInt2724 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_paramOrInt2727 = new BitSet(new long[]{2L});
    /**
     * 16386 sets bits 1 and 14: end of rule and token type 14, DOT. After an identifier the path
     * either ends or continues with a dot.
     */
    public static final BitSet FOLLOW_identifier_in_path2739 = new BitSet(new long[]{16386L});
    /**
     * The set following a DOT holds only IDENT (type 104), so a path can never end in a dot.
     */
    public static final BitSet FOLLOW_DOT_in_path2743 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_path2746 = new BitSet(new long[]{16386L});
    public static final BitSet FOLLOW_IDENT_in_identifier2761 = new BitSet(new long[]{2L});

    // $ANTLR start paramOrInt
    public final paramOrInt_return paramOrInt() throws RecognitionException {
        paramOrInt_return retval = new paramOrInt_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token NUM_INT92 = null;
        Token PARAM93 = null;
        identifier_return identifier94 = null;


        Object NUM_INT92_tree = null;
        Object PARAM93_tree = null;

        try {
            // ( NUM_INT | PARAM ^ identifier )
            int alt77 = 2;
            // Token type 89 is NUM_INT and 102 is PARAM, as the match calls in each branch show;
            // one token of lookahead picks the branch. Any other token fails here, before anything
            // is consumed.
            switch (input.LA(1)) {
                case 89:
                    alt77 = 1;
                    break;
                case 102:
                    alt77 = 2;
                    break;
                default:
                    // The message text is the grammar rule as reported to the user. 77 is the
                    // decision number and 0 the state, which identify this choice point in the
                    // recognition error.
                    NoViableAltException nvae =
                            new NoViableAltException("563:1: paramOrInt : ( NUM_INT | PARAM identifier );", 77, 0, input);

                    throw nvae;
            }

            switch (alt77) {
                case 1:
                    // NUM_INT
                {
                    root_0 = (Object) adaptor.nil();

                    NUM_INT92 = (Token) input.LT(1);
                    match(input, 89, FOLLOW_NUM_INT_in_paramOrInt2719);
                    NUM_INT92_tree = (Object) adaptor.create(NUM_INT92);
                    adaptor.addChild(root_0, NUM_INT92_tree);

                }
                break;
                case 2:
                    // PARAM ^ identifier
                {
                    root_0 = (Object) adaptor.nil();

                    PARAM93 = (Token) input.LT(1);
                    match(input, 102, FOLLOW_PARAM_in_paramOrInt2724);
                    PARAM93_tree = (Object) adaptor.create(PARAM93);
                    // PARAM becomes the root and the identifier is its only child, so a parameter
                    // parses to a PARAM node over the IDENT node, not to two sibling nodes.
                    root_0 = (Object) adaptor.becomeRoot(PARAM93_tree, root_0);

                    pushFollow(FOLLOW_identifier_in_paramOrInt2727);
                    identifier94 = identifier();

                    // This pops the follow set pushed just before the identifier call. The push
                    // and pop must stay paired or error recovery sees the wrong follow sets.
                    _fsp--;

                    adaptor.addChild(root_0, identifier94.getTree());

                }
                break;

            }
            // LT(-1) is the last token consumed, so start and stop together span exactly the
            // tokens this rule matched.
            retval.stop = input.LT(-1);

            // This collapses the nil root. A nil with a single child yields that child, so case 1
            // returns the bare NUM_INT node.
            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        } catch (RecognitionException e) {

            // Every recognition failure is rethrown as SWQLSyntaxException with the line and
            // column, so the caller gets one exception type carrying position information. The
            // original exception is kept as the cause.
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end paramOrInt

    public static class path_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    // $ANTLR start path
    public final path_return path() throws RecognitionException {
        path_return retval = new path_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token DOT96 = null;
        identifier_return identifier95 = null;

        identifier_return identifier97 = null;


        Object DOT96_tree = null;

        try {
            // identifier ( DOT ^ identifier )*
            {
                root_0 = (Object) adaptor.nil();

                pushFollow(FOLLOW_identifier_in_path2739);
                identifier95 = identifier();

                _fsp--;

                adaptor.addChild(root_0, identifier95.getTree());

                // ( DOT ^ identifier )*
                loop78:
                do {
                    int alt78 = 2;
                    int LA78_0 = input.LA(1);

                    // A single lookahead token decides whether to continue. Only DOT (type 14)
                    // extends the path, and any other token ends the loop without an error,
                    // leaving that token for the calling rule.
                    if ((LA78_0 == 14)) {
                        alt78 = 1;
                    }


                    switch (alt78) {
                        case 1:
                            // DOT ^ identifier
                        {
                            DOT96 = (Token) input.LT(1);
                            match(input, 14, FOLLOW_DOT_in_path2743);
                            DOT96_tree = (Object) adaptor.create(DOT96);
                            // becomeRoot places the existing tree under the new DOT, and that is
                            // what nests earlier segments deeper.
                            root_0 = (Object) adaptor.becomeRoot(DOT96_tree, root_0);

                            pushFollow(FOLLOW_identifier_in_path2746);
                            identifier97 = identifier();

                            _fsp--;

                            adaptor.addChild(root_0, identifier97.getTree());

                        }
                        break;

                        default:
                            // Leaving the loop is the normal exit: a path made of a single
                            // identifier has no DOT and gets no wrapping node.
                            break loop78;
                    }
                } while (true);

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        } catch (RecognitionException e) {

            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end path

    public static class identifier_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    // $ANTLR start identifier
    public final identifier_return identifier() throws RecognitionException {
        identifier_return retval = new identifier_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token IDENT98 = null;

        Object IDENT98_tree = null;

        try {
            // IDENT
            {
                root_0 = (Object) adaptor.nil();

                IDENT98 = (Token) input.LT(1);
                match(input, 104, FOLLOW_IDENT_in_identifier2761);
                IDENT98_tree = (Object) adaptor.create(IDENT98);
                adaptor.addChild(root_0, IDENT98_tree);

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        } catch (RecognitionException e) {

            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end identifier

    public static final BitSet FOLLOW_selectStatement_in_statement669 = new BitSet(new long[]{0L});
    /**
     * Follow sets name, for each token or rule call, the token types that may come next. Error
     * recovery consults them. Bit n of word w stands for token type 64*w+n, and bit 1 (value 2)
     * marks the end of the enclosing rule.
     */
    public static final BitSet FOLLOW_EOF_in_statement671 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_queryRule_in_selectStatement685 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_UNION_in_union697 = new BitSet(new long[]{16L, 4194304L});
    public static final BitSet FOLLOW_ALL_in_union701 = new BitSet(new long[]{0L, 4194304L});
    public static final BitSet FOLLOW_OPEN_in_union705 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_queryRule_in_union708 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_union710 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_selectFrom_in_queryRule725 = new BitSet(new long[]{19146895486091266L,
            180143985094819840L});
    public static final BitSet FOLLOW_whereClause_in_queryRule729 = new BitSet(new long[]{19142497439580162L,
            180143985094819840L});
    public static final BitSet FOLLOW_groupByClause_in_queryRule734 = new BitSet(new long[]{19142497439580162L,
            144115188075855872L});
    public static final BitSet FOLLOW_union_in_queryRule738 = new BitSet(new long[]{19142497439580162L,
            144115188075855872L});
    public static final BitSet FOLLOW_orderByClause_in_queryRule744 = new BitSet(new long[]{19140298416324610L});
    public static final BitSet FOLLOW_withClause_in_queryRule748 = new BitSet(new long[]{19140298416324610L});
    public static final BitSet FOLLOW_returnClause_in_queryRule754 = new BitSet(new long[]{2L});

    public static final BitSet FOLLOW_selectClause_in_selectFrom804 = new BitSet(new long[]{33554432L});
    public static final BitSet FOLLOW_fromClause_in_selectFrom808 = new BitSet(new long[]{2L});


    public static final BitSet FOLLOW_SELECT_in_selectClause841 = new BitSet(new long[]{705619640422960L, 2143227478016L});
    public static final BitSet FOLLOW_DISTINCT_in_selectClause851 = new BitSet(new long[]{705619640390192L, 2143227478016L});
    public static final BitSet FOLLOW_topClause_in_selectClause856 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_selectedPropertiesList_in_selectClause862 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_TOP_in_topClause876 = new BitSet(new long[]{0L, 274911461376L});
    /**
     * The set after paramOrInt in TOP allows end of rule or bit 54 of the second word, which is
     * token type 118, matched next as an optional literal.
     */
    public static final BitSet FOLLOW_paramOrInt_in_topClause879 = new BitSet(new long[]{2L, 18014398509481984L});
    public static final BitSet FOLLOW_118_in_topClause881 = new BitSet(new long[]{2L});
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
     * After a path, a range may continue with AS (bit 7, value 128), an IDENT alias (type 104), or
     * OPEN (type 98), which starts a parameter list. It may also end, shown by bit 1.
     */
    public static final BitSet FOLLOW_path_in_fromRange1114 = new BitSet(new long[]{130L, 1099515822080L});
    public static final BitSet FOLLOW_OPEN_in_fromRange1117 = new BitSet(new long[]{0L, 1099520016384L});
    public static final BitSet FOLLOW_namedParamList_in_fromRange1121 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_fromRange1124 = new BitSet(new long[]{130L, 1099511627776L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1128 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1153 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_OPEN_in_fromSubQuery1180 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_subQuery_in_fromSubQuery1185 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_fromSubQuery1187 = new BitSet(new long[]{130L, 1099511627776L});
    public static final BitSet FOLLOW_asAlias_in_fromSubQuery1192 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_AS_in_asAlias1205 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_alias_in_asAlias1210 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_identifier_in_alias1221 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_119_in_groupByClause1243 = new BitSet(new long[]{0L, 72057594037927936L});
    public static final BitSet FOLLOW_120_in_groupByClause1245 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_expression_in_groupByClause1247 = new BitSet(new long[]{524290L, 16777216L});
    public static final BitSet FOLLOW_COMMA_in_groupByClause1251 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_expression_in_groupByClause1253 = new BitSet(new long[]{524290L, 16777216L});
    public static final BitSet FOLLOW_havingClause_in_groupByClause1259 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_121_in_orderByClause1295 = new BitSet(new long[]{0L, 72057594037927936L});
    public static final BitSet FOLLOW_120_in_orderByClause1297 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_orderElement_in_orderByClause1299 = new BitSet(new long[]{18014398509481986L,
            16777216L});
    public static final BitSet FOLLOW_COMMA_in_orderByClause1303 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_orderElement_in_orderByClause1305 = new BitSet(new long[]{18014398509481986L,
            16777216L});
    public static final BitSet FOLLOW_rowWindowClause_in_orderByClause1310 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_expression_in_orderElement1334 = new BitSet(new long[]{8450L, 864691128455135232L});
    public static final BitSet FOLLOW_ascendingOrDescending_in_orderElement1336 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ASCENDING_in_ascendingOrDescending1350 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_122_in_ascendingOrDescending1354 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_DESCENDING_in_ascendingOrDescending1367 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_123_in_ascendingOrDescending1371 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_WITH_in_rowWindowClause1386 = new BitSet(new long[]{144115188075855872L});
    public static final BitSet FOLLOW_ROWS_in_rowWindowClause1388 = new BitSet(new long[]{0L, 274911461376L});
    public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1390 = new BitSet(new long[]{288230376151711744L});
    public static final BitSet FOLLOW_TO_in_rowWindowClause1392 = new BitSet(new long[]{0L, 274911461376L});
    public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1394 = new BitSet(new long[]{18014398509481986L});
    public static final BitSet FOLLOW_WITH_in_rowWindowClause1397 = new BitSet(new long[]{576460752303423488L});
    public static final BitSet FOLLOW_TOTALROWS_in_rowWindowClause1399 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_HAVING_in_havingClause1423 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_logicalExpression_in_havingClause1426 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_WHERE_in_whereClause1448 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_logicalExpression_in_whereClause1451 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1462 = new BitSet(new long[]{2L,
            16777216L});
    public static final BitSet FOLLOW_COMMA_in_selectedPropertiesList1466 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1469 = new BitSet(new long[]{2L,
            16777216L});
    public static final BitSet FOLLOW_expression_in_aliasedExpression1483 = new BitSet(new long[]{130L});
    public static final BitSet FOLLOW_AS_in_aliasedExpression1487 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_aliasedExpression1490 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_RETURN_in_returnClause1504 = new BitSet(new long[]{2251799813685248L});
    public static final BitSet FOLLOW_XML_in_returnClause1506 = new BitSet(new long[]{13510798882111488L});
    public static final BitSet FOLLOW_set_in_returnClause1508 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_RETURN_in_returnClause1519 = new BitSet(new long[]{1152921504606846976L});
    public static final BitSet FOLLOW_JSON_in_returnClause1521 = new BitSet(new long[]{13510798882111488L});
    public static final BitSet FOLLOW_set_in_returnClause1523 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_withQueryPlanClause_in_withClause1540 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_WITH_in_limitationClause1551 = new BitSet(new long[]{36028797018963968L});
    public static final BitSet FOLLOW_LIMITATION_in_limitationClause1553 = new BitSet(new long[]{0L, 33554432L});
    public static final BitSet FOLLOW_NUM_INT_in_limitationClause1555 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_WITH_in_withQueryPlanClause1566 = new BitSet(new long[]{72057594037927936L});
    public static final BitSet FOLLOW_QUERYPLAN_in_withQueryPlanClause1568 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_expression_in_logicalExpression1604 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_logicalOrExpression_in_expression1617 = new BitSet(new long[]{2L});
    /**
     * 8589934594 sets bit 1 and bit 33, which is OR. The OR loop continues only while the next
     * token is OR.
     */
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1630 = new BitSet(new long[]{8589934594L});
    public static final BitSet FOLLOW_OR_in_logicalOrExpression1634 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1637 = new BitSet(new long[]{8589934594L});
    /**
     * 66 sets bit 1 and bit 6, which is AND. This follow set plays the same role for the AND loop.
     */
    public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1653 = new BitSet(new long[]{66L});
    public static final BitSet FOLLOW_AND_in_logicalAndExpression1657 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1660 = new BitSet(new long[]{66L});
    public static final BitSet FOLLOW_NOT_in_negatedExpression1678 = new BitSet(new long[]{142669686968880L,
            2143227478016L});
    public static final BitSet FOLLOW_negatedExpression_in_negatedExpression1683 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_equalityExpression_in_negatedExpression1689 = new BitSet(new long[]{2L});
    /**
     * After a relational expression, the equality rule may end or go on to an IS NULL operator or
     * an equality operator, the token types in this set.
     */
    public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1700 = new BitSet(new long[]{25165826L,
            201326592L});
    public static final BitSet FOLLOW_isNullOperator_in_equalityExpression1706 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_equalOperator_in_equalityExpression1713 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1716 = new BitSet(new long[]{2L});
}
