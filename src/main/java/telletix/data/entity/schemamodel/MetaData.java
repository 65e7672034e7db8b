package telletix.data.entity.schemamodel;

/**
 * A name and value pair kept from a property attribute that the parser does not know.
 */
public class MetaData
{
	private final String key;
	private final String value;

	/**
	 * Neither part is checked, so a key or value may be null.
	 */
	public MetaData(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
