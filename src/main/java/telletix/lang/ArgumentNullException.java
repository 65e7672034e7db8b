/*
 * Unchecked IllegalArgumentException for a missing value that can carry the offending argument's
 * name.
 */
package telletix.lang;

public class ArgumentNullException extends IllegalArgumentException {

	private static final long serialVersionUID = 6989666844671090971L;

	private final String argument;

	public ArgumentNullException() {
		this.argument = null;
	}

	/**
	 * Only this constructor records an argument name; every other constructor leaves getArgument()
	 * returning null.
	 */
	public ArgumentNullException(String argument, String message) {
		super(message);
		this.argument = argument;
	}
    
	public ArgumentNullException(String message) {
		super(message);
		this.argument = null;
	}

    public ArgumentNullException(Throwable cause) {
        this((String) null, cause);
    }

    public ArgumentNullException(String message, Throwable cause) {
        super(message, cause);
        this.argument = null;
    }


	public String getArgument() {
		return this.argument;
	}

}
