/*
 * A property whose type is the entity at the other end of a relationship. Parsing reads only the
 * relationship's name, and resolve looks that name up in the schema to set the Relationship
 * object. The type name, target entity and serialized relationship attribute all come from that
 * object, so they need resolve or the four-argument constructor to have run first.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.ExceptionHelper;

/// <summary>
/// Represents a property on an entity type that refers to an entity value
/// </summary>

public class NavigationProperty extends Property {
    // Fields
    private Relationship _relationship;
    private String _relationshipType;

    // Constructors
    public NavigationProperty(EntityType parent) {
        super(parent);
    }

    public NavigationProperty(EntityType parent, String name, RelationshipEnd from, RelationshipEnd to) {
        // The declared type name is the full name of the to end's entity type, and the
        // relationship is taken from the from end.
        super(parent, name, to.getEntityType().getFullName());
        ExceptionHelper.checkNotEmptyNull("name", name);
        ExceptionHelper.checkNotNull("from", from);
        ExceptionHelper.checkNotNull("to", to);
        _relationship = from.getRelationship();
        _relationshipType = _relationship.getFullName();
    }

    // Properties
    @Override
    public String getXmlElementName() {
        return "navigationProperty";
    }

    @Override
    public String getTypeName() {
        return getTargetEntityType().getFullName();
    }

    public final EntityType getTargetEntityType() {
        if (_relationship == null) {
            throw new RuntimeException(String.format("Unable to resolve type for navigation property %s", getName()));
        }

        // The parent is matched by reference against each end and the opposite end is returned:
        // for a relationship from Order to Customer, a property on Order yields Customer. When
        // both ends are the parent, the source check wins and the target is returned.
        if (_relationship.getSource().getEntityType() == super.getParent()) {
            return _relationship.getTarget().getEntityType();
        } else if (_relationship.getTarget().getEntityType() == super.getParent()) {
            return _relationship.getSource().getEntityType();
        } else {
            throw new RuntimeException(String.format("Navigation property %s not found as source or target of relationship %s", getName(), _relationship.getName()));
        }
    }

    public final Relationship getRelationship() {
        return _relationship;
    }

    public final void setRelationship(Relationship value) {
        _relationship = value;
    }

    public final String getRelationShipType() {
        return _relationshipType;
    }

    // Methods
    @Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
        // Unlike the other elements here, the relationship attribute is checked before the base
        // class, and a second one is reported as already defined.
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "relationship")) {
            _relationshipType = parserContext.getAttributeValue(attributeIndex, _relationshipType);
            return true;
        }

        if (super.handleAttribute(attributeIndex, parserContext)) {
            return true;
        }

        return false;
    }


    @Override
    public void resolve(ResolveContext context) {
        Relationship relationship = context.getSchema().getRelationships().get(_relationshipType);
        if (relationship == null) {
            // On a failed lookup the error is recorded and any relationship already set stays in
            // place.
            context.addError(ErrorCode.UnknownRelation, SchemaErrorSeverity.Error, Errors.UnknownRelationShip(this.getRelationShipType()));
            return;
        }

        this.setRelationship(relationship);
    }

    @Override
    protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException {
        super.serializeStartElementAttributes(writer);
        writer.writeAttribute("relationship", _relationship.getFullName());
    }
}
