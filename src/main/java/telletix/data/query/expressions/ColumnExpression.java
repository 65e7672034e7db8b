/*
 * Reads one column from a tuple, locating it by the property's identity. A null cell gives DBNull;
 * any other value is converted to the declared type through TypeHelper.
 */
package telletix.data.query.expressions;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

public class ColumnExpression extends Expression {

    private final PropertyRef propertyRef;
    /**
     * Cached position of the column in the tuple; -1 means it has not been resolved yet.
     */
    private int ordinal;

    public ColumnExpression(PropertyRef propertyRef, TypeInformation type) {
        super(type);
        ordinal = -1;

        if (propertyRef == null) throw new IllegalArgumentException("propertyRef");
        this.propertyRef = propertyRef;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        // The ordinal is resolved from the first tuple seen and reused afterwards, so every later
        // tuple must share that column layout.
        if (ordinal == -1) ordinal = tuple.getOrdinal(propertyRef.getIdentity());
        if (tuple.isDBNull(ordinal)) {
            return DBNull.Value;
        }
        return Convert.changeType(tuple.getValue(ordinal), TypeHelper.getType(getType()));
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    public PropertyRef getPropertyRef() {
        return propertyRef;
    }

    public String toString() {
        return propertyRef.getFullName();
    }
}
