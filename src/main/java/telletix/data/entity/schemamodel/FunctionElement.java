/*
 * Represents a <function> schema element with type, return type, provider and passthrough
 * settings; handleAttribute fills them while parsing and serializeStartElementAttributes writes
 * them back after the base attributes. The fields are public as well as having getters and
 * setters, so they can be changed without going through the accessors.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.utility.StringUtil;

public class FunctionElement extends SchemaElement 
{
	public String typeName;
	public String returnTypeName;
	public String providerName;
	public boolean supportsPassthrough;
	
	/**
	 * Protected, so instances are created only by subclasses or code in this package.
	 */
	protected FunctionElement(SchemaElement parent)
	{
		super(parent);  
	}
	  
	public String getXmlElementName()
	{
		return "function"; 
	}
	  
	public String getTypeName()
	{
		return typeName;
	}
	  
	public void setTypeName(String value)
	{
		typeName = value;
	}
 
	public String getReturnTypeName()
	{
		return returnTypeName;
	}
	  
	public void setReturnTypeName(String value)
	{
		returnTypeName = value;
	}
	 
	public String getProviderName()
	{
		return providerName; 
	}
	  
	public void setProviderName(String value)
	{
		providerName = value;
	}
	 
	public boolean getSupportsPassthrough()
	{
		return supportsPassthrough; 
	}
	  
	public void setSupportsPassthrough(boolean value)
	{
		supportsPassthrough = value; 
	}

	@Override
	protected boolean handleAttribute(int attributeIndex, ParserContext context)
	{
		if (super.handleAttribute(attributeIndex, context))
		{
			return true;
		}

		if (canHandleAttribute(attributeIndex, context.getReader(), "type"))
		{
			typeName = context.getAttributeValue(attributeIndex, typeName);
			return true;
		}

		if (canHandleAttribute(attributeIndex, context.getReader(), "returnType"))
		{
			returnTypeName = context.getAttributeValue(attributeIndex, returnTypeName);
			return true;
		}

		if (canHandleAttribute(attributeIndex, context.getReader(), "provider"))
		{
			providerName = context.getAttributeValue(attributeIndex, providerName);
			return true;
		}
		
		if (canHandleAttribute(attributeIndex, context.getReader(), "supportsPassthrough"))
		{
			// Read straight from the reader with Boolean.parseBoolean: only "true" in any letter
			// case gives true, and values such as "1" or "yes" give false.
			supportsPassthrough = Boolean.parseBoolean(context.getReader().getAttributeValue(attributeIndex));
			return true;
		}
		
		return false;
	}
	
	protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
	{
		super.serializeStartElementAttributes(writer);
		
		// type is left out when empty as well as when null.
		if (!StringUtil.isNullOrEmpty(typeName))
		{
			writer.writeAttribute("type", typeName);
		}

		// returnType and provider are written whenever they are not null.
		if (returnTypeName != null)
		{
			writer.writeAttribute("returnType", returnTypeName);
		}
		
		if (providerName != null)
		{
			writer.writeAttribute("provider", providerName);
		}
		
		// Only true is written; false is the field's value when the attribute is absent, so
		// leaving it out reads back the same.
		if (supportsPassthrough)
		{
			writer.writeAttribute("supportsPassthrough", Boolean.toString(supportsPassthrough));
		}
	}
}
