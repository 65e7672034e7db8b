package telletix.data.query;

/**
 * A query that cannot be parsed or does not fit the schema.
 */
public class ParserException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParserException(String message) {
		super(message);
	}

	public ParserException(Throwable cause) {
		// The message is copied from the cause, so a null cause throws NullPointerException here.
		super(cause.getMessage(), cause);
	}

}
