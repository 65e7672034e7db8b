/*
 * Unchecked exception for a query that fails while running, built from a message or a cause.
 */
package telletix.data.query.processor;

/**
 * A query failed while it ran.
 */
public class QueryExecutionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public QueryExecutionException(String message) {
		super(message);
	}

	public QueryExecutionException(Throwable cause) {
		super(cause);
	}

}
