package telletix.data.entity.schemamodel;

/**
 * A SchemaProvider exposes the entity columns of the underlying storage model.
 */
public interface ISchemaProvider
{
	/**
	 * Called with the schema before any columns are requested.
	 */
	void initialize(Schema schema);
	
	Iterable<Property> getEntityColumns(String name);
}
