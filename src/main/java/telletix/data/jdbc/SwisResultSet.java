/*
 * Exposes a sequence of query tuples through the JDBC ResultSet reading calls. next pulls one
 * tuple at a time from the iterator taken at construction and keeps it as the current row. Every
 * getter by index reads that row through getObject, which also records whether the value was null
 * for wasNull. Every getter by label first turns the label into an index with the subclass's
 * findColumn. close swaps in an empty iterator, so the object stays callable but yields no further
 * rows.
 */
package telletix.data.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.Convert;

/**
 * Forward-only, read-only result set over a tuple sequence. Column indexes start at 1 and map to
 * tuple value 0 onward; both DBNull and a Java null read as SQL NULL. Subclasses name the columns
 * (findColumn) and describe them (getMetaData). Anything else throws
 * SQLFeatureNotSupportedException.
 */
public abstract class SwisResultSet implements ResultSet {
    /**
     * Advanced only by next; close replaces it, which is why the field is not final.
     */
    private Iterator<Tuple> tuples;
    /**
     * This is the only row the getters read. They are meant to be called only while the last call
     * to next answered true; before the first next, after the end and after close it is null.
     */
    private Tuple current;
    /**
     * Set by each getObject call and left as is by next and close. After moving to a new row,
     * wasNull still reports the last value read on the old row until a getter runs again.
     */
    private boolean wasNull;

    /**
     * A null sequence fails here at construction rather than at the first call to next.
     */
    protected SwisResultSet(Iterable<Tuple> tuples) {
        // The iterator is taken now, so the rows are produced under the caller's current
        // execution context.
        this.tuples = tuples.iterator();
    }

    @Override
    public boolean next() throws SQLException {
        // Each true answer advances exactly one tuple. The iterator is never rewound, so the rows
        // can be walked only once, from first to last.
        if (this.tuples.hasNext()) {
            this.current = this.tuples.next();
            return true;
        }
        // Clearing the row means nothing from the last tuple stays readable once next has answered
        // false.
        this.current = null;
        return false;
    }

    @Override
    public void close() throws SQLException {
        // Drops the rows; next then answers false.
        this.tuples = Collections.<Tuple>emptyIterator();
        // Clearing the current row too leaves the object in the same state as after the last row.
        this.current = null;
    }

    @Override
    public boolean wasNull() throws SQLException {
        // Reflects only the most recent getObject, whether called directly or through a typed
        // getter. Before any read it is false.
        return this.wasNull;
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // The tuple is zero-based, so getObject(3) reads value 2. No range check is made here; any
        // bounds rule is the tuple's own.
        Object value = this.current.getValue(columnIndex - 1);
        // DBNull.Value is compared by identity, so only that exact marker counts as NULL,
        // alongside a plain Java null.
        this.wasNull = value == null || value == DBNull.Value;
        // Both null forms come back as Java null, so callers never see the DBNull marker through
        // this result set.
        return this.wasNull ? null : value;
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException {
        // findColumn belongs to the subclass, and its 1-based answer then takes the same path as
        // an index read. So label reads set wasNull as well.
        return getObject(findColumn(columnLabel));
    }

    @Override
    public String getString(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // A non-null value of any type gives its own toString text; NULL gives null, not the text
        // "null".
        return value == null ? null : value.toString();
    }

    @Override
    public String getString(String columnLabel) throws SQLException {
        // Every label getter takes this path, findColumn first and then the index form. An unknown
        // label therefore fails in findColumn before any value is read.
        return getString(findColumn(columnLabel));
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // NULL gives 0, and only wasNull tells it apart from a stored zero. Other values are
        // converted by Convert, and any exception it throws passes through unchanged.
        return value == null ? 0 : Convert.toInt32(value);
    }

    @Override
    public int getInt(String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // Same rule as getInt, widened to long: NULL reads as 0.
        return value == null ? 0 : Convert.toInt64(value);
    }

    @Override
    public long getLong(String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // NULL reads as 0.0, since the int literal 0 widens to double.
        return value == null ? 0 : Convert.toDouble(value);
    }

    @Override
    public double getDouble(String columnLabel) throws SQLException {
        return getDouble(findColumn(columnLabel));
    }

    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // NULL reads as false, so a false answer needs wasNull to tell a missing value from a
        // stored false.
        return value == null ? false : Convert.toBoolean(value);
    }

    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        // Convert.toDate supplies the date, and its getTime milliseconds become the Timestamp,
        // with no calendar or zone applied. NULL stays null here, unlike the numeric getters,
        // which return 0.
        return value == null ? null : new Timestamp(Convert.toDate(value).getTime());
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel));
    }

    /**
     * Each call makes a new exception with no message, so the stack trace names the member that
     * was called.
     */
    private static SQLFeatureNotSupportedException unsupported() {
        return new SQLFeatureNotSupportedException();
    }

    // Not supported

    @Override public boolean absolute(int row) throws SQLException { throw unsupported(); }
    /**
     * Forward-only: every cursor move other than next throws, including afterLast and beforeFirst.
     */
    @Override public void afterLast() throws SQLException { throw unsupported(); }
    @Override public void beforeFirst() throws SQLException { throw unsupported(); }
    @Override public void cancelRowUpdates() throws SQLException { throw unsupported(); }
    /**
     * No warnings are collected, and clearWarnings throws instead of doing nothing. A caller that
     * clears warnings as a matter of course must catch the exception.
     */
    @Override public void clearWarnings() throws SQLException { throw unsupported(); }
    /**
     * deleteRow throws like every other write method, since this result set only reads tuples.
     */
    @Override public void deleteRow() throws SQLException { throw unsupported(); }
    @Override public boolean first() throws SQLException { throw unsupported(); }
    /**
     * Array values can still be read with getObject, which returns whatever object the tuple
     * holds.
     */
    @Override public Array getArray(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Array getArray(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public InputStream getAsciiStream(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public InputStream getAsciiStream(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * Decimal values can be read only as objects or through getDouble, which yields a binary
     * double; the scale forms throw too.
     */
    @Override public BigDecimal getBigDecimal(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException { throw unsupported(); }
    @Override public BigDecimal getBigDecimal(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException { throw unsupported(); }
    /**
     * There is no stream or large-object access: binary, character, Blob and Clob reads all throw.
     * Such a value comes only through getObject.
     */
    @Override public InputStream getBinaryStream(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public InputStream getBinaryStream(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public Blob getBlob(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Blob getBlob(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * Only int, long, double, boolean and timestamp have typed getters. Byte, short and float
     * values are read through one of those or through getObject.
     */
    @Override public byte getByte(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public byte getByte(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public byte[] getBytes(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public byte[] getBytes(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public Reader getCharacterStream(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Reader getCharacterStream(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public Clob getClob(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Clob getClob(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * Concurrency, cursor name, fetch settings and holdability are not reported.
     */
    @Override public int getConcurrency() throws SQLException { throw unsupported(); }
    @Override public String getCursorName() throws SQLException { throw unsupported(); }
    /**
     * Date and time of day have no getters of their own; getTimestamp covers date-time values.
     */
    @Override public Date getDate(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Date getDate(int columnIndex, Calendar cal) throws SQLException { throw unsupported(); }
    @Override public Date getDate(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public Date getDate(String columnLabel, Calendar cal) throws SQLException { throw unsupported(); }
    @Override public int getFetchDirection() throws SQLException { throw unsupported(); }
    @Override public int getFetchSize() throws SQLException { throw unsupported(); }
    @Override public float getFloat(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public float getFloat(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public int getHoldability() throws SQLException { throw unsupported(); }
    @Override public Reader getNCharacterStream(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Reader getNCharacterStream(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public NClob getNClob(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public NClob getNClob(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * The national-character reads throw, and getString serves for all text.
     */
    @Override public String getNString(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public String getNString(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * The typed and map-based forms of getObject throw. Only the plain forms turn DBNull into
     * null.
     */
    @Override public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { throw unsupported(); }
    @Override public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException { throw unsupported(); }
    @Override public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { throw unsupported(); }
    @Override public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException { throw unsupported(); }
    /**
     * Refs and row ids are not provided, for index or label alike.
     */
    @Override public Ref getRef(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Ref getRef(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * No row counter is kept, so getRow cannot say how far next has gone.
     */
    @Override public int getRow() throws SQLException { throw unsupported(); }
    @Override public RowId getRowId(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public RowId getRowId(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * XML values are not offered as SQLXML; getString or getObject returns what the tuple holds.
     */
    @Override public SQLXML getSQLXML(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public SQLXML getSQLXML(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public short getShort(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public short getShort(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * The result set keeps no reference to a Statement.
     */
    @Override public Statement getStatement() throws SQLException { throw unsupported(); }
    @Override public Time getTime(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public Time getTime(int columnIndex, Calendar cal) throws SQLException { throw unsupported(); }
    @Override public Time getTime(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public Time getTime(String columnLabel, Calendar cal) throws SQLException { throw unsupported(); }
    /**
     * Zone-adjusted reads are not offered. A caller wanting another calendar must shift the value
     * from the plain getTimestamp itself.
     */
    @Override public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException { throw unsupported(); }
    @Override public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException { throw unsupported(); }
    /**
     * getType throws even though the cursor behaves as forward-only, so the type is never
     * reported.
     */
    @Override public int getType() throws SQLException { throw unsupported(); }
    /**
     * URL values come only through getString or getObject.
     */
    @Override public URL getURL(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public URL getURL(String columnLabel) throws SQLException { throw unsupported(); }
    @Override public InputStream getUnicodeStream(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public InputStream getUnicodeStream(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * getWarnings throws too, rather than returning null to mean no warnings.
     */
    @Override public SQLWarning getWarnings() throws SQLException { throw unsupported(); }
    @Override public void insertRow() throws SQLException { throw unsupported(); }
    /**
     * The position checks all throw, and the only sign of the end is next answering false.
     */
    @Override public boolean isAfterLast() throws SQLException { throw unsupported(); }
    @Override public boolean isBeforeFirst() throws SQLException { throw unsupported(); }
    /**
     * isClosed throws even though close works, so callers must track closing themselves.
     */
    @Override public boolean isClosed() throws SQLException { throw unsupported(); }
    @Override public boolean isFirst() throws SQLException { throw unsupported(); }
    @Override public boolean isLast() throws SQLException { throw unsupported(); }
    /**
     * isWrapperFor throws instead of answering false.
     */
    @Override public boolean isWrapperFor(Class<?> iface) throws SQLException { throw unsupported(); }
    @Override public boolean last() throws SQLException { throw unsupported(); }
    @Override public void moveToCurrentRow() throws SQLException { throw unsupported(); }
    /**
     * There is no insert row: moving to it or inserting throws.
     */
    @Override public void moveToInsertRow() throws SQLException { throw unsupported(); }
    /**
     * Moving back is refused. A row once passed cannot be seen again, since the iterator only goes
     * forward.
     */
    @Override public boolean previous() throws SQLException { throw unsupported(); }
    @Override public void refreshRow() throws SQLException { throw unsupported(); }
    @Override public boolean relative(int rows) throws SQLException { throw unsupported(); }
    @Override public boolean rowDeleted() throws SQLException { throw unsupported(); }
    @Override public boolean rowInserted() throws SQLException { throw unsupported(); }
    @Override public boolean rowUpdated() throws SQLException { throw unsupported(); }
    /**
     * Fetch hints are refused rather than ignored. The rows come from the iterator one at a time
     * whatever size is asked.
     */
    @Override public void setFetchDirection(int direction) throws SQLException { throw unsupported(); }
    @Override public void setFetchSize(int rows) throws SQLException { throw unsupported(); }
    @Override public <T> T unwrap(Class<T> iface) throws SQLException { throw unsupported(); }
    /**
     * Read-only: every update method throws, by index and by label alike, and nothing reaches the
     * tuples.
     */
    @Override public void updateArray(int columnIndex, Array x) throws SQLException { throw unsupported(); }
    @Override public void updateArray(String columnLabel, Array x) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { throw unsupported(); }
    @Override public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException { throw unsupported(); }
    /**
     * The stream-fed updates throw whichever length form is used.
     */
    @Override public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(int columnIndex, Blob x) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(int columnIndex, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(String columnLabel, Blob x) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(String columnLabel, InputStream x) throws SQLException { throw unsupported(); }
    @Override public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateBoolean(int columnIndex, boolean x) throws SQLException { throw unsupported(); }
    @Override public void updateBoolean(String columnLabel, boolean x) throws SQLException { throw unsupported(); }
    @Override public void updateByte(int columnIndex, byte x) throws SQLException { throw unsupported(); }
    @Override public void updateByte(String columnLabel, byte x) throws SQLException { throw unsupported(); }
    @Override public void updateBytes(int columnIndex, byte[] x) throws SQLException { throw unsupported(); }
    @Override public void updateBytes(String columnLabel, byte[] x) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(String columnLabel, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(String columnLabel, Reader x, int length) throws SQLException { throw unsupported(); }
    @Override public void updateCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateClob(int columnIndex, Clob x) throws SQLException { throw unsupported(); }
    @Override public void updateClob(int columnIndex, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateClob(int columnIndex, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateClob(String columnLabel, Clob x) throws SQLException { throw unsupported(); }
    @Override public void updateClob(String columnLabel, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateClob(String columnLabel, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateDate(int columnIndex, Date x) throws SQLException { throw unsupported(); }
    @Override public void updateDate(String columnLabel, Date x) throws SQLException { throw unsupported(); }
    @Override public void updateDouble(int columnIndex, double x) throws SQLException { throw unsupported(); }
    @Override public void updateDouble(String columnLabel, double x) throws SQLException { throw unsupported(); }
    @Override public void updateFloat(int columnIndex, float x) throws SQLException { throw unsupported(); }
    @Override public void updateFloat(String columnLabel, float x) throws SQLException { throw unsupported(); }
    @Override public void updateInt(int columnIndex, int x) throws SQLException { throw unsupported(); }
    @Override public void updateInt(String columnLabel, int x) throws SQLException { throw unsupported(); }
    @Override public void updateLong(int columnIndex, long x) throws SQLException { throw unsupported(); }
    @Override public void updateLong(String columnLabel, long x) throws SQLException { throw unsupported(); }
    @Override public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateNCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(int columnIndex, NClob x) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(int columnIndex, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(int columnIndex, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(String columnLabel, NClob x) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(String columnLabel, Reader x) throws SQLException { throw unsupported(); }
    @Override public void updateNClob(String columnLabel, Reader x, long length) throws SQLException { throw unsupported(); }
    @Override public void updateNString(int columnIndex, String x) throws SQLException { throw unsupported(); }
    @Override public void updateNString(String columnLabel, String x) throws SQLException { throw unsupported(); }
    /**
     * updateNull throws too; DBNull shows up only on reads, where it is turned into null.
     */
    @Override public void updateNull(int columnIndex) throws SQLException { throw unsupported(); }
    @Override public void updateNull(String columnLabel) throws SQLException { throw unsupported(); }
    /**
     * Object writes throw in every form, with or without a scale.
     */
    @Override public void updateObject(int columnIndex, Object x) throws SQLException { throw unsupported(); }
    @Override public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException { throw unsupported(); }
    @Override public void updateObject(String columnLabel, Object x) throws SQLException { throw unsupported(); }
    @Override public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException { throw unsupported(); }
    @Override public void updateRef(int columnIndex, Ref x) throws SQLException { throw unsupported(); }
    @Override public void updateRef(String columnLabel, Ref x) throws SQLException { throw unsupported(); }
    /**
     * Row-level writes throw, and refreshRow cannot reload the current tuple either.
     */
    @Override public void updateRow() throws SQLException { throw unsupported(); }
    @Override public void updateRowId(int columnIndex, RowId x) throws SQLException { throw unsupported(); }
    @Override public void updateRowId(String columnLabel, RowId x) throws SQLException { throw unsupported(); }
    @Override public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException { throw unsupported(); }
    @Override public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException { throw unsupported(); }
    @Override public void updateShort(int columnIndex, short x) throws SQLException { throw unsupported(); }
    @Override public void updateShort(String columnLabel, short x) throws SQLException { throw unsupported(); }
    @Override public void updateString(int columnIndex, String x) throws SQLException { throw unsupported(); }
    @Override public void updateString(String columnLabel, String x) throws SQLException { throw unsupported(); }
    @Override public void updateTime(int columnIndex, Time x) throws SQLException { throw unsupported(); }
    @Override public void updateTime(String columnLabel, Time x) throws SQLException { throw unsupported(); }
    @Override public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { throw unsupported(); }
    @Override public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException { throw unsupported(); }
}
