/*
 * Serves a fixed field metadata array and a tuple iterable as a JDBC result set, resolving column
 * labels against the metadata by position. Metadata requests are answered with
 * SQLFeatureNotSupportedException.
 */
package telletix.data.jdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

public class TupleResultSet extends SwisResultSet {
    private final FieldMetadata[] metadatas;

    public TupleResultSet(FieldMetadata[] metadatas, Iterable<Tuple> tuples) {
        super(tuples);
        this.metadatas = metadatas;
    }

    @Override
    public int findColumn(String columnLabel) throws SQLException {
        // The search is linear and ignores case; the first matching name wins, and array position
        // i becomes JDBC index i + 1.
        for (int i = 0; i < this.metadatas.length; i++) {
            if (this.metadatas[i].getName().equalsIgnoreCase(columnLabel)) {
                // JDBC indexes cols starting at 1;
                return i + 1;
            }
        }
        throw new SQLException("Column [" + columnLabel + "] not found.");
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

}
