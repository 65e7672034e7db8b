package telletix.data.entity;

/**
 * Exception thrown when an entity query cannot be built or its results cannot be described.
 */
public class EntityQueryException extends RuntimeException
{
	/**
	 * Fixed so the serialized form stays the same across builds.
	 */
	private static final long serialVersionUID = 1L;

	public EntityQueryException(String message)
	{
		super(message);
	}
}
