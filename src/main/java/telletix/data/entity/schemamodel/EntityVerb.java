/*
 * Describes a verb on a schema type: the codebehind, method and preserverefs attributes are read
 * from a <verb> element and written back after the base type's attributes. An invoker object can
 * be attached through its setter; it is never parsed or serialized.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class EntityVerb extends SchemaType 
{
	private String _methodname;
	private String _codebehind;
	private String _preserverefs;
	/**
	 * Held as a plain Object with no type checks; whatever is stored is returned unchanged.
	 */
	private Object _invoker;
	
	public EntityVerb(SchemaElement parent) 
	{
		super(parent);
	}
	
	@Override
	public String getXmlElementName() 
	{
		return "verb";
	}

	public final String getMethodName() 
	{
		return _methodname;
	}

	public final void setMethodName(String methodname) 
	{
		_methodname = methodname;
	}
	
	public final String getCodeBehind() 
	{
		return _codebehind;
	}

	public final void setCodeBehind(String codebehind) 
	{
		_codebehind = codebehind;
	}
	
	public final String getPreserveRefs() 
	{
		return _preserverefs;
	}

	public final void setPreserveRefs(String preserverefs) 
	{
		_preserverefs = preserverefs;
	}
	
	public final Object getInvoker() 
	{
		return _invoker;
	}

	public final void setInvoker(Object invoker) 
	{
		_invoker = invoker;
	}
	
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
	{
		// Base attributes are offered first; a false result tells the caller the attribute is not
		// known here.
		if (super.handleAttribute(attributeIndex, parserContext))
		{
			return true;
		}
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "codebehind"))
		{
			_codebehind = parserContext.getAttributeValue(attributeIndex, _codebehind); 
			return true;
		}
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "method"))
		{
			_methodname = parserContext.getAttributeValue(attributeIndex, _methodname); 
			return true;
		}
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "preserverefs"))
		{
			_preserverefs = parserContext.getAttributeValue(attributeIndex, _preserverefs); 
			return true;
		}
		
		return false;
	}

	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
	{
		super.serializeStartElementAttributes(writer);
		
		// Attributes left null are omitted, so an unparsed verb serializes with only the base
		// attributes.
		if (_codebehind != null)
		{
			writer.writeAttribute("codebehind", _codebehind);
		}
		
		if (_methodname != null)
		{
			writer.writeAttribute("method", _methodname);
		}
		
		if (_preserverefs != null)
		{
			writer.writeAttribute("preserverefs", _preserverefs);
		}
	}
}
