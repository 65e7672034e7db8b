/*
 * Models one end of a relationship in the schema model. Parsing reads the end's entity name,
 * property name, display name and groupBy/filterBy flags from XML attributes, and collects nested
 * primaryKeyMapping children. Parsing stores only the entity type name, so resolve must run
 * afterwards, with the whole schema in the ResolveContext, to turn that name into an EntityType
 * reference and to resolve the key mappings. The end type picks both the XML tag used when writing
 * and how a failed entity lookup is reported.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;

/**
 * The parent passed to either constructor is a Relationship, which is what getRelationship casts
 * back to.
 */
public class RelationshipEnd extends SchemaElement
{

    // cached reference to the entityType represented by the entityTypeName
    private EntityType _entityType;

    // saved entity type name while file loading
    private String _entityTypeName;

    private String _propertyName;

    private String _propertyDisplayName;

    private boolean _groupBy = false;

    private boolean _filterBy = false;

    /**
     * Defaults to None, which is written as an end tag and resolved leniently; only the
     * two-argument constructor can make this a Source or Target end.
     */
    private EndType _endType = EndType.None;

    /**
     * Keyed by each mapping's identity lower-cased, so a second mapping with the same identity in
     * any case replaces the first, while serialize and resolve visit mappings in parse order.
     */
    private SchemaElementDictionary<PrimaryKeyMappingElement> _primaryKeyMappings =
            new SchemaElementDictionary<PrimaryKeyMappingElement>();

    public RelationshipEnd(Relationship parent)
    {
        super(parent);
    }

    public RelationshipEnd(Relationship parent, EndType type)
    {
        this(parent);
        _endType = type;
    }

    // override
    @Override
    public String getXmlElementName()
    {
        // Maps None to end, Source to source and Target to target; any other EndType value throws.
        switch (_endType)
        {
            case None:
                return "end";

            case Source:
                return "source";

            case Target:
                return "target";

            default:
                throw new RuntimeException("Unsupported end type");
        }
    }

    public Relationship getRelationship()
    {
        return (Relationship) getParent();
    }

    public String getPropertyName()
    {
        return _propertyName;
    }

    public void setPropertyName(String value)
    {
        _propertyName = value;
    }

    public String getPropertyDisplayName()
    {
        return _propertyDisplayName;
    }

    public void setPropertyDisplayName(String value)
    {
        _propertyDisplayName = value;
    }

    public boolean getGroupBy()
    {
        return _groupBy;
    }

    public void setGroupBy(boolean value)
    {
        _groupBy = value;
    }

    public boolean getFilterBy()
    {
        return _filterBy;
    }

    public void setFilterBy(boolean value)
    {
        _filterBy = value;
    }

    public EndType getEndType()
    {
        return _endType;
    }

    public EntityType getEntityType()
    {
        return _entityType;
    }

    /**
     * Setting the reference also overwrites the saved name with the entity's full name, so
     * serialization writes the name of the type actually linked; passing null throws
     * NullPointerException at getFullName.
     */
    public void setEntityType(EntityType value)
    {
        _entityType = value;
        _entityTypeName = _entityType.getFullName();
    }

    public String getEntityTypeName()
    {
        return _entityTypeName;
    }

    /**
     * Only the name changes here; the cached EntityType stays as it was until resolve looks the
     * name up again.
     */
    public void setEntityTypeName(String value)
    {
        _entityTypeName = value;
    }

    public ISchemaElementLookup<PrimaryKeyMappingElement> getPrimaryKeyMappings()
    {
        return _primaryKeyMappings;
    }

    // overrides
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
    {
        // Returns true for the five attribute names this end understands and false for any other;
        // it does not call the base class, so name and description attributes are not read for an
        // end.
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "entity"))
        {
            _entityTypeName = parserContext.getAttributeValue(attributeIndex, _entityTypeName);
            return true;
        }

        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "propertyName"))
        {
            _propertyName = parserContext.getAttributeValue(attributeIndex, _propertyName);
            return true;
        }

        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "displayName"))
        {
            _propertyDisplayName = parserContext.getAttributeValue(attributeIndex, _propertyDisplayName);
            return true;
        }

        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "groupBy"))
        {
            // The flag is read back by name from the no-namespace attribute, and
            // Boolean.parseBoolean gives true only for a case-insensitive "true", so groupBy="yes"
            // or groupBy="1" leaves the flag false.
            _groupBy = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(null, "groupBy"));
            return true;
        }

        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "filterBy"))
        {
            _filterBy = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(null, "filterBy"));
            return true;
        }

        return false;
    }

    @Override
    protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
    {
        // A primaryKeyMapping child is parsed in place; any other child reaches
        // SchemaElement.handleElement, which returns false, so the parse loop records an
        // UnexpectedXmlElement error and skips that child's subtree.
        if (canHandleElement(parserContext.getReader(), "primaryKeyMapping"))
        {
            handlePrimaryKeyMapping(parserContext);
            return true;
        }

        return super.handleElement(parserContext);
    }

    private void handlePrimaryKeyMapping(ParserContext parserContext) throws XMLStreamException
    {
        // The mapping is added only after parse has consumed it, because add reads getIdentity()
        // at insertion time to form the key.
        PrimaryKeyMappingElement primaryKeyMapping = new PrimaryKeyMappingElement(this);
        primaryKeyMapping.parse(parserContext);
        _primaryKeyMappings.add(primaryKeyMapping);
    }

    // override
    @Override
    public void resolve(ResolveContext context)
    {
        if (_endType == EndType.None)
        {
            // end not part of FK
            EntityType entity = context.getSchema().getEntities().get(_entityTypeName);
            // A plain end records the error and keeps going with a null entity type, so
            // Schema.resolve can gather every error before it throws.
            if (entity == null)
            {
                context.addError(ErrorCode.UnknownType, SchemaErrorSeverity.Error,
                        Errors.UnknownType(getEntityTypeName()));
            }

            _entityType = entity;
        }
        else
        {
            // part of FK
            _entityType = context.getSchema().getEntities().get(_entityTypeName);
            // A Source or Target end fails at once; the message lower-cases the end type, e.g.
            // "Relationship R references unknown target entity type X.".
            if (_entityType == null)
            {
                throw new EntitySchemaException(String.format(
                        "Relationship %s references unknown %s entity type %s.", getParent().getFullName(), _endType
                                .toString().toLowerCase(), _entityTypeName));
            }

            // Key mappings are resolved only for Source and Target ends, and only once the entity
            // lookup has succeeded.
            for (PrimaryKeyMappingElement fk : _primaryKeyMappings)
            {
                fk.resolve(context);
            }
        }
    }

    /**
     * entity and propertyName are always written, displayName only when non-null and each flag
     * only when true, so a false flag is left out and parses back as its default false.
     */
    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
    {
        // attributes
        writer.writeAttribute("entity", _entityTypeName);
        writer.writeAttribute("propertyName", _propertyName);

        if (_propertyDisplayName != null)
        {
            writer.writeAttribute("displayName", _propertyDisplayName);
        }

        if (_groupBy)
        {
            writer.writeAttribute("groupBy", Boolean.toString(_groupBy));
        }

        if (_filterBy)
        {
            writer.writeAttribute("filterBy", Boolean.toString(_filterBy));
        }
    }

    /**
     * Each key mapping is written as a child element, in the order it was parsed.
     */
    @Override
    protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
    {
        // elements
        for (PrimaryKeyMappingElement fk : _primaryKeyMappings)
        {
            fk.serialize(writer);
        }
    }
}
