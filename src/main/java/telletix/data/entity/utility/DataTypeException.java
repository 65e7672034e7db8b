package telletix.data.entity.utility;

/**
 * Thrown when a data type name is not known.
 */
public class DataTypeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * This exception is unchecked, so an unknown type name propagates without throws clauses.
	 */
	public DataTypeException(String message) {
		super(message);
	}
}
