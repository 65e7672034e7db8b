package telletix.informationservice.providers.postgresql;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

import telletix.data.query.Tuple;
import telletix.data.serialization.JsonSerializer;
import telletix.informationservice.service.InformationService;

/**
 * Queries over the sample database (db/setup.sql, schemas/Net.xml) through the service as the
 * Spring context builds it. Net.Node reads net.nodes and, through its derived Net.Router,
 * net.routers. A query over PostgreSQL entities alone goes to PostgreSQL as one SQL statement;
 * joining Metadata.Entity makes the same query run in memory over the plain table reads.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class PostgreSqlQueryTest {

    /** Appended to a query over Net.Node to force the in-memory path; keeps every node. */
    private static final String IN_MEMORY = " INNER JOIN Metadata.Entity e ON e.FullName = n.InstanceType";

    @Autowired
    private InformationService service;

    @Test
    public void whereOnParameterBindsTheValue() {
        String query = "SELECT n.NodeID, n.Caption FROM Net.Node n WHERE n.Vendor = @vendor";
        // Node 1 is web01 and node 2 is db01, the two Dell nodes.
        assertEquals(Arrays.asList("1|web01", "2|db01"), rows(query, "vendor", "Dell"));
        // Pasted into the SQL text, this value would match every row.
        assertEquals(Collections.emptyList(), rows(query, "vendor", "Dell' OR 'a' = 'a"));
    }

    @Test
    public void notNegatesTheComparisonInTheSql() {
        // NOT (NodeID <> 2) keeps only node 2, db01, whose one interface is eth0.
        assertEquals(Arrays.asList("eth0"), rows("SELECT i.Name FROM Net.Interface i WHERE NOT (i.NodeID <> 2)"));
    }

    @Test
    public void navigationPropertyJoinsEachNodeToItsInterfaces() {
        assertEquals(Arrays.asList("db01|eth0", "rtr-edge1|Gi0/0/0", "rtr-edge1|Gi0/0/1", "rtr-edge2|ge-0/0/0",
                "sw-core|Gi0/1", "sw-core|Gi0/2", "web01|eth0", "web01|eth1"),
                rows("SELECT n.Caption, n.Interfaces.Name FROM Net.Node n"));
        // After the inheritance restart the join still nests under the navigation property's name.
        assertEquals("{\"results\":[{\"Caption\":\"web01\",\"Interfaces\":[{\"N\":\"eth0\"},{\"N\":\"eth1\"}]}]}",
                json("SELECT n.Caption, n.Interfaces.Name AS N FROM Net.Node n WHERE n.NodeID = 1"));
    }

    @Test(timeout = 20000)
    public void navigationToTheBaseEntityReachesDerivedRows() {
        // Interface.Node is a left join to Net.Node, read as a union of net.nodes and net.routers.
        assertEquals(Arrays.asList("Gi0/0/0|rtr-edge1", "Gi0/0/1|rtr-edge1", "Gi0/1|sw-core", "Gi0/2|sw-core",
                "eth0|db01", "eth0|web01", "eth1|web01", "ge-0/0/0|rtr-edge2"),
                rows("SELECT i.Name, i.Node.Caption FROM Net.Interface i"));
        // The column alias reaches the subquery's own column; the join nests under "Node".
        assertEquals("{\"results\":[{\"Name\":\"Gi0/0/0\",\"Node\":[{\"Host\":\"rtr-edge1\"}]}]}",
                json("SELECT i.Name, i.Node.Caption AS Host FROM Net.Interface i WHERE i.InterfaceID = 106"));
        // A subquery source over the base entity restarts the outer query with it.
        assertEquals(Arrays.asList("rtr-edge1", "rtr-edge2", "sw-core"),
                rows("SELECT s.C FROM (SELECT n.Caption AS C FROM Net.Node n WHERE n.NodeID > 2) s"));
    }

    @Test
    public void baseEntityReadsDerivedRowsAndIsaSelectsThem() {
        // InstanceType gives each row's own type: rows from net.routers read Net.Router even when
        // queried as Net.Node.
        assertEquals(Arrays.asList("db01|Net.Node", "rtr-edge1|Net.Router", "rtr-edge2|Net.Router", "sw-core|Net.Node",
                "web01|Net.Node"),
                rows("SELECT n.Caption, n.InstanceType FROM Net.Node n"));
        // The base entity is a union of its tables, which PostgreSQL sorts by output column.
        assertEquals("{\"results\":[{\"Caption\":\"web01\"},{\"Caption\":\"sw-core\"},{\"Caption\":\"rtr-edge2\"},"
                + "{\"Caption\":\"rtr-edge1\"},{\"Caption\":\"db01\"}]}",
                json("SELECT n.Caption FROM Net.Node n ORDER BY n.Caption DESC RETURN JSON RAW"));
        // ISA is evaluated in memory; a type is not derived from itself.
        assertEquals(Arrays.asList("rtr-edge1", "rtr-edge2"),
                rows("SELECT n.Caption FROM Net.Node n" + IN_MEMORY + " WHERE n.InstanceType ISA 'Net.Node'"));
    }

    @Test
    public void groupByCountsAndSumsSkippingNulls() {
        // Interfaces per node: 1 has 2, 2 has 1, 3 has 2, 4 has 2 (one without a speed), 5 has 1.
        String select = "SELECT i.NodeID, COUNT(i.InterfaceID) AS Cnt, COUNT(i.Speed) AS Known, SUM(i.Speed) AS Total"
                + " FROM Net.Interface i";
        // HAVING drops nodes 2 and 5, with one interface each. For node 4, COUNT(i.Speed) is 1 and
        // SUM ignores the null speed.
        assertEquals("{\"results\":[{\"NodeID\":1,\"Cnt\":2,\"Known\":2,\"Total\":2.0E9},"
                + "{\"NodeID\":3,\"Cnt\":2,\"Known\":2,\"Total\":2.0E9},"
                + "{\"NodeID\":4,\"Cnt\":2,\"Known\":1,\"Total\":1.0E10}]}",
                json(select + " GROUP BY i.NodeID HAVING COUNT(i.InterfaceID) > 1 ORDER BY i.NodeID RETURN JSON RAW"));
        // In memory; interface 107 of node 4 has no speed.
        assertEquals(Arrays.asList("1|2|2|2.0E9", "2|1|1|1.0E10", "3|2|2|2.0E9", "4|2|1|1.0E10", "5|1|1|1.0E10"),
                rows(select + " INNER JOIN Metadata.Entity e ON e.FullName = i.InstanceType GROUP BY i.NodeID"));
    }

    @Test
    public void rowWindowTopAndTotalRows() {
        // ROWS 2 TO 4 is 1-based and inclusive, so 3 rows; totalRows counts all 8 interfaces,
        // before the window.
        assertEquals("{\"totalRows\":8,\"results\":[{\"Name\":\"eth1\"},{\"Name\":\"eth0\"},{\"Name\":\"Gi0/1\"}]}",
                json("SELECT i.Name FROM Net.Interface i ORDER BY i.InterfaceID WITH ROWS 2 TO 4 WITH TOTALROWS RETURN JSON RAW"));
        // TOP 2 under a descending sort keeps the two highest InterfaceIDs.
        assertEquals("{\"results\":[{\"Name\":\"ge-0/0/0\"},{\"Name\":\"Gi0/0/1\"}]}",
                json("SELECT TOP 2 i.Name FROM Net.Interface i ORDER BY i.InterfaceID DESC RETURN JSON RAW"));
        // TOP 3 keeps rows 1 to 3, of which the window takes 2 and 3.
        assertEquals("{\"results\":[{\"Name\":\"eth1\"},{\"Name\":\"eth0\"}]}",
                json("SELECT TOP 3 i.Name FROM Net.Interface i ORDER BY i.InterfaceID WITH ROWS 2 TO 5 RETURN JSON RAW"));
        // A TOP below the window's first row leaves the page empty.
        assertEquals("{\"results\":[]}",
                json("SELECT TOP 2 i.Name FROM Net.Interface i ORDER BY i.InterfaceID WITH ROWS 4 TO 6 RETURN JSON RAW"));
        // With a join and AUTO, the window and the total count routers, not router-interface rows.
        assertEquals("{\"totalRows\":2,\"results\":[{\"Caption\":\"rtr-edge1\","
                + "\"Interfaces\":[{\"Name\":\"Gi0/0/0\"},{\"Name\":\"Gi0/0/1\"}]}]}",
                json("SELECT r.Caption, r.Interfaces.Name FROM Net.Router r ORDER BY r.NodeID"
                        + " WITH ROWS 1 TO 1 WITH TOTALROWS RETURN JSON AUTO"));
        // Over the base entity the window takes the first row of each table, routers included.
        assertEquals("{\"results\":[{\"Caption\":\"web01\",\"Interfaces\":[{\"Name\":\"eth0\"},{\"Name\":\"eth1\"}]},"
                + "{\"Caption\":\"rtr-edge2\",\"Interfaces\":[{\"Name\":\"ge-0/0/0\"}]}]}",
                json("SELECT n.Caption, n.Interfaces.Name FROM Net.Node n ORDER BY n.Caption DESC WITH ROWS 1 TO 1 RETURN JSON AUTO"));
    }

    @Test
    public void stringConcatenationAndUriInTheSql() {
        // '+' between strings becomes concatenation. The Uri is built from the entity name and its
        // key, e.g. NodeID=4.
        assertEquals(Arrays.asList("rtr-edge1/BGP|swis://./none/Net.Router/NodeID=4", "rtr-edge2/OSPF|swis://./none/Net.Router/NodeID=5"),
                rows("SELECT r.Caption + '/' + r.RoutingProtocol AS Name, r.Uri FROM Net.Router r"));
    }

    @Test
    public void unionDropsDuplicatesAndUnionAllKeepsThem() {
        String nodeOne = "SELECT i.Name FROM Net.Interface i WHERE i.NodeID = 1";
        String nodeTwo = " (SELECT i.Name FROM Net.Interface i WHERE i.NodeID = 2)";
        // Node 1 has eth0 and eth1, node 2 has eth0. UNION keeps one eth0; UNION ALL keeps both.
        assertEquals(Arrays.asList("eth0", "eth1"), rows(nodeOne + " UNION" + nodeTwo));
        assertEquals(Arrays.asList("eth0", "eth0", "eth1"), rows(nodeOne + " UNION ALL" + nodeTwo));
    }

    @Test
    public void caseExpressionsInSqlAndInMemory() {
        // CPU loads: rtr-edge1 48, web01 35, sw-core 12. rtr-edge2's vendor is neither Dell nor
        // Cisco.
        String query = "SELECT n.Caption,"
                + " CASE WHEN n.CpuLoad > 30 THEN 'busy' WHEN n.CpuLoad > 10 THEN 'idle' ELSE 'unknown' END AS Load,"
                + " CASE n.Vendor WHEN 'Dell' THEN 'server' WHEN 'Cisco' THEN 'network' ELSE 'other' END AS Kind"
                + " FROM Net.Node n";
        // db01 and rtr-edge2 have no CPU load.
        List<String> expected = Arrays.asList("db01|unknown|server", "rtr-edge1|busy|network", "rtr-edge2|unknown|other",
                "sw-core|idle|network", "web01|busy|server");
        assertEquals(expected, rows(query));
        // The SQL path and the in-memory path must give the same rows.
        assertEquals(expected, rows(query + IN_MEMORY));
    }

    @Test
    public void datePartAndIsNullInSqlAndInMemory() {
        // IsNull turns the missing CPU loads of db01 and rtr-edge2 into 0.
        String query = "SELECT n.Caption, DatePart('month', n.LastBoot) AS M, IsNull(n.CpuLoad, 0) AS Cpu FROM Net.Node n";
        List<String> expected = Arrays.asList("db01|2|0", "rtr-edge1|3|48", "rtr-edge2|3|0", "sw-core|11|12", "web01|1|35");
        assertEquals(expected, rows(query));
        assertEquals(expected, rows(query + IN_MEMORY));
    }

    @Test
    public void metadataMixedWithPostgreSqlEntitiesRunsInMemory() {
        // Numbers compare by value (12 > 9); nodes without a CPU load compare as unknown and drop out.
        assertEquals(Arrays.asList("rtr-edge1|Net.Node", "sw-core|System.Entity", "web01|System.Entity"),
                rows("SELECT n.Caption, e.BaseType FROM Net.Node n" + IN_MEMORY + " WHERE n.CpuLoad > @min", "min", 9));
        // One branch of the union reads metadata and the other PostgreSQL; the rows merge under
        // the column name Name.
        assertEquals(Arrays.asList("Net.Router", "rtr-edge1", "rtr-edge2"),
                rows("SELECT e.FullName AS Name FROM Metadata.Entity e WHERE e.FullName = 'Net.Router'"
                        + " UNION (SELECT r.Caption AS Name FROM Net.Router r)"));
    }

    /** The rows of the query, each as its values joined by '|', sorted. */
    private List<String> rows(String swql, Object... parameters) {
        List<String> rows = new ArrayList<String>();
        // Each value is appended through its string form, so a double prints as e.g. "2.0E9".
        for (Tuple tuple : service.queryReader(swql, parameterMap(parameters))) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < tuple.getFieldCount(); i++) {
                row.append(i > 0 ? "|" : "").append(tuple.get(i));
            }
            rows.add(row.toString());
        }
        // Sorted so the assertions do not depend on row order. String order puts capitals first:
        // "Gi0/1" sorts before "eth0".
        Collections.sort(rows);
        return rows;
    }

    private String json(String swql, Object... parameters) {
        StringWriter writer = new StringWriter();
        new JsonSerializer().serialize(service.queryReader(swql, parameterMap(parameters)), writer);
        return writer.toString();
    }

    /**
     * Takes alternating names and values, e.g. ("vendor", "Dell"). A name that is not a String
     * throws ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException; no
     * arguments give an empty map.
     */
    private static Map<String, Object> parameterMap(Object... namesAndValues) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            parameters.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return parameters;
    }
}
