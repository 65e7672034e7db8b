/*
 * Selector that reads the input field whose name matches the property's identity and converts it
 * to the selector's declared type.
 */
package telletix.data.query.physicalqueryplan;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class ColumnSelector extends SelectorBase {
    
    private final String name;
    
    private final PropertyRef property;

    public ColumnSelector(PropertyRef property, TypeInformation type) {
        super(type);
        if (property == null) {
            throw new IllegalArgumentException("property");
        }
        this.property = property;
        this.name = property.getIdentity();
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        // The ordinal is looked up by name on every call rather than cached.
        final int ordinal = tuple.getOrdinal(this.name);
        if (tuple.isDBNull(ordinal)) {
            // DBNull is returned unchanged instead of being passed to the conversion.
            return DBNull.Value;
        }
        return Convert.changeType(tuple.getValue(ordinal), this.getFieldType().getClrType());
    }

    @Override
    public String getName() {
        return this.name;
    }

    public PropertyRef getProperty() {
        return property;
    }
}
