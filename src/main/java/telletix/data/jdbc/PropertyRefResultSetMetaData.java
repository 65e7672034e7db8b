/*
 * Answers JDBC column questions from an array of PropertyRef, one entry per column in result
 * order. Each answer reads that column's entry when asked and nothing is cached. Column kinds are
 * mapped from the conceptual type's data kind to java.sql.Types codes.
 */
package telletix.data.jdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.utility.TypeInformation;

/**
 * Describes the columns of a QueryReaderResultSet; column index n is propertyRefs[n - 1]. The
 * label is the output name, the name findColumn matches; the column name is the alias. Types come
 * from each property's conceptual type. The rest is not supported.
 */
public class PropertyRefResultSetMetaData implements ResultSetMetaData {
    private final PropertyRef[] propertyRefs;

    public PropertyRefResultSetMetaData(PropertyRef[] propertyRefs) {
        // The array is kept as passed, so its order fixes the column numbering.
        this.propertyRefs = propertyRefs;
    }

    @Override
    public int getColumnCount() throws SQLException {
        return this.propertyRefs.length;
    }

    @Override
    public String getColumnLabel(int column) throws SQLException {
        // Indexes are not checked here. So 0 or a value above getColumnCount throws
        // ArrayIndexOutOfBoundsException rather than SQLException.
        return this.propertyRefs[column - 1].getOutputName();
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
        // The array test comes first, so a "String[]" column reports ARRAY, never VARCHAR.
        TypeInformation type = this.propertyRefs[column - 1].getConceptualPropertyType();
        if (type.isArray()) {
            return Types.ARRAY;
        }
        // For example, Int64 maps to BIGINT and Single to REAL. Data kinds without a case here
        // fall to OTHER.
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
     * The schema has no not-null flag, and any value may come back as DBNull.
     */
    @Override
    public int isNullable(int column) throws SQLException {
        // Every column gets the same answer, and the index is not even looked at.
        return columnNullable;
    }

    /**
     * Each call builds a fresh exception with no message, so the stack trace points at the member
     * that was called.
     */
    private static SQLFeatureNotSupportedException unsupported() {
        return new SQLFeatureNotSupportedException();
    }

    // Not supported

    @Override public String getColumnClassName(int column) throws SQLException { throw unsupported(); }
    /**
     * Each of these throws, so a generic tool that asks about auto-increment, writability or case
     * rules must catch SQLFeatureNotSupportedException.
     */
    @Override public boolean isAutoIncrement(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isCurrency(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isReadOnly(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isWritable(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isDefinitelyWritable(int column) throws SQLException { throw unsupported(); }
    /**
     * Precision and scale are not derived from the conceptual type, so a DECIMAL column reports no
     * digit count here.
     */
    @Override public int getPrecision(int column) throws SQLException { throw unsupported(); }
    @Override public int getScale(int column) throws SQLException { throw unsupported(); }
    @Override public String getSchemaName(int column) throws SQLException { throw unsupported(); }
    @Override public String getTableName(int column) throws SQLException { throw unsupported(); }
    @Override public String getCatalogName(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isCaseSensitive(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isSearchable(int column) throws SQLException { throw unsupported(); }
    @Override public boolean isSigned(int column) throws SQLException { throw unsupported(); }
    @Override public int getColumnDisplaySize(int column) throws SQLException { throw unsupported(); }
    /**
     * unwrap and isWrapperFor throw too, so the object cannot be asked about other interfaces.
     */
    @Override public <T> T unwrap(Class<T> iface) throws SQLException { throw unsupported(); }
    @Override public boolean isWrapperFor(Class<?> iface) throws SQLException { throw unsupported(); }
}
