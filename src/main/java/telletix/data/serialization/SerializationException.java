package telletix.data.serialization;

/**
 * Serializing query results failed; wraps the underlying cause.
 */
public class SerializationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SerializationException(Throwable cause) {
		// Per Throwable(Throwable), the message is the cause's toString.
		super(cause);
	}

}
