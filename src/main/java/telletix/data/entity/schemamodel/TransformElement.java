/*
 * Holds a transform element with a function name attribute. Resolution reports an InvalidName
 * error when that name is null or empty, and serialization writes only the function attribute.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.StringUtil;

public class TransformElement extends SchemaElement 
	{
		public TransformElement(SchemaElement parent)
        {
            super(parent);
        
        }
	
	@Override
	public String getXmlElementName() {
		return XmlNames.Transform;
	}

	private String function;
	public String getFunctionName() {
		return this.function;
	}

	public void setFunctionName(String value) {
		this.function = value;
	}

	// parsing
	@Override
	protected boolean handleAttribute(int attributeIndex,
			ParserContext parserContext) {
		// The base class is asked first, so the function attribute is read only when it declines.
		if (super.handleAttribute(attributeIndex, parserContext))
			return true;
		else if(canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Function)) {
			this.function = parserContext.getAttributeValue(attributeIndex, this.function);
		}
		else return false;
		return true;
	}

	// resolution
	@Override
	public void resolve(ResolveContext context) {
		if(StringUtil.isNullOrEmpty(this.function)) {
			String msg = String.format("No function name specified for <conversion> element");
            context.addError(ErrorCode.InvalidName, SchemaErrorSeverity.Error, msg);
        }
	}

	// serialization
	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer)
	throws XMLStreamException
	{
		// Only the function attribute is written here, and the base attribute writer is not
		// called.
		writer.writeAttribute(XmlNames.Function, this.function);
	}
}
