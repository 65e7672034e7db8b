/*
 * Runs queries through the information service inside the web application's Spring context, and
 * checks the JDBC result set returned. Assertions cover the metadata and the values read by column
 * index and by label. The shared query filters nodes by a vendor parameter. Both tests depend on
 * the sample database holding exactly the rows the class comment describes.
 */
package telletix.data.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

import telletix.informationservice.service.InformationService;

/**
 * IInformationService.query over the sample database: the Dell nodes are web01 (CpuLoad 35) and
 * db01 (CpuLoad NULL).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class QueryReaderResultSetTest {
    /**
     * Injected from the servlet configuration that the Spring test runner loads, so these tests
     * need that file and its database.
     */
    @Autowired
    private InformationService informationService;

    private ResultSet query() {
        return informationService.query("SELECT n.NodeID, n.Caption AS Name, n.CpuLoad, n.LastBoot FROM Net.Node n"
                + " WHERE n.Vendor = @vendor", Collections.<String, Object>singletonMap("vendor", "Dell"));
    }

    @Test
    public void metadataDescribesTheSelectedColumnsInOrder() throws Exception {
        ResultSetMetaData metaData = query().getMetaData();
        // Metadata follows select order, with positions starting at 1 as JDBC requires. A column
        // given an alias reports that alias as its label, so Caption appears as Name.
        assertEquals(4, metaData.getColumnCount());
        String[] labels = { "NodeID", "Name", "CpuLoad", "LastBoot" };
        int[] types = { Types.INTEGER, Types.VARCHAR, Types.INTEGER, Types.TIMESTAMP };
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], metaData.getColumnLabel(i + 1));
            assertEquals(types[i], metaData.getColumnType(i + 1));
        }
        // After the inheritance restart the label is still the name the query gives.
        ResultSet hosts = informationService.query("SELECT i.Name, i.Node.Caption AS Host FROM Net.Interface i"
                + " WHERE i.NodeID = 4", Collections.<String, Object>emptyMap());
        // The column reached through the related node is also labelled by its alias. Reading by
        // that label gives the related node's caption.
        assertEquals("Host", hosts.getMetaData().getColumnLabel(2));
        assertTrue(hosts.next());
        assertEquals("rtr-edge1", hosts.getString("Host"));
    }

    @Test
    public void readsEveryRowByIndexAndLabel() throws Exception {
        ResultSet resultSet = query();
        // The flags record that each expected node was seen, because the test does not assume any
        // row order.
        boolean web01 = false, db01 = false;
        while (resultSet.next()) {
            int nodeId = resultSet.getInt(1);
            // Label lookup ignores case, so nodeid finds NodeID.
            assertEquals(nodeId, resultSet.getInt("nodeid"));
            assertEquals(resultSet.getString(2), resultSet.getString("Name"));
            assertEquals(resultSet.getObject(3), resultSet.getObject("CpuLoad"));
            assertEquals(resultSet.getTimestamp(4), resultSet.getTimestamp("LastBoot"));
            if (nodeId == 1) {
                web01 = true;
                assertEquals("web01", resultSet.getString(2));
                assertEquals(35, resultSet.getInt(3));
                // wasNull reports on the last value read, so after a real CpuLoad it is false.
                assertFalse(resultSet.wasNull());
                assertEquals(Timestamp.valueOf("2024-01-15 08:30:00"), resultSet.getTimestamp(4));
            } else {
                db01 = true;
                assertEquals(2, nodeId);
                assertEquals("db01", resultSet.getString(2));
                // A NULL CpuLoad reads as null through getObject and sets wasNull.
                assertNull(resultSet.getObject(3));
                assertTrue(resultSet.wasNull());
                assertEquals(Timestamp.valueOf("2024-02-20 22:10:00"), resultSet.getTimestamp("LastBoot"));
            }
        }
        // Both nodes must have appeared. Any row other than NodeID 1 falls into the else branch,
        // where anything but NodeID 2 fails.
        assertTrue(web01 && db01);
    }
}
