package telletix.data.entity.schemamodel;

/**
 * This interface represents a collection of EntityTypes, EntityTypeMappings, Properties.
 */
public interface ISchema 
{
	/**
	 * Returns the entity type registered under entityName; EntityTypeMapping treats a null result
	 * as not found.
	 */
	EntityType getEntity(String entityName);
	
	EntityTypeMapping getEntityMapping(String entityName);

	Property getProperty(String entityName, String propertyName);
}
