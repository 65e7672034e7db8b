/*
 * Parses and writes an entityTypeCondition element that carries a column name and a value, both
 * read as attributes. resolve checks that they are present and records any that are missing as
 * errors on the context instead of throwing. The resolve pass can therefore carry on past a bad
 * condition.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.StringUtil;

public class EntityTypeConditionElement extends SchemaElement
{
    public EntityTypeConditionElement(SchemaElement parent)
    {
        super(parent);
    }

    private String columnName;
    private String value;

    @Override
    public String getXmlElementName()
    {
        return "entityTypeCondition";
    }

    public final String getColumnName()
    {
        return columnName;
    }

    public final void setColumnName(String value)
    {
        columnName = value;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    /**
     * The base class gets the first chance at every attribute; false means that none of the three
     * handled it.
     */
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
    {
        if (super.handleAttribute(attributeIndex, parserContext))
        {
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "columnName"))
        {
            columnName = parserContext.getAttributeValue(attributeIndex, columnName);
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "value"))
        {
            value = parserContext.getAttributeValue(attributeIndex, value);
            return true;
        }

        return false;
    }

    @Override
    public void resolve(ResolveContext context)
    {
        // The column name must be non-empty, but value only has to be present, so an empty value
        // attribute passes. Both checks always run, so one element can add two errors, each with
        // the InvalidName code and Error severity.
        if (StringUtil.isNullOrEmpty(columnName))
        {
        	String msg = String.format("No %s attribute specified for <%s> element", "columnName", "entityTypeCondition");
            context.addError(ErrorCode.InvalidName, SchemaErrorSeverity.Error, msg);
        }

        if (value == null)
        {
        	String msg = String.format("No %s attribute specified for <%s> element", "value", "entityTypeCondition");
            context.addError(ErrorCode.InvalidName, SchemaErrorSeverity.Error, msg);
        }
    }

    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer)
    	throws XMLStreamException
    {
        // Writes columnName, then value; super is not called, so no attributes from the base class
        // are written.
        writer.writeAttribute("columnName", columnName);
        writer.writeAttribute("value", value);
    }
}
