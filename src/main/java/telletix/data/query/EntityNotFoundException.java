package telletix.data.query;

/**
 * A query names an entity that the schema does not hold.
 */
public class EntityNotFoundException extends ParserException {

	private static final long serialVersionUID = 1L;

	/**
	 * Being a ParserException, it is also caught by any catch of ParserException.
	 */
	public EntityNotFoundException(String message) {
		super(message);
	}

}
