package telletix.data.entity;

import java.util.Collection;

/**
 * Exception thrown for entity schema errors.
 */
public class EntitySchemaException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless setSchemaErrors is called, so callers must handle a null collection.
	 */
	private Collection<SchemaError> schemaErrors;

	/**
     * Default constructor
     */
    public EntitySchemaException()
    {
    }

    /**
     * Construct with message
     * @param message exception message
     */
    public EntitySchemaException(String message)
    {
        super(message);
    }

    /**
     * Construct with inner exception
     * @param cause inner exception
     */
    public EntitySchemaException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Construct with message and inner exception
     * @param message exception message
     * @param cause inner exception
     */
    public EntitySchemaException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    public Collection<SchemaError> getSchemaErrors()
    {
		return schemaErrors;
    }
    
    /**
     * The collection is stored as passed, so later changes the caller makes to it show through
     * getSchemaErrors.
     */
    public void setSchemaErrors(Collection<SchemaError> value)
    {
    	schemaErrors = value;
    }
}
