/*
 * Tests that an EndpointInfo reloads its schema when files in its schema directory change. setUp
 * copies schemas/Net.xml into a per-test folder and builds an EndpointInfo over two providers,
 * that folder and the system schema resource. It then builds an InformationService over a
 * QueryProcessor, which initializes the endpoint info and starts the watch. Each test writes or
 * deletes a file and waits for the change to show in getSchema, then queries the data and
 * Metadata.* through the service. tearDown shuts the service down. The Spring context supplies the
 * DataSource and the ApplicationContext.
 */
package telletix.data.query.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

import telletix.data.query.IDataProvider;
import telletix.informationservice.providers.metadata.MetadataProvider;
import telletix.informationservice.providers.postgresql.PostgreSqlDataProvider;
import telletix.informationservice.service.InformationService;

/**
 * An EndpointInfo over a schema directory of its own (a copy of schemas/Net.xml) picks up a schema
 * file added to it, and drops it again when the file is removed.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class EndpointInfoReloadTest {
    /** Net.Device: an entity of its own over the nodes table Net.xml already describes. */
    private static final String DEVICE_SCHEMA = "<schema><informationModel>"
            + "<entity name=\"Net.Device\" base=\"System.Entity\">"
            + "<property name=\"NodeID\" type=\"System.Int32\" key=\"true\"/>"
            + "<property name=\"Caption\" type=\"System.String\"/>"
            + "<property name=\"Vendor\" type=\"System.String\"/>"
            + "<property name=\"CpuLoad\" type=\"System.Decimal\"/>"
            + "</entity></informationModel><modelsMapping>"
            + "<entityMapping entity=\"Net.Device\"><mappingFragment storage=\"Net.Nodes\">"
            + "<propertyMapping source=\"NodeID\" destination=\"NodeID\"/>"
            + "<propertyMapping source=\"Caption\" destination=\"Caption\"/>"
            + "<propertyMapping source=\"Vendor\" destination=\"Vendor\"/>"
            + "<propertyMapping source=\"CpuLoad\" destination=\"CpuLoad\"/>"
            + "</mappingFragment></entityMapping></modelsMapping></schema>";

    /**
     * A new folder for each test keeps a file written by one test out of the next test's
     * directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Autowired
    private ApplicationContext context;

    @Autowired
    private DataSource dataSource;

    /**
     * Both fields are rebuilt in setUp before every test and are shared by the helper methods.
     */
    private EndpointInfo info;
    private InformationService service;

    @Before
    public void setUp() throws Exception {
        // Only Net.xml is copied, so at the start the watched directory holds that one file and no
        // Net.Device.
        FileUtils.copyFileToDirectory(new File("schemas/Net.xml"), folder.getRoot());
        PostgreSqlDataProvider postgreSql = new PostgreSqlDataProvider();
        postgreSql.setDataSource(dataSource);
        // The map keys are the provider names the schema files refer to, such as the PostgreSql
        // provider in the sample schemas and Metadata for the Metadata.* entities.
        Map<String, IDataProvider> providers = new HashMap<String, IDataProvider>();
        providers.put("PostgreSql", postgreSql);
        providers.put("Metadata", new MetadataProvider());
        // The first list names the watched schema directories and the second the classpath schema
        // resources.
        info = new EndpointInfo(providers, Arrays.asList(folder.getRoot().getPath()), Arrays.asList("/schemas/System.xml"));
        // The context is set before the service is built, because building the service initializes
        // this endpoint info.
        info.setApplicationContext(context);
        // initializes the endpoint info and so starts watching the directory
        service = new InformationService(new QueryProcessor(info));
    }

    @After
    public void tearDown() {
        // Every test builds its own service in setUp, so each one is shut down here before the
        // next test starts.
        service.shutdown();
    }

    /**
     * Polls up to 100 times, 100 ms apart, so it waits about 10 seconds. It returns true as soon
     * as the presence of Net.Device equals known, for example when known is false and getEntity
     * returns null, and returns false on timeout.
     */
    private boolean waitForDevice(boolean known) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if ((info.getSchema().getEntity("Net.Device") != null) == known) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void addedSchemaFileIsLoadedAndRemovedOneUnloaded() throws Exception {
        // The entity must be absent before its file exists, otherwise the wait below would prove
        // nothing.
        assertNull(info.getSchema().getEntity("Net.Device"));
        File device = new File(folder.getRoot(), "Device.xml");
        FileUtils.writeStringToFile(device, DEVICE_SCHEMA, StandardCharsets.UTF_8);
        assertTrue("Net.Device not loaded", waitForDevice(true));

        // @v is bound to "Dell" from the parameter map; the captions are gathered into a set
        // because row order is not asserted.
        ResultSet rows = service.query("SELECT d.Caption FROM Net.Device d WHERE d.Vendor = @v",
                Collections.<String, Object>singletonMap("v", "Dell"));
        Set<String> captions = new HashSet<String>();
        while (rows.next()) {
            captions.add(rows.getString(1));
        }
        assertEquals(new HashSet<String>(Arrays.asList("web01", "db01")), captions);
        // a decimal property compares with an integer
        assertEquals(1, count("SELECT d.Caption FROM Net.Device d WHERE d.CpuLoad > 30"));
        assertEquals(1, count("SELECT FullName FROM Metadata.Entity WHERE FullName = 'Net.Device'"));
        // the entities of the other files are still there
        assertEquals(3, count("SELECT FullName FROM Metadata.Entity WHERE FullName LIKE 'Net.%' AND FullName <> 'Net.Device'"));

        // File.delete returns false when nothing was deleted, so the assert makes sure that
        // removal really happened.
        assertTrue(device.delete());
        assertTrue("Net.Device not unloaded", waitForDevice(false));
        // The Metadata provider must also stop listing Net.Device once the schema is unloaded.
        assertEquals(0, count("SELECT FullName FROM Metadata.Entity WHERE FullName = 'Net.Device'"));
    }

    @Test
    public void schemaThatFailsToResolveLeavesTheWorkingOneInPlace() throws Exception {
        // The relationship's base, System.Unknown, is a type that no loaded schema file defines,
        // so the new schema cannot resolve.
        FileUtils.writeStringToFile(new File(folder.getRoot(), "Broken.xml"), "<schema><informationModel>"
                + "<relationship name=\"Net.NodeHostsDevices\" base=\"System.Unknown\">"
                + "<source entity=\"Net.Node\" propertyName=\"Devices\"/><target entity=\"Net.Interface\" propertyName=\"Host\"/>"
                + "</relationship></informationModel></schema>", StandardCharsets.UTF_8);
        // the watcher polls once a second
        Thread.sleep(3000);
        // After several polls Net.Node still answers with its 5 rows, which shows that the
        // previous working schema is still in use.
        assertEquals(5, count("SELECT n.Caption FROM Net.Node n"));
    }

    /**
     * Counts a result by draining it; the query takes no parameters.
     */
    private int count(String query) throws Exception {
        ResultSet rows = service.query(query, Collections.<String, Object>emptyMap());
        int count = 0;
        while (rows.next()) {
            count++;
        }
        return count;
    }
}
