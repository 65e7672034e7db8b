/*
 * Turns a stream of SWQL tokens into a tree. statement reaches queryRule through selectStatement,
 * and queryRule calls the clause rules, which call the expression ladder. That ladder runs from
 * logicalOrExpression down through the AND, NOT, equality, relational, additive, multiplicative
 * and unary levels to primaryExpression, path and identifier. Each rule method peeks one or two
 * tokens ahead to choose an alternative and surrounds each sub-rule call with pushFollow and
 * _fsp--. It builds nodes through the shared adaptor, often reordering, dropping or renaming
 * tokens in rewrite blocks. Clause rules push a phrase onto _paraphrases so that getErrorMessage
 * can say which clause failed.
 */
package telletix.data.entity.swql.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RuleReturnScope;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteEarlyExitException;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Recursive-descent parser for SWQL built on the ANTLR 3 runtime. Each rule method reads tokens
 * from input, builds an AST through adaptor and returns it in a rule-specific return scope. Every
 * RecognitionException is rethrown as SWQLSyntaxException carrying the line and column, so callers
 * see one exception type and no error recovery is attempted.
 * <p>
 * Token types are hard-coded integers in the rule bodies and
 * must stay in step with the lexer's numbering.
 */
@SuppressWarnings({ "nls", "unchecked" })
public class SWQLParser extends Parser
{
    public static final BitSet FOLLOW_selectStatement_in_statement669 = new BitSet(new long[]{0L});

    // Holds only bit 1, end-of-rule: once EOF has been matched, the statement rule is complete and
    // no further token is expected.
    public static final BitSet FOLLOW_EOF_in_statement671 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_queryRule_in_selectStatement685 = new BitSet(new long[]{2L});
    // 16 is bit 4 of word 0, type 4 (ALL), and 4194304 is 2^22 in word 1, type 86 (OPEN). After
    // UNION the parser accepts an optional ALL or goes straight to the opening parenthesis.
    public static final BitSet FOLLOW_UNION_in_union697 = new BitSet(new long[]{16L, 4194304L});
    // Only OPEN (2^22 in word 1, type 86) may follow ALL, because the second query must be wrapped
    // in parentheses and ALL cannot repeat.
    public static final BitSet FOLLOW_ALL_in_union701 = new BitSet(new long[]{0L, 4194304L});

    // 68719476736 is 2^36, type 36 (SELECT): the bracketed query of a union has to begin with
    // SELECT.
    public static final BitSet FOLLOW_OPEN_in_union705 = new BitSet(new long[]{68719476736L});
    // 8388608 is 2^23 in word 1, type 87 (CLOSE), the parenthesis that ends the union's inner
    // query.
    public static final BitSet FOLLOW_queryRule_in_union708 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_union710 = new BitSet(new long[]{2L});

    // Word 0 is 2^54 + 2^50 + 2^42 + 2^41 + 2: WITH (54), RETURN (50), WHERE (42), UNION (41) and
    // end-of-rule. Word 1 is 2^57 + 2^55, types 121 and 119, the order and group keywords. These
    // are the clause starters that may follow SELECT ... FROM.
    public static final BitSet FOLLOW_selectFrom_in_queryRule725 = new BitSet(new long[]{19146895486091266L,180143985094819840L});
    // The previous set minus 2^42 (WHERE): 19146895486091266 - 4398046511104 = 19142497439580162,
    // because a second WHERE cannot follow the first.
    public static final BitSet FOLLOW_whereClause_in_queryRule729 = new BitSet(new long[]{19142497439580162L,180143985094819840L});
    // Word 1 drops the bit for type 119 and keeps 2^57, type 121: another group clause cannot
    // start after GROUP BY, but an order clause still can.
    public static final BitSet FOLLOW_groupByClause_in_queryRule734 = new BitSet(new long[]{19142497439580162L,144115188075855872L});
    // Same bits as after GROUP BY. UNION (2^41) stays set because unions are parsed in a loop and
    // may repeat.
    public static final BitSet FOLLOW_union_in_queryRule738 = new BitSet(new long[]{19142497439580162L,144115188075855872L});
    // 19142497439580162 - 2^41 = 19140298416324610, so UNION is removed and WITH, RETURN and
    // end-of-rule remain. Word 1 is absent because neither group nor order may follow ORDER BY.
    public static final BitSet FOLLOW_orderByClause_in_queryRule744 = new BitSet(new long[]{19140298416324610L});
    // Identical to the set after ORDER BY, since WITH clauses may repeat before RETURN.
    public static final BitSet FOLLOW_withClause_in_queryRule748 = new BitSet(new long[]{19140298416324610L});
    public static final BitSet FOLLOW_returnClause_in_queryRule754 = new BitSet(new long[]{2L});
    // 33554432 is 2^25, type 25 (FROM): the select list must be followed directly by FROM.
    public static final BitSet FOLLOW_selectClause_in_selectFrom804 = new BitSet(new long[]{33554432L});
    public static final BitSet FOLLOW_fromClause_in_selectFrom808 = new BitSet(new long[]{2L});
    // Word 0 is the expression start set plus 2^49 (TOP) and 2^15 (DISTINCT): 142669686968880 +
    // 562949953421312 + 32768 = 705619640422960. Word 1 is the expression start set for types 64
    // to 127.
    public static final BitSet FOLLOW_SELECT_in_selectClause841 = new BitSet(new long[]{705619640422960L,2143227478016L});
    // 705619640422960 - 32768 = 705619640390192. DISTINCT is gone while TOP and the expression
    // starters remain, so DISTINCT has to come before TOP.
    public static final BitSet FOLLOW_DISTINCT_in_selectClause851 = new BitSet(new long[]{705619640390192L,2143227478016L});
    // Word 0 here is the bare expression start set, 142669686968880, which includes NOT (2^31).
    // After a TOP clause only the selected items may follow.
    public static final BitSet FOLLOW_topClause_in_selectClause856 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_selectedPropertiesList_in_selectClause862 = new BitSet(new long[]{2L});
    // Word 1 is 2^38 + 2^25, types 102 (PARAM) and 89 (NUM_INT): TOP takes an integer literal or a
    // parameter.
    public static final BitSet FOLLOW_TOP_in_topClause876 = new BitSet(new long[]{0L,274911461376L});

    // Bit 54 of word 1 is type 118. With end-of-rule also set, that token may follow the count or
    // be left out.
    public static final BitSet FOLLOW_paramOrInt_in_topClause879 = new BitSet(new long[]{2L,18014398509481984L});
    public static final BitSet FOLLOW_118_in_topClause881 = new BitSet(new long[]{2L});

    // Word 1 is 2^40 + 2^22, types 104 (IDENT) and 86 (OPEN): a FROM list starts with a range name
    // or a parenthesised subquery.
    public static final BitSet FOLLOW_FROM_in_fromClause906 = new BitSet(new long[]{0L, 1099515822080L});
    // Word 0 is 2^35 + 2^27 + 2^26 + 2^21 + 2^18 + 2: RIGHT, LEFT, JOIN, INNER, FULL and
    // end-of-rule. Word 1 bit 24 is type 88 (COMMA). These are the tokens that continue a FROM
    // list after a range.
    public static final BitSet FOLLOW_fromRange_in_fromClause917 = new BitSet(new long[]{34563424258L, 16777216L});
    public static final BitSet FOLLOW_fromJoin_in_fromClause921 = new BitSet(new long[]{34563424258L, 16777216L});
    // 1099511627776 is 2^40 in word 1, type 104 (IDENT) alone: after a comma the parser accepts
    // only a named range, not a subquery.
    public static final BitSet FOLLOW_COMMA_in_fromClause927 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_fromRange_in_fromClause930 = new BitSet(new long[]{34563424258L, 16777216L});
    // The join starters and end-of-rule, without the COMMA bit: a FROM that begins with a subquery
    // may continue with joins but not with comma-separated ranges.
    public static final BitSet FOLLOW_fromSubQuery_in_fromClause940 = new BitSet(new long[]{34563424258L});
    public static final BitSet FOLLOW_fromJoin_in_fromClause944 = new BitSet(new long[]{34563424258L});
    // After the join keywords comes a range (IDENT, type 104) or a parenthesised subquery (OPEN,
    // type 86).
    public static final BitSet FOLLOW_joinType_in_fromJoin972 = new BitSet(new long[]{0L, 1099515822080L});
    // 281474976710656 is 2^48, type 48 (ON): the ON condition is required after a joined range.
    public static final BitSet FOLLOW_fromRange_in_fromJoin977 = new BitSet(new long[]{281474976710656L});
    // 2^36 is SELECT: a joined subquery has to start with SELECT.
    public static final BitSet FOLLOW_OPEN_in_fromJoin982 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_selectStatement_in_fromJoin985 = new BitSet(new long[]{0L, 8388608L});
    // 128 is bit 7 (AS) and word 1 bit 40 is IDENT. End-of-rule is not set, so a subquery in a
    // join must carry an alias.
    public static final BitSet FOLLOW_CLOSE_in_fromJoin987 = new BitSet(new long[]{128L, 1099511627776L});
    public static final BitSet FOLLOW_asAlias_in_fromJoin990 = new BitSet(new long[]{281474976710656L});
    public static final BitSet FOLLOW_onFragment_in_fromJoin995 = new BitSet(new long[]{2L});
    // 17246978048 is 2^34 + 2^26, OUTER (34) or JOIN (26): OUTER is optional between LEFT and
    // JOIN.
    public static final BitSet FOLLOW_LEFT_in_joinType1007 = new BitSet(new long[]{17246978048L});
    public static final BitSet FOLLOW_OUTER_in_joinType1009 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1012 = new BitSet(new long[]{2L});
    // Same choice after RIGHT as after LEFT: OUTER may come first, or JOIN directly.
    public static final BitSet FOLLOW_RIGHT_in_joinType1026 = new BitSet(new long[]{17246978048L});
    public static final BitSet FOLLOW_OUTER_in_joinType1028 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1031 = new BitSet(new long[]{2L});
    // 67108864 is 2^26, JOIN alone: FULL accepts no OUTER.
    public static final BitSet FOLLOW_FULL_in_joinType1045 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1047 = new BitSet(new long[]{2L});
    // INNER is followed by JOIN (2^26) and nothing else.
    public static final BitSet FOLLOW_INNER_in_joinType1061 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_JOIN_in_joinType1063 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_JOIN_in_joinType1077 = new BitSet(new long[]{2L});
    // The logical-expression start set, including NOT (2^31), so an ON condition may begin with
    // NOT.
    public static final BitSet FOLLOW_ON_in_onFragment1098 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_logicalExpression_in_onFragment1101 = new BitSet(new long[]{2L});

    /**
     * Follow sets used to report the tokens expected after each rule reference. Each is a bit per
     * token type across two 64-bit words, so word 0 covers types 0 to 63 and word 1 covers types
     * 64 to 127. For example, bit 7 (0x80) in word 0 is AS, and bit 40 in word 1 is type 104. Bit
     * 1 (0x2) stands for end-of-rule, meaning the rule may end here.
     *
     * After a path, a range may continue with AS (bit 7, value 128), an IDENT alias (type 104), or
     * OPEN (type 98), which starts a parameter list. It may also end, shown by bit 1.
     */
    public static final BitSet FOLLOW_path_in_fromRange1114 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000400000L});
    // Word 1 is 0x10000000000 + 0x800000, types 104 (IDENT) and 87 (CLOSE). Inside the parentheses
    // comes a named parameter or, for an empty list, the closing parenthesis.
    public static final BitSet FOLLOW_OPEN_in_fromRange1117 = new BitSet(new long[]{0x0000000000000000L, 0x0000010000800000L});
    // 0x800000 in word 1 is 2^23, CLOSE: the parameter list has to be closed right after its last
    // value.
    public static final BitSet FOLLOW_namedParamList_in_fromRange1121 = new BitSet(new long[]{0x0000000000000000L, 0x0000000000800000L});
    // 0x82 is AS (bit 7) and end-of-rule, and word 1 bit 40 is IDENT. After the closing
    // parenthesis an alias may follow, with or without AS.
    public static final BitSet FOLLOW_CLOSE_in_fromRange1124 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000000000L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1128 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_asAlias_in_fromRange1153 = new BitSet(new long[]{0x0000000000000002L});
    // 0x1000000000 is 2^36, SELECT: the subquery in FROM has to begin with SELECT.
    public static final BitSet FOLLOW_OPEN_in_fromSubQuery1180 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_subQuery_in_fromSubQuery1185 = new BitSet(new long[]{0x0000000000000000L, 0x0000000000800000L});
    // AS, IDENT or end-of-rule. Unlike a subquery in a join, the alias of a FROM subquery is
    // optional.
    public static final BitSet FOLLOW_CLOSE_in_fromSubQuery1187 = new BitSet(new long[]{0x0000000000000082L, 0x0000010000000000L});
    public static final BitSet FOLLOW_asAlias_in_fromSubQuery1192 = new BitSet(new long[]{0x0000000000000002L});
    // Only IDENT (2^40 in word 1) may follow AS.
    public static final BitSet FOLLOW_AS_in_asAlias1205 = new BitSet(new long[]{0x0000000000000000L, 0x0000010000000000L});
    public static final BitSet FOLLOW_alias_in_asAlias1210 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_identifier_in_alias1221 = new BitSet(new long[]{0x0000000000000002L});
    // Word 1 bit 56 is type 120, the by keyword, which must come right after group.
    public static final BitSet FOLLOW_119_in_groupByClause1243 = new BitSet(new long[]{0x0000000000000000L, 0x0100000000000000L});
    // The same bits as the decimal pair 142669686968880 and 2143227478016 used elsewhere, written
    // in hex. It is the logical-expression start set, including NOT.
    public static final BitSet FOLLOW_120_in_groupByClause1245 = new BitSet(new long[]{0x000081C1E0031230L, 0x000001F302500000L});
    // 0x80000 is bit 19, HAVING, plus end-of-rule, and word 1 bit 24 is COMMA. A group item is
    // followed by another item, by HAVING, or by the end of the clause.
    public static final BitSet FOLLOW_expression_in_groupByClause1247 = new BitSet(new long[]{0x0000000000080002L, 0x0000000001000000L});
    // After a comma comes another group item, which may begin with NOT.
    public static final BitSet FOLLOW_COMMA_in_groupByClause1251 = new BitSet(new long[]{0x000081C1E0031230L, 0x000001F302500000L});
    public static final BitSet FOLLOW_expression_in_groupByClause1253 = new BitSet(new long[]{0x0000000000080002L, 0x0000000001000000L});
    public static final BitSet FOLLOW_havingClause_in_groupByClause1259 = new BitSet(new long[]{0x0000000000000002L});

    // 72057594037927936 is 2^56 in word 1, type 120, so order must be followed by by.
    public static final BitSet FOLLOW_121_in_orderByClause1295 = new BitSet(
            new long[] { 0L, 72057594037927936L });
    public static final BitSet FOLLOW_120_in_orderByClause1297 = new BitSet(
            new long[] { 142669686968880L, 2143227478016L });
    // 18014398509481986 is 2^54 + 2, WITH (54) and end-of-rule, and 16777216 in word 1 is COMMA.
    // After an order item comes another item, a row window, or the end.
    public static final BitSet FOLLOW_orderElement_in_orderByClause1299 = new BitSet(
            new long[] { 18014398509481986L, 16777216L });
    public static final BitSet FOLLOW_COMMA_in_orderByClause1303 = new BitSet(
            new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_orderElement_in_orderByClause1305 = new BitSet(
            new long[] { 18014398509481986L, 16777216L });
    public static final BitSet FOLLOW_rowWindowClause_in_orderByClause1310 = new BitSet(
            new long[] { 2L });
    // 8450 is 8192 + 256 + 2: DESCENDING (13), ASCENDING (8) and end-of-rule. Word 1 is 2^59 +
    // 2^58, types 123 and 122. These are the direction tokens that may follow an order item.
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
    // 144115188075855872 is 2^57, ROWS: a row window starts with WITH ROWS.
    public static final BitSet FOLLOW_WITH_in_rowWindowClause1386 = new BitSet(
            new long[] { 144115188075855872L });
    // After ROWS the first bound is a PARAM (102) or NUM_INT (89), word 1 bits 38 and 25.
    public static final BitSet FOLLOW_ROWS_in_rowWindowClause1388 = new BitSet(
            new long[] { 0L, 274911461376L });
    // 288230376151711744 is 2^58, TO, which separates the two bounds.
    public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1390 = new BitSet(
            new long[] { 288230376151711744L });
    public static final BitSet FOLLOW_TO_in_rowWindowClause1392 = new BitSet(
            new long[] { 0L, 274911461376L });
    // 2^54 (WITH) plus end-of-rule: the second bound may be followed by WITH TOTALROWS.
    public static final BitSet FOLLOW_paramOrInt_in_rowWindowClause1394 = new BitSet(
            new long[] { 18014398509481986L });
    // 576460752303423488 is 2^59, TOTALROWS.
    public static final BitSet FOLLOW_WITH_in_rowWindowClause1397 = new BitSet(
            new long[] { 576460752303423488L });
    public static final BitSet FOLLOW_TOTALROWS_in_rowWindowClause1399 = new BitSet(
            new long[] { 2L });
    // After HAVING comes a condition, which may begin with NOT (2^31 is set in word 0).
    public static final BitSet FOLLOW_HAVING_in_havingClause1423 = new BitSet(
            new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_logicalExpression_in_havingClause1426 = new BitSet(
            new long[] { 2L });
    // After WHERE comes a condition, which may begin with NOT, since this is the start set that
    // includes bit 31.
    public static final BitSet FOLLOW_WHERE_in_whereClause1448 = new BitSet(
            new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_logicalExpression_in_whereClause1451 = new BitSet(
            new long[] { 2L });

    // End-of-rule or COMMA (word 1 bit 24): another selected item may follow.
    public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1462 = new BitSet(new long[] { 2L, 16777216L });
    // After a comma in the select list comes another item, starting with any token that can start
    // an expression.
    public static final BitSet FOLLOW_COMMA_in_selectedPropertiesList1466 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_aliasedExpression_in_selectedPropertiesList1469 = new BitSet(new long[] { 2L, 16777216L });
    // 130 is 128 + 2, AS (bit 7) or end-of-rule: a select item can take an alias only through AS.
    public static final BitSet FOLLOW_expression_in_aliasedExpression1483 = new BitSet(new long[] { 130L });
    // 1099511627776 in word 1 is IDENT: the alias after AS must be a plain identifier.
    public static final BitSet FOLLOW_AS_in_aliasedExpression1487 = new BitSet(new long[] { 0L, 1099511627776L });
    public static final BitSet FOLLOW_identifier_in_aliasedExpression1490 = new BitSet(new long[] { 2L });
    // 2251799813685248 is 2^51, XML.
    public static final BitSet FOLLOW_RETURN_in_returnClause1504 = new BitSet(new long[] { 2251799813685248L });
    // 13510798882111488 is 2^53 + 2^52, AUTO (53) and RAW (52).
    public static final BitSet FOLLOW_XML_in_returnClause1506 = new BitSet(new long[] { 13510798882111488L });
    public static final BitSet FOLLOW_set_in_returnClause1508 = new BitSet(new long[] { 2L });
    // 1152921504606846976 is 2^60, JSON.
    public static final BitSet FOLLOW_RETURN_in_returnClause1519 = new BitSet(new long[] { 1152921504606846976L });
    public static final BitSet FOLLOW_JSON_in_returnClause1521 = new BitSet(new long[] { 13510798882111488L });
    public static final BitSet FOLLOW_set_in_returnClause1523 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_withQueryPlanClause_in_withClause1540 = new BitSet(new long[] { 2L });
    // 36028797018963968 is 2^55, LIMITATION.
    public static final BitSet FOLLOW_WITH_in_limitationClause1551 = new BitSet(new long[] { 36028797018963968L });
    // Word 1 bit 25 is type 89, NUM_INT: the limitation takes an integer literal, not a parameter.
    public static final BitSet FOLLOW_LIMITATION_in_limitationClause1553 = new BitSet(new long[] { 0L, 33554432L });
    public static final BitSet FOLLOW_NUM_INT_in_limitationClause1555 = new BitSet(new long[] { 2L });
    // 72057594037927936 is 2^56, QUERYPLAN.
    public static final BitSet FOLLOW_WITH_in_withQueryPlanClause1566 = new BitSet(new long[] { 72057594037927936L });
    public static final BitSet FOLLOW_QUERYPLAN_in_withQueryPlanClause1568 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_expression_in_logicalExpression1604 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_logicalOrExpression_in_expression1617 = new BitSet(new long[] { 2L });

    // 8589934594 is 2^33 + 2, OR (33) or end-of-rule, the two outcomes that drive the OR loop.
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1630 = new BitSet(new long[] { 8589934594L });
    // The logical start set, with NOT (2^31 in word 0), so a right operand of OR may begin with
    // NOT.
    public static final BitSet FOLLOW_OR_in_logicalOrExpression1634 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression1637 = new BitSet(new long[] { 8589934594L });

    // 66 is 64 + 2, AND (bit 6) or end-of-rule, the test for another round of the AND loop.
    public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1653 = new BitSet(new long[] { 66L });
    // After AND the operand may again begin with NOT, since bit 31 is set in word 0.
    public static final BitSet FOLLOW_AND_in_logicalAndExpression1657 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_negatedExpression_in_logicalAndExpression1660 = new BitSet(new long[] { 66L });
    // The set that includes NOT, so NOT may be stacked, as in NOT NOT a.
    public static final BitSet FOLLOW_NOT_in_negatedExpression1678 = new BitSet(new long[] { 142669686968880L, 2143227478016L });
    public static final BitSet FOLLOW_negatedExpression_in_negatedExpression1683 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_equalityExpression_in_negatedExpression1689 = new BitSet(new long[] { 2L });

    // Word 0 is 2^24 + 2^23 + 2: ISA (24), IS (23) and end-of-rule. Word 1 is 2^27 + 2^26, NE (91)
    // and EQ (90). These tokens start the optional equality tail.
    public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1700 = new BitSet(new long[] { 25165826L, 201326592L });
    public static final BitSet FOLLOW_isNullOperator_in_equalityExpression1706 = new BitSet(new long[] { 2L });
    // 142667539485232 is 142669686968880 minus 2^31. NOT is absent, so the right-hand operand of
    // an equality cannot begin with NOT unless it is parenthesised.
    public static final BitSet FOLLOW_equalOperator_in_equalityExpression1713 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
    public static final BitSet FOLLOW_relationalExpression_in_equalityExpression1716 = new BitSet(new long[] { 2L });

    public static final BitSet FOLLOW_set_in_equalOperator0 = new BitSet(new long[] { 2L });

    // 4294967296 is 2^32, NULL.
    public static final BitSet FOLLOW_IS_in_isNullOperator1756 = new BitSet(new long[] { 4294967296L });
    public static final BitSet FOLLOW_NULL_in_isNullOperator1758 = new BitSet(new long[] { 2L });
    // 2147483648 is 2^31, NOT, for the IS NOT NULL form.
    public static final BitSet FOLLOW_IS_in_isNullOperator1768 = new BitSet(new long[] { 2147483648L });
    public static final BitSet FOLLOW_NOT_in_isNullOperator1770 = new BitSet(new long[] { 4294967296L });
    public static final BitSet FOLLOW_NULL_in_isNullOperator1772 = new BitSet(new long[] { 2L });

    // Word 0 is 2^31 + 2^28 + 2^20 + 2: NOT, LIKE, IN and end-of-rule. Word 1 is 0xF0000000, bits
    // 28 to 31, types 92 to 95 (LT, GT, LE, GE).
    public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1787 = new BitSet(new long[] { 2416967682L, 4026531840L });

    // After an inequality operator comes a unary-level operand; the set lacks the NOT bit.
    public static final BitSet FOLLOW_inequalityOperator_in_relationalExpression1791 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
    // End-of-rule or another inequality operator (types 92 to 95), so comparisons may chain.
    public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1794 = new BitSet(new long[] { 2L, 4026531840L });

    // After IN comes a path (IDENT) or a parenthesised list (OPEN), as word 1 bits 40 and 22 show.
    public static final BitSet FOLLOW_inOperator_in_relationalExpression1807 = new BitSet(new long[] { 0L, 1099515822080L });
    public static final BitSet FOLLOW_inList_in_relationalExpression1810 = new BitSet(new long[] { 2L });
    // The LIKE pattern starts like any unary-level operand, without NOT.
    public static final BitSet FOLLOW_likeOperator_in_relationalExpression1821 = new BitSet(new long[] { 142667539485232L, 2143227478016L });
    public static final BitSet FOLLOW_concatenation_in_relationalExpression1824 = new BitSet(new long[] { 2L });

    public static final BitSet FOLLOW_set_in_inequalityOperator0 = new BitSet(
            new long[]{0x2L});
    public static final BitSet FOLLOW_IN_in_inOperator1867 = new BitSet(
            new long[]{0x2L});

    // 0x100000 is bit 20, IN, the only token accepted after this NOT.
    public static final BitSet FOLLOW_NOT_in_inOperator1872 = new BitSet(
            new long[]{0x100000L});
    public static final BitSet FOLLOW_IN_in_inOperator1874 = new BitSet(
            new long[]{0x2L});
    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1889 = new BitSet(
            new long[]{0x2L});

    // 0x400 is bit 10, BETWEEN.
    public static final BitSet FOLLOW_NOT_in_betweenOperator1894 = new BitSet(
            new long[]{0x400L});
    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1896 = new BitSet(
            new long[]{0x2L});
    public static final BitSet FOLLOW_LIKE_in_likeOperator1911 = new BitSet(
            new long[]{0x2L});

    // 0x10000000 is bit 28, LIKE.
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
     *
     * End-of-rule plus the PLUS and MINUS bits lets the additive loop repeat or stop after any
     * operand.
     */
    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1975 = new BitSet(
            new long[]{0x2L, 0x300000000L});

    // After a binary PLUS comes a unary-level operand, which may itself begin with another sign.
    public static final BitSet FOLLOW_PLUS_in_additiveExpression1981 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_MINUS_in_additiveExpression1986 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1991 = new BitSet(
            new long[]{0x2L, 0x300000000L});

    /**
     * Bits 34 and 35 of the second word are token types 98 and 99, STAR and DIV.
     *
     * Same shape as the additive loop, with the STAR and DIV bits in the second word.
     */
    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2006 = new BitSet(
            new long[]{0x2L, 0xc00000000L});
    // After STAR comes a unary-level operand; the NOT bit is absent here as well.
    public static final BitSet FOLLOW_STAR_in_multiplyExpression2012 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_DIV_in_multiplyExpression2017 = new BitSet(
            new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2022 = new BitSet(
            new long[]{0x2L, 0xc00000000L});

    // After a sign comes another unary expression, so signs can be stacked.
    public static final BitSet FOLLOW_MINUS_in_unaryExpression2037 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2041 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_PLUS_in_unaryExpression2055 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2059 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_BITWISENOT_in_unaryExpression2076 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2080 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_caseExpression_in_unaryExpression2094 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_quantifiedExpression_in_unaryExpression2099 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_primaryExpression_in_unaryExpression2104 = new BitSet(new long[]{2L});

    // 17592186044416 is 2^44, WHEN: a searched CASE needs a WHEN at once.
    public static final BitSet FOLLOW_CASE_in_caseExpression2115 = new BitSet(new long[]{17592186044416L});

    // 96757023244288 is 2^46 + 2^44 + 2^43, ELSE, WHEN and END. After a WHEN arm comes another
    // arm, the ELSE arm, or END.
    public static final BitSet FOLLOW_whenClause_in_caseExpression2119 = new BitSet(new long[]{96757023244288L});

    // 8796093022208 is 2^43, END, which must close the CASE after ELSE.
    public static final BitSet FOLLOW_elseClause_in_caseExpression2124 = new BitSet(new long[]{8796093022208L});
    public static final BitSet FOLLOW_END_in_caseExpression2128 = new BitSet(new long[]{2L});

    // The unary start set, without NOT: the operand of a simple CASE is a single unary expression.
    public static final BitSet FOLLOW_CASE_in_caseExpression2134 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_caseExpression2138 = new BitSet(new long[]{17592186044416L});
    // Same ELSE, WHEN and END choice as in the searched form.
    public static final BitSet FOLLOW_altWhenClause_in_caseExpression2143 = new BitSet(new long[]{96757023244288L});
    public static final BitSet FOLLOW_elseClause_in_caseExpression2150 = new BitSet(new long[]{8796093022208L});
    public static final BitSet FOLLOW_END_in_caseExpression2154 = new BitSet(new long[]{2L});

    public static final BitSet FOLLOW_WHEN_in_whenClause2183 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    // 35184372088832 is 2^45, THEN.
    public static final BitSet FOLLOW_logicalExpression_in_whenClause2186 = new BitSet(new long[]{35184372088832L});
    // The THEN value starts like a unary operand; the NOT bit is missing.
    public static final BitSet FOLLOW_THEN_in_whenClause2188 = new BitSet(new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_whenClause2191 = new BitSet(new long[]{2L});

    /**
     * Follow sets are passed to match and pushFollow so that error reporting knows which tokens
     * may come next. Each one is tied to a single position in one rule.
     *
     * In altWhenClause the WHEN value is a plain unaryExpression, so the narrower operand set
     * applies, unlike whenClause.
     */
    public static final BitSet FOLLOW_WHEN_in_altWhenClause2204 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    // 35184372088832 is 2^45, THEN, which must follow the compared value.
    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2207 = new BitSet(new long[]{35184372088832L});
    public static final BitSet FOLLOW_THEN_in_altWhenClause2209 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2212 = new BitSet(new long[]{2L});
    // An ELSE value also starts like a unary operand.
    public static final BitSet FOLLOW_ELSE_in_elseClause2225 = new BitSet(new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_elseClause2228 = new BitSet(new long[]{2L});
    // Word 1 holds IDENT and OPEN: a quantifier takes a name or a parenthesised subquery.
    public static final BitSet FOLLOW_SOME_in_quantifiedExpression2242 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_EXISTS_in_quantifiedExpression2247 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_ALL_in_quantifiedExpression2252 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_ANY_in_quantifiedExpression2257 = new BitSet(new long[]{0L, 1099515822080L});
    public static final BitSet FOLLOW_identifier_in_quantifiedExpression2266 = new BitSet(new long[]{2L});

    // 2^36 is SELECT: the parenthesised part after a quantifier is always a subquery.
    public static final BitSet FOLLOW_OPEN_in_quantifiedExpression2271 = new BitSet(new long[]{68719476736L});

    // 8388608 in word 1 is CLOSE.
    public static final BitSet FOLLOW_subQuery_in_quantifiedExpression2276 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_quantifiedExpression2280 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_constant_in_primaryExpression2297 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_identPrimary_in_primaryExpression2302 = new BitSet(new long[]{2L});
    // Only IDENT may follow COLON.
    public static final BitSet FOLLOW_COLON_in_primaryExpression2307 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_primaryExpression2310 = new BitSet(new long[]{2L});

    // The logical start set plus 2^36 (SELECT): 142669686968880 + 68719476736 = 142738406445616.
    // Inside parentheses comes an expression or a subquery.
    public static final BitSet FOLLOW_OPEN_in_primaryExpression2315 = new BitSet(new long[]{142738406445616L,
            2143227478016L});
    // After the expression or vector, only CLOSE (2^23 in word 1) is accepted.
    public static final BitSet FOLLOW_expressionOrVector_in_primaryExpression2319 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_subQuery_in_primaryExpression2323 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_primaryExpression2326 = new BitSet(new long[]{2L});
    // A PARAM token must be followed by an IDENT, its name.
    public static final BitSet FOLLOW_PARAM_in_primaryExpression2332 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_primaryExpression2335 = new BitSet(new long[]{2L});

    // End-of-rule or COMMA: a comma after the first expression turns the parentheses into a
    // vector.
    public static final BitSet FOLLOW_expression_in_expressionOrVector2352 = new BitSet(new long[]{2L, 16777216L});
    public static final BitSet FOLLOW_vectorExpr_in_expressionOrVector2358 = new BitSet(new long[]{2L});
    // After a vector comma comes an expression start, including NOT, written in hex.
    public static final BitSet FOLLOW_COMMA_in_vectorExpr2373 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );
    public static final BitSet FOLLOW_expression_in_vectorExpr2376 = new BitSet(new long[]{2L, 16777216L});
    public static final BitSet FOLLOW_COMMA_in_vectorExpr2379 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );
    // End-of-rule or another COMMA, written in hex.
    public static final BitSet FOLLOW_expression_in_vectorExpr2382 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    /**
     * Each FOLLOW set is a token-type bitmap with 64 types per long, so type n is bit n%64 of word
     * n/64. In {2L, 16777216L}, 2L is bit 1 (the rule may end here) and 16777216 is 2^24 in word
     * 1, which is type 88, the COMMA matched in identList.
     *
     * After COMMA the next set is narrower than an expression's start set, because identList takes
     * only constants.
     */
    public static final BitSet FOLLOW_constant_in_identList2398 = new BitSet(new long[]{2L, 16777216L});
    // Word 0 is 2^40 + 2^32 + 2^17: TRUE, NULL and FALSE. Word 1 is 2^39 + 2^25 + 2^20, types 103,
    // 89 and 84 (QUOTED_STRING, NUM_INT, NUM_FLOAT). These are exactly the literals that constant
    // accepts.
    public static final BitSet FOLLOW_COMMA_in_identList2401 = new BitSet(new long[]{1103806726144L, 549790416896L});
    public static final BitSet FOLLOW_constant_in_identList2404 = new BitSet(new long[]{2L, 16777216L});

    // After a path inside identPrimary comes end-of-rule or OPEN (2^22 in word 1), which starts an
    // argument list.
    public static final BitSet FOLLOW_path_in_identPrimary2418 = new BitSet(new long[]{2L, 4194304L});
    // Word 0 is the logical start set plus 2^25 (FROM), and word 1 adds 2^23 (CLOSE). An argument
    // list may start with an expression, start with FROM, or be empty.
    public static final BitSet FOLLOW_OPEN_in_identPrimary2421 = new BitSet(new long[]{142669720523312L, 2143235866624L});

    // After the argument list comes CLOSE.
    public static final BitSet FOLLOW_exprList_in_identPrimary2424 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_identPrimary2426 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_aggregate_in_identPrimary2435 = new BitSet(new long[]{2L});

    // 2^22 in word 1 is OPEN: an aggregate name must be followed by its parenthesis.
    public static final BitSet FOLLOW_SUM_in_aggregate2449 = new BitSet(new long[]{0L, 4194304L});
    public static final BitSet FOLLOW_AVG_in_aggregate2454 = new BitSet(new long[]{0L, 4194304L});
    public static final BitSet FOLLOW_MAX_in_aggregate2459 = new BitSet(new long[]{0L, 4194304L});
    public static final BitSet FOLLOW_MIN_in_aggregate2464 = new BitSet(new long[]{0L, 4194304L});

    // The unary start set plus 32768, bit 15, DISTINCT: DISTINCT may precede the argument.
    public static final BitSet FOLLOW_OPEN_in_aggregate2469 = new BitSet(new long[]{142667539518000L, 2143227478016L});
    // After DISTINCT the unary start set is used without bit 15, so DISTINCT cannot repeat.
    public static final BitSet FOLLOW_DISTINCT_in_aggregate2474 = new BitSet(new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_additiveExpression_in_aggregate2479 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_aggregate2481 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_COUNT_in_aggregate2490 = new BitSet(new long[]{0L, 4194304L});

    // Word 0 holds SUM, MIN, MAX, DISTINCT, COUNT, AVG and ALL, and word 1 holds IDENT plus 2^34
    // (STAR, type 98). COUNT takes *, or an optional DISTINCT or ALL followed by a name or an
    // aggregate.
    public static final BitSet FOLLOW_OPEN_in_aggregate2493 = new BitSet(new long[]{551366464016L, 1116691496960L});
    public static final BitSet FOLLOW_STAR_in_aggregate2498 = new BitSet(new long[]{0L, 8388608L});

    // The COUNT set without DISTINCT, ALL and STAR: 551366464016 - 32784 = 551366431232. After
    // DISTINCT only a name or another aggregate may follow.
    public static final BitSet FOLLOW_DISTINCT_in_aggregate2504 = new BitSet(new long[]{551366431232L, 1099511627776L});
    public static final BitSet FOLLOW_ALL_in_aggregate2508 = new BitSet(new long[]{551366431232L, 1099511627776L});
    // The counted item must be followed by CLOSE.
    public static final BitSet FOLLOW_identPrimary_in_aggregate2514 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_aggregate2518 = new BitSet(new long[]{2L});

    public static final BitSet FOLLOW_path_in_compoundExpr2531 = new BitSet(new long[]{2L});
    // Inside the parentheses of an IN list comes an expression start, including NOT, or SELECT
    // (2^36).
    public static final BitSet FOLLOW_OPEN_in_compoundExpr2538 = new BitSet(new long[]{142738406445616L,2143227478016L});

    // 25165824 is 2^24 + 2^23 in word 1, COMMA and CLOSE.
    public static final BitSet FOLLOW_expression_in_compoundExpr2544 = new BitSet(new long[]{0L,25165824L});
    public static final BitSet FOLLOW_COMMA_in_compoundExpr2547 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_expression_in_compoundExpr2550 = new BitSet(new long[]{0L,25165824L});
    // A subquery in an IN list must be followed by CLOSE.
    public static final BitSet FOLLOW_subQuery_in_compoundExpr2557 = new BitSet(new long[]{0L,8388608L});
    public static final BitSet FOLLOW_CLOSE_in_compoundExpr2561 = new BitSet(new long[]{2L});

    // 33554562 is 2^25 + 128 + 2: FROM, AS and end-of-rule. Word 1 bit 24 is COMMA. These choose
    // the tail of an argument list.
    public static final BitSet FOLLOW_expression_in_exprList2578 = new BitSet(new long[]{33554562L,16777216L});
    public static final BitSet FOLLOW_COMMA_in_exprList2583 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_expression_in_exprList2586 = new BitSet(new long[]{2L,16777216L});
    // After FROM comes an expression, which may begin with NOT.
    public static final BitSet FOLLOW_FROM_in_exprList2592 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_expression_in_exprList2595 = new BitSet(new long[]{2L});
    // After AS in an argument list comes an IDENT.
    public static final BitSet FOLLOW_AS_in_exprList2599 = new BitSet(new long[]{0L,1099511627776L});
    public static final BitSet FOLLOW_identifier_in_exprList2602 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_FROM_in_exprList2609 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_expression_in_exprList2611 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_selectStatement_in_subQuery2625 = new BitSet(new long[]{2L});
    // End-of-rule or COMMA: another name = value pair may follow.
    public static final BitSet FOLLOW_namedParam_in_namedParamList2640 = new BitSet(new long[]{2L,16777216L});
    // After a comma in a parameter list comes the next parameter's IDENT.
    public static final BitSet FOLLOW_COMMA_in_namedParamList2643 = new BitSet(new long[]{0L,1099511627776L});
    public static final BitSet FOLLOW_namedParam_in_namedParamList2646 = new BitSet(new long[]{2L,16777216L});

    // 67108864 is 2^26 in word 1, type 90 (EQ): a named parameter is written name = value.
    public static final BitSet FOLLOW_identifier_in_namedParam2661 = new BitSet(new long[]{0L,67108864L});
    // The value after EQ is a full expression and may begin with NOT.
    public static final BitSet FOLLOW_EQ_in_namedParam2663 = new BitSet(new long[]{142669686968880L,2143227478016L});
    public static final BitSet FOLLOW_expression_in_namedParam2666 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_set_in_constant0 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_NUM_INT_in_paramOrInt2719 = new BitSet(new long[]{2L});

    // PARAM must be followed by its IDENT name.
    public static final BitSet FOLLOW_PARAM_in_paramOrInt2724 = new BitSet(new long[]{0L, 1099511627776L});
    public static final BitSet FOLLOW_identifier_in_paramOrInt2727 = new BitSet(new long[]{2L});

    /**
     * 16386 sets bits 1 and 14: end of rule and token type 14, DOT. After an identifier the path
     * either ends or continues with a dot.
     *
     * The 0x4000 bit is DOT, and end-of-rule is set, so a path is one identifier or more,
     * separated by dots.
     */
    public static final BitSet FOLLOW_identifier_in_path2739 = new BitSet(new long[]{16386L});

    // Only IDENT may follow a dot.
    public static final BitSet FOLLOW_DOT_in_path2743 = new BitSet(new long[]{0L, 1099511627776L});

    public static final BitSet FOLLOW_identifier_in_path2746 = new BitSet(new long[]{16386L});
    public static final BitSet FOLLOW_IDENT_in_identifier2761 = new BitSet(new long[]{2L});

    // Position i holds the display name of token type i, so tokenNames[104] is IDENT. Positions 0
    // to 3 hold runtime placeholder names, and the last six are quoted keyword literals, types 118
    // to 123. EOF, type -1, has no slot.
    public static final String[] tokenNames = new String[] {
            "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ALL", "ANY", "AND", "AS", "ASCENDING", "AVG",
            "BETWEEN", "CLASS", "COUNT", "DESCENDING", "DOT", "DISTINCT", "EXISTS", "FALSE", "FULL",
            "HAVING", "IN", "INNER", "INTO", "IS", "ISA", "FROM", "JOIN", "LEFT", "LIKE", "MAX",
            "MIN", "NOT", "NULL", "OR", "OUTER", "RIGHT", "SELECT", "SET", "SOME", "SUM", "TRUE",
            "UNION", "WHERE", "END", "WHEN", "THEN", "ELSE", "CASE", "ON", "TOP", "RETURN", "XML",
            "RAW", "AUTO", "WITH", "LIMITATION", "QUERYPLAN", "ROWS", "TO", "TOTALROWS", "JSON",
            "ALIAS", "IS_NULL", "IS_NOT_NULL", "CASE2", "EXPR_LIST", "IN_LIST", "INDEX_OP",
            "METHOD_CALL", "NOT_BETWEEN", "NOT_IN", "NOT_LIKE", "QUERY", "RANGE", "ROW_STAR",
            "SELECT_FROM", "UNARY_MINUS", "UNARY_PLUS", "VECTOR_EXPR", "ORDERBY", "GROUPBY", "FUNC",
            "CONSTANT", "NUM_DOUBLE", "NUM_FLOAT", "NUM_LONG", "OPEN", "CLOSE", "COMMA", "NUM_INT",
            "EQ", "NE", "LT", "GT", "LE", "GE", "PLUS", "MINUS", "STAR", "DIV", "BITWISENOT",
            "COLON", "PARAM", "QUOTED_STRING", "IDENT", "OPEN_BRACKET", "CLOSE_BRACKET", "CONCAT",
            "ID_START_LETTER", "ID_LETTER", "QUOTED_IDENT", "ID_ANY_LETTER", "LiteralText", "ESCqs",
            "WS", "COMMENT", "DIGIT", "Exponent", "'percent'", "'group'", "'by'", "'order'",
            "'ascending'", "'descending'"
    };
    // The numbers equal the tokenNames positions and are compared as literals in the rule bodies.
    // No rule here matches types 61 to 82 from the input; some of them, such as QUERY 72, RANGE 73
    // and FUNC 81, are created as node types in rewrites.
    public static final int LT=92;
    public static final int STAR=98;
    public static final int CASE=47;
    public static final int PARAM=102;
    public static final int COUNT=12;
    public static final int NOT=31;
    // EOF is -1, outside the range of tokenNames, which is why getDisplayStringForToken handles it
    // first.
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
    public static final int ID_LETTER=109;
    public static final int CONCAT=107;
    public static final int NULL=32;
    public static final int ELSE=46;
    public static final int SELECT_FROM=75;
    public static final int ON=48;
    public static final int NUM_LONG=85;
    public static final int NUM_DOUBLE=83;
    public static final int UNARY_MINUS=76;
    public static final int METHOD_CALL=68;
    public static final int WS=114;
    public static final int LiteralText=112;
    public static final int JSON=60;
    public static final int VECTOR_EXPR=78;
    public static final int NOT_IN=70;
    public static final int FUNC=81;
    public static final int OR=33;
    public static final int NUM_INT=89;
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
    public static final int NOT_BETWEEN=69;
    public static final int RANGE=73;
    public static final int SET=37;
    public static final int RIGHT=35;
    public static final int HAVING=19;
    public static final int MIN=30;
    public static final int MINUS=97;
    public static final int IS_NOT_NULL=63;
    public static final int TRUE=40;
    public static final int JOIN=26;
    public static final int UNION=41;
    public static final int IN_LIST=66;
    public static final int COLON=101;
    public static final int OPEN=86;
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

    // Takes the token stream that the rules read through input. The tree adaptor is the
    // CommonTreeAdaptor from the field initialiser until setTreeAdaptor replaces it.
    public SWQLParser(TokenStream input)
    {
        super(input);
    }

    // Creates and links the tree nodes. Rule methods read this field on each call, so a
    // replacement affects all later rule calls.
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    // Replacing the adaptor during a parse would join nodes made by different adaptors, so set it
    // before calling statement.
    public void setTreeAdaptor(TreeAdaptor adaptor) {
        this.adaptor = adaptor;
    }

    public TreeAdaptor getTreeAdaptor() {
        return adaptor;
    }

    // Returns the shared static array, in which index i names token type i.
    public String[] getTokenNames() { return SWQLParser.tokenNames; }

    public String getGrammarFileName() { return "C:\\BuildAgent\\work\\99ef53dec166fca2\\Java\\InformationService\\2.0\\information-service\\src\\main\\antlr\\solarwinds\\data\\entity\\swql\\grammar\\SWQL.g"; }

    // Context descriptions appended to syntax error messages
    /**
     * Context of the clause currently being parsed, e.g. "in Where clause"; a clause rule pushes
     * it when it starts and pops it on normal exit. If that rule throws, its pop is skipped
     * because the pop sits inside the try, not in the finally, so the stack keeps the entry after
     * a failed parse.
     */
    private Stack<String> _paraphrases = new Stack<>();

    // Fail fast instead of attempting single-token recovery
    protected void mismatch(IntStream input, int ttype, BitSet follow) throws MismatchedTokenException {
        // The exception keeps ttype as its expected type, which internalGetErrorMessage later
        // turns into the "expecting" part of the message. The follow set is not consulted, so no
        // token is inserted or skipped.
        throw new MismatchedTokenException(ttype, input);
    }

    // Rethrows e unchanged. constant, equalOperator, inequalityOperator and returnClause call this
    // just before their own throw, so the exception leaves from here and the follow set goes
    // unused.
    public void recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow)
            throws RecognitionException {
        throw e;
    }

    @Override
    public String getErrorMessage(RecognitionException e, String[] tokenNames) {
        // Builds the base message first, then appends the innermost clause phrase. For example,
        // 'SELECT FROM T' fails in negatedExpression because FROM cannot start an expression; the
        // message is the runtime's no-viable-alternative text followed by " in Select clause".
        String msg = internalGetErrorMessage(e, tokenNames);
        // The stack is empty when a top-level failure happens before any clause rule has pushed a
        // phrase, for example on input that does not start with SELECT. The message is then left
        // as it is.
        if (_paraphrases.size() > 0) {
            // peek, not pop, so the entry stays. When clauses nest, such as a Join inside a From,
            // the innermost phrase is reported.
            String paraphrase = _paraphrases.peek();
            msg = msg + " " + paraphrase;
        }
        return msg;
    }

    private String internalGetErrorMessage(RecognitionException exception, String[] tokenNames) {
        // A mismatched single token gets a message naming the one expected token. An unclosed '(a'
        // in a WHERE clause reads "mismatched input ... expecting ')'" and then gets " in Where
        // clause" from getErrorMessage.
        if (exception instanceof MismatchedTokenException) {
            MismatchedTokenException mismatched = (MismatchedTokenException) exception;
            String expecting = getDisplayStringForToken(mismatched.expecting);
            return "mismatched input " + getTokenErrorDisplay(exception.token) + " expecting '" + expecting + "'";
        }
        // Other exceptions, such as NoViableAltException, EarlyExitException or
        // MismatchedSetException, use the runtime's standard wording.
        return super.getErrorMessage(exception, tokenNames);
    }

    private String getDisplayStringForToken(int token) {
        // EOF is -1 and would be an invalid array index, so it is answered before the lookup.
        if (token == EOF) {
            return "EOF";
        }
        String tokenString;
        // Punctuation is shown as the literal character and IDENT as "Identifier", which reads
        // better in messages than the raw token names.
        switch (token) {
            case OPEN:
                tokenString = "(";
                break;
            case CLOSE:
                tokenString = ")";
                break;
            case COMMA:
                tokenString = ",";
                break;
            case IDENT:
                tokenString = "Identifier";
                break;
            default:
                // Any other type indexes tokenNames directly, so token must be a real type from 0
                // to 123; for example 42 yields WHERE.
                tokenString = tokenNames[token];
                break;
        }
        return tokenString;
    }

    public static class statement_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "statement"
    // statement : selectStatement EOF ;
    public final statement_return statement() throws RecognitionException {
        // Entry rule for a whole query. It parses one selectStatement and then requires EOF, so
        // trailing tokens cause an error rather than being ignored. retval.start records the first
        // token so the finished tree can be given its token span.
        statement_return retval = new statement_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token EOF2=null;
        selectStatement_return selectStatement1 = null;


        Object EOF2_tree=null;

        try {
            {
                // A nil node acts as a child list; rulePostProcessing decides at the end whether
                // it stays a list or collapses to its only child.
                root_0 = adaptor.nil();

                // pushFollow stacks the follow set for the nested call, and the _fsp-- after the
                // call pops it. The two must stay paired around each sub-rule call so the follow
                // stack tracks the call depth.
                pushFollow(FOLLOW_selectStatement_in_statement669);
                selectStatement1=selectStatement();

                _fsp--;

                adaptor.addChild(root_0, selectStatement1.getTree());


                // The EOF token is matched and also turned into a node, so the statement tree is a
                // list holding the query tree followed by an EOF node.
                EOF2=input.LT(1);
                match(input,EOF,FOLLOW_EOF_in_statement671);
                EOF2_tree = adaptor.create(EOF2);
                adaptor.addChild(root_0, EOF2_tree);



                // LT(-1) is the last token consumed and serves as the end of the tree's token
                // span.
                retval.stop = input.LT(-1);



            }


            // With two children, the query and EOF, the nil root remains a list; a nil root with a
            // single child would be reduced to that child.
            retval.tree = adaptor.rulePostProcessing(root_0);

            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }

        catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames) , e.line, e.charPositionInLine ,e);
        }
        return retval;
    }
    // $ANTLR end "statement"

    public static class selectStatement_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "selectStatement"
    // selectStatement : q= queryRule ;
    public final selectStatement_return selectStatement() throws RecognitionException {
        // A thin wrapper over queryRule. statement, fromJoin and subQuery reach queryRule through
        // it, so nested queries produce the same QUERY tree as the top level.
        selectStatement_return retval = new selectStatement_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        queryRule_return q = null;



        try {
            {
                root_0 = adaptor.nil();

                pushFollow(FOLLOW_queryRule_in_selectStatement685);
                q=queryRule();

                _fsp--;

                // queryRule returns a single QUERY node, so after rulePostProcessing this rule's
                // tree is that node itself rather than a list.
                adaptor.addChild(root_0, q.getTree());


                retval.stop = input.LT(-1);

            }


            retval.tree = adaptor.rulePostProcessing(root_0);

            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }

        catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames) , e.line, e.charPositionInLine ,e);
        }
        return retval;
    }
    // $ANTLR end "selectStatement"

    public static class union_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "union"
    // union : UNION ( ALL )? OPEN queryRule CLOSE ;
    public final union_return union() throws RecognitionException {
        // Parses UNION [ALL] ( query ) into a tree rooted at UNION, with an optional ALL child and
        // the inner QUERY tree. The parentheses are matched but not kept.
        union_return retval = new union_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token UNION3=null;
        Token ALL4=null;
        Token OPEN5=null;
        Token CLOSE7=null;
        queryRule_return queryRule6 = null;


        Object UNION3_tree=null;
        Object ALL4_tree=null;
        Object OPEN5_tree=null;
        Object CLOSE7_tree=null;

        try {
            {
                root_0 = adaptor.nil();

                UNION3=input.LT(1);
                match(input,UNION,FOLLOW_UNION_in_union697);
                UNION3_tree = adaptor.create(UNION3);
                // becomeRoot makes the UNION node the parent of whatever has been collected so far
                // (nothing yet), so the later addChild calls attach under it.
                root_0 = adaptor.becomeRoot(UNION3_tree, root_0);

                // optional ALL
                int alt1=2;
                int LA1_0 = input.LA(1);

                // One token of lookahead decides the optional ALL: type 4 enters the branch, and
                // any other token skips it, after which OPEN must come next.
                if ( (LA1_0==ALL) ) {
                    alt1=1;
                }
                switch (alt1) {
                    case 1 :
                    {
                        ALL4=input.LT(1);
                        match(input,ALL,FOLLOW_ALL_in_union701);
                        ALL4_tree = adaptor.create(ALL4);
                        adaptor.addChild(root_0, ALL4_tree);
                    }
                    break;

                }


                // OPEN and CLOSE are required but produce no nodes, so the union tree contains no
                // parenthesis nodes.
                OPEN5=input.LT(1);
                match(input,OPEN,FOLLOW_OPEN_in_union705);

                pushFollow(FOLLOW_queryRule_in_union708);
                // The inner query goes straight to queryRule, so it may carry its own WHERE, GROUP
                // BY, further unions and ORDER BY. For example 'UNION ALL (SELECT b FROM U)'
                // yields (UNION ALL (QUERY ...)).
                queryRule6=queryRule();

                _fsp--;

                adaptor.addChild(root_0, queryRule6.getTree());

                CLOSE7=input.LT(1);
                match(input,CLOSE,FOLLOW_CLOSE_in_union710);

                retval.stop = input.LT(-1);



            }


            retval.tree = adaptor.rulePostProcessing(root_0);

            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }

        catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames) , e.line, e.charPositionInLine ,e);
        }
        return retval;
    }
    // $ANTLR end "union"

    public static class queryRule_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "queryRule"
    // queryRule : s= selectFrom (w= whereClause )? (g= groupByClause )? (union )* ( orderByClause )? ( withClause )* ( returnClause )? -> ^( QUERY[\"QUERY\"] $s ( $w)? ( $g)? ( union )* ( orderByClause )? ( withClause )* ( returnClause )? ) ;
    public final queryRule_return queryRule() throws RecognitionException {
        // Parses one query's clauses in a fixed order and rewrites them under a new QUERY node:
        // select and from, WHERE, GROUP BY, unions, ORDER BY, WITH, RETURN. A clause out of order
        // is left unread. 'SELECT a FROM T ORDER BY a WHERE b = 1' takes ORDER BY, leaves WHERE,
        // and statement then fails expecting EOF.
        queryRule_return retval = new queryRule_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        selectFrom_return s =null;

        whereClause_return w =null;

        groupByClause_return g =null;

        orderByClause_return o =null;

        returnClause_return r =null;

        union_return union8 =null;

        withClause_return withClause9 =null;


        // Rule streams collect each clause's subtrees as they are parsed, so the rewrite at the
        // end can place them under QUERY in a fixed order.
        RewriteRuleSubtreeStream stream_whereClause=new RewriteRuleSubtreeStream(adaptor,"rule whereClause");
        RewriteRuleSubtreeStream stream_returnClause=new RewriteRuleSubtreeStream(adaptor,"rule returnClause");
        RewriteRuleSubtreeStream stream_selectFrom=new RewriteRuleSubtreeStream(adaptor,"rule selectFrom");
        RewriteRuleSubtreeStream stream_union=new RewriteRuleSubtreeStream(adaptor,"rule union");
        RewriteRuleSubtreeStream stream_orderByClause=new RewriteRuleSubtreeStream(adaptor,"rule orderByClause");
        RewriteRuleSubtreeStream stream_withClause=new RewriteRuleSubtreeStream(adaptor,"rule withClause");
        RewriteRuleSubtreeStream stream_groupByClause=new RewriteRuleSubtreeStream(adaptor,"rule groupByClause");
        try {
            {
            // selectFrom is mandatory and comes first. Its tree is a list holding the FROM tree
            // followed by the SELECT tree.
            pushFollow(FOLLOW_selectFrom_in_queryRule725);
            s=selectFrom();

            _fsp--;

            stream_selectFrom.add(s.getTree());

            // (w= whereClause )?
            int alt2=2;
            int LA2_0 = input.LA(1);
            // 42 is WHERE. At most one WHERE is accepted, because this is an if and not a loop.
            if ( (LA2_0==42) ) {
                alt2=1;
            }
            switch (alt2) {
                case 1 :
                    {
                    pushFollow(FOLLOW_whereClause_in_queryRule729);
                    w=whereClause();

                    _fsp--;

                    stream_whereClause.add(w.getTree());


                    }
                    break;

            }

            // (g= groupByClause )?
            int alt3=2;
            int LA3_0 = input.LA(1);
            // 119 is the group keyword. GROUP BY, like WHERE, is optional and may appear once.
            if ( (LA3_0==119) ) {
                alt3=1;
            }
            switch (alt3) {
                case 1 :
                    {
                    pushFollow(FOLLOW_groupByClause_in_queryRule734);
                    g=groupByClause();

                    _fsp--;

                    stream_groupByClause.add(g.getTree());


                    }
                    break;

            }

            // (union )*
            loop4:
            do {
                // 41 is UNION. The do-while keeps calling union while another UNION follows, so 'q
                // UNION (q2) UNION (q3)' adds two union subtrees in source order.
                int alt4=2;
                int LA4_0 = input.LA(1);
                if ( (LA4_0==41) ) {
                    alt4=1;
                }


                switch (alt4) {
                case 1 :
                    {
                    pushFollow(FOLLOW_union_in_queryRule738);
                    union8=union();

                    _fsp--;

                    stream_union.add(union8.getTree());


                    }
                    break;

                default :
                    break loop4;
                }
            } while (true);

            // ( orderByClause )?
            int alt5=2;
            int LA5_0 = input.LA(1);
            // 121 is the order keyword.
            if ( (LA5_0==121) ) {
                alt5=1;
            }
            switch (alt5) {
                case 1 :
                    {
                    pushFollow(FOLLOW_orderByClause_in_queryRule744);
                    o=orderByClause();

                    _fsp--;

                    stream_orderByClause.add(o.getTree());


                    }
                    break;

            }

            // ( withClause )*
            loop6:
            do {
                int alt6=2;
                int LA6_0 = input.LA(1);
                // 54 is WITH. A row window has already been consumed inside orderByClause, so a
                // WITH that reaches this loop goes to withClause, which demands QUERYPLAN next.
                if ( (LA6_0==54) ) {
                    alt6=1;
                }


                switch (alt6) {
                case 1 :
                    {
                    pushFollow(FOLLOW_withClause_in_queryRule748);
                    withClause9=withClause();

                    _fsp--;

                    stream_withClause.add(withClause9.getTree());


                    }
                    break;

                default :
                    break loop6;
                }
            } while (true);

            // ( returnClause )?
            int alt7=2;
            int LA7_0 = input.LA(1);
            // 50 is RETURN, the last optional clause; nothing inside the query may follow it.
            if ( (LA7_0==50) ) {
                alt7=1;
            }
            switch (alt7) {
                case 1 :
                    {
                    pushFollow(FOLLOW_returnClause_in_queryRule754);
                    r=returnClause();

                    _fsp--;

                    stream_returnClause.add(r.getTree());


                    }
                    break;

            }



            // AST REWRITE
            // rule labels: s, retval, w, g, r, o
            retval.tree = root_0;
            // Each label stream wraps the single subtree of an optional clause, or null when the
            // clause was absent, so hasNext below tells whether to emit it.
            RewriteRuleSubtreeStream stream_w=new RewriteRuleSubtreeStream(adaptor,"token w",w!=null?w.tree:null);
            RewriteRuleSubtreeStream stream_g=new RewriteRuleSubtreeStream(adaptor,"token g",g!=null?g.tree:null);
            RewriteRuleSubtreeStream stream_retval=new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);
            RewriteRuleSubtreeStream stream_s=new RewriteRuleSubtreeStream(adaptor,"token s",s!=null?s.tree:null);
            RewriteRuleSubtreeStream stream_r=new RewriteRuleSubtreeStream(adaptor,"token r",r!=null?r.tree:null);
            RewriteRuleSubtreeStream stream_o=new RewriteRuleSubtreeStream(adaptor,"token o",o!=null?o.tree:null);

            // The rule's tree is rebuilt from scratch: a fresh nil root receives the QUERY subtree
            // built next.
            root_0 = (Object)adaptor.nil();
            // -> ^( QUERY[\"QUERY\"] $s ( $w)? ( $g)? ( union )* ( orderByClause )? ( withClause )* ( returnClause )? )
            {
                {
                Object root_1 = (Object)adaptor.nil();
                // 72 is the QUERY node type. The node is created with the text "QUERY" rather than
                // copied from a token.
                root_1 = (Object)adaptor.becomeRoot(
                (Object)adaptor.create(72, "QUERY")
                , root_1);

                // The selectFrom tree is a list, so adding it attaches both elements directly:
                // QUERY gets FROM as its first child and SELECT as its second. For example,
                // 'SELECT a FROM T WHERE b = 1' becomes (QUERY (FROM ...) (SELECT a) (WHERE ...)).
                adaptor.addChild(root_1, stream_s.next());
                // ( $w)?
                if ( stream_w.hasNext() ) {
                    adaptor.addChild(root_1, stream_w.next());

                }
                // reset returns a stream to its start so it could be read again; each stream here
                // is read once.
                stream_w.reset();
                // ( $g)?
                if ( stream_g.hasNext() ) {
                    adaptor.addChild(root_1, stream_g.next());

                }
                stream_g.reset();
                // ( union )*
                while ( stream_union.hasNext() ) {
                    // Unions are emitted in the order they were parsed, after WHERE and GROUP BY
                    // and before ORDER BY.
                    adaptor.addChild(root_1, stream_union.next());

                }
                stream_union.reset();
                // ( orderByClause )?
                if ( stream_o.hasNext() ) {
                    adaptor.addChild(root_1, stream_o.next());

                }
                stream_o.reset();
                // ( withClause )*
                while ( stream_withClause.hasNext() ) {
                    adaptor.addChild(root_1, stream_withClause.next());

                }
                stream_withClause.reset();
                // ( returnClause )?
                if ( stream_r.hasNext() ) {
                    adaptor.addChild(root_1, stream_r.next());

                }
                stream_r.reset();

                // The finished QUERY subtree becomes the only child of the new nil root.
                adaptor.addChild(root_0, root_1);
                }

            }

            }

            retval.stop = input.LT(-1);

            // root_0 holds just the QUERY node, so rulePostProcessing returns that node itself.
            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        finally {
        }
        return retval;
    }
    // $ANTLR end "queryRule"

    public static class selectFrom_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "selectFrom"
    // selectFrom : s= selectClause f= fromClause -> $f $s ;
    public final selectFrom_return selectFrom() throws RecognitionException {
        // Parses SELECT ... then FROM ... and returns them swapped, FROM first, as a two-element
        // list that queryRule splices into QUERY.
        selectFrom_return retval = new selectFrom_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        selectClause_return s =null;

        fromClause_return f =null;


        RewriteRuleSubtreeStream stream_selectClause=new RewriteRuleSubtreeStream(adaptor,"rule selectClause");
        RewriteRuleSubtreeStream stream_fromClause=new RewriteRuleSubtreeStream(adaptor,"rule fromClause");
        try {
            {
            pushFollow(FOLLOW_selectClause_in_selectFrom804);
            s=selectClause();

            _fsp--;

            stream_selectClause.add(s.getTree());

            pushFollow(FOLLOW_fromClause_in_selectFrom808);
            // FROM must follow the select list immediately; the follow set pushed above is 2^25,
            // FROM.
            f=fromClause();

            _fsp--;

            stream_fromClause.add(f.getTree());

            // Rejects a missing FROM tree with its own message before the rewrite reads it. This
            // exception carries no line or column.
            if (f.getTree() == null){throw new SWQLSyntaxException("FROM expected");}


            // AST REWRITE
            // rule labels: s, retval, f
            retval.tree = root_0;
            RewriteRuleSubtreeStream stream_f=new RewriteRuleSubtreeStream(adaptor,"token f",f!=null?f.tree:null);
            RewriteRuleSubtreeStream stream_retval=new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);
            RewriteRuleSubtreeStream stream_s=new RewriteRuleSubtreeStream(adaptor,"token s",s!=null?s.tree:null);

            // This rewrite (-> $f $s) gives the nil root the FROM tree and then the SELECT tree,
            // with no node of its own, so the rule returns a list of two.
            root_0 = (Object)adaptor.nil();
            // -> $f $s
            {
                adaptor.addChild(root_0, stream_f.next());
                adaptor.addChild(root_0, stream_s.next());

            }

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        finally {
        }
        return retval;
    }
    // $ANTLR end "selectFrom"

    public static class selectClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "selectClause"
    // selectClause : SELECT^ ( DISTINCT )? ( topClause )? selectedPropertiesList ;
    public final selectClause_return selectClause() throws RecognitionException {
        // Parses SELECT, an optional DISTINCT, an optional TOP clause and the select list into a
        // tree rooted at the SELECT token. 'SELECT DISTINCT TOP 5 a, b' gives (SELECT DISTINCT
        // (TOP 5) a b).
        selectClause_return retval = new selectClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token SELECT10=null;
        Token DISTINCT11=null;
        topClause_return topClause12 =null;

        selectedPropertiesList_return selectedPropertiesList13 =null;


        Object SELECT10_tree=null;
        Object DISTINCT11_tree=null;

        boolean pop = false;
        try {
            {
            root_0 = (Object)adaptor.nil();

            SELECT10=input.LT(1);
            // 36 is SELECT. A query that does not start with it fails here, before the clause
            // phrase is pushed, so at top level its message carries no clause phrase.
            match(input,36,FOLLOW_SELECT_in_selectClause841);
            SELECT10_tree =
            (Object)adaptor.create(SELECT10)
            ;
            root_0 = (Object)adaptor.becomeRoot(SELECT10_tree, root_0);

            // pop records that the phrase was pushed; the matching pop below runs after a normal
            // finish.
            pop = true; _paraphrases.push("in Select clause");

            // ( DISTINCT )?
            int alt8=2;
            int LA8_0 = input.LA(1);
            // 15 is DISTINCT, kept as a child node ahead of TOP and the items.
            if ( (LA8_0==15) ) {
                alt8=1;
            }
            switch (alt8) {
                case 1 :
                    {
                    DISTINCT11=input.LT(1);
                    match(input,15,FOLLOW_DISTINCT_in_selectClause851);
                    DISTINCT11_tree =
                    (Object)adaptor.create(DISTINCT11)
                    ;
                    adaptor.addChild(root_0, DISTINCT11_tree);


                    }
                    break;

            }

            // ( topClause )?
            int alt9=2;
            int LA9_0 = input.LA(1);
            // 49 is TOP. DISTINCT was checked first, so 'SELECT TOP 5 DISTINCT a' treats DISTINCT
            // as the start of an item and fails there.
            if ( (LA9_0==49) ) {
                alt9=1;
            }
            switch (alt9) {
                case 1 :
                    {
                    pushFollow(FOLLOW_topClause_in_selectClause856);
                    topClause12=topClause();

                    _fsp--;

                    adaptor.addChild(root_0, topClause12.getTree());

                    }
                    break;

            }

            pushFollow(FOLLOW_selectedPropertiesList_in_selectClause862);
            selectedPropertiesList13=selectedPropertiesList();

            _fsp--;

            // selectedPropertiesList returns one item or a list of items, and adding it attaches
            // the items directly under SELECT.
            adaptor.addChild(root_0, selectedPropertiesList13.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            if ( pop == true ) {
              _paraphrases.pop();
            }
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        finally {
        }
        return retval;
    }
    // $ANTLR end "selectClause"

    public static class topClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "topClause"
    // topClause : TOP paramOrInt ( '%' )? ;
    public final topClause_return topClause() throws RecognitionException {
        // Parses TOP followed by an integer or a parameter into a tree rooted at TOP, such as (TOP
        // 10) or (TOP (PARAM n)). An optional token of type 118 is kept as the last child.
        topClause_return retval = new topClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token TOP14=null;
        Token string_literal16=null;
        paramOrInt_return paramOrInt15 =null;


        Object TOP14_tree=null;
        Object string_literal16_tree=null;

        try {
            {
            root_0 = (Object)adaptor.nil();

            TOP14=input.LT(1);
            match(input,49,FOLLOW_TOP_in_topClause876);
            TOP14_tree =
            (Object)adaptor.create(TOP14)
            ;
            // TOP becomes the root, so the count and the optional marker are its children.
            root_0 = (Object)adaptor.becomeRoot(TOP14_tree, root_0);

            pushFollow(FOLLOW_paramOrInt_in_topClause879);
            paramOrInt15=paramOrInt();

            _fsp--;

            adaptor.addChild(root_0, paramOrInt15.getTree());
            // ( '%' )?
            int alt10=2;
            int LA10_0 = input.LA(1);
            // 118 is the keyword literal listed as 'percent' in tokenNames; when present, it is
            // kept as a child.
            if ( (LA10_0==118) ) {
                alt10=1;
            }
            switch (alt10) {
                case 1 :
                    {
                    string_literal16=input.LT(1);
                    match(input,118,FOLLOW_118_in_topClause881);
                    string_literal16_tree =
                    (Object)adaptor.create(string_literal16)
                    ;
                    adaptor.addChild(root_0, string_literal16_tree);


                    }
                    break;

            }


            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        finally {
        }
        return retval;
    }
    // $ANTLR end "topClause"

    public static class fromClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // Parses FROM and its sources into a tree rooted at the FROM token. A list that starts with a
    // named range may continue with joins and comma-separated ranges in any mix; one that starts
    // with a parenthesised subquery may continue only with joins. 'FROM A a, B b JOIN C c ON ...'
    // gives (FROM (RANGE A a) (RANGE B b) (JOIN INNER (RANGE C c) (ON ...))).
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
            // 25 is FROM; a select list followed by anything else fails on this match.
            match(input, 25, FOLLOW_FROM_in_fromClause906);
            FROM17_tree = adaptor.create(FROM17);
            // FROM becomes the root, so the ranges, joins and subqueries below are its children in
            // source order.
            root_0 = adaptor.becomeRoot(FROM17_tree, root_0);
            pop = true;
            // From here on, errors that no inner clause claims are reported "in From clause".
            _paraphrases.push("in From clause");
            int alt13 = 2;
            int LA13_0 = input.LA(1);
            // 104 (IDENT) starts a named range and 86 (OPEN) a subquery. Any other token, as in
            // 'FROM 5', ends the parse with a no-viable-alternative error.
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
            // The label lets the loops below leave the whole switch with break alternatives, so
            // the first alternative cannot fall through into the second.
            alternatives: switch (alt13) {
                case 1:
                    pushFollow(FOLLOW_fromRange_in_fromClause917);
                    fromRange18 = fromRange();
                    _fsp--;
                    adaptor.addChild(root_0, fromRange18.getTree());
                    while (true) {
                        int alt11 = 3;
                        int LA11_0 = input.LA(1);
                        // The join starters are 18 FULL, 21 INNER, 26 JOIN, 27 LEFT and 35 RIGHT,
                        // and the condition negates that list. Alt 2 is chosen only for 88
                        // (COMMA), and any other token keeps alt 3, which ends the loop.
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
                                // The join tree becomes a sibling of the ranges under FROM, not
                                // the parent of the range before it.
                                adaptor.addChild(root_0, fromJoin19.getTree());
                                continue;
                            case 2:
                                // the comma itself is not added to the tree
                                COMMA20 = input.LT(1);
                                match(input, 88, FOLLOW_COMMA_in_fromClause927);
                                pushFollow(FOLLOW_fromRange_in_fromClause930);
                                fromRange21 = fromRange();
                                _fsp--;
                                // Each comma-separated range is another child of FROM, in source
                                // order.
                                adaptor.addChild(root_0, fromRange21.getTree());
                                continue;
                            // Any other token, such as WHERE or EOF, ends the list; the caller
                            // checks what comes next.
                            default:
                                break alternatives;
                        }
                    }
                case 2:
                    pushFollow(FOLLOW_fromSubQuery_in_fromClause940);
                    fromSubQuery22 = fromSubQuery();
                    _fsp--;
                    // fromSubQuery returns the subquery tree and its alias as a list, so both
                    // become direct children of FROM.
                    adaptor.addChild(root_0, fromSubQuery22.getTree());
                    while (true) {
                        int alt12 = 2;
                        int LA12_0 = input.LA(1);
                        // Same join-starter test as above. A comma after a leading subquery is
                        // left unread, so the enclosing rule reports it.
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
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            // The phrase is popped here, on the normal exit.
            if (pop) {
                _paraphrases.pop();
            }
            return retval;
        } catch (RecognitionException recognitionException) {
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

    // Parses one join: the join type, a named range or a parenthesised subquery with a required
    // alias, and an ON condition. The type tree becomes the root, so 'LEFT JOIN B b ON x = y'
    // yields (JOIN LEFT (RANGE B b) (ON (= x y))).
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
        // Pushed before try, so errors anywhere in the join, including its ON condition, are
        // reported "in Join clause" rather than "in From clause".
        _paraphrases.push("in Join clause");
        try {
            root_0 = adaptor.nil();
            pushFollow(FOLLOW_joinType_in_fromJoin972);
            joinType24 = joinType();
            _fsp--;
            // becomeRoot with a real node makes the JOIN node itself the parent. The range and ON
            // trees added next become its children, after the kind child.
            root_0 = adaptor.becomeRoot(joinType24.getTree(), root_0);
            int alt14 = 2;
            int LA14_0 = input.LA(1);
            // IDENT starts a range and OPEN a subquery; other tokens fail with no viable
            // alternative.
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
                    // The parentheses around the subquery are matched but left out of the tree.
                    match(input, 86, FOLLOW_OPEN_in_fromJoin982);
                    pushFollow(FOLLOW_selectStatement_in_fromJoin985);
                    selectStatement27 = selectStatement();
                    _fsp--;
                    adaptor.addChild(root_0, selectStatement27.getTree());
                    CLOSE28 = input.LT(1);
                    match(input, 87, FOLLOW_CLOSE_in_fromJoin987);
                    pushFollow(FOLLOW_asAlias_in_fromJoin990);
                    // asAlias is called unconditionally here, so a joined subquery without an
                    // alias fails with a mismatch expecting an identifier.
                    asAlias29 = asAlias();
                    _fsp--;
                    adaptor.addChild(root_0, asAlias29.getTree());
                    break;
                default:
                    break;
            }
            pushFollow(FOLLOW_onFragment_in_fromJoin995);
            // ON is required after either form. 'FROM A JOIN B b WHERE ...' fails on onFragment's
            // first match with a message expecting 'ON' in Join clause.
            onFragment30 = onFragment();
            _fsp--;
            adaptor.addChild(root_0, onFragment30.getTree());
            retval.stop = input.LT(-1);
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            // The normal exit pops "in Join clause", so "in From clause" is on top again.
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

    // Maps the join keywords to a (JOIN kind) tree. LEFT and RIGHT accept an optional OUTER that
    // is dropped, so 'LEFT OUTER JOIN' and 'LEFT JOIN' both give (JOIN LEFT). FULL JOIN gives
    // (JOIN FULL) and INNER JOIN gives (JOIN INNER).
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
            // The first token alone decides: 18 FULL, 21 INNER, 26 JOIN, 27 LEFT, 35 RIGHT. The
            // alternative numbers follow the rule's order, in which LEFT comes first.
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
                        // Tokens go into rewrite streams rather than straight into the tree, so
                        // the rewrite below can rearrange them.
                        stream_LEFT.add(LEFT31);
                        int alt15 = 2;
                        int LA15_0 = input.LA(1);
                        // 34 is OUTER. It is consumed and recorded, but the rewrite does not read
                        // stream_OUTER, so it leaves no node.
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
                        retval.tree = root_0;
                        new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                        // A fresh nil root for the rewrite; nothing collected earlier is carried
                        // over.
                        root_0 = adaptor.nil();
                        Object root_1 = adaptor.nil();
                        // The matched JOIN token becomes the root and LEFT its only child.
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
                        // The matched JOIN token becomes the root and RIGHT its only child.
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
                        // The matched JOIN token becomes the root and FULL its only child.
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
                        // The matched JOIN token becomes the root and the INNER token from the
                        // input its only child.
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
                        // The matched JOIN token is the root here too. Its child is a created node
                        // of type 21 with text INNER, because no INNER token exists in the input,
                        // so the tree has the same shape and types as an explicit INNER JOIN.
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
            // root_0 holds the single JOIN subtree, which rulePostProcessing returns directly.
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

    // Parses ON followed by a condition into (ON condition). The condition may use AND, OR and
    // NOT, as in a WHERE clause.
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
            match(input, 48, FOLLOW_ON_in_onFragment1098);
            ON42_tree = adaptor.create(ON42);
            // ON becomes the root so the condition is its child.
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

    // Parses a dotted name with an optional argument list and an optional alias. With parentheses,
    // the result is a FUNC tree plus the alias as a separate sibling; without them, it is a RANGE
    // tree that contains the alias. 'A.B x' gives (RANGE (. A B) x), and 'F(p = 1) y' gives (FUNC
    // F p 1) followed by y.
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
            pushFollow(FOLLOW_path_in_fromRange1114);
            c = path();

            _fsp--;

            // The path is recorded in a rule stream only; it reaches the tree through stream_c in
            // the rewrite below.
            stream_path.add(c.getTree());
            // ( OPEN (nList= namedParamList )? CLOSE (a= asAlias )? -> ^( FUNC $c ( $nList)? ) ( $a)? | (a= asAlias )? -> ^( RANGE $c ( $a)? ) )
            int alt21 = 2;
            int LA21_0 = input.LA(1);

            // 86 (OPEN) right after the path selects the function form.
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
                    // The parentheses go into token streams that the rewrite does not emit, so
                    // FUNC trees hold no parenthesis nodes.
                    match(input, 86, FOLLOW_OPEN_in_fromRange1117);
                    stream_OPEN.add(OPEN44);


                    // (nList= namedParamList )?
                    int alt18 = 2;
                    int LA18_0 = input.LA(1);

                    // An IDENT after OPEN starts the named parameters. A CLOSE directly after OPEN
                    // gives a FUNC with no parameters.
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

                    // 7 (AS) or 104 (IDENT) starts the optional alias.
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
                    // These label streams are built from the trees captured above. A null tree
                    // makes an empty stream, so hasNext is false when that part was absent.
                    RewriteRuleSubtreeStream stream_nList = new RewriteRuleSubtreeStream(adaptor, "token nList", nList != null ? nList.tree : null);
                    RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);
                    RewriteRuleSubtreeStream stream_c = new RewriteRuleSubtreeStream(adaptor, "token c", c != null ? c.tree : null);
                    RewriteRuleSubtreeStream stream_a = new RewriteRuleSubtreeStream(adaptor, "token a", a != null ? a.tree : null);


                    root_0 = (Object) adaptor.nil();
                    // -> ^( FUNC $c ( $nList)? ) ( $a)?
                    {
                        // ^( FUNC $c ( $nList)? )
                        {
                            Object root_1 = (Object) adaptor.nil();
                            // 81 is FUNC, created as a new node with that text.
                            root_1 = (Object) adaptor.becomeRoot(
                                    adaptor.create(81, "FUNC"), root_1);

                            adaptor.addChild(root_1, stream_c.next());
                            // ( $nList)?
                            if (stream_nList.hasNext()) {
                                // The parameter list is flat, so its names and values become
                                // direct children of FUNC after the path, alternating name and
                                // value.
                                adaptor.addChild(root_1, stream_nList.next());

                            }
                            stream_nList.reset();

                            adaptor.addChild(root_0, root_1);
                        }
                        // ( $a)?
                        if (stream_a.hasNext()) {
                            // The alias goes beside FUNC, not inside it. The nil root then holds
                            // two children, and the rule returns a list.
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

                    // Same alias test as in the function form.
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
                            // 73 is RANGE. The path and the optional alias become its children,
                            // and the rule returns the RANGE node itself.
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

    // Parses ( subquery ) with an optional alias. It returns the subquery's QUERY tree, followed
    // by the alias when there is one, as a list with no parenthesis nodes: '(SELECT a FROM T) s'
    // gives the QUERY tree, then s.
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
                // Neither parenthesis gets a node; they only delimit the subquery.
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

                // AS (7) or an IDENT starts the alias; with neither, the subquery is left unnamed.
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

    // Parses [AS] name and returns just the name node. AS is consumed but not kept, so 'AS x' and
    // 'x' give the same tree.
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

                // 7 is AS; one token of lookahead makes it optional.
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

                // The alias tree is a single IDENT node, so the rule returns that node rather than
                // a list.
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

    // Delegates to identifier. The result is the IDENT node, because a nil root with one child
    // collapses to that child.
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
        public Object getTree() { return tree; }
    };

    // Parses group-by items with an optional HAVING and rewrites them under a new GROUPBY node,
    // dropping the keyword tokens. 'GROUP BY a, b HAVING c > 1' gives (GROUPBY a b (HAVING (> c
    // 1))).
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
        // Pushed before try; the pop at the end of the try runs on a normal finish.
        _paraphrases.push("in Group By clause");
        try {
            // GROUP BY expression ( COMMA expression )* ( havingClause )?
            {
                string_literal51 = input.LT(1);
                // 119 is the group keyword and 120 the by keyword; both must appear, in that
                // order.
                match(input, 119, FOLLOW_119_in_groupByClause1243);
                stream_119.add(string_literal51);


                string_literal52 = input.LT(1);
                match(input, 120, FOLLOW_120_in_groupByClause1245);
                stream_120.add(string_literal52);


                pushFollow(FOLLOW_expression_in_groupByClause1247);
                expression53 = expression();

                _fsp--;

                // Each item expression is queued in stream_expression in source order. The commas
                // go into stream_COMMA and are not emitted.
                stream_expression.add(expression53.getTree());
                // ( COMMA expression )*
                loop24:
                while (true) {
                    int alt24 = 2;
                    int LA24_0 = input.LA(1);

                    // 88 (COMMA) means another item follows; any other token ends the item list.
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

                // 19 is HAVING. In this parser, HAVING appears only as part of GROUP BY.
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
                        // 80 is GROUPBY, the created root for the items.
                        root_1 = (Object) adaptor.becomeRoot(
                                adaptor.create(80, "GROUPBY"), root_1);

                        // ( expression )*
                        while (stream_expression.hasNext()) {
                            // The loop emits every queued item. The parse required one expression,
                            // so GROUPBY has at least one child.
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
            // The normal exit pops "in Group By clause".
            _paraphrases.pop();
        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        } finally {
        }
        return retval;
    }

    public static class orderByClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // orderByClause : 'order' 'by' orderElement ( COMMA orderElement )*
    // ( rowWindowClause )? -> ^( ORDERBY ( orderElement )* ( rowWindowClause )? )
    public final orderByClause_return orderByClause() throws RecognitionException {
        // Parses order-by items with an optional row window and rewrites them under a new ORDERBY
        // node. A direction follows its expression as a sibling, so 'order by a descending, b'
        // gives (ORDERBY a DESCENDING b).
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
        // Errors inside the items or the row window are reported "in Order By clause".
        _paraphrases.push("in Order By clause");
        try {
            {
                {
                    string_literal57 = (Token) input.LT(1);
                    // 121 is the order keyword and 120 the by keyword. They feed streams that the
                    // rewrite does not read, so neither appears in the tree.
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

                _fsp--;
                // orderElement returns the expression alone, or a list of the expression and its
                // direction; when queued here, that list is later flattened into ORDERBY.
                stream_orderElement.add(orderElement59.getTree());
                // ( COMMA orderElement )*
                loop26: do {
                    int alt26 = 2;
                    int LA26_0 = input.LA(1);
                    // 88 (COMMA) continues the item list; any other token ends it.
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
                if ((LA27_0 == 54)) {
                    // LA(2) must be 57 (ROWS). A WITH followed by anything else, such as
                    // QUERYPLAN, is left for queryRule's WITH loop, so 'ORDER BY a WITH QUERYPLAN'
                    // still parses.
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
                            // 79 is ORDERBY, the created root.
                            root_1 = (Object) adaptor
                                    .becomeRoot(
                                            (Object) adaptor
                                                    .create(
                                                            79,
                                                            "ORDERBY"),
                                            root_1);

                            while (stream_orderElement.hasNext()) {
                                adaptor
                                        .addChild(
                                                root_1,
                                                stream_orderElement
                                                        .next());

                            }
                            stream_orderElement.reset();

                            // The row window, when present, is flattened in after every item, so
                            // its tokens are the last children of ORDERBY.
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

            retval.stop = input.LT(-1);

            {

                retval.tree = (Object) adaptor
                        .rulePostProcessing(root_0);
                adaptor.setTokenBoundaries(retval.tree, retval.start,
                        retval.stop);
            }
            // The normal exit pops "in Order By clause".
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
        // Parses an expression with an optional direction and returns them as a plain list without
        // a node of its own. With no direction, the result collapses to the expression tree.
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
                // 8 and 122 are the ascending forms; 13 and 123 are the descending forms.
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
                    // The direction node is added after the expression as its sibling, not as its
                    // parent.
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
        // Gives both spellings of each direction the same created node. Types 8 and 122 both yield
        // a type 8 node with text ASCENDING; types 13 and 123 both yield a type 13 node with text
        // DESCENDING. The input token's own text is not kept.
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
            int alt31 = 2;
            int LA31_0 = input.LA(1);
            // The outer choice groups the two ascending types; the inner choice below then picks
            // which one to match.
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
                        // The matched token goes into a stream that the rewrite does not read;
                        // only the created node reaches the tree.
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

                        root_0 = (Object) adaptor.nil();
                        // -> ASCENDING
                        {
                            // The created node replaces the matched token, so later stages see
                            // type 8 whichever spelling was used.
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

                        root_0 = (Object) adaptor.nil();
                        // -> DESCENDING
                        {
                            // The same for the descending forms: the result is a type 13 node with
                            // text DESCENDING.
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
        // Parses WITH ROWS m TO n, with an optional WITH TOTALROWS, and returns every token and
        // bound as a flat list with no root. 'WITH ROWS 1 TO 10' gives WITH, ROWS, 1, TO, 10 as
        // siblings, which orderByClause places under ORDERBY.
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
                root_0 = (Object) adaptor.nil();

                WITH69 = (Token) input.LT(1);
                match(input, 54, FOLLOW_WITH_in_rowWindowClause1386);
                {
                    WITH69_tree = (Object) adaptor
                            .create(WITH69);
                    // Unlike most keywords here, WITH, ROWS and TO are kept as nodes in the list.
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
                // Each bound is a NUM_INT or a PARAM with its name, and the two bounds may be of
                // different kinds.
                paramOrInt71 = paramOrInt();

                _fsp--;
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
                // A second WITH is taken only when the next token is 59 (TOTALROWS). Otherwise it
                // is left for queryRule, as with WITH QUERYPLAN.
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
                        // Both words are kept as nodes at the end of the list.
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
        // Parses HAVING followed by a condition into (HAVING condition). In this parser it is
        // called only from groupByClause.
        havingClause_return retval = new havingClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token HAVING76 = null;
        logicalExpression_return logicalExpression77 = null;

        Object HAVING76_tree = null;
        // Errors in the condition are reported "in Having clause", because this phrase sits above
        // "in Group By clause" on the stack.
        _paraphrases.push("in Having clause");
        try {
            {
                root_0 = (Object) adaptor.nil();

                HAVING76 = (Token) input.LT(1);
                match(input, 19, FOLLOW_HAVING_in_havingClause1423);
                {
                    HAVING76_tree = (Object) adaptor
                            .create(HAVING76);
                    // HAVING becomes the root so the condition is its only child.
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
        public Object getTree() { return tree; }
    };

    // whereClause : WHERE^ logicalExpression ;
    public final whereClause_return whereClause() throws RecognitionException {
        // Parses WHERE followed by a condition into (WHERE condition).
        whereClause_return retval = new whereClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token WHERE78 = null;
        logicalExpression_return logicalExpression79 = null;

        Object WHERE78_tree = null;
        // Pushed before try. Errors in the condition end with " in Where clause", unless a nested
        // clause, such as a subquery's SELECT, has pushed a newer phrase.
        _paraphrases.push("in Where clause");
        try {
            {
                root_0 = (Object) adaptor.nil();

                WHERE78 = (Token) input.LT(1);
                match(input, 42, FOLLOW_WHERE_in_whereClause1448);
                {
                    WHERE78_tree = (Object) adaptor
                            .create(WHERE78);
                    // WHERE becomes the root so the condition is its child.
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

    public static class selectedPropertiesList_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // Parses one or more comma-separated select items and returns them as a flat list; the commas
    // leave no nodes. 'a, b AS c' gives a and (AS b c) as siblings.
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
            // At least one item is required; an empty select list fails inside the expression
            // rules.
            aliasedExpression64 = this.aliasedExpression();

            this._fsp--;
            adaptor.addChild(root_0, aliasedExpression64.getTree());
            while (true) {
                var t = this.input.LA(1);
                // token 88 is COMMA
                switch (t == 88 ? 1 : 99) {
                    // A comma (88) selects case 1 and another item. 99 stands for any other token
                    // and falls to default.
                    case 1:
                    {
                        COMMA65 = this.input.LT(1);
                        // The comma is matched and dropped.
                        this.match(this.input, 88, FOLLOW_COMMA_in_selectedPropertiesList1466);

                        this.pushFollow(FOLLOW_aliasedExpression_in_selectedPropertiesList1469);
                        aliasedExpression66 = this.aliasedExpression();

                        this._fsp--;
                        // Adding a single-node tree appends it; a list tree would be spliced in
                        // element by element.
                        adaptor.addChild(root_0, aliasedExpression66.getTree());
                    }
                        break;
                    // The loop has no break, so default is its exit: it finishes the tree and
                    // returns.
                    default:
                        retval.stop = this.input.LT(-1);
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

    // Parses an expression with an optional AS name. With a name, AS becomes the root, so 'x + 1
    // AS y' gives (AS (+ x 1) y); without one, the expression tree comes back unchanged. Unlike
    // asAlias, this rule requires AS for an alias and keeps it.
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
                    // becomeRoot lifts AS above the expression collected so far; the name is then
                    // added after it.
                    root_0 = (Object) adaptor.becomeRoot(AS68_tree, root_0);
                    this.pushFollow(FOLLOW_identifier_in_aliasedExpression1490);
                    identifier69 = this.identifier();

                    this._fsp--;
                    adaptor.addChild(root_0, identifier69.getTree());
                }
                    break;
                // Without AS nothing more is consumed, and the next token is left for
                // selectedPropertiesList.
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
        public Object getTree() { return tree; }
    };

    // Parses RETURN XML or RETURN JSON followed by RAW or AUTO and returns the three tokens as a
    // flat list. 'RETURN JSON RAW' gives RETURN, JSON and RAW as siblings, which queryRule places
    // under QUERY.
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
            // Two tokens decide. RETURN must come first, and the second token picks XML or JSON;
            // any other second token fails with no viable alternative before anything is consumed.
            int alt30 = 2;
            // token 50 is RETURN; the second token (51 XML, 60 JSON) picks the alternative
            if (this.input.LA(1) != 50) {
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
                alt30 = 2;
            }
            switch (alt30) {
                case 1:
                {
                    root_0 = (Object) adaptor.nil();

                    RETURN70 = this.input.LT(1);
                    this.match(this.input, 50, FOLLOW_RETURN_in_returnClause1504);
                    RETURN70_tree = (Object) adaptor.create(RETURN70);
                    // RETURN and the format keyword are kept as nodes, unlike most keywords in
                    // this parser.
                    adaptor.addChild(root_0, RETURN70_tree);
                    XML71 = this.input.LT(1);
                    this.match(this.input, 51, FOLLOW_XML_in_returnClause1506);
                    XML71_tree = (Object) adaptor.create(XML71);
                    adaptor.addChild(root_0, XML71_tree);
                    set72 = this.input.LT(1);
                    // tokens 52..53 are RAW and AUTO
                    if (this.input.LA(1) >= 52 && this.input.LA(1) <= 53) {
                        // This is the set match: type 52 or 53 is consumed and kept as a node, and
                        // errorRecovery is cleared as after a normal match.
                        this.input.consume();
                        adaptor.addChild(root_0, (Object) adaptor.create(set72));
                        this.errorRecovery = false;
                    } else {
                        MismatchedSetException mse = new MismatchedSetException(null, this.input);
                        // recoverFromMismatchedSet rethrows mse, so control leaves here and the
                        // throw that follows is not reached.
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
                    // The same RAW or AUTO check for the JSON form.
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
        public Object getTree() { return tree; }
    };

    // Delegates to withQueryPlanClause, so WITH must be followed by QUERYPLAN. The result is the
    // list WITH, QUERYPLAN.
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

    // Parses WITH LIMITATION and an integer literal into a flat list of three nodes. The number
    // must be a NUM_INT (89), not a parameter.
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

    // Matches WITH and then QUERYPLAN (56) and returns both as sibling nodes with no root.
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
            return tree;
        }
    }

    // Wraps expression. The single child collapses, so the result is the expression's own tree and
    // no extra node marks it as a condition.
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
            return tree;
        }
    }

    // Top of the expression ladder. OR binds loosest, followed by AND, NOT, equality tests,
    // comparisons with IN and LIKE, addition, multiplication and the unary operators.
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

    // Parses operands separated by OR into a left-nested tree: 'a OR b OR c' gives (OR (OR a b)
    // c).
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
            // The loop runs until the next token is not 33 (OR); 99 is a placeholder for any other
            // token.
            while (true) {
                var t = this.input.LA(1);
                // token 33 is OR
                switch (t == 33 ? 1 : 99) {
                    case 1:
                    {
                        OR88 = this.input.LT(1);
                        this.match(this.input, 33, FOLLOW_OR_in_logicalOrExpression1634);
                        OR88_tree = (Object) adaptor.create(OR88);
                        // The new OR node becomes the parent of everything built so far, which is
                        // what makes the nesting lean left.
                        root_0 = (Object) adaptor.becomeRoot(OR88_tree, root_0);
                        this.pushFollow(FOLLOW_logicalAndExpression_in_logicalOrExpression1637);
                        logicalAndExpression89 = this.logicalAndExpression();

                        this._fsp--;
                        // The next AND-level operand becomes the OR node's second child.
                        adaptor.addChild(root_0, logicalAndExpression89.getTree());
                    }
                        break;
                    // The loop's only exit: finish the tree and return.
                    default:
                        retval.stop = this.input.LT(-1);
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

    public static class logicalAndExpression_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return this.tree;
        }
    }

    // $ANTLR start "logicalAndExpression"
    /**
     * Parse:
     *
     * [logicalAndExpression]<br>
     * : [negatedExpression] ( 'AND'^ [negatedExpression] )*<br>
     * ;<br>
     */
    public final logicalAndExpression_return logicalAndExpression() throws RecognitionException {
        // The same left-nested shape as the OR rule, one level tighter. 'a OR b AND c' gives (OR a
        // (AND b c)), because the AND loop finishes before OR is seen.
        logicalAndExpression_return retval = new logicalAndExpression_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token AND104 = null;
        negatedExpression_return negatedExpression103 = null;

        negatedExpression_return negatedExpression105 = null;

        Object AND104_tree = null;

        try {
            root_0 = (Object) adaptor.nil();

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
                    // AND becomes the parent of the tree built so far, and the next operand is
                    // then added as its second child.
                    root_0 = (Object) adaptor.becomeRoot(AND104_tree, root_0);

                    pushFollow(FOLLOW_negatedExpression_in_logicalAndExpression1660);
                    negatedExpression105 = negatedExpression();

                    _fsp--;

                    adaptor.addChild(root_0, negatedExpression105.getTree());

                    break;

                default:
                    // Any token other than AND ends the loop; OR and the rest are handled by the
                    // callers.
                    break loop37;
                }
            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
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

    // $ANTLR start "negatedExpression"
    /**
     * Parse:
     *
     * [negatedExpression]<br>
     * : 'NOT'^ x=[negatedExpression] | [equalityExpression]<br>
     * ;<br>
     */
    public final negatedExpression_return negatedExpression() throws RecognitionException {
        // Parses any number of leading NOTs, each wrapping the rest: 'NOT NOT a = b' gives (NOT
        // (NOT (= a b))). NOT binds looser than =, so 'NOT a = b' negates the whole comparison.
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
                // The second alternative is chosen for tokens that can start an operand:
                // quantifiers, aggregates, literals, CASE, OPEN, signs, BITWISENOT, COLON, PARAM,
                // strings and identifiers. Any other token, such as FROM right after SELECT, fails
                // with no viable alternative.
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
                // NOT becomes the root and the recursively parsed operand its child.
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

    // $ANTLR start "equalityExpression"
    /**
     * Parse:
     *
     * [equalityExpression] :<br>
     * [relationalExpression]<br>
     * ( [isNullOperator]^<br>
     * | [equalOperator]^ [relationalExpression] )?<br>
     * ;<br>
     */
    public final equalityExpression_return equalityExpression() throws RecognitionException {
        // Parses one comparison operand and at most one tail: an IS [NOT] NULL test, or an
        // equality operator with a second operand. 'a = b' gives (= a b) and 'a IS NULL' gives
        // (IS_NULL a). A second '=' is not consumed here, so 'a = b = c' leaves '= c' for the
        // caller.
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
            int alt39 = 3;
            int LA39_0 = input.LA(1);

            // IS starts an IS [NOT] NULL test, the other tokens are equality operators
            if (LA39_0 == 23) {
                alt39 = 1;
            } else if (LA39_0 == 24 || (LA39_0 >= 90 && LA39_0 <= 91)) {
                // 24 (ISA), 90 (EQ) and 91 (NE) are the equality operators. With no match, alt39
                // stays 3 and the operand is returned alone.
                alt39 = 2;
            }
            switch (alt39) {
            case 1:
                // isNullOperator
                pushFollow(FOLLOW_isNullOperator_in_equalityExpression1706);
                isNullOperator109 = isNullOperator();

                _fsp--;

                // The IS_NULL or IS_NOT_NULL node becomes the parent of the operand, which gives a
                // test node with one child.
                root_0 = (Object) adaptor.becomeRoot(isNullOperator109.getTree(), root_0);

                break;
            case 2:
                // equalOperator relationalExpression
                pushFollow(FOLLOW_equalOperator_in_equalityExpression1713);
                equalOperator110 = equalOperator();

                _fsp--;

                // The operator node becomes the parent of the left operand before the right one is
                // parsed and added.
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

    // $ANTLR start "equalOperator"
    /**
     * Parse: [equalOperator] : one of the equality operator tokens (types 24, 90 and 91) ;
     */
    public final equalOperator_return equalOperator() throws RecognitionException {
        // Matches one of types 24, 90 and 91 and returns it as a single node, which callers use as
        // the root of the comparison.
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
                // The matched token itself becomes the node, so its type tells later stages which
                // operator was used.
                adaptor.addChild(root_0, (Object) adaptor.create(set112));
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

    // $ANTLR start "isNullOperator"
    /**
     * Parse:
     *
     * [isNullOperator] :
     * 'IS' 'NULL' -> IS_NULL
     * | 'IS' 'NOT' 'NULL' -> IS_NOT_NULL
     * ;
     */
    public final isNullOperator_return isNullOperator() throws RecognitionException {
        // Turns IS NULL and IS NOT NULL into one created node, IS_NULL (62) or IS_NOT_NULL (63);
        // the matched words leave no nodes.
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
                // The second token decides: 32 (NULL) or 31 (NOT). Any other token after IS fails
                // before anything is consumed.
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
                // Reached when the first token is not IS; equalityExpression calls this rule only
                // after seeing IS.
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
                retval.tree = root_0;
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "token retval", retval != null ? retval.tree : null);

                root_0 = (Object) adaptor.nil();
                // -> IS_NULL
                {
                    // The created node stands in for the IS and NULL tokens.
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
                    // The three input tokens yield the single IS_NOT_NULL node.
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

    // $ANTLR start "relationalExpression"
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
    public final relationalExpression_return relationalExpression() throws RecognitionException {
        // Parses an additive operand followed by one of three tails: a chain of <, >, <=, >=
        // comparisons, an IN list, or a LIKE pattern. Comparisons nest to the left, so 'a < b < c'
        // gives (< (< a b) c), and 'a NOT IN (1, 2)' gives (NOT_IN a (IN_LIST 1 2)).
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
            int alt42 = 3;
            // The token after the operand must be one this rule knows: a token that may end the
            // operand (case 1), IN (case 2), LIKE (case 3), or NOT followed by IN or LIKE. Any
            // other token fails here, for example an alias written without AS in 'SELECT a b FROM
            // T'.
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
                this.errorRecovery = false;
            } else {
                MismatchedSetException mse = new MismatchedSetException(null,
                        input);
                recoverFromMismatchedSet(input, mse,
                        FOLLOW_set_in_inequalityOperator0);
                throw mse;
            }

            retval.stop = input.LT(-1);

            retval.tree = (Object) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException e) {
            throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }

    public static class inOperator_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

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
        public Object getTree() {
            return tree;
        }
    }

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
        public Object getTree() {
            return tree;
        }
    }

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
        public Object getTree() {
            return tree;
        }
    }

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
        public Object getTree() {
            return tree;
        }
    }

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

    // unaryExpression : ( MINUS u= unaryExpression -> ^( UNARY_MINUS $u) | PLUS u= unaryExpression -> ^( UNARY_PLUS $u) | BITWISENOT u= unaryExpression -> ^( BITWISENOT $u) | caseExpression | quantifiedExpression | primaryExpression );
    public final unaryExpression_return unaryExpression() throws RecognitionException {
        unaryExpression_return retval = new unaryExpression_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token MINUS137=null;
        Token PLUS138=null;
        Token BITWISENOT139=null;
        unaryExpression_return u = null;

        caseExpression_return caseExpression140 = null;

        quantifiedExpression_return quantifiedExpression141 = null;

        primaryExpression_return primaryExpression142 = null;


        Object MINUS137_tree=null;
        Object PLUS138_tree=null;
        Object BITWISENOT139_tree=null;
        RewriteRuleTokenStream stream_PLUS=new RewriteRuleTokenStream(adaptor,"token PLUS");
        RewriteRuleTokenStream stream_MINUS=new RewriteRuleTokenStream(adaptor,"token MINUS");
        RewriteRuleTokenStream stream_BITWISENOT=new RewriteRuleTokenStream(adaptor,"token BITWISENOT");
        RewriteRuleSubtreeStream stream_unaryExpression=new RewriteRuleSubtreeStream(adaptor,"rule unaryExpression");
        try {
            int alt50=6;
            switch ( input.LA(1) ) {
            case 4:
            case 5:
            case 16:
            case 38:
                {
                alt50=5;
                }
                break;
            case 9:
            case 12:
            case 17:
            case 29:
            case 30:
            case 32:
            case 39:
            case 40:
            case 84:
            case 86:
            case 89:
            case 101:
            case 102:
            case 103:
            case 104:
                {
                alt50=6;
                }
                break;
            case 47:
                {
                alt50=4;
                }
                break;
            case 96:
                {
                alt50=2;
                }
                break;
            case 97:
                {
                alt50=1;
                }
                break;
            case 100:
                {
                alt50=3;
                }
                break;
            default:
                NoViableAltException nvae =
                    new NoViableAltException("465:1: unaryExpression : ( MINUS u= unaryExpression -> ^( UNARY_MINUS $u) | PLUS u= unaryExpression -> ^( UNARY_PLUS $u) | BITWISENOT u= unaryExpression -> ^( BITWISENOT $u) | caseExpression | quantifiedExpression | primaryExpression );", 50, 0, input);

                throw nvae;
            }

            switch (alt50) {
                case 1 :
                    // MINUS u= unaryExpression
                    {
                    MINUS137=input.LT(1);
                    match(input,97,FOLLOW_MINUS_in_unaryExpression2037);
                    stream_MINUS.add(MINUS137);

                    pushFollow(FOLLOW_unaryExpression_in_unaryExpression2041);
                    u=unaryExpression();

                    _fsp--;

                    stream_unaryExpression.add(u.getTree());


                    // AST REWRITE
                    retval.tree = root_0;
                    new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);

                    RewriteRuleSubtreeStream stream_u=new RewriteRuleSubtreeStream(adaptor,"token u",u!=null?u.tree:null);

                    root_0 = adaptor.nil();
                    // -> ^( UNARY_MINUS $u)
                    {
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(adaptor.create(76, "UNARY_MINUS"), root_1);

                        adaptor.addChild(root_1, stream_u.next());

                        adaptor.addChild(root_0, root_1);
                    }
                    }
                    break;
                case 2 :
                    // PLUS u= unaryExpression
                    {
                    PLUS138=input.LT(1);
                    match(input,96,FOLLOW_PLUS_in_unaryExpression2055);
                    stream_PLUS.add(PLUS138);

                    pushFollow(FOLLOW_unaryExpression_in_unaryExpression2059);
                    u=unaryExpression();

                    _fsp--;

                    stream_unaryExpression.add(u.getTree());


                    // AST REWRITE
                    retval.tree = root_0;
                    new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);

                    RewriteRuleSubtreeStream stream_u=new RewriteRuleSubtreeStream(adaptor,"token u",u!=null?u.tree:null);

                    root_0 = adaptor.nil();
                    // -> ^( UNARY_PLUS $u)
                    {
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(adaptor.create(77, "UNARY_PLUS"), root_1);

                        adaptor.addChild(root_1, stream_u.next());

                        adaptor.addChild(root_0, root_1);
                    }
                    }
                    break;
                case 3 :
                    // BITWISENOT u= unaryExpression
                    {
                    BITWISENOT139=input.LT(1);
                    match(input,100,FOLLOW_BITWISENOT_in_unaryExpression2076);
                    stream_BITWISENOT.add(BITWISENOT139);

                    pushFollow(FOLLOW_unaryExpression_in_unaryExpression2080);
                    u=unaryExpression();

                    _fsp--;

                    stream_unaryExpression.add(u.getTree());


                    // AST REWRITE
                    retval.tree = root_0;
                    new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);

                    RewriteRuleSubtreeStream stream_u=new RewriteRuleSubtreeStream(adaptor,"token u",u!=null?u.tree:null);

                    root_0 = adaptor.nil();
                    // -> ^( BITWISENOT $u)
                    {
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(stream_BITWISENOT.next(), root_1);

                        adaptor.addChild(root_1, stream_u.next());

                        adaptor.addChild(root_0, root_1);
                    }
                    }
                    break;
                case 4 :
                    // caseExpression
                    {
                    root_0 = adaptor.nil();

                    pushFollow(FOLLOW_caseExpression_in_unaryExpression2094);
                    caseExpression140=caseExpression();

                    _fsp--;

                    adaptor.addChild(root_0, caseExpression140.getTree());

                    }
                    break;
                case 5 :
                    // quantifiedExpression
                    {
                    root_0 = adaptor.nil();

                    pushFollow(FOLLOW_quantifiedExpression_in_unaryExpression2099);
                    quantifiedExpression141=quantifiedExpression();

                    _fsp--;

                    adaptor.addChild(root_0, quantifiedExpression141.getTree());

                    }
                    break;
                case 6 :
                    // primaryExpression
                    {
                    root_0 = adaptor.nil();

                    pushFollow(FOLLOW_primaryExpression_in_unaryExpression2104);
                    primaryExpression142=primaryExpression();

                    _fsp--;

                    adaptor.addChild(root_0, primaryExpression142.getTree());

                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class caseExpression_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    // caseExpression : ( CASE ( whenClause )+ ( elseClause )? END | CASE u= unaryExpression (a+= altWhenClause )+ (e= elseClause )? END -> ^( CASE2 $u ( $a)+ ( $e)? ) );
    public final caseExpression_return caseExpression() throws RecognitionException {
        caseExpression_return retval = new caseExpression_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token CASE143=null;
        Token END146=null;
        Token CASE147=null;
        Token END150=null;
        List list_a=null;
        unaryExpression_return u = null;

        elseClause_return e = null;

        whenClause_return whenClause144 = null;

        elseClause_return elseClause145 = null;

        RuleReturnScope a = null;
        Object CASE143_tree=null;
        Object END146_tree=null;
        Object CASE147_tree=null;
        Object END150_tree=null;
        RewriteRuleTokenStream stream_END=new RewriteRuleTokenStream(adaptor,"token END");
        RewriteRuleTokenStream stream_CASE=new RewriteRuleTokenStream(adaptor,"token CASE");
        RewriteRuleSubtreeStream stream_unaryExpression=new RewriteRuleSubtreeStream(adaptor,"rule unaryExpression");
        RewriteRuleSubtreeStream stream_altWhenClause=new RewriteRuleSubtreeStream(adaptor,"rule altWhenClause");
        RewriteRuleSubtreeStream stream_elseClause=new RewriteRuleSubtreeStream(adaptor,"rule elseClause");
        try {
            int alt55=2;
            int LA55_0 = input.LA(1);

            if ( LA55_0!=47 ) {
                NoViableAltException nvae =
                    new NoViableAltException("474:1: caseExpression : ( CASE ( whenClause )+ ( elseClause )? END | CASE u= unaryExpression (a+= altWhenClause )+ (e= elseClause )? END -> ^( CASE2 $u ( $a)+ ( $e)? ) );", 55, 0, input);

                throw nvae;
            }
            // the token after CASE tells the searched form (WHEN) from the simple form (an operand)
            int LA55_1 = input.LA(2);

            if ( (LA55_1>=4 && LA55_1<=5)||LA55_1==9||LA55_1==12||(LA55_1>=16 && LA55_1<=17)||(LA55_1>=29 && LA55_1<=30)||LA55_1==32||(LA55_1>=38 && LA55_1<=40)||LA55_1==47||LA55_1==84||LA55_1==86||LA55_1==89||(LA55_1>=96 && LA55_1<=97)||(LA55_1>=100 && LA55_1<=104) ) {
                alt55=2;
            }
            else if ( LA55_1==44 ) {
                alt55=1;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("474:1: caseExpression : ( CASE ( whenClause )+ ( elseClause )? END | CASE u= unaryExpression (a+= altWhenClause )+ (e= elseClause )? END -> ^( CASE2 $u ( $a)+ ( $e)? ) );", 55, 1, input);

                throw nvae;
            }
            switch (alt55) {
                case 1 :
                    // CASE ( whenClause )+ ( elseClause )? END
                    {
                    root_0 = adaptor.nil();

                    CASE143=input.LT(1);
                    match(input,47,FOLLOW_CASE_in_caseExpression2115);
                    CASE143_tree = adaptor.create(CASE143);
                    root_0 = adaptor.becomeRoot(CASE143_tree, root_0);

                    // ( whenClause )+
                    int cnt51=0;
                    loop51:
                    do {
                        int alt51=2;
                        int LA51_0 = input.LA(1);

                        if ( (LA51_0==44) ) {
                            alt51=1;
                        }


                        switch (alt51) {
                        case 1 :
                            {
                            pushFollow(FOLLOW_whenClause_in_caseExpression2119);
                            whenClause144=whenClause();

                            _fsp--;

                            adaptor.addChild(root_0, whenClause144.getTree());

                            }
                            break;

                        default :
                            if ( cnt51 >= 1 ) break loop51;
                                EarlyExitException eee =
                                    new EarlyExitException(51, input);
                                throw eee;
                        }
                        cnt51++;
                    } while (true);

                    // ( elseClause )?
                    int alt52=2;
                    int LA52_0 = input.LA(1);

                    if ( (LA52_0==46) ) {
                        alt52=1;
                    }
                    switch (alt52) {
                        case 1 :
                            {
                            pushFollow(FOLLOW_elseClause_in_caseExpression2124);
                            elseClause145=elseClause();

                            _fsp--;

                            adaptor.addChild(root_0, elseClause145.getTree());

                            }
                            break;

                    }

                    END146=input.LT(1);
                    match(input,43,FOLLOW_END_in_caseExpression2128);

                    }
                    break;
                case 2 :
                    // CASE u= unaryExpression (a+= altWhenClause )+ (e= elseClause )? END
                    {
                    CASE147=input.LT(1);
                    match(input,47,FOLLOW_CASE_in_caseExpression2134);
                    stream_CASE.add(CASE147);

                    pushFollow(FOLLOW_unaryExpression_in_caseExpression2138);
                    u=unaryExpression();

                    _fsp--;

                    stream_unaryExpression.add(u.getTree());
                    // (a+= altWhenClause )+
                    int cnt53=0;
                    loop53:
                    do {
                        int alt53=2;
                        int LA53_0 = input.LA(1);

                        if ( (LA53_0==44) ) {
                            alt53=1;
                        }


                        switch (alt53) {
                        case 1 :
                            {
                            pushFollow(FOLLOW_altWhenClause_in_caseExpression2143);
                            a=altWhenClause();

                            _fsp--;

                            stream_altWhenClause.add(a.getTree());
                            if (list_a==null) list_a=new ArrayList();
                            list_a.add(a);


                            }
                            break;

                        default :
                            if ( cnt53 >= 1 ) break loop53;
                                EarlyExitException eee =
                                    new EarlyExitException(53, input);
                                throw eee;
                        }
                        cnt53++;
                    } while (true);

                    // (e= elseClause )?
                    int alt54=2;
                    int LA54_0 = input.LA(1);

                    if ( (LA54_0==46) ) {
                        alt54=1;
                    }
                    switch (alt54) {
                        case 1 :
                            {
                            pushFollow(FOLLOW_elseClause_in_caseExpression2150);
                            e=elseClause();

                            _fsp--;

                            stream_elseClause.add(e.getTree());

                            }
                            break;

                    }

                    END150=input.LT(1);
                    match(input,43,FOLLOW_END_in_caseExpression2154);
                    stream_END.add(END150);


                    // AST REWRITE
                    retval.tree = root_0;
                    new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);
                    RewriteRuleSubtreeStream stream_u=new RewriteRuleSubtreeStream(adaptor,"token u",u!=null?u.tree:null);
                    RewriteRuleSubtreeStream stream_e=new RewriteRuleSubtreeStream(adaptor,"token e",e!=null?e.tree:null);
                    RewriteRuleSubtreeStream stream_a=new RewriteRuleSubtreeStream(adaptor,"token a",list_a);

                    root_0 = adaptor.nil();
                    // -> ^( CASE2 $u ( $a)+ ( $e)? )
                    {
                        Object root_1 = adaptor.nil();
                        root_1 = adaptor.becomeRoot(adaptor.create(64, "CASE2"), root_1);

                        adaptor.addChild(root_1, stream_u.next());
                        if ( !(stream_a.hasNext()) ) {
                            throw new RewriteEarlyExitException();
                        }
                        while ( stream_a.hasNext() ) {
                            adaptor.addChild(root_1, ((ParserRuleReturnScope) stream_a.next()).getTree());

                        }
                        stream_a.reset();
                        if ( stream_e.hasNext() ) {
                            adaptor.addChild(root_1, stream_e.next());

                        }
                        stream_e.reset();

                        adaptor.addChild(root_0, root_1);
                    }
                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class whenClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    // whenClause : WHEN logicalExpression THEN unaryExpression ;
    public final whenClause_return whenClause() throws RecognitionException {
        whenClause_return retval = new whenClause_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token WHEN151=null;
        Token THEN153=null;
        logicalExpression_return logicalExpression152 = null;

        unaryExpression_return unaryExpression154 = null;


        Object WHEN151_tree=null;
        Object THEN153_tree=null;

        try {
            {
            root_0 = adaptor.nil();

            WHEN151=input.LT(1);
            match(input,44,FOLLOW_WHEN_in_whenClause2183);
            WHEN151_tree = adaptor.create(WHEN151);
            root_0 = adaptor.becomeRoot(WHEN151_tree, root_0);

            pushFollow(FOLLOW_logicalExpression_in_whenClause2186);
            logicalExpression152=logicalExpression();

            _fsp--;

            adaptor.addChild(root_0, logicalExpression152.getTree());
            THEN153=input.LT(1);
            match(input,45,FOLLOW_THEN_in_whenClause2188);
            pushFollow(FOLLOW_unaryExpression_in_whenClause2191);
            unaryExpression154=unaryExpression();

            _fsp--;

            adaptor.addChild(root_0, unaryExpression154.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class altWhenClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    // altWhenClause : WHEN ^ unaryExpression THEN ! unaryExpression ;
    public final altWhenClause_return altWhenClause() throws RecognitionException {
        altWhenClause_return retval = new altWhenClause_return();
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
                root_0 = (Object) adaptor.becomeRoot(WHEN159_tree, root_0);

                pushFollow(FOLLOW_unaryExpression_in_altWhenClause2207);
                unaryExpression160 = unaryExpression();
                _fsp--;

                adaptor.addChild(root_0, unaryExpression160.getTree());
                THEN161 = (Token) input.LT(1);
                match(input, 45, FOLLOW_THEN_in_altWhenClause2209);
                pushFollow(FOLLOW_unaryExpression_in_altWhenClause2212);
                unaryExpression162 = unaryExpression();
                _fsp--;

                adaptor.addChild(root_0, unaryExpression162.getTree());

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

    public static class elseClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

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
        public Object getTree() { return tree; }
    }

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
        public Object getTree() { return tree; }
    }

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
                match(input, 86, FOLLOW_OPEN_in_primaryExpression2315);
                // ( expressionOrVector | subQuery ); a leading SELECT (36) starts a subquery
                int alt58 = 2;
                int LA58_0 = input.LA(1);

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
                match(input, 87, FOLLOW_CLOSE_in_primaryExpression2326);
            }
                break;
            case 5: {
                root_0 = (Object) adaptor.nil();

                PARAM181 = (Token) input.LT(1);
                match(input, 102, FOLLOW_PARAM_in_primaryExpression2332);
                PARAM181_tree = (Object) adaptor.create(PARAM181);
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

                adaptor.addChild(root_0, e.getTree());

                // (v= vectorExpr )?
                int alt60 = 2;
                int LA60_0 = input.LA(1);

                if ((LA60_0 == 88)) {
                    alt60 = 1;
                }
                switch (alt60) {
                case 1: {
                    pushFollow(FOLLOW_vectorExpr_in_expressionOrVector2358);
                    v = vectorExpr();
                    _fsp--;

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
                match(input, 88, FOLLOW_COMMA_in_vectorExpr2373);
                pushFollow(FOLLOW_expression_in_vectorExpr2376);
                expression184 = expression();
                _fsp--;

                adaptor.addChild(root_0, expression184.getTree());
                // ( COMMA ! expression )*
                loop61: do {
                    int alt61 = 2;
                    int LA61_0 = input.LA(1);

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

    public final identList_return identList() throws RecognitionException {
        identList_return retval = new identList_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token COMMA188=null;
        constant_return constant187 =null;

        constant_return constant189 =null;


        Object COMMA188_tree=null;
        try {
            {
            root_0 = adaptor.nil();

            pushFollow(FOLLOW_constant_in_identList2398);
            constant187=constant();

            _fsp--;

            adaptor.addChild(root_0, constant187.getTree());
            loop62:
            do {
                int alt62=2;
                int LA62_0 = input.LA(1);

                // 88 is the COMMA token
                if ( (LA62_0==88) ) {
                    alt62=1;
                }


                switch (alt62) {
                case 1 :
                    {
                    COMMA188=input.LT(1);
                    match(input,88,FOLLOW_COMMA_in_identList2401);

                    pushFollow(FOLLOW_constant_in_identList2404);
                    constant189=constant();

                    _fsp--;

                    adaptor.addChild(root_0, constant189.getTree());

                    }
                    break;

                default :
                    break loop62;
                }
            } while (true);

            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class identPrimary_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    public final identPrimary_return identPrimary() throws RecognitionException {
        identPrimary_return retval = new identPrimary_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token OPEN191=null;
        Token CLOSE193=null;
        path_return path190 =null;

        exprList_return exprList192 =null;

        aggregate_return aggregate194 =null;


        Object OPEN191_tree=null;
        Object CLOSE193_tree=null;
        try {
            // 104 starts a path; 9, 12, 29, 30 and 39 start an aggregate
            int alt64=2;
            int LA64_0 = input.LA(1);

            if ( (LA64_0==104) ) {
                alt64=1;
            }
            else if ( (LA64_0==9||LA64_0==12||(LA64_0>=29 && LA64_0<=30)||LA64_0==39) ) {
                alt64=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("520:1: identPrimary : ( path ( OPEN exprList CLOSE )? | aggregate );", 64, 0, input);

                throw nvae;
            }
            switch (alt64) {
                case 1 :
                    {
                    root_0 = adaptor.nil();

                    pushFollow(FOLLOW_path_in_identPrimary2418);
                    path190=path();

                    _fsp--;

                    adaptor.addChild(root_0, path190.getTree());
                    // optional argument list: OPEN exprList CLOSE
                    int alt63=2;
                    int LA63_0 = input.LA(1);

                    if ( (LA63_0==86) ) {
                        alt63=1;
                    }
                    switch (alt63) {
                        case 1 :
                            {
                            OPEN191=input.LT(1);
                            match(input,86,FOLLOW_OPEN_in_identPrimary2421);
                            OPEN191_tree = adaptor.create(OPEN191);
                            root_0 = adaptor.becomeRoot(OPEN191_tree, root_0);

                            pushFollow(FOLLOW_exprList_in_identPrimary2424);
                            exprList192=exprList();

                            _fsp--;

                            adaptor.addChild(root_0, exprList192.getTree());
                            CLOSE193=input.LT(1);
                            match(input,87,FOLLOW_CLOSE_in_identPrimary2426);

                            }
                            break;

                    }


                    }
                    break;
                case 2 :
                    {
                    root_0 = adaptor.nil();

                    pushFollow(FOLLOW_aggregate_in_identPrimary2435);
                    aggregate194=aggregate();

                    _fsp--;

                    adaptor.addChild(root_0, aggregate194.getTree());

                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class aggregate_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() { return tree; }

    }

    public final aggregate_return aggregate() throws RecognitionException {
        aggregate_return retval = new aggregate_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token SUM195=null;
        Token AVG196=null;
        Token MAX197=null;
        Token MIN198=null;
        Token OPEN199=null;
        Token DISTINCT200=null;
        Token CLOSE202=null;
        Token COUNT203=null;
        Token OPEN204=null;
        Token STAR205=null;
        Token DISTINCT206=null;
        Token ALL207=null;
        Token CLOSE209=null;
        additiveExpression_return additiveExpression201 =null;

        identPrimary_return identPrimary208 =null;


        Object SUM195_tree=null;
        Object AVG196_tree=null;
        Object MAX197_tree=null;
        Object MIN198_tree=null;
        Object OPEN199_tree=null;
        Object DISTINCT200_tree=null;
        Object CLOSE202_tree=null;
        Object COUNT203_tree=null;
        Object OPEN204_tree=null;
        Object STAR205_tree=null;
        Object DISTINCT206_tree=null;
        Object ALL207_tree=null;
        Object CLOSE209_tree=null;

        try {
            // SUM, AVG, MAX, MIN take the first alternative, COUNT the second
            int alt69=2;
            int LA69_0 = input.LA(1);

            if ( (LA69_0==9||(LA69_0>=29 && LA69_0<=30)||LA69_0==39) ) {
                alt69=1;
            }
            else if ( (LA69_0==12) ) {
                alt69=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("525:1: aggregate : ( ( SUM | AVG | MAX | MIN ) OPEN ( DISTINCT )? additiveExpression CLOSE | COUNT OPEN ( STAR | ( DISTINCT | ALL )? identPrimary ) CLOSE );", 69, 0, input);

                throw nvae;
            }
            switch (alt69) {
                case 1 :
                    {
                    root_0 = adaptor.nil();

                    int alt65=4;
                    switch ( input.LA(1) ) {
                    case 39:
                        {
                        alt65=1;
                        }
                        break;
                    case 9:
                        {
                        alt65=2;
                        }
                        break;
                    case 29:
                        {
                        alt65=3;
                        }
                        break;
                    case 30:
                        {
                        alt65=4;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                            new NoViableAltException("526:5: ( SUM | AVG | MAX | MIN )", 65, 0, input);

                        throw nvae;
                    }

                    switch (alt65) {
                        case 1 :
                            {
                            SUM195=input.LT(1);
                            match(input,39,FOLLOW_SUM_in_aggregate2449);
                            SUM195_tree = adaptor.create(SUM195);
                            root_0 = adaptor.becomeRoot(SUM195_tree, root_0);


                            }
                            break;
                        case 2 :
                            {
                            AVG196=input.LT(1);
                            match(input,9,FOLLOW_AVG_in_aggregate2454);
                            AVG196_tree = adaptor.create(AVG196);
                            root_0 = adaptor.becomeRoot(AVG196_tree, root_0);


                            }
                            break;
                        case 3 :
                            {
                            MAX197=input.LT(1);
                            match(input,29,FOLLOW_MAX_in_aggregate2459);
                            MAX197_tree = adaptor.create(MAX197);
                            root_0 = adaptor.becomeRoot(MAX197_tree, root_0);


                            }
                            break;
                        case 4 :
                            {
                            MIN198=input.LT(1);
                            match(input,30,FOLLOW_MIN_in_aggregate2464);
                            MIN198_tree = adaptor.create(MIN198);
                            root_0 = adaptor.becomeRoot(MIN198_tree, root_0);


                            }
                            break;

                    }

                    OPEN199=input.LT(1);
                    match(input,86,FOLLOW_OPEN_in_aggregate2469);
                    int alt66=2;
                    int LA66_0 = input.LA(1);

                    if ( (LA66_0==15) ) {
                        alt66=1;
                    }
                    switch (alt66) {
                        case 1 :
                            {
                            DISTINCT200=input.LT(1);
                            match(input,15,FOLLOW_DISTINCT_in_aggregate2474);
                            DISTINCT200_tree = adaptor.create(DISTINCT200);
                            adaptor.addChild(root_0, DISTINCT200_tree);


                            }
                            break;

                    }

                    pushFollow(FOLLOW_additiveExpression_in_aggregate2479);
                    additiveExpression201=additiveExpression();

                    _fsp--;

                    adaptor.addChild(root_0, additiveExpression201.getTree());
                    CLOSE202=input.LT(1);
                    match(input,87,FOLLOW_CLOSE_in_aggregate2481);

                    }
                    break;
                case 2 :
                    {
                    root_0 = adaptor.nil();

                    COUNT203=input.LT(1);
                    match(input,12,FOLLOW_COUNT_in_aggregate2490);
                    COUNT203_tree = adaptor.create(COUNT203);
                    root_0 = adaptor.becomeRoot(COUNT203_tree, root_0);

                    OPEN204=input.LT(1);
                    match(input,86,FOLLOW_OPEN_in_aggregate2493);
                    // STAR, or an optional DISTINCT/ALL followed by identPrimary
                    int alt68=2;
                    int LA68_0 = input.LA(1);

                    if ( (LA68_0==98) ) {
                        alt68=1;
                    }
                    else if ( (LA68_0==4||LA68_0==9||LA68_0==12||LA68_0==15||(LA68_0>=29 && LA68_0<=30)||LA68_0==39||LA68_0==104) ) {
                        alt68=2;
                    }
                    else {
                        NoViableAltException nvae =
                            new NoViableAltException("528:18: ( STAR | ( DISTINCT | ALL )? identPrimary )", 68, 0, input);

                        throw nvae;
                    }
                    switch (alt68) {
                        case 1 :
                            {
                            STAR205=input.LT(1);
                            match(input,98,FOLLOW_STAR_in_aggregate2498);
                            STAR205_tree = adaptor.create(STAR205);
                            adaptor.addChild(root_0, STAR205_tree);


                            }
                            break;
                        case 2 :
                            {
                            int alt67=3;
                            int LA67_0 = input.LA(1);

                            if ( (LA67_0==15) ) {
                                alt67=1;
                            }
                            else if ( (LA67_0==4) ) {
                                alt67=2;
                            }
                            switch (alt67) {
                                case 1 :
                                    {
                                    DISTINCT206=input.LT(1);
                                    match(input,15,FOLLOW_DISTINCT_in_aggregate2504);
                                    DISTINCT206_tree = adaptor.create(DISTINCT206);
                                    adaptor.addChild(root_0, DISTINCT206_tree);


                                    }
                                    break;
                                case 2 :
                                    {
                                    // ALL is consumed without adding a node to the tree
                                    ALL207=input.LT(1);
                                    match(input,4,FOLLOW_ALL_in_aggregate2508);


                                    }
                                    break;

                            }

                            pushFollow(FOLLOW_identPrimary_in_aggregate2514);
                            identPrimary208=identPrimary();

                            _fsp--;

                            adaptor.addChild(root_0, identPrimary208.getTree());

                            }
                            break;

                    }

                    CLOSE209=input.LT(1);
                    match(input,87,FOLLOW_CLOSE_in_aggregate2518);

                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException re) {
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }

    public static class compoundExpr_return extends ParserRuleReturnScope {
        Object tree;

        @Override
        public Object getTree() { return tree; }

    };

    // $ANTLR start "compoundExpr"
    // compoundExpr : ( path | ( OPEN ( ( expression ( COMMA expression )* ) | subQuery ) CLOSE ) );
    public final compoundExpr_return compoundExpr() throws RecognitionException {
        compoundExpr_return retval = new compoundExpr_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token OPEN211=null;
        Token COMMA213=null;
        Token CLOSE216=null;
        path_return path210 = null;

        expression_return expression212 = null;

        expression_return expression214 = null;

        subQuery_return subQuery215 = null;


        Object OPEN211_tree=null;
        Object COMMA213_tree=null;
        Object CLOSE216_tree=null;
        try {
            // ( path | ( OPEN ( ( expression ( COMMA expression )* ) | subQuery ) CLOSE ) )
            int alt73=2;
            int LA73_0 = input.LA(1);
            if ( (LA73_0==104) ) {
                alt73=1;
            }
            else if ( (LA73_0==86) ) {
                alt73=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("531:1: compoundExpr : ( path | ( OPEN ( ( expression ( COMMA expression )* ) | subQuery ) CLOSE ) );", 72, 0, input);

                throw nvae;
            }
            switch (alt73) {
                case 1 :
                    // path
                    {
                    root_0 = (Object)adaptor.nil();


                    pushFollow(FOLLOW_path_in_compoundExpr2531);
                    path210=path();

                    _fsp--;

                    adaptor.addChild(root_0, path210.getTree());

                    }
                    break;
                case 2 :
                    // ( OPEN ( ( expression ( COMMA expression )* ) | subQuery ) CLOSE )
                    {
                    root_0 = (Object)adaptor.nil();


                    // OPEN ( ( expression ( COMMA expression )* ) | subQuery ) CLOSE
                    {
                    OPEN211=(Token)input.LT(1);
                    match(input,86,FOLLOW_OPEN_in_compoundExpr2538);


                    // ( ( expression ( COMMA expression )* ) | subQuery )
                    int alt72=2;
                    int LA72_0 = input.LA(1);
                    if ( (LA72_0 >= 4 && LA72_0 <= 5||LA72_0==9||LA72_0==12||(LA72_0 >= 16 && LA72_0 <= 17)||(LA72_0 >= 29 && LA72_0 <= 32)||(LA72_0 >= 38 && LA72_0 <= 40)||LA72_0==47||LA72_0==84||LA72_0==86||LA72_0==89||(LA72_0 >= 96 && LA72_0 <= 97)||(LA72_0 >= 100 && LA72_0 <= 104)) ) {
                        alt72=1;
                    }
                    else if ( (LA72_0==36) ) {
                        alt72=2;
                    }
                    else {
                        NoViableAltException nvae =
                            new NoViableAltException("533:12: ( ( expression ( COMMA expression )* ) | subQuery )", 71, 0, input);

                        throw nvae;
                    }
                    switch (alt72) {
                        case 1 :
                            // ( expression ( COMMA expression )* )
                            {
                            // expression ( COMMA expression )*
                            {
                            pushFollow(FOLLOW_expression_in_compoundExpr2544);
                            expression212=expression();

                            _fsp--;

                            adaptor.addChild(root_0, expression212.getTree());

                            // ( COMMA expression )*
                            loop70:
                            do {
                                int alt70=2;
                                int LA70_0 = input.LA(1);
                                if ( (LA70_0==88) ) {
                                    alt70=1;
                                }


                                switch (alt70) {
                                case 1 :
                                        // COMMA expression
                                        {
                                        COMMA213=(Token)input.LT(1);
                                        match(input,88,FOLLOW_COMMA_in_compoundExpr2547);


                                        pushFollow(FOLLOW_expression_in_compoundExpr2550);
                                        expression214=expression();

                                        _fsp--;

                                        adaptor.addChild(root_0, expression214.getTree());

                                        }
                                        break;

                                default :
                                        break loop70;
                                }
                            } while (true);


                            }


                            }
                            break;
                        case 2 :
                            // subQuery
                            {
                            pushFollow(FOLLOW_subQuery_in_compoundExpr2557);
                            subQuery215=subQuery();

                            _fsp--;

                            adaptor.addChild(root_0, subQuery215.getTree());

                            }
                            break;

                    }


                    CLOSE216=(Token)input.LT(1);
                    match(input,87,FOLLOW_CLOSE_in_compoundExpr2561);


                    }


                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "compoundExpr"

    public static class exprList_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() { return tree; }

    }

    // $ANTLR start "exprList"
    // An expression with an optional COMMA-list, FROM- or AS-part, or FROM expression;
    // any other token yields an empty tree.
    public final exprList_return exprList() throws RecognitionException {
        exprList_return retval = new exprList_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token COMMA218=null;
        Token FROM220=null;
        Token AS222=null;
        Token FROM224=null;
        expression_return expression217 = null;

        expression_return expression219 = null;

        expression_return expression221 = null;

        identifier_return identifier223 = null;

        expression_return expression225 = null;


        Object COMMA218_tree=null;
        Object FROM220_tree=null;
        Object AS222_tree=null;
        Object FROM224_tree=null;

        try {
            root_0 = (Object)adaptor.nil();

            int alt75=3;
            int LA75_0 = input.LA(1);
            if ( (LA75_0 >= 4 && LA75_0 <= 5||LA75_0==9||LA75_0==12||(LA75_0 >= 16 && LA75_0 <= 17)||(LA75_0 >= 29 && LA75_0 <= 32)||(LA75_0 >= 38 && LA75_0 <= 40)||LA75_0==47||LA75_0==84||LA75_0==86||LA75_0==89||(LA75_0 >= 96 && LA75_0 <= 97)||(LA75_0 >= 100 && LA75_0 <= 104)) ) {
                alt75=1;
            }
            else if ( (LA75_0==25) ) {
                alt75=2;
            }
            switch (alt75) {
                case 1 :
                    // expression ( ( COMMA expression )+ | FROM expression | AS identifier )?
                    {
                    pushFollow(FOLLOW_expression_in_exprList2578);
                    expression217=expression();

                    _fsp--;

                    adaptor.addChild(root_0, expression217.getTree());

                    // ( ( COMMA expression )+ | FROM expression | AS identifier )?
                    int alt74=4;
                    switch ( input.LA(1) ) {
                            case 88:
                                    {
                                    alt74=1;
                                    }
                                    break;
                            case 25:
                                    {
                                    alt74=2;
                                    }
                                    break;
                            case 7:
                                    {
                                    alt74=3;
                                    }
                                    break;
                    }

                    switch (alt74) {
                            case 1 :
                                    // ( COMMA expression )+
                                    {
                                    int cnt71=0;
                                    loop71:
                                    do {
                                        int alt71=2;
                                        int LA71_0 = input.LA(1);
                                        if ( (LA71_0==88) ) {
                                            alt71=1;
                                        }


                                        switch (alt71) {
                                        case 1 :
                                                // COMMA expression
                                                {
                                                COMMA218=(Token)input.LT(1);
                                                match(input,88,FOLLOW_COMMA_in_exprList2583);


                                                pushFollow(FOLLOW_expression_in_exprList2586);
                                                expression219=expression();

                                                _fsp--;

                                                adaptor.addChild(root_0, expression219.getTree());

                                                }
                                                break;

                                        default :
                                                if ( cnt71 >= 1 ) break loop71;
                                                                EarlyExitException eee =
                                                                        new EarlyExitException(73, input);
                                                                throw eee;
                                        }
                                        cnt71++;
                                    } while (true);


                                    }
                                    break;
                            case 2 :
                                    // FROM expression
                                    {
                                    FROM220=(Token)input.LT(1);
                                    match(input,25,FOLLOW_FROM_in_exprList2592);
                                    FROM220_tree =
                                    (Object)adaptor.create(FROM220)
                                    ;
                                    adaptor.addChild(root_0, FROM220_tree);


                                    pushFollow(FOLLOW_expression_in_exprList2595);
                                    expression221=expression();

                                    _fsp--;

                                    adaptor.addChild(root_0, expression221.getTree());

                                    }
                                    break;
                            case 3 :
                                    // AS identifier
                                    {
                                    AS222=(Token)input.LT(1);
                                    match(input,7,FOLLOW_AS_in_exprList2599);


                                    pushFollow(FOLLOW_identifier_in_exprList2602);
                                    identifier223=identifier();

                                    _fsp--;

                                    adaptor.addChild(root_0, identifier223.getTree());

                                    }
                                    break;

                    }


                    }
                    break;
                case 2 :
                    // FROM expression
                    {
                    FROM224=(Token)input.LT(1);
                    match(input,25,FOLLOW_FROM_in_exprList2609);
                    FROM224_tree =
                    (Object)adaptor.create(FROM224)
                    ;
                    adaptor.addChild(root_0, FROM224_tree);


                    pushFollow(FOLLOW_expression_in_exprList2611);
                    expression225=expression();

                    _fsp--;

                    adaptor.addChild(root_0, expression225.getTree());

                    }
                    break;

            }
            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "exprList"

    public static class subQuery_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    // $ANTLR start "subQuery"
    // subQuery : selectStatement ;
    public final subQuery_return subQuery() throws RecognitionException {
        subQuery_return retval = new subQuery_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        selectStatement_return selectStatement226 = null;



        try {
            // selectStatement
            {
            root_0 = (Object)adaptor.nil();


            pushFollow(FOLLOW_selectStatement_in_subQuery2625);
            selectStatement226=selectStatement();

            _fsp--;

            adaptor.addChild(root_0, selectStatement226.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "subQuery"

    public static class namedParamList_return extends ParserRuleReturnScope {

        Object tree;

        @Override
        public Object getTree() {
            return tree;
        }
    }

    // $ANTLR start "namedParamList"
    // namedParamList : namedParam ( COMMA namedParam )* ;
    public final namedParamList_return namedParamList() throws RecognitionException {
        namedParamList_return retval = new namedParamList_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token COMMA228=null;
        namedParam_return namedParam227 = null;

        namedParam_return namedParam229 = null;


        Object COMMA228_tree=null;

        try {
            // namedParam ( COMMA namedParam )*
            {
            root_0 = (Object)adaptor.nil();


            pushFollow(FOLLOW_namedParam_in_namedParamList2640);
            namedParam227=namedParam();

            _fsp--;

            adaptor.addChild(root_0, namedParam227.getTree());

            // ( COMMA namedParam )*
            loop76:
            do {
                int alt76=2;
                int LA76_0 = input.LA(1);
                if ( (LA76_0==88) ) {
                    alt76=1;
                }


                switch (alt76) {
                case 1 :
                        // COMMA namedParam
                        {
                        COMMA228=(Token)input.LT(1);
                        match(input,88,FOLLOW_COMMA_in_namedParamList2643);


                        pushFollow(FOLLOW_namedParam_in_namedParamList2646);
                        namedParam229=namedParam();

                        _fsp--;

                        adaptor.addChild(root_0, namedParam229.getTree());

                        }
                        break;

                default :
                        break loop76;
                }
            } while (true);


            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "namedParamList"

    public static class namedParam_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

    // $ANTLR start "namedParam"
    // namedParam : identifier EQ expression ;
    public final namedParam_return namedParam() throws RecognitionException {
        namedParam_return retval = new namedParam_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token EQ231=null;
        identifier_return identifier230 = null;

        expression_return expression232 = null;


        Object EQ231_tree=null;

        try {
            // identifier EQ expression
            {
            root_0 = (Object)adaptor.nil();


            pushFollow(FOLLOW_identifier_in_namedParam2661);
            identifier230=identifier();

            _fsp--;

            adaptor.addChild(root_0, identifier230.getTree());

            EQ231=(Token)input.LT(1);
            match(input,90,FOLLOW_EQ_in_namedParam2663);


            pushFollow(FOLLOW_expression_in_namedParam2666);
            expression232=expression();

            _fsp--;

            adaptor.addChild(root_0, expression232.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "namedParam"

    public static class constant_return extends ParserRuleReturnScope {
        Object tree;

        public Object getTree() {
            return tree;
        }
    };

    // $ANTLR start "constant"
    // constant : a single token out of the literal token set
    public final constant_return constant() throws RecognitionException {
        constant_return retval = new constant_return();
        retval.start = input.LT(1);

        Object root_0 = null;

        Token set237=null;

        Object set237_tree=null;

        try {
            {
            root_0 = (Object)adaptor.nil();


            set237=(Token)input.LT(1);
            if ( input.LA(1)==17||input.LA(1)==32||input.LA(1)==40||input.LA(1)==84||input.LA(1)==89||input.LA(1)==103 ) {
                input.consume();
                adaptor.addChild(root_0,
                (Object)adaptor.create(set237)
                );
                errorRecovery=false;
            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recoverFromMismatchedSet(input,mse,FOLLOW_set_in_constant0);    throw mse;
            }


            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        }
        catch (RecognitionException e) {
                throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e);
        }
        return retval;
    }
    // $ANTLR end "constant"

    public static class paramOrInt_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };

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
            switch (input.LA(1)) {
                case 89:
                    alt77 = 1;
                    break;
                case 102:
                    alt77 = 2;
                    break;
                default:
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
                    root_0 = (Object) adaptor.becomeRoot(PARAM93_tree, root_0);

                    pushFollow(FOLLOW_identifier_in_paramOrInt2727);
                    identifier94 = identifier();

                    _fsp--;

                    adaptor.addChild(root_0, identifier94.getTree());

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
                            root_0 = (Object) adaptor.becomeRoot(DOT96_tree, root_0);

                            pushFollow(FOLLOW_identifier_in_path2746);
                            identifier97 = identifier();

                            _fsp--;

                            adaptor.addChild(root_0, identifier97.getTree());

                        }
                        break;

                        default:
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
}
