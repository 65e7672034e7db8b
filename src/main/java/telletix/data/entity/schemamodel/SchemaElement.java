package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.StringUtil;

/**
 *
 * Defines the base type for an element in a schema model
 */
public abstract class SchemaElement
{
	/**
	 * Base type for schema model elements; name, full name and identity are all the same name
	 * unless a subclass overrides them.
	 */
	private SchemaElement    _parent;
    private String         _name;
    private String         _displayName;
    private String         _description;

    protected SchemaElement(SchemaElement parent)
    {
        _parent = parent;
    }

    protected SchemaElement(SchemaElement parent, String name)
    {
        this(parent); _name = name;
    }

    public abstract String getXmlElementName();

    public String getIdentity()
    {
        return getName();
    }

    public String getName()
    {
        return _name;
    }

    public void setName( String value )
    {
        _name = value;
    }

    public String getFullName()
    {
        return getName();
    }

    public void setFullName( String value )
    {
    	setName(value);
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName( String value )
    {
        _displayName = value;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription( String value )
    {
        _description = value;
    }

    public SchemaElement getParent()
    {
        return _parent;
    }

    public void setParent( SchemaElement value )
    {
        _parent = value;
    }

    /**
     * Matches on local name only, so namespace prefixes are ignored.
     */
    public static boolean canHandleAttribute( int attributeIndex, XMLStreamReader reader, String localName )
    {
        return reader.getAttributeLocalName(attributeIndex).equals( localName );
    }

    protected boolean canHandleElement( XMLStreamReader reader, String localName )
    {
        return reader.getLocalName().equals( localName );
    }

    /**
     * Parses the given xml stream at the current position to populate this SchemaElement properties
     * @throws XMLStreamException
     */
    public void parse( ParserContext parserContext ) throws XMLStreamException
    {
    	XMLStreamReader reader = parserContext.getReader();
    	// Parse the xml reader contents into Schemas
        // starts with '<xxxx '
        boolean isEmptyElement = false; // TODO: get from start element, if possible; not sure it can be done from XMLStreamReader
        int i;

        for( i = 0; i < reader.getAttributeCount() ; i++ )
        {
            handleAttribute( i, parserContext );
        }

        // if the start element isn't self closing
        // like this: <xx />
        boolean keepReading = !isEmptyElement;
        boolean skipChildren = false;

        // either advance to next element or skip children of unknown element that was encountered previously
        while( keepReading )
        {
        	// Skipping happens at the top of the next pass, so an unknown element's whole subtree
        	// is consumed before nextTag moves on.
        	if(skipChildren)
        	{
        		skipChildren(reader);
        		skipChildren = false;
        	}
        	else if(!reader.hasNext())
        		break;

            // nextTag skips whitespace and comments and throws on any other non-tag content.
            switch( reader.nextTag() )
            {
                case XMLStreamConstants.START_ELEMENT :

                    skipChildren = parseElement(parserContext);

                    break;

                case XMLStreamConstants.END_ELEMENT :
                	// The first unmatched end tag is this element's own closing tag, which ends
                	// parsing.
                	keepReading = false;
                    break;

                default :
                	break;
            }
        }
    }

    /**
     * Skips the xml at current position to just past the close tag
     */
	private void skipChildren(XMLStreamReader reader) throws XMLStreamException
	{
		// Starts at 1 because the unknown element's start tag was already read; returns right
		// after its matching end tag.
		int level = 1;
		while(level > 0)
		{
			int eventType = reader.next();
			switch(eventType)
			{
			case XMLStreamConstants.START_ELEMENT:
				++level;
				break;
			case XMLStreamConstants.END_ELEMENT:
				--level;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Conditionally parses the current element under the reader;
	 * returns true when the element was not handled and its children should be skipped
	 * @throws XMLStreamException
	 */
    private boolean parseElement(ParserContext context) throws XMLStreamException
    {
        // at an open tag, attempt to handle the element
        if (handleElement(context))
        {
            return false;
        }

        // record an error for the unexpected element
        context.addError(ErrorCode.UnexpectedXmlElement, SchemaErrorSeverity.Error,
        				Errors.UnexpectedXmlElement(context.getReader().getName().getLocalPart()));
        // The element is not rejected outright, so parsing goes on after recording the error.
        return true;
    }

    protected boolean handleAttribute( int attributeIndex, ParserContext parserContext  )
    {
    	XMLStreamReader reader = parserContext.getReader();

        if( canHandleAttribute( attributeIndex, reader, "name" ) )
        {
            setName( parserContext.getAttributeValue(attributeIndex, getName()));

            return true;
        }

        if( canHandleAttribute( attributeIndex, reader, "displayName" ) )
        {
            setDisplayName( parserContext.getAttributeValue(attributeIndex, _displayName ));
            return true;
        }

        if( canHandleAttribute( attributeIndex, reader, "description" ) )
        {
            // The extra false argument sets the description's value handling apart from name and
            // displayName.
            setDescription( parserContext.getAttributeValue(attributeIndex, _description, false) );
            return true;
        }

        return false;
    }

    /**
     * Subclasses override this to claim child elements; false marks the element as unexpected.
     */
    protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
    {
        return false;
    }

    /**
     * Resolves all the member references in this schema from strings saved during file loading to actual references in memory
     */
    public void resolve(ResolveContext context)
    {
    }

    /**
     * Serialize the schema element to xml
     */
    public final void serialize(XMLStreamWriter writer) throws XMLStreamException
    {
        // Start tag, then attributes, then content: attributes must be written before any child
        // element.
        writer.writeStartElement(getXmlElementName());

        serializeStartElementAttributes(writer);
        serializeContent(writer);

        writer.writeEndElement();
    }

    protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
    {
    	// Attributes are written only when set, so null or empty values are left out of the XML.
    	if (!StringUtil.isNullOrEmpty(getIdentity()))
        {
            writer.writeAttribute("name", getIdentity());
        }

        if (!StringUtil.isNullOrEmpty(_description))
        {
            writer.writeAttribute("description", _description);
        }

        if (!StringUtil.isNullOrEmpty(_displayName))
        {
            writer.writeAttribute("displayName", _displayName);
        }
    }

    protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
    {
        // do nothing
    }
}
