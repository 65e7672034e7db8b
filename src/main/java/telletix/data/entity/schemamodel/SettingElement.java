/*
 * Holds one setting as a key and value pair read from XML attributes, and uses the key as its
 * identity.
 */
package telletix.data.entity.schemamodel;

public class SettingElement extends SchemaElement
{
	@Override
	public String getXmlElementName()
	{
		return XmlNames.Setting;
	}
	
	@Override
	public String getIdentity()
	{
		return getKey();
	}
	
	private String key;
	
	public final String getKey()
	{
		return key;
	}
	
	public final void setKey(String key)
	{
		this.key = key;
	}
	
	private String value;
	
	public final String getValue()
	{
		return value;
	}
	
	public final void setValue(String value)
	{
		this.value = value;
	}
	
	
	public SettingElement(SchemaElement parent)
	{
		super(parent);
	}
	
	@Override
	protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
	{
		// The base class gets the first chance at each attribute. Only if it declines are key and
		// value read, and any other attribute makes this return false so the caller can deal with
		// it.
		if (super.handleAttribute(attributeIndex, parserContext))
			return true;
		else if (canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Key))
		{
			key = parserContext.getAttributeValue(attributeIndex, getKey());
		}
		else if (canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Value))
		{
			value = parserContext.getAttributeValue(attributeIndex, getValue());
		}
		else
			return false;
		return true;
	}
}
