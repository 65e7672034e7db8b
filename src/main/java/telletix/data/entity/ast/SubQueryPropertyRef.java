/*
 * Exposes a property selected in a subquery under the subquery's alias: the alias serves as full
 * name, alias and output name, while identity, property, type, parent and ordinal come from the
 * inner reference. The parent cannot be set and throws UnsupportedOperationException.
 */
package telletix.data.entity.ast;

import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.utility.TypeInformation;

public class SubQueryPropertyRef extends PropertyRef {
    private PropertyRef propertyRef;

    public SubQueryPropertyRef(String alias, PropertyRef propertyRef) {
        super(PropertyRefKind.SubQuery);
        // A null inner reference is refused with IllegalArgumentException, whose message is just
        // the parameter name.
        if (propertyRef == null) throw new IllegalArgumentException("propertyRef");
        this.propertyRef = propertyRef;
        conceptualPropertyAlias = alias;
        setAlias(alias);
        setOutputName(alias);
    }

    private String conceptualPropertyAlias;

    @Override
    public String getIdentity() {
        return propertyRef.getIdentity();
    }

    @Override
    public Property getProperty() {
        return propertyRef.getProperty();
    }

    @Override
    public String getFullName() {
        return conceptualPropertyAlias;
    }

    @Override
    public TypeInformation getConceptualPropertyType() {
        return propertyRef.getConceptualPropertyType();
    }

    @Override
    public EntityRef getParent() {
        return propertyRef.getParent();
    }

    @Override
    public void setParent(EntityRef value) {
        throw new UnsupportedOperationException("Not supposed to set the parent on a SubqueryPropertyRef");
    }

    public PropertyRef getTargetPropertyRef() {
        return propertyRef;
    }

    @Override
    public int getOrdinal() {
        return propertyRef.getOrdinal();
    }

    @Override
    public void setOrdinal(int value) {
        // Writes through to the inner reference, so its ordinal changes for every holder of it.
        propertyRef.setOrdinal(value);
    }
}
