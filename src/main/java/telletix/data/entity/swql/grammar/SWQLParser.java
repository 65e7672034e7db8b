package telletix.data.entity.swql.grammar;

import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

import telletix.data.entity.swql.SWQLSyntaxException;

public class SWQLParser extends Parser
{
    /**
     * Each follow set is a bit mask over token types. Bit n of word n/64 is set for type n; for
     * example 2L sets bit 1, and 4194304L in the second word sets bit 86, which is OPEN.
     */
    public static final BitSet FOLLOW_selectStatement_in_statement669 = new BitSet(new long[]{0L});
    public static final BitSet FOLLOW_EOF_in_statement671 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_queryRule_in_selectStatement685 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_UNION_in_union697 = new BitSet(new long[]{16L, 4194304L});
    public static final BitSet FOLLOW_ALL_in_union701 = new BitSet(new long[]{0L, 4194304L});
    /**
     * 68719476736L is 2^36, so this set holds only SELECT (36), the token that must begin the
     * nested query.
     */
    public static final BitSet FOLLOW_OPEN_in_union705 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_queryRule_in_union708 = new BitSet(new long[]{0L, 8388608L});
    public static final BitSet FOLLOW_CLOSE_in_union710 = new BitSet(new long[]{2L});
    /**
     * Names are indexed by token type, starting at the reserved types 0 to 3. The order must match
     * the int constants below for error messages to name the right token.
     */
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
    public static final int LT=92;
    public static final int STAR=98;
    public static final int CASE=47;
    public static final int PARAM=102;
    public static final int COUNT=12;
    public static final int NOT=31;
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

    public SWQLParser(TokenStream input)
    {
        super(input);
    }

    /**
     * All rules build their trees through this adaptor. Replace it before calling statement() if a
     * different node type is wanted, because rules that are already running keep the nodes they
     * have created.
     */
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    public void setTreeAdaptor(TreeAdaptor adaptor) {
        this.adaptor = adaptor;
    }
    public TreeAdaptor getTreeAdaptor() {
        return adaptor;
    }

    public String[] getTokenNames() { return SWQLParser.tokenNames; }
    public String getGrammarFileName() { return "C:\\BuildAgent\\work\\99ef53dec166fca2\\Java\\InformationService\\2.0\\information-service\\src\\main\\antlr\\solarwinds\\data\\entity\\swql\\grammar\\SWQL.g"; }

    // Context descriptions appended to syntax error messages
    private Stack<String> _paraphrases = new Stack<>();

    // Fail fast instead of attempting single-token recovery
    protected void mismatch(IntStream input, int ttype, BitSet follow) throws MismatchedTokenException {
        // Throws at once instead of letting ANTLR try single-token deletion or insertion, so one
        // missing or extra token fails the whole query rather than being silently repaired. The
        // follow set is ignored here.
        throw new MismatchedTokenException(ttype, input);
    }

    public void recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow)
            throws RecognitionException {
        // Rethrows the original exception instead of consuming tokens to resynchronise, so a bad
        // token in a set alternative also ends the parse with its original position.
        throw e;
    }

    @Override
    public String getErrorMessage(RecognitionException e, String[] tokenNames) {
        String msg = internalGetErrorMessage(e, tokenNames);
        // The paraphrase on top of the stack describes the innermost context. With an empty stack
        // the message goes out without one.
        if (_paraphrases.size() > 0) {
            String paraphrase = _paraphrases.peek();
            // The paraphrase is appended after a space, which extends the message without
            // replacing it.
            msg = msg + " " + paraphrase;
        }
        return msg;
    }

    private String internalGetErrorMessage(RecognitionException exception, String[] tokenNames) {
        if (exception instanceof MismatchedTokenException) {
            MismatchedTokenException mismatched = (MismatchedTokenException) exception;
            // Only mismatched-token errors get the custom wording; every other kind of
            // RecognitionException uses the base parser's message.
            String expecting = getDisplayStringForToken(mismatched.expecting);
            return "mismatched input " + getTokenErrorDisplay(exception.token) + " expecting '" + expecting + "'";
        }
        return super.getErrorMessage(exception, tokenNames);
    }

    private String getDisplayStringForToken(int token) {
        // EOF is -1, which cannot be used to index tokenNames, so it is handled before the switch.
        if (token == EOF) {
            return "EOF";
        }
        String tokenString;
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
                // Any other token type is used directly as an index into tokenNames. The array
                // lists names in token-type order; for example IDENT is 104, so it would be
                // "IDENT" here if it were not mapped to "Identifier" above.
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
        statement_return retval = new statement_return();
        // The start token is recorded before anything is consumed, so setTokenBoundaries can later
        // span the rule's full input.
        retval.start = input.LT(1);

        Object root_0 = null;

        Token EOF2=null;
        selectStatement_return selectStatement1 = null;


        Object EOF2_tree=null;

        try {
            {
                root_0 = adaptor.nil();

                pushFollow(FOLLOW_selectStatement_in_statement669);
                selectStatement1=selectStatement();

                // Pops the follow-set entry pushed above; pushFollow and this decrement must stay
                // paired or the follow stack grows with each call.
                _fsp--;

                adaptor.addChild(root_0, selectStatement1.getTree());


                EOF2=input.LT(1);
                // Matching EOF makes trailing text after a complete query an error instead of
                // being ignored. The EOF token is also added to the tree as a child.
                match(input,EOF,FOLLOW_EOF_in_statement671);
                EOF2_tree = adaptor.create(EOF2);
                adaptor.addChild(root_0, EOF2_tree);



                // LT(-1) is the last token this rule consumed, used as the stop boundary of the
                // tree.
                retval.stop = input.LT(-1);



            }


            // rulePostProcessing collapses the nil root when it has a single child, so callers get
            // that child directly rather than a list node.
            retval.tree = adaptor.rulePostProcessing(root_0);

            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
        }

        catch (RecognitionException e) {
            // Every rule converts a RecognitionException into SWQLSyntaxException with the
            // message, line and column taken at the point of failure. Because nested rules do the
            // same, the innermost rule that failed produces the message.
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
                // UNION becomes the root of this rule's subtree, so ALL (when present) and the
                // nested query end up as its children.
                root_0 = adaptor.becomeRoot(UNION3_tree, root_0);

                // optional ALL
                int alt1=2;
                int LA1_0 = input.LA(1);

                // One token of lookahead decides the optional ALL. With any other token, alt1
                // stays 2 and the switch skips the match.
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


                OPEN5=input.LT(1);
                // OPEN and CLOSE are matched but never added to the tree; only the parenthesised
                // query's subtree is kept.
                match(input,OPEN,FOLLOW_OPEN_in_union705);

                pushFollow(FOLLOW_queryRule_in_union708);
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

}
