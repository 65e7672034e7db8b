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

public class SWQLParser extends Parser {
	
	/**
	 * Every rule builds its tree through this adaptor, so replacing it changes the node type of
	 * the whole tree. It is protected so that subclasses can swap it.
	 */
	protected TreeAdaptor adaptor = new CommonTreeAdaptor();
	
	/**
	 * The rule methods fill the tree field and getTree returns it. The other *_return classes
	 * follow the same pattern.
	 */
	public static class additiveExpression_return extends ParserRuleReturnScope {

		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}

	public static class identList_return extends ParserRuleReturnScope {

		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}
	
	public static class exprList_return extends ParserRuleReturnScope {
		
		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}
	
	public static class constant_return extends ParserRuleReturnScope {

		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}
	
	
	public static class path_return extends ParserRuleReturnScope {
		
		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}
	
	/**
	 * Each FOLLOW set is a token-type bitmap with 64 types per long, so type n is bit n%64 of word
	 * n/64. In {2L, 16777216L}, 2L is bit 1 (the rule may end here) and 16777216 is 2^24 in word
	 * 1, which is type 88, the COMMA matched in identList.
	 */
	public static final BitSet FOLLOW_constant_in_identList2398 = new BitSet(new long[]{2L, 16777216L});
	public static final BitSet FOLLOW_COMMA_in_identList2401 = new BitSet(new long[]{1103806726144L, 549790416896L});
	public static final BitSet FOLLOW_constant_in_identList2404 = new BitSet(new long[]{2L, 16777216L});
	public static final BitSet FOLLOW_path_in_identPrimary2418 = new BitSet(new long[]{2L, 4194304L});
	public static final BitSet FOLLOW_OPEN_in_identPrimary2421 = new BitSet(new long[]{142669720523312L, 2143235866624L});
	/**
	 * 8388608 is 2^23 in word 1, which is type 87, the CLOSE matched after exprList. No bit 1 is
	 * set, so the rule cannot end here and CLOSE is required.
	 */
	public static final BitSet FOLLOW_exprList_in_identPrimary2424 = new BitSet(new long[]{0L, 8388608L});
	public static final BitSet FOLLOW_CLOSE_in_identPrimary2426 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_aggregate_in_identPrimary2435 = new BitSet(new long[]{2L});
	/**
	 * 4194304 is 2^22 in word 1, which is type 86, so OPEN is the only token allowed after SUM,
	 * AVG, MAX, MIN or COUNT.
	 */
	public static final BitSet FOLLOW_SUM_in_aggregate2449 = new BitSet(new long[]{0L, 4194304L});
	public static final BitSet FOLLOW_AVG_in_aggregate2454 = new BitSet(new long[]{0L, 4194304L});
	public static final BitSet FOLLOW_MAX_in_aggregate2459 = new BitSet(new long[]{0L, 4194304L});
	public static final BitSet FOLLOW_MIN_in_aggregate2464 = new BitSet(new long[]{0L, 4194304L});
	public static final BitSet FOLLOW_OPEN_in_aggregate2469 = new BitSet(new long[]{142667539518000L, 2143227478016L});
	public static final BitSet FOLLOW_DISTINCT_in_aggregate2474 = new BitSet(new long[]{142667539485232L, 2143227478016L});
	public static final BitSet FOLLOW_additiveExpression_in_aggregate2479 = new BitSet(new long[]{0L, 8388608L});
	public static final BitSet FOLLOW_CLOSE_in_aggregate2481 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_COUNT_in_aggregate2490 = new BitSet(new long[]{0L, 4194304L});
	public static final BitSet FOLLOW_OPEN_in_aggregate2493 = new BitSet(new long[]{551366464016L, 1116691496960L});
	public static final BitSet FOLLOW_STAR_in_aggregate2498 = new BitSet(new long[]{0L, 8388608L});
	public static final BitSet FOLLOW_DISTINCT_in_aggregate2504 = new BitSet(new long[]{551366431232L, 1099511627776L});
	public static final BitSet FOLLOW_ALL_in_aggregate2508 = new BitSet(new long[]{551366431232L, 1099511627776L});
	public static final BitSet FOLLOW_identPrimary_in_aggregate2514 = new BitSet(new long[]{0L, 8388608L});
	public static final BitSet FOLLOW_CLOSE_in_aggregate2518 = new BitSet(new long[]{2L});

	/**
	 * Parses one or more constants separated by COMMA. An empty list fails inside the first
	 * constant() call. Commas leave no trace in the tree, so "a, b, c" gives three sibling nodes
	 * under a nil root.
	 */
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

            // Each pushFollow must be paired with the _fsp-- after the call returns. If one is
            // skipped, the follow stack drifts and later FOLLOW lookups read the wrong set.
            pushFollow(FOLLOW_constant_in_identList2398);
            constant187=constant();

            _fsp--;

            adaptor.addChild(root_0, constant187.getTree());
            // The loop runs only while the next token is a comma. Any other token, including end
            // of input, ends the list without an error, and the caller deals with what follows.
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

            // LT(-1) is the last token consumed, so start..stop covers exactly the tokens this
            // rule matched.
            retval.stop = input.LT(-1);

            // rulePostProcessing collapses a nil root that has only one child into that child. A
            // one-element list therefore returns the constant itself, not a list node.
            retval.tree = adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

            }

        }
        catch (RecognitionException re) {
            // The parser does not try to recover. The first RecognitionException stops the parse
            // and becomes a SWQLSyntaxException that keeps the line and column.
            throw new SWQLSyntaxException(getErrorMessage(re, tokenNames), re.line, re.charPositionInLine, re);
        }
        return retval;
    }
 

    public static class identPrimary_return extends ParserRuleReturnScope {

		Object tree;
		
		@Override
		public Object getTree() { return tree; }
		
	}
    
    /**
     * A path, optionally followed by an argument list in parentheses, or an aggregate call. The
     * leading token chooses the branch, and any other token raises NoViableAltException.
     */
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

            // These lookahead sets must match what path() and aggregate() accept. A new aggregate
            // keyword also has to be added here and to the COUNT lookahead in aggregate().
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
                            // With an argument list, OPEN becomes the root and the path becomes
                            // its first child, so "f(x)" becomes OPEN(path, exprList). Without
                            // parentheses the path node is returned unwrapped.
                            root_0 = adaptor.becomeRoot(OPEN191_tree, root_0);

                            pushFollow(FOLLOW_exprList_in_identPrimary2424);
                            exprList192=exprList();

                            _fsp--;

                            // CLOSE is matched but never added to the tree. Only OPEN marks a
                            // call.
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
    
    /**
     * The function token becomes the root node. For SUM, AVG, MAX and MIN the children are an
     * optional DISTINCT followed by one additive expression. COUNT takes STAR or an optional
     * DISTINCT/ALL followed by an identPrimary.
     */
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

            // Type 12 (COUNT) is kept out of this set because COUNT accepts STAR and the other
            // functions do not.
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

                    // The case numbers follow the token types: 39 is SUM, 9 is AVG, 29 is MAX and
                    // 30 is MIN, as matched in the cases below.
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

                    // OPEN is matched but never added to the tree. The function token itself is
                    // the call node.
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
                            // DISTINCT, when present, is always the first child and comes before
                            // the expression. Code that reads the tree must check child 0 before
                            // taking the argument.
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

                    // 98 is STAR, so COUNT(*) yields COUNT with a single STAR child.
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
                            // Neither DISTINCT nor ALL is required. Any other token leaves alt67
                            // at 3 and goes straight to identPrimary.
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
                            // identPrimary can itself start with an aggregate keyword, so
                            // COUNT(SUM(x)) is accepted here.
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
            // Both alternatives end at their own CLOSE, so the stop token is always that CLOSE.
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
		
	}
}
