/*
 * Holds one mapping from a source argument name to a destination argument name, read from and
 * written to an argumentMapping XML element. Parsing goes attribute by attribute through
 * handleAttribute. The source name doubles as the element's identity, and serialization writes
 * both names back as attributes.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ArgumentMapping extends SchemaElement
{
    private String _sourceArgument;
    private String _destinationArgument;

    public ArgumentMapping(SchemaElement parent)
    {
        super(parent);
    }

    @Override
    public String getXmlElementName()
    {
        return "argumentMapping";
    }

    /**
     * The identity is the source name, so two mappings with the same source have the same
     * identity.
     */
    @Override
    public String getIdentity()
    {
        return getSource();
    }

    public final String getSource()
    {
        return _sourceArgument;
    }

    public final void setSource(String value)
    {
        _sourceArgument = value;
    }

    public final String getDestination()
    {
        return _destinationArgument;
    }

    public final void setDestination(String value)
    {
        _destinationArgument = value;
    }

    /**
     * Writes source, then destination; super is not called, so no attributes from the base class
     * are written here.
     */
    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer)
            throws XMLStreamException
    {
        writer.writeAttribute("source", getSource());
        writer.writeAttribute("destination", getDestination());
    }

    /**
     * The base class gets the first chance at every attribute; only attributes it declines are
     * matched against source and destination, and false tells the caller that none of the three
     * took it.
     */
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
    {
        if (super.handleAttribute(attributeIndex, parserContext))
        {
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "source"))
        {
            _sourceArgument = parserContext.getAttributeValue(attributeIndex, _sourceArgument);
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "destination"))
        {
            _destinationArgument = parserContext.getAttributeValue(attributeIndex, _destinationArgument);
            return true;
        }

        return false;
    }
}
