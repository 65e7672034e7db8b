package telletix.data.entity.swql.grammar;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RuleReturnScope;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteEarlyExitException;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Recursive-descent parser for SWQL. Each rule method consumes tokens from input, builds a subtree
 * through adaptor and returns it in a *_return scope. Any syntax error surfaces as
 * SWQLSyntaxException.
 */
public class SWQLParser extends Parser {

    /**
     * All tree nodes in these rules are created and linked through this adaptor, so replacing it
     * changes the node type of every returned tree.
     */
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    public static class logicalExpression_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    public static class unaryExpression_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    public static class elseClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    public static class quantifiedExpression_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    public static class primaryExpression_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    }

    /**
     * Follow sets are passed to match and pushFollow for error recovery. A prefix operator's set
     * lists the tokens that may start its operand, and a set holding only bit 1 marks the end of a
     * rule.
     */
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
    public static final BitSet FOLLOW_CASE_in_caseExpression2115 = new BitSet(new long[]{17592186044416L});
    public static final BitSet FOLLOW_whenClause_in_caseExpression2119 = new BitSet(new long[]{96757023244288L});
    public static final BitSet FOLLOW_elseClause_in_caseExpression2124 = new BitSet(new long[]{8796093022208L});
    public static final BitSet FOLLOW_END_in_caseExpression2128 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_CASE_in_caseExpression2134 = new BitSet(new long[]{142667539485232L,
            2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_caseExpression2138 = new BitSet(new long[]{17592186044416L});
    public static final BitSet FOLLOW_altWhenClause_in_caseExpression2143 = new BitSet(new long[]{96757023244288L});
    public static final BitSet FOLLOW_elseClause_in_caseExpression2150 = new BitSet(new long[]{8796093022208L});
    public static final BitSet FOLLOW_END_in_caseExpression2154 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_WHEN_in_whenClause2183 = new BitSet(new long[]{142669686968880L, 2143227478016L});
    public static final BitSet FOLLOW_logicalExpression_in_whenClause2186 = new BitSet(new long[]{35184372088832L});
    public static final BitSet FOLLOW_THEN_in_whenClause2188 = new BitSet(new long[]{142667539485232L, 2143227478016L});
    public static final BitSet FOLLOW_unaryExpression_in_whenClause2191 = new BitSet(new long[]{2L});

    // unaryExpression : ( MINUS u= unaryExpression -> ^( UNARY_MINUS $u) | PLUS u= unaryExpression -> ^( UNARY_PLUS $u) | BITWISENOT u= unaryExpression -> ^( BITWISENOT $u) | caseExpression | quantifiedExpression | primaryExpression );
    public final unaryExpression_return unaryExpression() throws RecognitionException {
        // unaryExpression covers prefix MINUS, PLUS and BITWISENOT (each applied to another
        // unaryExpression), CASE, quantified expressions and primary expressions.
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
            // One token of lookahead decides the alternative. Each token type maps to exactly one
            // branch, and a type missing from every case is a syntax error, not a fallback to
            // primaryExpression.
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
                    // Prefix operators recurse into unaryExpression, so a chain such as - - x
                    // nests one UNARY_MINUS per sign. Recursion depth grows with the number of
                    // prefix operators in a row.
                    match(input,97,FOLLOW_MINUS_in_unaryExpression2037);
                    stream_MINUS.add(MINUS137);

                    pushFollow(FOLLOW_unaryExpression_in_unaryExpression2041);
                    u=unaryExpression();

                    // Each pushFollow is balanced by this decrement once the subrule returns.
                    // Removing either one leaves the follow stack misaligned, and error recovery
                    // then uses the wrong follow sets.
                    _fsp--;

                    stream_unaryExpression.add(u.getTree());


                    // AST REWRITE
                    retval.tree = root_0;
                    // This stream is built and immediately discarded. It has no effect on the
                    // resulting tree.
                    new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);

                    RewriteRuleSubtreeStream stream_u=new RewriteRuleSubtreeStream(adaptor,"token u",u!=null?u.tree:null);

                    // The tree built so far is dropped, and the result is rebuilt from the rewrite
                    // template. The MINUS token is not kept; an imaginary UNARY_MINUS node takes
                    // its place above the operand.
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
                        // Unary plus is kept as its own UNARY_PLUS node rather than dropped, so
                        // the tree still records that the sign was written.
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
                        // Unlike minus and plus, bitwise NOT reuses the matched token as the root,
                        // so the node keeps the BITWISENOT type and the position of that token.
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
            // stop is the last token consumed. Together with start, it gives the tree node its
            // source span for error reporting.
            retval.stop = input.LT(-1);

            // rulePostProcessing collapses the nil root used during building, so a single-child
            // result is returned as that child itself.
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            // Every recognition error in these rules is rethrown as SWQLSyntaxException with the
            // line and column of the offending token. Callers therefore never see the ANTLR
            // exception type directly, only as the cause.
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

            // Only a CASE token can begin this rule, so anything else is rejected before the
            // second token is looked at.
            if ( LA55_0!=47 ) {
                NoViableAltException nvae =
                    new NoViableAltException("474:1: caseExpression : ( CASE ( whenClause )+ ( elseClause )? END | CASE u= unaryExpression (a+= altWhenClause )+ (e= elseClause )? END -> ^( CASE2 $u ( $a)+ ( $e)? ) );", 55, 0, input);

                throw nvae;
            }
            // the token after CASE tells the searched form (WHEN) from the simple form (an operand)
            int LA55_1 = input.LA(2);

            // The simple form is chosen when the token after CASE can start a unaryExpression.
            // That set is the union of the first-token sets in unaryExpression's switch: the
            // quantified and primary starters, 47 for a nested CASE, and 96, 97 and 100 for the
            // prefix operators. If a new start token is added to unaryExpression, it must be added
            // here as well, or CASE followed by that token raises NoViableAltException.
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
                    // In the searched form the CASE token itself becomes the root, and each WHEN
                    // and any ELSE subtree hang directly under it. END is matched but adds no
                    // node.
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
                    	    // One-or-more loop: leaving with zero iterations means CASE was not
                    	    // followed by any WHEN, which is reported as an early-exit syntax
                    	    // error.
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

                    // An ELSE is optional and can appear at most once. It is recognised only by
                    // its leading token (46). After it, END (43) must follow, or match fails.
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
                    	    // The same one-or-more rule applies to the alternate WHEN clauses of
                    	    // the simple form. Each result is kept both as a tree in the stream
                    	    // and as a return scope in list_a, and the rewrite reads list_a.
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
                        // The simple form is rebuilt under an imaginary CASE2 root with the
                        // operand first, then every alternate WHEN in source order, then at most
                        // one ELSE. Later stages can therefore tell the two CASE shapes apart by
                        // root type. For example, CASE x WHEN 1 THEN a WHEN 2 THEN b END becomes
                        // CASE2(x, when1, when2).
                        root_1 = adaptor.becomeRoot(adaptor.create(64, "CASE2"), root_1);

                        adaptor.addChild(root_1, stream_u.next());
                        // The rewrite needs at least one alternate WHEN subtree. The loop above
                        // already requires one, so this throw fires only if that guarantee breaks.
                        if ( !(stream_a.hasNext()) ) {
                            throw new RewriteEarlyExitException();
                        }
                        while ( stream_a.hasNext() ) {
                            adaptor.addChild(root_1, ((ParserRuleReturnScope) stream_a.next()).getTree());

                        }
                        // The streams are reset after being drained so the same rewrite streams
                        // can be read again. The ELSE subtree is added only when the optional
                        // clause matched, because e stays null otherwise.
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
            // Errors from the lookahead checks, the one-or-more loops and match all end up here
            // and carry the token position.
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
            // WHEN becomes the root of the clause. The condition is its first child and the result
            // is its second, and THEN is matched but leaves no node.
            match(input,44,FOLLOW_WHEN_in_whenClause2183);
            WHEN151_tree = adaptor.create(WHEN151);
            root_0 = adaptor.becomeRoot(WHEN151_tree, root_0);

            pushFollow(FOLLOW_logicalExpression_in_whenClause2186);
            // The condition is a full logicalExpression, but the THEN result is only a
            // unaryExpression. A binary expression after THEN therefore needs parentheses,
            // assuming primaryExpression accepts them.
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


}
