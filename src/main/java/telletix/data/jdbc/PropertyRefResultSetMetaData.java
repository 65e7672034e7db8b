package telletix.data.jdbc;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Date;
import java.util.UUID;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.utility.TypeInformation;

/**
 * Describes the columns of a QueryReaderResultSet; column index n is propertyRefs[n - 1]. Label
 * and name are both the alias, the name findColumn matches, and types come from each property's
 * conceptual type. Table-related answers are the JDBC "not applicable" defaults.
 */
public class PropertyRefResultSetMetaData implements ResultSetMetaData {
    private final PropertyRef[] propertyRefs;

    public PropertyRefResultSetMetaData(PropertyRef[] propertyRefs) {
        this.propertyRefs = propertyRefs;
    }

    @Override
    public int getColumnCount() throws SQLException {
        return this.propertyRefs.length;
    }

    @Override
    public String getColumnLabel(int column) throws SQLException {
        return this.propertyRefs[column - 1].getAlias();
    }

    @Override
    public String getColumnName(int column) throws SQLException {
        return this.propertyRefs[column - 1].getAlias();
    }

    /**
     * Arrays are ARRAY whatever their element type; Type and Uri are VARCHAR, as their values are
     * strings, and Guid is OTHER.
     */
    @Override
    public int getColumnType(int column) throws SQLException {
        TypeInformation type = this.propertyRefs[column - 1].getConceptualPropertyType();
        if (type.isArray()) {
            return Types.ARRAY;
        }
        switch (type.getDataType()) {
        case Blob:
            return Types.VARBINARY;
        case Boolean:
            return Types.BOOLEAN;
        case Byte:
            return Types.TINYINT;
        case Char:
            return Types.CHAR;
        case DateTime:
            return Types.TIMESTAMP;
        case Decimal:
            return Types.DECIMAL;
        case Double:
            return Types.DOUBLE;
        case Int16:
            return Types.SMALLINT;
        case Int32:
            return Types.INTEGER;
        case Int64:
            return Types.BIGINT;
        case Single:
            return Types.REAL;
        case String:
        case Type:
        case Uri:
            return Types.VARCHAR;
        case Null:
            return Types.NULL;
        default:
            return Types.OTHER;
        }
    }

    /**
     * The schema type name, e.g. "Int32" or "String[]".
     */
    @Override
    public String getColumnTypeName(int column) throws SQLException {
        return this.propertyRefs[column - 1].getConceptualPropertyType().toString();
    }

    /**
     * The class getObject returns; array values come as an Iterable or an Object[], so arrays give
     * Object.
     */
    @Override
    public String getColumnClassName(int column) throws SQLException {
        TypeInformation type = this.propertyRefs[column - 1].getConceptualPropertyType();
        if (type.isArray()) {
            return Object.class.getName();
        }
        switch (type.getDataType()) {
        case Blob:
            return byte[].class.getName();
        case Boolean:
            return Boolean.class.getName();
        case Byte:
            return Byte.class.getName();
        case Char:
            return Character.class.getName();
        case DateTime:
            return Date.class.getName();
        case Decimal:
            return BigDecimal.class.getName();
        case Double:
            return Double.class.getName();
        case Guid:
            return UUID.class.getName();
        case Int16:
            return Short.class.getName();
        case Int32:
            return Integer.class.getName();
        case Int64:
            return Long.class.getName();
        case Single:
            return Float.class.getName();
        case String:
        case Type:
        case Uri:
            return String.class.getName();
        default:
            return Object.class.getName();
        }
    }

    /**
     * The schema has no not-null flag, and any value may come back as DBNull.
     */
    @Override
    public int isNullable(int column) throws SQLException {
        return columnNullable;
    }

    @Override
    public boolean isAutoIncrement(int column) throws SQLException {
        return false;
    }

    @Override
    public boolean isCurrency(int column) throws SQLException {
        return false;
    }

    @Override
    public boolean isReadOnly(int column) throws SQLException {
        return true;
    }

    @Override
    public boolean isWritable(int column) throws SQLException {
        return false;
    }

    @Override
    public boolean isDefinitelyWritable(int column) throws SQLException {
        return false;
    }

    @Override
    public int getPrecision(int column) throws SQLException {
        return 0;
    }

    @Override
    public int getScale(int column) throws SQLException {
        return 0;
    }

    @Override
    public String getSchemaName(int column) throws SQLException {
        return "";
    }

    @Override
    public String getTableName(int column) throws SQLException {
        return "";
    }

    @Override
    public String getCatalogName(int column) throws SQLException {
        return "";
    }

    private static SQLFeatureNotSupportedException unsupported() {
        return new SQLFeatureNotSupportedException();
    }

    // Not supported

    @Override public boolean isCaseSensitive(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isSearchable(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isSigned(int column) throws SQLException { throw unsupported(); }
    @Override public int getColumnDisplaySize(int column) throws SQLException { throw unsupported(); }
    @Override public <T> T unwrap(Class<T> iface) throws SQLException { throw unsupported(); }
    @Override public boolean isWrapperFor(Class<?> iface) throws SQLException { throw unsupported(); }
}
