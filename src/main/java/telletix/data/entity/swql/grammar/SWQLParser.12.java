package telletix.data.entity.swql.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedSetException;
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
   * All rules build their trees through this adaptor; replacing it changes the node type every
   * getTree returns.
   */
  protected TreeAdaptor adaptor = new CommonTreeAdaptor();
  /**
   * Each rule return type carries the token range from ParserRuleReturnScope plus the tree built
   * for that rule; tree is null until the rule finishes without error.
   */
  public static class selectStatement_return extends ParserRuleReturnScope {
    Object tree;
    public Object getTree() { return tree; }
  };

  public static class expression_return extends ParserRuleReturnScope {
    Object tree;
    public Object getTree() { return tree; }
  };

  public static class compoundExpr_return extends ParserRuleReturnScope {
    Object tree;
    public Object getTree() { return tree; }
  };

  public static class path_return extends ParserRuleReturnScope {
    Object tree;
    public Object getTree() { return tree; }
  };

  public static class identifier_return extends ParserRuleReturnScope {
    Object tree;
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
      // Token 104 starts a path and OPEN (86) starts the parenthesised form; any other token fails
      // here with a syntax error instead of yielding an empty tree.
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

          // Every pushFollow must be paired with this _fsp-- after the call returns, or the follow
          // stack grows and error recovery reads stale follow sets.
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
          // OPEN itself is in this start set, so a nested parenthesis is read as an expression,
          // while token 36 alone starts a subquery; the two sets must stay disjoint or this choice
          // becomes ambiguous.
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
            	    // COMMA, OPEN and CLOSE are matched for syntax only and get no tree node; only
            	    // the expressions or the subquery become children of root_0.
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
      // LT(-1) is the last token consumed by this rule, so the tree's token range covers exactly
      // the text this rule matched.
      retval.stop = input.LT(-1);

      // With a nil root holding one child, post-processing returns that child, so a single path or
      // expression is not wrapped in an extra list node.
      retval.tree = (Object)adaptor.rulePostProcessing(root_0);
      adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
    	
    }
    catch (RecognitionException e) { 
    	// Every recognition failure leaves the parser as an SWQLSyntaxException carrying the line
    	// and column of the offending token, with the ANTLR exception kept as the cause.
    	throw new SWQLSyntaxException(getErrorMessage(e, tokenNames), e.line, e.charPositionInLine, e); 
    }
    return retval;
  }
  // $ANTLR end "compoundExpr"


  public static class exprList_return extends ParserRuleReturnScope {
    Object tree;
    public Object getTree() { return tree; }
  };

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
      // This start set must match the one compoundExpr uses for expression; a token added to
      // expression's first set but missing here would silently produce an empty list instead of an
      // error.
      if ( (LA75_0 >= 4 && LA75_0 <= 5||LA75_0==9||LA75_0==12||(LA75_0 >= 16 && LA75_0 <= 17)||(LA75_0 >= 29 && LA75_0 <= 32)||(LA75_0 >= 38 && LA75_0 <= 40)||LA75_0==47||LA75_0==84||LA75_0==86||LA75_0==89||(LA75_0 >= 96 && LA75_0 <= 97)||(LA75_0 >= 100 && LA75_0 <= 104)) ) {
        alt75=1;
      }
      else if ( (LA75_0==25) ) {
        alt75=2;
      }
      // When neither branch matches, alt75 stays 3, nothing is consumed and root_0 stays nil, so
      // the rule returns without throwing; retval.stop then lies before retval.start.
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
          // A trailing COMMA, FROM or AS picks one tail only; any other token leaves alt74 at 4
          // and the list ends after the single expression.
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
                	    // The loop needs at least one COMMA expression pair; because this tail is
                	    // entered only when the lookahead is COMMA, the first pass always matches.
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
                  // FROM is the only keyword turned into a tree node here, so later stages can
                  // tell "x FROM y" apart from a plain two-item list "x, y", which has no
                  // separator node.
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
                  // AS is matched but dropped, so the identifier follows the expression as a plain
                  // sibling in the tree.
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
          // As in the tail form, the FROM node is kept so the prefix form "FROM y" is still marked
          // in the tree.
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
    public Object getTree() { return tree; }
  };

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


      // A subquery is exactly a select statement; its tree is added unchanged under this rule's
      // nil root, which post-processing then collapses.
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
    public Object getTree() { return tree; }
  };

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


      // At least one named parameter is required; each further one needs a leading COMMA, and a
      // trailing COMMA with no parameter fails inside namedParam.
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
      // EQ separates the name from the value but is not kept, so a named parameter is the
      // identifier followed by its expression as siblings.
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
    public Object getTree() { return tree; }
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
      // A constant is any one token from this literal set; the token itself becomes the tree node.
      if ( input.LA(1)==17||input.LA(1)==32||input.LA(1)==40||input.LA(1)==84||input.LA(1)==89||input.LA(1)==103 ) {
        input.consume();
        adaptor.addChild(root_0, 
        (Object)adaptor.create(set237)
        );
        // Clearing errorRecovery after a good match lets later errors be reported again instead of
        // being suppressed while in recovery mode.
        errorRecovery=false;
      }
      else {
        MismatchedSetException mse = new MismatchedSetException(null,input);
        // Recovery runs first, then the mismatch is thrown anyway, so the catch below still turns
        // it into an SWQLSyntaxException and parsing stops.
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


  /**
   * These follow sets are passed to pushFollow and match to steer error recovery; each must stay
   * in step with the grammar position named in its constant.
   */
  public static final BitSet FOLLOW_path_in_compoundExpr2531 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_OPEN_in_compoundExpr2538 = new BitSet(new long[]{142738406445616L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_compoundExpr2544 = new BitSet(new long[]{0L,25165824L});
  public static final BitSet FOLLOW_COMMA_in_compoundExpr2547 = new BitSet(new long[]{142669686968880L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_compoundExpr2550 = new BitSet(new long[]{0L,25165824L});
  public static final BitSet FOLLOW_subQuery_in_compoundExpr2557 = new BitSet(new long[]{0L,8388608L});
  public static final BitSet FOLLOW_CLOSE_in_compoundExpr2561 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_expression_in_exprList2578 = new BitSet(new long[]{33554562L,16777216L});
  public static final BitSet FOLLOW_COMMA_in_exprList2583 = new BitSet(new long[]{142669686968880L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_exprList2586 = new BitSet(new long[]{2L,16777216L});
  public static final BitSet FOLLOW_FROM_in_exprList2592 = new BitSet(new long[]{142669686968880L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_exprList2595 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_AS_in_exprList2599 = new BitSet(new long[]{0L,1099511627776L});
  public static final BitSet FOLLOW_identifier_in_exprList2602 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_FROM_in_exprList2609 = new BitSet(new long[]{142669686968880L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_exprList2611 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_selectStatement_in_subQuery2625 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_namedParam_in_namedParamList2640 = new BitSet(new long[]{2L,16777216L});
  public static final BitSet FOLLOW_COMMA_in_namedParamList2643 = new BitSet(new long[]{0L,1099511627776L});
  public static final BitSet FOLLOW_namedParam_in_namedParamList2646 = new BitSet(new long[]{2L,16777216L});
  public static final BitSet FOLLOW_identifier_in_namedParam2661 = new BitSet(new long[]{0L,67108864L});
  public static final BitSet FOLLOW_EQ_in_namedParam2663 = new BitSet(new long[]{142669686968880L,2143227478016L});
  public static final BitSet FOLLOW_expression_in_namedParam2666 = new BitSet(new long[]{2L});
  public static final BitSet FOLLOW_set_in_constant0 = new BitSet(new long[]{2L});

}
