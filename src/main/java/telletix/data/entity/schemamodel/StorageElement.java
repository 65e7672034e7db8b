/*
 * Models one storage entity. It reads its type and provider attributes and its property, keys,
 * definingQuery and arguments child elements from the XML stream. It writes keys, properties and
 * its attributes back out. During resolution it reports a missing type or provider and resolves
 * its properties and keys. handleAttribute and handleElement return true to claim an attribute or
 * child and false to hand it back to the caller.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;

public class StorageElement extends SchemaType 
{
	private SchemaElementDictionary<Property> properties;
	private String type;
	private String definingQuery;
	private String providerName;
	private EntityTypeKeys keys;
	/**
	 * Stays null until getArguments or an arguments child element creates it.
	 */
	private EntityArguments arguments;

	public StorageElement(SchemaElement parent)
    {
        super(parent);
        this.properties = new SchemaElementDictionary<Property>();
        this.keys = new EntityTypeKeys(this);
    }

	@Override
	public String getXmlElementName()
	{
		return XmlNames.Storage;
	}

	public ISchemaElementLookup<Property> getProperties()
	{
		return properties;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		this.type = value;
	}

	public String getProviderName()
	{
		return providerName;
	}

	public void setProviderName(String value)
	{
		this.providerName = value;
	}

	public String getDefiningQuery()
	{
		return definingQuery;
	}

	public void setDefiningQuery(String value)
	{
		this.definingQuery = value;
	}

	public EntityTypeKeys getKeys()
	{
		return keys;
	}
	
	public EntityArguments getArguments() {
		// Creates an empty arguments object on first access, so callers never get null.
		if(arguments == null) arguments = new EntityArguments(this);
		return arguments;
	}

	@Override
	protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
		// Type and provider are claimed here. Any other attribute falls through to SchemaType,
		// which takes the name and otherwise defers further up.
		if(canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Type))
			this.type = parserContext.getAttributeValue(attributeIndex, this.type);
		else if(canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Provider))
			this.providerName = parserContext.getAttributeValue(attributeIndex, this.providerName);
		else return super.handleAttribute(attributeIndex, parserContext);
		return true;
	}

	@Override
	protected boolean handleElement(ParserContext context)
			throws XMLStreamException {
		if(canHandleElement(context.getReader(), XmlNames.Property)) {
			handlePropertyElement(context);
		}
		else if(canHandleElement(context.getReader(), XmlNames.Keys)) {
			this.handleKeyElement(context);
		}
		else if(canHandleElement(context.getReader(), XmlNames.DefiningQuery)) {
			handleDefiningQueryElement(context);
		}
		else if(canHandleElement(context.getReader(), XmlNames.Arguments)) {
			handleArgumentsElement(context);
		}		
		else return false;
		return true;
	}

	private void handleKeyElement(ParserContext context) throws XMLStreamException {
		// A second keys element is reported as already defined, but it is still parsed into the
		// same keys object.
		if(this.keys.getProperties().count() > 0)
			context.addAlreadyDefinedError();
		this.keys.parse(context);
	}

	
	private void handleDefiningQueryElement(ParserContext context) throws XMLStreamException {
		XMLStreamReader reader = context.getReader();
		// A repeated definingQuery only adds a warning and keeps the first text. Otherwise the
		// reader steps past the start tag, and an empty element lands straight on its end tag and
		// leaves the query null. In any other case only the text of that first event is kept, and
		// the reader then skips to the next end tag.
		if(definingQuery != null) {
			context.addError(ErrorCode.AlreadyDefined, SchemaErrorSeverity.Warning, "Defining query already defined.");
		}
		else {
			// <definingQuery></definingQuery> do not use parselistelement
			if(reader.next() !=XMLStreamConstants.END_ELEMENT) {
				// <definingQuery>select * from...</definingQuery>
				this.definingQuery = reader.getText();
				// skip to the closing tag
				while(reader.hasNext() && reader.next() != XMLStreamConstants.END_ELEMENT) {
				}
			}
		}
	}

	private void handleArgumentsElement(ParserContext parserContext) throws XMLStreamException {
		// getArguments guarantees a non-null object to count. A repeated arguments element is
		// reported, and the new one then replaces the earlier arguments.
		if(getArguments().getArguments().count() > 0)
			parserContext.addAlreadyDefinedError();
		arguments = new EntityArguments(this);
		arguments.parse(parserContext);
	}
	
	private void handlePropertyElement(ParserContext parserContext) throws XMLStreamException {
	Property property = new Property(this);
	property.parse(parserContext);
	properties.add(property);
	}

	// serialization
	@Override
	protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException {
		// Keys are written first and only when they have entries, followed by every property.
		if(keys.count() > 0)
			keys.serialize(writer);
		for(Property property : properties) {
			property.serialize(writer);
		}
	}

	@Override
	protected  void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException {
		// name already set by SchemaType
		super.serializeStartElementAttributes(writer);
		writer.writeAttribute(XmlNames.Type, this.type);
		writer.writeAttribute(XmlNames.Provider, this.providerName);
	}

	@Override
	public void resolve(ResolveContext context) {
		// isEmpty treats null and an empty string alike. Missing provider and missing type are
		// checked separately, so one entity can get both errors, and properties and keys are
		// resolved either way.
		if(StringUtils.isEmpty(this.providerName)) {
            context.addError(ErrorCode.MissingElement, SchemaErrorSeverity.Error, String.format("providerName attribute is missing on entity %s", this.getFullName()));
        }
		
		
		if(StringUtils.isEmpty(this.type)) {
			context.addError(ErrorCode.MissingElement, SchemaErrorSeverity.Error, String.format("type attribute is missing on entity %s", this.getFullName()));
		}
		for(Property property : properties) {
			property.resolve(context);
		}
		if(keys.count() > 0)
			keys.resolve(context);
	}

    
}
