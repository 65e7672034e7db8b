/*
 * Wraps a conceptual PropertyRef: it takes on the wrapped reference's kind, keeps its own alias,
 * and forwards parent, full name, type, output name, the serializer flags and the property to the
 * wrapped reference. Writes to output name and serializer flags, and any access to storage, throw
 * IllegalStateException.
 */
package telletix.data.entity.ast;

import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.utility.TypeInformation;

public class StoragePropertyRefWrapper extends PropertyRef {

    private PropertyRef conceptualPropertyRef;
    private String alias;

    public StoragePropertyRefWrapper(PropertyRef conceptualPropertyRef) {
        // Reads the kind before the field is set, so a null argument fails here with
        // NullPointerException.
        super(conceptualPropertyRef.getKind());
        this.conceptualPropertyRef = conceptualPropertyRef;
    }

    /**
     * The alias is stored only in this wrapper and never reaches the wrapped reference.
     */
    @Override public String getAlias(){return alias;}
    @Override public void setAlias(String alias){ this.alias = alias; }

    @Override public EntityRef getParent() { return conceptualPropertyRef.getParent(); }
    /**
     * Unlike the other setters, setParent passes through and changes the wrapped reference itself,
     * so every holder of that reference sees the new parent.
     */
    @Override public void setParent(EntityRef value) { conceptualPropertyRef.setParent(value); }

    @Override public String getFullName() {return conceptualPropertyRef.getFullName(); }

    @Override public TypeInformation getConceptualPropertyType() { return conceptualPropertyRef.getConceptualPropertyType(); }

    @Override public String getOutputName() { return conceptualPropertyRef.getOutputName(); }
    @Override public void setOutputName(String value) { throw new IllegalStateException("Not supposed to be accessed on a StoragePropertyRefWrapper instance."); }

    @Override public boolean getSupportsXmlSerializer() { return conceptualPropertyRef.getSupportsXmlSerializer(); }
    @Override public void setSupportsXmlSerializer(boolean value) { throw new IllegalStateException("Not supposed to change this value on a StoragePropertyRefWrapper instance."); }

    @Override public boolean getUseAsXmlSerializerKey() { return conceptualPropertyRef.getUseAsXmlSerializerKey(); }
    @Override public void setUseAsXmlSerializerKey(boolean value) { throw new IllegalStateException("Not supposed to change this value on a StoragePropertyRefWrapper instance."); }

    @Override public PropertyRef getStorage() { throw new IllegalStateException("Not supposed to be accessed on a StoragePropertyRefWrapper instance."); }
    @Override public void setStorage(PropertyRef value) { throw new IllegalStateException("Not supposed to be accessed on a StoragePropertyRefWrapper instance."); }

    @Override public Property getProperty() { return conceptualPropertyRef.getProperty(); }
}
