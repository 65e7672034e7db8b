package telletix.data.entity.swql.grammar;

import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Recursive-descent parser for SWQL queries that builds an AST through the tree adaptor and
 * reports every syntax failure as SWQLSyntaxException.
 */
public class SWQLParser extends Parser {

	protected TreeAdaptor adaptor = new CommonTreeAdaptor();
	/**
	 * Context phrases pushed while inside a clause; selectClause pushes one after SELECT and pops
	 * it on normal exit.
	 */
	private Stack<String> _paraphrases = new Stack<String>();
    /**
     * Each *_return class carries the start and stop tokens and the AST built by one rule.
     */
    public static class union_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class queryRule_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class groupByClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class orderByClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class whereClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class selectedPropertiesList_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class returnClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class withClause_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };
    public static class paramOrInt_return extends ParserRuleReturnScope {
        Object tree;
        public Object getTree() { return tree; }
    };


	/**
	 * Follow sets for the error recovery of each subrule call. Each one pairs with the pushFollow
	 * of the same name, and they must stay in step with the grammar rules.
	 */
	public static final BitSet FOLLOW_selectFrom_in_queryRule725 = new BitSet(new long[]{19146895486091266L,180143985094819840L});
	public static final BitSet FOLLOW_whereClause_in_queryRule729 = new BitSet(new long[]{19142497439580162L,180143985094819840L});
	public static final BitSet FOLLOW_groupByClause_in_queryRule734 = new BitSet(new long[]{19142497439580162L,144115188075855872L});
	public static final BitSet FOLLOW_union_in_queryRule738 = new BitSet(new long[]{19142497439580162L,144115188075855872L});
	public static final BitSet FOLLOW_orderByClause_in_queryRule744 = new BitSet(new long[]{19140298416324610L});
	public static final BitSet FOLLOW_withClause_in_queryRule748 = new BitSet(new long[]{19140298416324610L});
	public static final BitSet FOLLOW_returnClause_in_queryRule754 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_selectClause_in_selectFrom804 = new BitSet(new long[]{33554432L});
	public static final BitSet FOLLOW_fromClause_in_selectFrom808 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_SELECT_in_selectClause841 = new BitSet(new long[]{705619640422960L,2143227478016L});
	public static final BitSet FOLLOW_DISTINCT_in_selectClause851 = new BitSet(new long[]{705619640390192L,2143227478016L});
	public static final BitSet FOLLOW_topClause_in_selectClause856 = new BitSet(new long[]{142669686968880L,2143227478016L});
	public static final BitSet FOLLOW_selectedPropertiesList_in_selectClause862 = new BitSet(new long[]{2L});
	public static final BitSet FOLLOW_TOP_in_topClause876 = new BitSet(new long[]{0L,274911461376L});
	public static final BitSet FOLLOW_paramOrInt_in_topClause879 = new BitSet(new long[]{2L,18014398509481984L});
	public static final BitSet FOLLOW_118_in_topClause881 = new BitSet(new long[]{2L});

    // $ANTLR start "queryRule"
    // queryRule : s= selectFrom (w= whereClause )? (g= groupByClause )? (union )* ( orderByClause )? ( withClause )* ( returnClause )? -> ^( QUERY[\"QUERY\"] $s ( $w)? ( $g)? ( union )* ( orderByClause )? ( withClause )* ( returnClause )? ) ;
    public final queryRule_return queryRule() throws RecognitionException {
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


        RewriteRuleSubtreeStream stream_whereClause=new RewriteRuleSubtreeStream(adaptor,"rule whereClause");
        RewriteRuleSubtreeStream stream_returnClause=new RewriteRuleSubtreeStream(adaptor,"rule returnClause");
        RewriteRuleSubtreeStream stream_selectFrom=new RewriteRuleSubtreeStream(adaptor,"rule selectFrom");
        RewriteRuleSubtreeStream stream_union=new RewriteRuleSubtreeStream(adaptor,"rule union");
        RewriteRuleSubtreeStream stream_orderByClause=new RewriteRuleSubtreeStream(adaptor,"rule orderByClause");
        RewriteRuleSubtreeStream stream_withClause=new RewriteRuleSubtreeStream(adaptor,"rule withClause");
        RewriteRuleSubtreeStream stream_groupByClause=new RewriteRuleSubtreeStream(adaptor,"rule groupByClause");
        try {
            {
            pushFollow(FOLLOW_selectFrom_in_queryRule725);
            s=selectFrom();

            // Each pushFollow must be matched by exactly one _fsp decrement after the subrule
            // returns. A missing decrement leaves a stale follow set that later error recovery
            // would use.
            _fsp--;

            stream_selectFrom.add(s.getTree());

            // (w= whereClause )?
            int alt2=2;
            int LA2_0 = input.LA(1);
            // Token type 42 is the only lookahead that enters the optional where clause. Any other
            // token skips it without consuming input.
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
            // Token type 119 opens the optional group-by clause.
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
                int alt4=2;
                int LA4_0 = input.LA(1);
                // Token type 41 starts another union. The loop repeats while that token follows
                // and stops at the first other token, so zero unions is allowed.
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
            // Token type 121 opens the optional order-by clause, which may appear at most once and
            // only after all unions.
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
                // Token type 54 starts a with clause. Any number of them, including none, may
                // follow the order-by clause.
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
            // Token type 50 opens the optional return clause, which must come last.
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
            // These label streams are built from the subtrees already parsed. A null label,
            // meaning the optional clause was absent, gives an empty stream, so the hasNext checks
            // below add nothing for it.
            RewriteRuleSubtreeStream stream_w=new RewriteRuleSubtreeStream(adaptor,"token w",w!=null?w.tree:null);
            RewriteRuleSubtreeStream stream_g=new RewriteRuleSubtreeStream(adaptor,"token g",g!=null?g.tree:null);
            RewriteRuleSubtreeStream stream_retval=new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);
            RewriteRuleSubtreeStream stream_s=new RewriteRuleSubtreeStream(adaptor,"token s",s!=null?s.tree:null);
            RewriteRuleSubtreeStream stream_r=new RewriteRuleSubtreeStream(adaptor,"token r",r!=null?r.tree:null);
            RewriteRuleSubtreeStream stream_o=new RewriteRuleSubtreeStream(adaptor,"token o",o!=null?o.tree:null);

            root_0 = (Object)adaptor.nil();
            // -> ^( QUERY[\"QUERY\"] $s ( $w)? ( $g)? ( union )* ( orderByClause )? ( withClause )* ( returnClause )? )
            {
                {
                Object root_1 = (Object)adaptor.nil();
                // Token type 72 becomes the QUERY root. All parsed clauses hang under it as
                // children in fixed order: select-from, where, group-by, unions, order-by, with
                // clauses, return.
                root_1 = (Object)adaptor.becomeRoot(
                (Object)adaptor.create(72, "QUERY")
                , root_1);

                // selectFrom is mandatory, so stream_s always has one element here; next() on an
                // empty stream would throw.
                adaptor.addChild(root_1, stream_s.next());
                // ( $w)?
                if ( stream_w.hasNext() ) {
                    adaptor.addChild(root_1, stream_w.next());

                }
                // Each stream is reset after use so the rewrite could read it again. The order of
                // the addChild calls decides the child order in the QUERY tree.
                stream_w.reset();
                // ( $g)?
                if ( stream_g.hasNext() ) {
                    adaptor.addChild(root_1, stream_g.next());

                }
                stream_g.reset();
                // ( union )*
                while ( stream_union.hasNext() ) {
                    adaptor.addChild(root_1, stream_union.next());

                }
                stream_union.reset();
                // ( orderByClause )?
                if ( stream_o.hasNext() ) {
                    // The order-by subtree is read through the label stream o;
                    // stream_orderByClause holds the same tree but is only reset.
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

                adaptor.addChild(root_0, root_1);
                }

            }

            }

            // LT(-1) is the last token consumed, giving the token range that setTokenBoundaries
            // records for the tree.
            retval.stop = input.LT(-1);

            // rulePostProcessing collapses the nil root_0 wrapper, so callers receive the QUERY
            // node itself.
            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }
        catch (RecognitionException re) {
            // Every recognition failure is rethrown as SWQLSyntaxException carrying the line and
            // column from the ANTLR exception, so callers never see a raw RecognitionException
            // from this rule.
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
            f=fromClause();

            _fsp--;

            stream_fromClause.add(f.getTree());

            // A FROM clause that matched without building any tree is rejected here rather than
            // being passed on, so the rewrite below never receives an empty first child.
            if (f.getTree() == null){throw new SWQLSyntaxException("FROM expected");}


            // AST REWRITE
            // rule labels: s, retval, f
            retval.tree = root_0;
            RewriteRuleSubtreeStream stream_f=new RewriteRuleSubtreeStream(adaptor,"token f",f!=null?f.tree:null);
            RewriteRuleSubtreeStream stream_retval=new RewriteRuleSubtreeStream(adaptor,"token retval",retval!=null?retval.tree:null);
            RewriteRuleSubtreeStream stream_s=new RewriteRuleSubtreeStream(adaptor,"token s",s!=null?s.tree:null);

            root_0 = (Object)adaptor.nil();
            // -> $f $s
            {
                // The rewrite puts the FROM tree before the SELECT tree, the reverse of source
                // order. Code walking this tree should expect FROM first.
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
            // With a nil root, becomeRoot below makes the SELECT token the parent of every later
            // child, including DISTINCT, TOP and the property list.
            root_0 = (Object)adaptor.nil();

            SELECT10=input.LT(1);
            match(input,36,FOLLOW_SELECT_in_selectClause841);
            SELECT10_tree = 
            (Object)adaptor.create(SELECT10)
            ;
            root_0 = (Object)adaptor.becomeRoot(SELECT10_tree, root_0);

            // The paraphrase is pushed only after SELECT has matched, and pop records that, so the
            // pop below runs only when a matching push happened.
            pop = true; _paraphrases.push("in Select clause");

            // ( DISTINCT )?
            int alt8=2;
            int LA8_0 = input.LA(1);
            // Token type 15 marks DISTINCT, which is kept as a plain child of SELECT.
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
            // Token type 49 begins the optional top clause. It is checked after DISTINCT, so
            // DISTINCT must precede TOP in the source.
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

            // The property list is required. Its tree is added last, after any DISTINCT and TOP
            // children.
            adaptor.addChild(root_0, selectedPropertiesList13.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = (Object)adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            // The paraphrase is popped only on this normal-exit path; the catch below rethrows
            // without touching the stack.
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
            // TOP is matched and made the root, so the count and any percent marker become its
            // children.
            match(input,49,FOLLOW_TOP_in_topClause876);
            TOP14_tree = 
            (Object)adaptor.create(TOP14)
            ;
            root_0 = (Object)adaptor.becomeRoot(TOP14_tree, root_0);

            pushFollow(FOLLOW_paramOrInt_in_topClause879);
            paramOrInt15=paramOrInt();

            _fsp--;

            // The count comes from paramOrInt, so either a parameter or an integer literal is
            // accepted there.
            adaptor.addChild(root_0, paramOrInt15.getTree());
            // ( '%' )?
            int alt10=2;
            int LA10_0 = input.LA(1);
            // Token type 118 is the optional percent sign after the count. When present it is
            // added as a second child, and tree consumers can tell a percentage from a row count
            // only by it.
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




}
