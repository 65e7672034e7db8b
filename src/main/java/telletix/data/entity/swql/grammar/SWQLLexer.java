package telletix.data.entity.swql.grammar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Splits SWQL text into the tokens SWQLParser reads; the token types are the parser's constants.
 * Keywords are found by looking a word up among the parser's token names, so the stream has to
 * hand out lower-cased characters (CaseInsensitiveStringStream does) for keywords to match in any
 * case, while token texts keep the case of the query. White space and comments go to the hidden
 * channel.
 */
public class SWQLLexer extends Lexer {

    /**
     * Keyword token types by lower-case text: the token names from ALL to JSON except DOT, and the
     * literals the parser rules use, such as 'group' and 'by'. ASCENDING and DESCENDING are spelt
     * asc and desc; the literals 'ascending' and 'descending' come later in tokenNames and replace
     * the entries their names made.
     */
    private static final Map<String, Integer> KEYWORDS = new HashMap<>();

    static {
        // Starting at ALL leaves every earlier token type out of the table. Names in quotes are
        // literals, all others are token names.
        for (int type = SWQLParser.ALL; type < SWQLParser.tokenNames.length; type++) {
            String name = SWQLParser.tokenNames[type];
            if (name.startsWith("'")) {
                // The quotes are cut off, so 'group' becomes the key "group". A later token with
                // the same text replaces an earlier one.
                KEYWORDS.put(name.substring(1, name.length() - 1), type);
            } else if (type <= SWQLParser.JSON && type != SWQLParser.DOT) {
                KEYWORDS.put(name.toLowerCase(Locale.ROOT), type);
            }
        }
        // Added after the loop, so these two entries stand whatever the loop put under the same
        // keys.
        KEYWORDS.put("asc", SWQLParser.ASCENDING);
        KEYWORDS.put("desc", SWQLParser.DESCENDING);
    }

    // Type of the last token on the default channel
    private int previousType;

    public SWQLLexer(CharStream input) {
        super(input);
    }

    @Override
    public void mTokens() throws RecognitionException {
        int c = input.LA(1);
        // A whole run of white space becomes one hidden token.
        if (Character.isWhitespace(c)) {
            while (Character.isWhitespace(input.LA(1))) {
                input.consume();
            }
            type = SWQLParser.WS;
            channel = HIDDEN;
        } else if (c == '-' && input.LA(2) == '-') {
            // -- comment to the end of the line
            while (input.LA(1) != '\n' && input.LA(1) != CharStream.EOF) {
                input.consume();
            }
            // The newline is not consumed; it starts the following WS token.
            type = SWQLParser.COMMENT;
            channel = HIDDEN;
        } else if (c == '/' && input.LA(2) == '*') {
            match("/*");
            while (input.LA(1) != CharStream.EOF && !(input.LA(1) == '*' && input.LA(2) == '/')) {
                input.consume();
            }
            match("*/");
            type = SWQLParser.COMMENT;
            channel = HIDDEN;
        } else if (Character.isLetter(c) || c == '_') {
            mIdent();
        } else if (c == '[') {
            mQuotedIdent();
        } else if (c == '\'') {
            mQuotedString();
        } else if (isDigit(c)) {
            mNumber();
        } else {
            mOperator();
        }
        // Hidden tokens leave previousType alone, so in "n. Count" the space does not stop Count
        // being read as a name.
        if (channel == DEFAULT_TOKEN_CHANNEL) {
            previousType = type;
        }
    }

    /**
     * A word is a keyword or an IDENT. After DOT, PARAM or COLON the parser takes only an
     * identifier, so there a keyword is read as a name too, e.g. the property in n.Count.
     */
    private void mIdent() {
        StringBuilder word = new StringBuilder();
        while (Character.isLetterOrDigit(input.LA(1)) || input.LA(1) == '_') {
            // LA hands out lower-cased characters, so the word can be looked up in KEYWORDS as it
            // is. It serves only that lookup.
            word.append((char) input.LA(1));
            input.consume();
        }
        Integer keyword = KEYWORDS.get(word.toString());
        boolean nameOnly = previousType == SWQLParser.DOT || previousType == SWQLParser.PARAM
                || previousType == SWQLParser.COLON;
        type = keyword == null || nameOnly ? SWQLParser.IDENT : keyword;
    }

    // [any text but ']'] is an IDENT whose text is the part inside the brackets
    private void mQuotedIdent() throws RecognitionException {
        match('[');
        while (input.LA(1) != ']' && input.LA(1) != CharStream.EOF) {
            input.consume();
        }
        match(']');
        type = SWQLParser.IDENT;
        // getCharIndex() is past the ']' and substring's end is inclusive, so -2 drops the
        // bracket. For "[a b]" at 0 the text is chars 1 to 3, "a b".
        text = input.substring(tokenStartCharIndex + 1, getCharIndex() - 2);
    }

    // 'text' where '' stands for one quote; the token text is the value, without the quotes
    private void mQuotedString() throws RecognitionException {
        match('\'');
        // A quote followed by another quote is an escaped quote and the loop goes on; a single
        // quote ends the string.
        while (input.LA(1) != CharStream.EOF && (input.LA(1) != '\'' || input.LA(2) == '\'')) {
            // The first quote of a pair is consumed here and the second one below.
            if (input.LA(1) == '\'') {
                input.consume();
            }
            input.consume();
        }
        match('\'');
        type = SWQLParser.QUOTED_STRING;
        // As for brackets, the bounds drop the quotes, so 'it''s' gives it's.
        text = input.substring(tokenStartCharIndex + 1, getCharIndex() - 2).replace("''", "'");
    }

    // Digits are a NUM_INT; with a fraction or an exponent they are a NUM_FLOAT, e.g. 1.5 or 2e-3
    private void mNumber() {
        type = SWQLParser.NUM_INT;
        consumeDigits();
        // A dot is part of the number only when a digit follows, so "1." gives a NUM_INT and then
        // a DOT.
        if (input.LA(1) == '.' && isDigit(input.LA(2))) {
            input.consume();
            consumeDigits();
            type = SWQLParser.NUM_FLOAT;
        }
        // The exponent is taken only when a digit follows 'e' or its sign, so in "2e" the e starts
        // a word. The lower-casing stream lets 2E3 match too.
        boolean signed = input.LA(2) == '+' || input.LA(2) == '-';
        if (input.LA(1) == 'e' && isDigit(input.LA(signed ? 3 : 2))) {
            input.consume();
            if (signed) {
                input.consume();
            }
            consumeDigits();
            type = SWQLParser.NUM_FLOAT;
        }
    }

    private void mOperator() throws RecognitionException {
        int c = input.LA(1);
        switch (c) {
            case '(': type = SWQLParser.OPEN; break;
            case ')': type = SWQLParser.CLOSE; break;
            case ',': type = SWQLParser.COMMA; break;
            case '.': type = SWQLParser.DOT; break;
            case '@': type = SWQLParser.PARAM; break;
            case ':': type = SWQLParser.COLON; break;
            case '+': type = SWQLParser.PLUS; break;
            case '-': type = SWQLParser.MINUS; break;
            case '*': type = SWQLParser.STAR; break;
            case '/': type = SWQLParser.DIV; break;
            case '~': type = SWQLParser.BITWISENOT; break;
            case '=': type = SWQLParser.EQ; break;
            case '<': type = SWQLParser.LT; break;
            case '>': type = SWQLParser.GT; break;
            case '!':
                // match consumes both characters, hence the return before the shared consume
                // below. A lone '!' fails here.
                match("!=");
                type = SWQLParser.NE;
                return;
            default:
                throw new NoViableAltException("character that starts no token", 0, 0, input);
        }
        // One consume serves every single-character case; the two-character ones take a second
        // below.
        input.consume();
        // <=, >= and <>
        if (c == '<' && input.LA(1) == '>') {
            input.consume();
            type = SWQLParser.NE;
        } else if ((c == '<' || c == '>') && input.LA(1) == '=') {
            input.consume();
            type = c == '<' ? SWQLParser.LE : SWQLParser.GE;
        }
    }

    private void consumeDigits() {
        while (isDigit(input.LA(1))) {
            input.consume();
        }
    }

    /**
     * Only ASCII digits count, unlike Character.isDigit. A digit of another script starts no token
     * and fails in mOperator, though mIdent accepts one inside a word.
     */
    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    /**
     * A character that starts no token, or a string, bracket or comment left open, fails the whole
     * query with its line and column, instead of being reported and skipped.
     */
    @Override
    public void reportError(RecognitionException e) {
        throw new SWQLSyntaxException(getErrorHeader(e) + " " + getErrorMessage(e, SWQLParser.tokenNames),
                e.line, e.charPositionInLine, e);
    }
}
