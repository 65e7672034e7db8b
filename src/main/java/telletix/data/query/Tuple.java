/*
 * Holds one row as a fixed-length value array paired with field metadata, and is the row type that
 * providers and result sets iterate over. Values are read by position through casting getters, or
 * by name through a map from field name to metadata, whose ordinal then picks the slot. Equality
 * and hashing look only at the values, not the metadata, and compare array values element by
 * element. The value array can be replaced, copied into a wider tuple, filled or reset in place.
 */
package telletix.data.query;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.ArrayUtils;

import telletix.data.entity.utility.TypeInformation;

public class Tuple {

    public Tuple(FieldMetadata[] metadata) {
        // Starts with every value null, one slot per field.
        this(metadata, new Object[metadata.length]);
    }

    public Tuple(FieldMetadata[] metadata, Object... values) {
        if (metadata == null) {
            throw new IllegalArgumentException("metadata");
        }
        // The array is stored as given, not copied, so the caller's later writes to it show up in
        // the tuple; its length must equal the field count.
        if (values == null || values.length != metadata.length) {
            throw new IllegalArgumentException("values");
        }
        this.metadata = metadata;
        this.values = values;
        // Keys are case-sensitive, and if two fields share a name the later one wins.
        this.metaDictionary = new HashMap<String, FieldMetadata>();
        for (int i = 0; i < metadata.length; i++) {
            metaDictionary.put(metadata[i].getName(), metadata[i]);
        }
    }

    public Tuple(Tuple tuple) {
        // The value array is cloned shallowly; the metadata array and the value objects are shared
        // with the source.
        this(tuple.getFieldMetaData(), ArrayUtils.clone(tuple.values));
    }

    public Tuple(List<FieldMetadata> fieldMetadata) {
        this(fieldMetadata.toArray(new FieldMetadata[fieldMetadata.size()]));
    }

    public FieldMetadata[] getFieldMetaData() {
        return metadata;
    }

    // TODO make this IndexSetter
    public void set(int i, Object value) {
        values[i] = value;
    }

    /**
     * Adopts the other tuple's array itself, so both tuples share storage afterwards; the sizes
     * must match.
     */
    void replaceValues(Tuple tuple) {
        if (tuple == null) {
            throw new IllegalArgumentException("tuple");
        }
        if (tuple.values.length != values.length) {
            throw new IllegalArgumentException("Tuple data size does not match existing tuple");
        }
        values = tuple.values;
    }

    public int getFieldCount() {
        return values.length;
    }

    public boolean getBoolean(int i) {
        return (Boolean) values[i];
    }

    public byte getByte(int i) {
        // The number getters narrow by the usual Java rules: a Long of 300 gives 44 from getByte,
        // because only the low eight bits remain.
        Number num = (Number) values[i];
        return num.byteValue();
    }

    public char getChar(int i) {
        return (Character) values[i];
    }

    public Date getDateTime(int i) {
        return (Date) values[i];
    }

    public double getDouble(int i) {
        Number num = (Number) values[i];
        return num.doubleValue();
    }

    public TypeInformation getTypeInformation(int i) {
        return metadata[i].getFieldType();
    }

    public float getFloat(int i) {
        Number num = (Number) values[i];
        return num.floatValue();
    }

    public UUID getGuid(int i) {
        return (UUID) values[i];
    }

    public short getInt16(int i) {
        Number num = (Number) values[i];
        return num.shortValue();
    }

    public int getInt32(int i) {
        Number num = (Number) values[i];
        return num.intValue();
    }

    public long getInt64(int i) {
        Number num = (Number) values[i];
        return num.longValue();
    }

    public String getName(int i) {
        return metadata[i].getName();
    }

    /**
     * Returns the metadata's own ordinal rather than the field's position in the array, so
     * getValue(name) depends on the two agreeing.
     */
    public int getOrdinal(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        FieldMetadata fieldMetadata;
        if (null != (fieldMetadata = metaDictionary.get(name))) {
            return fieldMetadata.getOrdinal();
        }
        throw new IllegalArgumentException(String.format("field %s not found", name));
    }

    public String getString(int i) {
        return (String) values[i];
    }

    public Object getValue(int i) {
        return values[i];
    }

    public Object getValue(String name) {
        int index = getOrdinal(name);
        return values[index];
    }

    /**
     * Copies as many values as fit in the shorter of the two arrays and returns that count, for
     * example 2 when this tuple has 4 values and the target holds 2.
     */
    public int getValues(Object[] values) {
        if (values == null) {
            throw new IllegalArgumentException("values");
        }
        int max = Math.min(this.values.length, values.length);
        for (int i = 0; i < max; i++) {
            values[i] = this.values[i];
        }
        return max;
    }

    /**
     * This is an identity test against the sentinel, so a plain Java null here gives false.
     */
    public boolean isDBNull(int i) {
        return DBNull.Value == values[i];
    }

    public Object get(int i) {
        return values[i];
    }

    public void resetValues() {
        for (int i = 0; i < values.length; i++) {
            values[i] = null;
        }
    }

    public Object Clone() {
        return new Tuple(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Tuple && equals((Tuple) obj);
    }

    public boolean equals(Tuple other) {
        if (other == null) {
            return false;
        }
        if (getFieldCount() != other.getFieldCount()) {
            return false;
        }
        for (int i = 0; i < getFieldCount(); i++) {
            if (values[i] == null) {
                if (other.values[i] != null)
                    return false;
            } else if (values[i].getClass().isArray()) {
                Object[] arr1 = toObjectArray(values[i]);
                Object[] arr2 = toObjectArray(other.values[i]);
                // A null on the other side makes the tuples unequal.
                if (arr2 == null) {
                    return false;
                }
                if (arr1.length != arr2.length)
                    return false;
                for (int j = 0; j < arr1.length; j++) {
                    if (arr1[j] == null) {
                        if (arr2[j] != null)
                            return false;
                    } else if (!arr1[j].equals(arr2[j]))
                        return false;
                }
            } else if (!values[i].equals(other.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int factor = 23;
        // The hash starts at length times 17; then each value or array element adds its hash and
        // the total is multiplied by 23, while a null only multiplies. One field holding Integer 5
        // gives (17 + 5) * 23 = 506. Arrays are hashed element by element to stay consistent with
        // equals.
        int hash = values.length * 17;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                if (values[i].getClass().isArray()) {
                    Object[] arr = toObjectArray(values[i]);
                    for (int j = 0; j < arr.length; j++) {
                        if (arr[j] != null) {
                            hash += arr[j].hashCode();
                        }
                        hash *= factor;
                    }
                } else {
                    hash += values[i].hashCode();
                    hash *= factor;
                }
            } else {
                hash *= factor;
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                buffer.append(", ");
            }
            // String.valueOf prints null values as "null", giving output such as [1, null, abc].
            buffer.append(String.valueOf(value));
            first = false;
        }
        buffer.append("]");
        return buffer.toString();
    }

    public void copyTo(Tuple other, int offset) {
        // The target needs room for all values from the offset on: two values at offset 3 need at
        // least five slots.
        if (other.values.length < values.length + offset) {
            throw new IllegalArgumentException("Other tuple is too small");
        }
        System.arraycopy(values, 0, other.values, offset, values.length);
    }

    public void fill(Object value, int fromIndex, int toIndex) {
        // Fills the half-open range, fromIndex inclusive and toIndex exclusive, with the one
        // value.
        Arrays.fill(values, fromIndex, toIndex, value);
    }

    private static Object[] toObjectArray(Object array) {
        // An Object array comes back as the same instance, not a copy; a primitive array is boxed
        // one element at a time through reflection.
        if (array == null || !array.getClass().isArray() || array instanceof Object[]) {
            return (Object[]) array;
        }
        int length = Array.getLength(array);
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++) {
            result[i] = Array.get(array, i);
        }
        return result;
    }

    private FieldMetadata[] metadata;
    private Object[] values;
    private Map<String, FieldMetadata> metaDictionary;

    /**
     * A shared zero-field tuple; it has no slots, so it holds no values to change.
     */
    public final static Tuple Empty = new Tuple(new FieldMetadata[0]);

}
