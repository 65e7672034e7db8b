/*
 * Refers to a storage column that maps a conceptual property: the storage Property, full name and
 * alias go to the base PropertyRef with kind StorageColumn, while type, output name and the two
 * XML serializer flags are read from the linked conceptual reference. Setting those values, and
 * getting or setting the storage reference, throws RuntimeException.
 */
package telletix.data.entity.ast;

import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.utility.TypeInformation;

public class StoragePropertyRef extends PropertyRef {
    private PropertyRef conceptualProperty;

    public StoragePropertyRef(PropertyRef conceptualProperty, Property storageProperty, String fullName, String alias) {
        super(storageProperty, fullName, PropertyRefKind.StorageColumn);
        // Checked only after the super call, so the base constructor has already run with the
        // storage property by the time a null conceptual reference is refused.
        if (conceptualProperty == null) throw new IllegalArgumentException("conceptualProperty is null");
        this.conceptualProperty = conceptualProperty;
        // Goes through the base setter, since this class does not override setAlias.
        super.setAlias(alias);
    }

    @Override
    public TypeInformation getConceptualPropertyType() {
        return conceptualProperty.getConceptualPropertyType();
    }

    @Override
    public String getOutputName() {
        return conceptualProperty.getOutputName();
    }

    @Override
    public void setOutputName(String value) {
        throw new RuntimeException("Not supposed to be accessed on a StoragePropertyRef instance.");
    }

    @Override
    public boolean getSupportsXmlSerializer() {
        return conceptualProperty.getSupportsXmlSerializer();
    }

    @Override
    public void setSupportsXmlSerializer(boolean value) {
        throw new RuntimeException("Not supposed to change this value on a storage property reference");
    }

    @Override
    public boolean getUseAsXmlSerializerKey() {
        return conceptualProperty.getUseAsXmlSerializerKey();
    }

    @Override
    public void setUseAsXmlSerializerKey(boolean value) {
        throw new RuntimeException("Not supposed to change this value on a storage property reference");
    }

    @Override
    public PropertyRef getStorage() {
        throw new RuntimeException("Not supposed to be accessed on a StoragePropertyRef instance.");
    }

    @Override
    public void setStorage(PropertyRef value) {
        throw new RuntimeException("Not supposed to be accessed on a StoragePropertyRef instance.");
    }
}
