/*
 * Holds one mapping from an entity to a storage entity: it reads the storage attribute and its
 * propertyMapping, argumentMapping and entityTypeCondition children from XML, writes them back
 * out, and checks them against the schema. Parsing fills the three child collections through
 * handleElement. Resolve then binds the storage entity by name and resolves each property and
 * argument mapping. Serialization writes property mappings, then argument mappings, then entity
 * type conditions, whatever order they were read in. The fragment's identity is its storage entity
 * name, and iterating it yields only the property mappings.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;

///<summary>
/// A mapping between Entity fields and Storage fields
///</summary>
public class MappingFragment extends SchemaElement implements Iterable<PropertyMapping> {
    private static Logger log = Logger.getLogger(MappingFragment.class);

    // Fields
    private SchemaElementDictionary<PropertyMapping> _mappings = new SchemaElementDictionary<PropertyMapping>();
    private SchemaElementDictionary<ArgumentMapping> _arguments = new SchemaElementDictionary<ArgumentMapping>();
    private String _storageEntityName;
    private List<EntityTypeConditionElement> _entityTypeConditions = new ArrayList<EntityTypeConditionElement>();
    /**
     * Set by resolve from _storageEntityName or directly through setStorageEntityType; after
     * resolve it is null when the name has no match in the schema.
     */
    private StorageElement _sdmEntity;

    // Constructors
    public MappingFragment(SchemaElement parent) {
        super(parent);
    }

    // Properties
    @Override
    public String getIdentity() {
        return getStorageEntityName();
    }

    public final String getStorageEntityName() {
        return _storageEntityName;
    }

    public final void setStorageEntityName(String value) {
        _storageEntityName = value;
    }

    public final StorageElement getStorageEntityType() {
        return _sdmEntity;
    }

    public final void setStorageEntityType(StorageElement value) {
        _sdmEntity = value;
    }

    public final List<EntityTypeConditionElement> getEntityTypeConditions() {
        return _entityTypeConditions;
    }

    public final ISchemaElementLookup<PropertyMapping> getMappings() {
        return _mappings;
    }

    public final ISchemaElementLookup<ArgumentMapping> getArgumentMappings() {
        return _arguments;
    }

    @Override
    public String getXmlElementName() {
        return "mappingFragment";
    }

    ///<summary>
    /// Serializes the element attributes into the XmlWriter
    ///</summary>
    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException {
        writer.writeAttribute("storage", _storageEntityName);
    }

    ///<summary>
    /// Serializes the child elements into the XmlWriter
    ///</summary>
    @Override
    protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException {
        for (PropertyMapping propertyMapping : getMappings()) {
            propertyMapping.serialize(writer);
        }

        for (ArgumentMapping argumentMapping : getArgumentMappings()) {
            argumentMapping.serialize(writer);
        }

        for (EntityTypeConditionElement element : _entityTypeConditions) {
            element.serialize(writer);
        }
    }

    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
        // Attributes the base class accepts are handled there first and never reach the storage
        // branch below.
        if (super.handleAttribute(attributeIndex, parserContext)) {
            return true;
        }

        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "storage")) {
            // getAttributeValue keeps an already set name and reports it as already defined, so a
            // repeated storage attribute cannot overwrite the first one; an empty value is
            // reported as an empty name.
            _storageEntityName = parserContext.getAttributeValue(attributeIndex, _storageEntityName);
            return true;
        }

        return false;
    }

    @Override
    protected boolean handleElement(ParserContext parserContext) throws XMLStreamException {
        if (canHandleElement(parserContext.getReader(), "propertyMapping")) {
            PropertyMapping mapping = new PropertyMapping(this);
            mapping.parse(parserContext);
            // A duplicate identity only logs a warning, and the mapping is still passed to add.
            if (_mappings.containsKey(mapping.getIdentity()))
                log.warn(String.format("Duplicate mapping for %s detected at %s.", mapping.getIdentity(), parserContext.getSourceLocation()));
            _mappings.add(mapping);
            return true;
        }

        if (canHandleElement(parserContext.getReader(), "entityTypeCondition")) {
            EntityTypeConditionElement entityTypeCondition = new EntityTypeConditionElement(this);
            entityTypeCondition.parse(parserContext);
            // Conditions get no identity check and go into a plain list, so repeated conditions
            // are all kept and all serialized.
            _entityTypeConditions.add(entityTypeCondition);
            return true;
        }
        
        if (canHandleElement(parserContext.getReader(), "argumentMapping")) {
            ArgumentMapping argumentMapping= new ArgumentMapping(this);
            argumentMapping.parse(parserContext);
            if (_arguments.containsKey(argumentMapping.getIdentity()))
                log.warn(String.format("Duplicate mapping for argument %s detected at %s.", argumentMapping.getIdentity(), parserContext.getSourceLocation()));
            _arguments.add(argumentMapping);
            return true;
        }
        
        return false;
    }

    ///<summary>
    /// Resolves references to the actual model objects
    ///</summary>
    @Override
    public void resolve(ResolveContext context) {
        // A missing storage entity is recorded as an UnknownType error, but resolution carries on
        // and the child mappings are still resolved.
        _sdmEntity = context.getSchema().getStorageEntity(_storageEntityName);
        if (_sdmEntity == null) {
            String msg = String.format("Storage entity '%s' not found", _storageEntityName);
            context.addError(ErrorCode.UnknownType, SchemaErrorSeverity.Error, msg);
        }


        for (PropertyMapping item : _mappings) {
            item.resolve(context);
        }


        for (ArgumentMapping item : _arguments) {
            item.resolve(context);
        }

        // Each argument the storage entity declares must be the destination of some argument
        // mapping, compared with String.equals so case matters; unmapped names are joined with
        // commas into one error, for example arguments a, b and c with only b mapped gives "a, c".
        if (_sdmEntity != null) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (EntityArgument SEntityArg : _sdmEntity.getArguments()) {
                boolean found = false;
                for (ArgumentMapping mappedArgument : _arguments) {
                    if (mappedArgument.getDestination().equals(SEntityArg.getName())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    if (!first) sb.append(", ");
                    sb.append(SEntityArg.getName());
                    first = false;
                }
            }
            // first stays true only when every argument was found, so it also serves as the flag
            // that something is missing.
            if (!first) {
                String msg = String.format("Storage entity %s's arguments are not mapped: %s", _storageEntityName, sb.toString());
                context.addError(ErrorCode.UnknownType, SchemaErrorSeverity.Error, msg);
            }
        }
    }

    @Override
    public Iterator<PropertyMapping> iterator() {
        return this.getMappings().iterator();
    }
}
