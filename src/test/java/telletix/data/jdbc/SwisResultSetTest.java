/*
 * Checks TupleResultSet over two hand-built tuples that share one metadata array. It covers moving
 * with next, reading by index and label, and how a DBNull field reads and sets wasNull. Each test
 * starts before the first row, so it calls next before reading.
 */
package telletix.data.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

public class SwisResultSetTest {
    private TupleResultSet resultSet;

    @Before
    public void setUp() {
        // Field metadata indexes start at 0 while the result set is read from 1, so column 2 is
        // Count.
        FieldMetadata[] metadata = new FieldMetadata[] {
                new FieldMetadata(0, "Name", TypeInformation.String),
                new FieldMetadata(1, "Count", TypeInformation.Int32) };
        Tuple first = new Tuple(metadata, "a", 1);
        // DBNull.Value marks a database null in the second row's Count field.
        Tuple second = new Tuple(metadata, "b", DBNull.Value);
        resultSet = new TupleResultSet(metadata, Arrays.asList(first, second));
    }

    @Test
    public void readsByIndexAndLabel() throws SQLException {
        assertTrue(resultSet.next());
        assertEquals("a", resultSet.getObject(1));
        // Labels match regardless of case, so count finds Count.
        assertEquals(1, resultSet.getObject("count"));
        assertTrue(resultSet.next());
        assertEquals("b", resultSet.getString("Name"));
        assertFalse(resultSet.next());
    }

    @Test
    public void dbNullReadsAsSqlNull() throws SQLException {
        resultSet.next();
        resultSet.getObject(2);
        assertFalse(resultSet.wasNull());
        resultSet.next();
        assertNull(resultSet.getObject(2));
        assertTrue(resultSet.wasNull());
        // getInt on a null field returns 0 and still sets wasNull, so callers must check the flag
        // to tell null from zero.
        assertEquals(0, resultSet.getInt(2));
        assertTrue(resultSet.wasNull());
        // Reading a non-null column clears the flag again.
        resultSet.getString(1);
        assertFalse(resultSet.wasNull());
    }

    @Test
    public void unknownLabelFails() throws SQLException {
        resultSet.next();
        try {
            // A label with no matching field must throw SQLException. If the call returns instead,
            // fail ends the test.
            resultSet.getObject("Missing");
            fail();
        } catch (SQLException ex) {
            // expected
        }
    }
}
