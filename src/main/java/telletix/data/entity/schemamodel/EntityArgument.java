/*
 * Parses an argument XML element and keeps its type attribute in a private field.
 */
package telletix.data.entity.schemamodel;

public class EntityArgument extends SchemaElement
{
    private String argumentType;

    protected EntityArgument(SchemaElement parent)
    {
        super(parent);
    }

    @Override
    public String getXmlElementName()
    {
        return "argument";
    }

    /**
     * The type attribute is checked before the base class sees it, so the base class never handles
     * an attribute named type on this element.
     */
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
    {
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "type"))
        {
            argumentType = parserContext.getAttributeValue(attributeIndex, argumentType);
            return true;
        }

        return super.handleAttribute(attributeIndex, parserContext);
    }
}
