package telletix.lang;

/**
 * IllegalStateException for a call that is not valid in the object's current state.
 */
public class InvalidOperationException extends IllegalStateException {

	private static final long serialVersionUID = 1L;

	/**
	 * As a subclass of IllegalStateException, it is caught by handlers of that type.
	 */
	public InvalidOperationException(String message) {
		super(message);
	}

	public InvalidOperationException(String message, Throwable cause) {
		super(message, cause);
	}

}
