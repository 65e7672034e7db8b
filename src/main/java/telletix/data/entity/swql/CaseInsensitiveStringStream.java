package telletix.data.entity.swql;

import org.antlr.runtime.ANTLRStringStream;

/**
 * Hands the lexer every character lower-cased, so keywords match whatever their case. Token texts
 * are cut from the original string by substring and keep their case.
 */
public class CaseInsensitiveStringStream extends ANTLRStringStream {

    public CaseInsensitiveStringStream(String input) {
        super(input);
    }

    @Override
    public int LA(int i) {
        int c = super.LA(i);
        // EOF is passed through unchanged, since it must stay the end marker the lexer tests for.
        return c == EOF ? c : Character.toLowerCase(c);
    }
}
