/*
 * An unchecked exception holding only an optional message and cause, which each constructor that
 * takes them hands to RuntimeException.
 */
package telletix.data.entity.swql;

public class SWQLSyntaxException extends RuntimeException {
    
	private static final long serialVersionUID = 1L;

	public SWQLSyntaxException() {
    }

    public SWQLSyntaxException(String message) {
        super(message);
    }

    public SWQLSyntaxException(Throwable cause) {
        super(cause);
    }
          
    public SWQLSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    public SWQLSyntaxException(String message, int line, int pos, Throwable cause) {
        super(message, cause);
    }

}
