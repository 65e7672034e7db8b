/*
 * Describes one tuple field by ordinal, name and type; Tuple maps each name to this ordinal when a
 * field is looked up by name.
 */
package telletix.data.query;

import telletix.data.entity.utility.TypeInformation;

public class FieldMetadata {
    public FieldMetadata(int ordinal, String name, TypeInformation fieldType) {
        // A name is required because Tuple keys its name lookup on it; the type is not checked and
        // may be null.
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        this.ordinal = ordinal;
        this.name = name;
        this.fieldType = fieldType;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public TypeInformation getFieldType() {
        return fieldType;
    }

    private String name;
    private int ordinal;
    private TypeInformation fieldType;
}
