/*
 * Unchecked IllegalArgumentException for a value outside its allowed range, optionally naming the
 * argument.
 */
package telletix.lang;

public class ArgumentOutOfRangeException extends IllegalArgumentException {

	private static final long serialVersionUID = -4528477794614663049L;

	private final String argument;

	public ArgumentOutOfRangeException() {
		this.argument = null;
	}

	public ArgumentOutOfRangeException(String argument, String message) {
		super(message);
		this.argument = argument;
	}
    
	public ArgumentOutOfRangeException(String message) {
		super(message);
		this.argument = null;
	}

    /**
     * Delegates with a null message, so getMessage() and getArgument() both return null and only
     * the cause is kept.
     */
    public ArgumentOutOfRangeException(Throwable cause) {
        this((String) null, cause);
    }

    public ArgumentOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
        this.argument = null;
    }


	public String getArgument() {
		return this.argument;
	}

}
