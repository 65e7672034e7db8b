package telletix.lang;

/**
 * ArithmeticException for a value that does not fit the target type.
 */
public class OverflowException extends ArithmeticException {

	/**
	 * Only the default constructor exists, so the message is always null.
	 */
	private static final long serialVersionUID = 1L;

}
