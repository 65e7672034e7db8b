package telletix.lang;

/**
 * IllegalArgumentException for an argument whose value is not valid.
 */
public class ArgumentException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	/**
	 * Without a message, getMessage returns null.
	 */
	public ArgumentException() {
	}

	public ArgumentException(String message) {
		super(message);
	}

}
