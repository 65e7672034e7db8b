/*
 * Models a primaryKeyMapping element that pairs a primary key name with a foreign key name, read
 * from and written to attributes of the same names. Its identity is the primary key name. Resolve
 * adds nothing to the base class, so the two PropertyReference fields change only through their
 * setters.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PrimaryKeyMappingElement extends SchemaElement {

    private String primaryKeyName;
    private String foreignKeyName;
    private PropertyReference primaryKey;
    private PropertyReference foreignKey;

    public PrimaryKeyMappingElement(SchemaElement parent) {
        super(parent);
    }

    @Override
    public String getXmlElementName() {
        return "primaryKeyMapping";
    }

    @Override
    public String getIdentity() {
        return getPrimaryKeyName();
    }

    public final String getPrimaryKeyName() {
        return primaryKeyName;
    }

    public final void setPrimaryKeyName(String primaryKeyName) {
        this.primaryKeyName = primaryKeyName;
    }

    public final String getForeignKeyName() {
        return foreignKeyName;
    }

    public final void setForeignKeyName(String foreignKeyName) {
        this.foreignKeyName = foreignKeyName;
    }

    public final PropertyReference getPrimaryKey() {
        return primaryKey;
    }

    public final void setPrimaryKey(PropertyReference primaryKey) {
        this.primaryKey = primaryKey;
    }

    public final PropertyReference getForeignKey() {
        return foreignKey;
    }

    public final void setForeignKey(PropertyReference foreignKey) {
        this.foreignKey = foreignKey;
    }

    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
        // Base-class attributes come first; the two names are read through getAttributeValue, so
        // each must be non-empty, and a repeat is reported as already defined while the first
        // value is kept.
        if (super.handleAttribute(attributeIndex, parserContext)) return true;
        
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "primaryKeyName")) {
            primaryKeyName = parserContext.getAttributeValue(attributeIndex, primaryKeyName);
            return true;
        }
        
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "foreignKeyName")) {
            foreignKeyName = parserContext.getAttributeValue(attributeIndex, foreignKeyName);
            return true;
        }
        
        return false;
    }

    @Override
    public void resolve(ResolveContext context) {
        super.resolve(context);
    }


    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException {
        super.serializeStartElementAttributes(writer);
        
        // Both names are written every time, after the base class attributes, primary key first.
        writer.writeAttribute("primaryKeyName", this.primaryKeyName);
        writer.writeAttribute("foreignKeyName", this.foreignKeyName);
    }
}
