package telletix.data.entity.swql.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.Parser;

/**
 * Static follow-set BitSet constants that the grammar rules use for error recovery.
 */
public class SWQLParser extends Parser
{
    /**
     * Each long word covers 64 token types: bit n of word k stands for token type 64k+n, so a
     * one-word array only reaches types 0 to 63. A set of just 0x2 has bit 1 alone, which the
     * ANTLR 3 runtime treats as end-of-rule. It means nothing more is required inside this rule,
     * so recovery uses the caller's follow set. The numeric suffix only keeps each grammar
     * position's name unique, and a "set" name ending in 0 is the single set-match inside that
     * rule.
     */
    public static final BitSet FOLLOW_set_in_equalOperator0 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * Exactly one bit and no end-of-rule bit, so the next token is required: NULL must come right
     * after IS.
     */
    public static final BitSet FOLLOW_IS_in_isNullOperator1756 = new BitSet( new long[]{ 0x0000000100000000L } );

    public static final BitSet FOLLOW_NULL_in_isNullOperator1758 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_IS_in_isNullOperator1768 = new BitSet( new long[]{ 0x0000000080000000L } );

    public static final BitSet FOLLOW_NOT_in_isNullOperator1770 = new BitSet( new long[]{ 0x0000000100000000L } );

    public static final BitSet FOLLOW_NULL_in_isNullOperator1772 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * End-of-rule is set along with the operator bits, so a relational operator after the operand
     * is optional.
     */
    public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1787 = new BitSet( new long[]{ 0x0000000090100002L,
                    0x00000000F0000000L } );

    /**
     * This two-word pair recurs after every operator that must be followed by an operand. It is
     * the set of tokens that can start a unaryExpression, so a token that starts an expression has
     * to be added to every copy.
     */
    public static final BitSet FOLLOW_inequalityOperator_in_relationalExpression1791 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_additiveExpression_in_relationalExpression1794 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x00000000F0000000L } );

    /**
     * The two bits here are the same ones that follow SUM (OPEN) and COLON (identifier start), so
     * an IN list is either parenthesised or a bare path.
     */
    public static final BitSet FOLLOW_inOperator_in_relationalExpression1807 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000400000L } );

    public static final BitSet FOLLOW_inList_in_relationalExpression1810 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_likeOperator_in_relationalExpression1821 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_concatenation_in_relationalExpression1824 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_set_in_inequalityOperator0 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_IN_in_inOperator1867 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_NOT_in_inOperator1872 = new BitSet( new long[]{ 0x0000000000100000L } );

    public static final BitSet FOLLOW_IN_in_inOperator1874 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1889 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_NOT_in_betweenOperator1894 = new BitSet( new long[]{ 0x0000000000000400L } );

    public static final BitSet FOLLOW_BETWEEN_in_betweenOperator1896 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_LIKE_in_likeOperator1911 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_NOT_in_likeOperator1916 = new BitSet( new long[]{ 0x0000000010000000L } );

    public static final BitSet FOLLOW_LIKE_in_likeOperator1918 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_compoundExpr_in_inList1935 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_additiveExpression_in_concatenation1958 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * End-of-rule plus the PLUS and MINUS bits lets the additive loop repeat or stop after any
     * operand.
     */
    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1975 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000300000000L } );

    public static final BitSet FOLLOW_PLUS_in_additiveExpression1981 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_MINUS_in_additiveExpression1986 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_multiplyExpression_in_additiveExpression1991 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000300000000L } );

    /**
     * Same shape as the additive loop, with the STAR and DIV bits in the second word.
     */
    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2006 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000C00000000L } );

    public static final BitSet FOLLOW_STAR_in_multiplyExpression2012 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_DIV_in_multiplyExpression2017 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_multiplyExpression2022 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000C00000000L } );

    public static final BitSet FOLLOW_MINUS_in_unaryExpression2037 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2041 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_PLUS_in_unaryExpression2055 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2059 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_BITWISENOT_in_unaryExpression2076 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_unaryExpression2080 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_caseExpression_in_unaryExpression2094 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_quantifiedExpression_in_unaryExpression2099 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_primaryExpression_in_unaryExpression2104 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * The bit that follows CASE is the WHEN bit, so a searched CASE needs at least one WHEN.
     */
    public static final BitSet FOLLOW_CASE_in_caseExpression2115 = new BitSet( new long[]{ 0x0000100000000000L } );

    /**
     * The 0x58 nibble combines WHEN, ELSE and the END bit from the next line: another clause, the
     * else branch or the close may follow.
     */
    public static final BitSet FOLLOW_whenClause_in_caseExpression2119 = new BitSet( new long[]{ 0x0000580000000000L } );

    /**
     * After ELSE only END is allowed, so a second ELSE or a late WHEN fails here.
     */
    public static final BitSet FOLLOW_elseClause_in_caseExpression2124 = new BitSet( new long[]{ 0x0000080000000000L } );

    public static final BitSet FOLLOW_END_in_caseExpression2128 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * The simple CASE form takes an operand first, and then reuses the WHEN-only follow.
     */
    public static final BitSet FOLLOW_CASE_in_caseExpression2134 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_caseExpression2138 = new BitSet( new long[]{ 0x0000100000000000L } );

    public static final BitSet FOLLOW_altWhenClause_in_caseExpression2143 = new BitSet( new long[]{ 0x0000580000000000L } );

    public static final BitSet FOLLOW_elseClause_in_caseExpression2150 = new BitSet( new long[]{ 0x0000080000000000L } );

    public static final BitSet FOLLOW_END_in_caseExpression2154 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * This differs from the operand set by one more bit in the first word, because a WHEN
     * condition is a logicalExpression, whose first set is wider than unaryExpression's.
     */
    public static final BitSet FOLLOW_WHEN_in_whenClause2183 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_logicalExpression_in_whenClause2186 = new BitSet( new long[]{ 0x0000200000000000L } );

    public static final BitSet FOLLOW_THEN_in_whenClause2188 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_whenClause2191 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * In altWhenClause the WHEN value is a plain unaryExpression, so the narrower operand set
     * applies, unlike whenClause.
     */
    public static final BitSet FOLLOW_WHEN_in_altWhenClause2204 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2207 = new BitSet( new long[]{ 0x0000200000000000L } );

    public static final BitSet FOLLOW_THEN_in_altWhenClause2209 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_altWhenClause2212 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_ELSE_in_elseClause2225 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_unaryExpression_in_elseClause2228 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_SOME_in_quantifiedExpression2242 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000400000L } );

    public static final BitSet FOLLOW_EXISTS_in_quantifiedExpression2247 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000400000L } );

    public static final BitSet FOLLOW_ALL_in_quantifiedExpression2252 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000400000L } );

    public static final BitSet FOLLOW_ANY_in_quantifiedExpression2257 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000400000L } );

    public static final BitSet FOLLOW_identifier_in_quantifiedExpression2266 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * The single bit here is the token that starts a selectStatement, so the quantifier's
     * parentheses must hold a subquery.
     */
    public static final BitSet FOLLOW_OPEN_in_quantifiedExpression2271 = new BitSet( new long[]{ 0x0000001000000000L } );

    /**
     * There is no end-of-rule bit, so CLOSE is mandatory; the same holds wherever a set is just
     * the CLOSE bit.
     */
    public static final BitSet FOLLOW_subQuery_in_quantifiedExpression2276 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_quantifiedExpression2280 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_constant_in_primaryExpression2297 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_identPrimary_in_primaryExpression2302 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_COLON_in_primaryExpression2307 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_identifier_in_primaryExpression2310 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * This is the operand set plus the subquery-start bit, so a parenthesised primary may be an
     * expression, a vector or a subquery.
     */
    public static final BitSet FOLLOW_OPEN_in_primaryExpression2315 = new BitSet( new long[]{ 0x000081D1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expressionOrVector_in_primaryExpression2319 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_subQuery_in_primaryExpression2323 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_primaryExpression2326 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_PARAM_in_primaryExpression2332 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_identifier_in_primaryExpression2335 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * End-of-rule or COMMA: a comma turns the parenthesised expression into a vector.
     */
    public static final BitSet FOLLOW_expression_in_expressionOrVector2352 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_vectorExpr_in_expressionOrVector2358 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_COMMA_in_vectorExpr2373 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_vectorExpr2376 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_COMMA_in_vectorExpr2379 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_vectorExpr2382 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    /**
     * After COMMA the next set is narrower than an expression's start set, because identList takes
     * only constants.
     */
    public static final BitSet FOLLOW_constant_in_identList2398 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_COMMA_in_identList2401 = new BitSet( new long[]{ 0x0000010100020000L,
                    0x0000008002100000L } );

    public static final BitSet FOLLOW_constant_in_identList2404 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    /**
     * The OPEN bit makes a path followed by "(" a function call. Without it the path ends the
     * primary.
     */
    public static final BitSet FOLLOW_path_in_identPrimary2418 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000000400000L } );

    public static final BitSet FOLLOW_OPEN_in_identPrimary2421 = new BitSet( new long[]{ 0x000081C1E2031230L,
                    0x000001F302D00000L } );

    public static final BitSet FOLLOW_exprList_in_identPrimary2424 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_identPrimary2426 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_aggregate_in_identPrimary2435 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_SUM_in_aggregate2449 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000400000L } );

    public static final BitSet FOLLOW_AVG_in_aggregate2454 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000400000L } );

    public static final BitSet FOLLOW_MAX_in_aggregate2459 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000400000L } );

    public static final BitSet FOLLOW_MIN_in_aggregate2464 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000400000L } );

    /**
     * This set also includes the DISTINCT bit, so DISTINCT can come before the aggregated operand.
     */
    public static final BitSet FOLLOW_OPEN_in_aggregate2469 = new BitSet( new long[]{ 0x000081C160039230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_DISTINCT_in_aggregate2474 = new BitSet( new long[]{ 0x000081C160031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_additiveExpression_in_aggregate2479 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_aggregate2481 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_COUNT_in_aggregate2490 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000400000L } );

    /**
     * Inside COUNT( the set allows STAR, DISTINCT, ALL or the start of identPrimary, and nothing
     * else such as arithmetic.
     */
    public static final BitSet FOLLOW_OPEN_in_aggregate2493 = new BitSet( new long[]{ 0x0000008060009210L,
                    0x0000010400000000L } );

    public static final BitSet FOLLOW_STAR_in_aggregate2498 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    /**
     * After DISTINCT or ALL in COUNT, STAR is no longer allowed, only the start of an
     * identPrimary.
     */
    public static final BitSet FOLLOW_DISTINCT_in_aggregate2504 = new BitSet( new long[]{ 0x0000008060001200L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_ALL_in_aggregate2508 = new BitSet( new long[]{ 0x0000008060001200L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_identPrimary_in_aggregate2514 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_aggregate2518 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_path_in_compoundExpr2531 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_OPEN_in_compoundExpr2538 = new BitSet( new long[]{ 0x000081D1E0031230L,
                    0x000001F302500000L } );

    /**
     * The COMMA and CLOSE bits are set but end-of-rule is not, so a compound list has to be closed
     * explicitly.
     */
    public static final BitSet FOLLOW_expression_in_compoundExpr2544 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000001800000L } );

    public static final BitSet FOLLOW_COMMA_in_compoundExpr2547 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_compoundExpr2550 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000001800000L } );

    public static final BitSet FOLLOW_subQuery_in_compoundExpr2557 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000000800000L } );

    public static final BitSet FOLLOW_CLOSE_in_compoundExpr2561 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * After the first expression in exprList, the list may end or go on with COMMA, FROM or AS.
     * These are the alternative continuations parsed below.
     */
    public static final BitSet FOLLOW_expression_in_exprList2578 = new BitSet( new long[]{ 0x0000000002000082L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_COMMA_in_exprList2583 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_exprList2586 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_FROM_in_exprList2592 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_exprList2595 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_AS_in_exprList2599 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_identifier_in_exprList2602 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_FROM_in_exprList2609 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_exprList2611 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_selectStatement_in_subQuery2625 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_namedParam_in_namedParamList2640 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    public static final BitSet FOLLOW_COMMA_in_namedParamList2643 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_namedParam_in_namedParamList2646 = new BitSet( new long[]{ 0x0000000000000002L,
                    0x0000000001000000L } );

    /**
     * A named parameter needs EQ right after its name, so a bare identifier here is an error.
     */
    public static final BitSet FOLLOW_identifier_in_namedParam2661 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000000004000000L } );

    public static final BitSet FOLLOW_EQ_in_namedParam2663 = new BitSet( new long[]{ 0x000081C1E0031230L,
                    0x000001F302500000L } );

    public static final BitSet FOLLOW_expression_in_namedParam2666 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_set_in_constant0 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_NUM_INT_in_paramOrInt2719 = new BitSet( new long[]{ 0x0000000000000002L } );

    public static final BitSet FOLLOW_PARAM_in_paramOrInt2724 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    public static final BitSet FOLLOW_identifier_in_paramOrInt2727 = new BitSet( new long[]{ 0x0000000000000002L } );

    /**
     * The 0x4000 bit is DOT, and end-of-rule is set, so a path is one identifier or more,
     * separated by dots.
     */
    public static final BitSet FOLLOW_identifier_in_path2739 = new BitSet( new long[]{ 0x0000000000004002L } );

    public static final BitSet FOLLOW_DOT_in_path2743 = new BitSet( new long[]{ 0x0000000000000000L,
                    0x0000010000000000L } );

    /**
     * The set equals the one after the first identifier, which keeps the dotted loop open until no
     * DOT follows.
     */
    public static final BitSet FOLLOW_identifier_in_path2746 = new BitSet( new long[]{ 0x0000000000004002L } );

    public static final BitSet FOLLOW_IDENT_in_identifier2761 = new BitSet( new long[]{ 0x0000000000000002L } );

}
