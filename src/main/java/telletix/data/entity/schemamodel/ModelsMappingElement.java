/*
 * Models the modelsMapping element as a dictionary of EntityTypeMapping children. handleElement
 * parses each entityMapping child and adds it. serializeContent writes the children back in the
 * dictionary's iteration order, and resolve passes the context to each child in turn.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/// <summary>
/// Represents the modelsMapping Schema Element
/// </summary>
public class ModelsMappingElement extends SchemaElement {

    private SchemaElementDictionary<EntityTypeMapping> mappings = new SchemaElementDictionary<EntityTypeMapping>();

    public ModelsMappingElement(SchemaElement parent) {
        super(parent);
    }

    @Override
    public String getXmlElementName() {
        return "modelsMapping";
    }

    public SchemaElementDictionary<EntityTypeMapping> getEntityMappings() {
        return mappings;
    }

    @Override
    protected boolean handleElement(ParserContext parserContext) throws XMLStreamException {
        // The base class gets each child element first, so only elements it declines are checked
        // for entityMapping.
        if (super.handleElement(parserContext)) return true;
        
        if (canHandleElement(parserContext.getReader(), "entityMapping")) {
            handleEntityMappingElement(parserContext);
            return true;
        }
        
        return false;
    }

    private void handleEntityMappingElement(ParserContext parserContext) throws XMLStreamException {
        EntityTypeMapping mapping = new EntityTypeMapping(this);
        mapping.parse(parserContext);
        // Unlike the mappings in MappingFragment, a repeated identity logs no warning here before
        // add.
        mappings.add(mapping);
    }

    @Override
    protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException {
        for (EntityTypeMapping mapping : mappings) { mapping.serialize(writer); }
    }

    @Override
    public void resolve(ResolveContext context) {
        for (EntityTypeMapping mapping : mappings) {
            mapping.resolve(context);
        }
    }
}
