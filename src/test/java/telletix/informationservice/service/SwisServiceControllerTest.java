/*
 * Sends JSON POST requests to the /Query and /Invoke endpoints through a MockMvc that is rebuilt
 * before each test from the web application context, then checks the status codes and reads the
 * response bodies with Jackson. A successful answer is read as a map whose "results" entry holds
 * the rows, each one a map. Expected rows are built from name/value pairs. They are compared as
 * sets where the query leaves the order open, and as lists where ORDER BY fixes it. The empty
 * query gets a 400 status. The other errors are expected to surface as a NestedServletException
 * that wraps the original exception.
 */
package telletix.informationservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.util.NestedServletException;

import com.fasterxml.jackson.databind.ObjectMapper;

import telletix.data.entity.swql.SWQLSyntaxException;

/**
 * Drives the controller through the DispatcherServlet set up from the service's own Spring
 * context, against the sample database and schemas/.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class SwisServiceControllerTest {
    @Autowired
    private WebApplicationContext wac;

    private MockMvc mvc;
    /**
     * Jackson reads whole JSON numbers that fit an int as Integer, so an expected value such as 3
     * equals a decoded NodeID.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Before
    public void setUp() {
        // A new MockMvc for each test means no request state carries over between tests.
        mvc = MockMvcBuilders.webAppContextSetup(wac).build();
    }

    /**
     * andReturn sets no expectations, so each caller checks the status itself.
     */
    private MvcResult send(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andReturn();
    }

    private List<?> results(MvcResult result) throws Exception {
        // Checking the status first makes a failed request report its code, not a parse error or a
        // null result list.
        assertEquals(200, result.getResponse().getStatus());
        return (List<?>) mapper.readValue(result.getResponse().getContentAsString(), Map.class).get("results");
    }

    /**
     * The arguments alternate name and value, so an odd count throws
     * ArrayIndexOutOfBoundsException. Map equality ignores order; the LinkedHashMap only keeps the
     * entries in the order they are written.
     */
    private static Map<String, Object> row(Object... nameValues) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int i = 0; i < nameValues.length; i += 2) {
            row.put((String) nameValues[i], nameValues[i + 1]);
        }
        return row;
    }

    @Test
    public void queryWithParameterAnswersJsonRowsOfNodesAndRouters() throws Exception {
        List<?> rows = results(send("/Query", "{\"query\":\"SELECT n.NodeID, n.Caption, n.CpuLoad FROM Net.Node n"
                + " WHERE n.Vendor = @p\",\"parameters\":{\"p\":\"Cisco\"}}"));
        // The query has no ORDER BY, so the rows are compared as sets. Only sw-core (12) and
        // rtr-edge1 (48) have the vendor Cisco.
        assertEquals(new HashSet<Object>(Arrays.asList(
                row("NodeID", 3, "Caption", "sw-core", "CpuLoad", 12),
                row("NodeID", 4, "Caption", "rtr-edge1", "CpuLoad", 48))), new HashSet<Object>(rows));
    }

    @Test
    public void queryOnMetadataEntityAnswersTheSchema() throws Exception {
        List<?> rows = results(send("/Query", "{\"query\":\"SELECT FullName, BaseType FROM Metadata.Entity"
                + " WHERE FullName LIKE @p ORDER BY FullName\",\"parameters\":{\"p\":\"Net.%\"}}"));
        // Here ORDER BY fixes the order, so a list is compared. The pattern Net.% matches three
        // entities.
        assertEquals(Arrays.asList(
                row("FullName", "Net.Interface", "BaseType", "System.Entity"),
                row("FullName", "Net.Node", "BaseType", "System.Entity"),
                row("FullName", "Net.Router", "BaseType", "Net.Node")), rows);
    }

    @Test
    public void invokeGetAliasesAnswersAliasesOfTheQuery() throws Exception {
        // The body is a JSON array of positional arguments, here a single query string.
        MvcResult result = send("/Invoke/Metadata.Entity/GetAliases", "[\"SELECT n.Caption FROM Net.Node n\"]");
        assertEquals(200, result.getResponse().getStatus());
        // The answer maps each alias in the query to the entity it names.
        assertEquals(row("n", "Net.Node"), mapper.readValue(result.getResponse().getContentAsString(), Map.class));
    }

    @Test
    public void emptyQueryAnswers400() throws Exception {
        assertEquals(400, send("/Query", "{\"query\":\"\"}").getResponse().getStatus());
    }

    /** The service has no exception handler, so these propagate out of the DispatcherServlet. */
    @Test
    public void malformedQueryAndWrongArgumentCountFail() throws Exception {
        assertFailsWith(SWQLSyntaxException.class, "/Query", "{\"query\":\"SELEC n.Caption FROM Net.Node n\"}");
        assertFailsWith(IllegalArgumentException.class, "/Invoke/Metadata.Entity/GetAliases", "[\"a\",\"b\"]");
    }

    private void assertFailsWith(Class<? extends Throwable> cause, String url, String body) throws Exception {
        try {
            send(url, body);
            // The AssertionError from fail is not a NestedServletException, so it escapes the
            // catch and fails the test.
            fail(url + " " + body + " did not fail");
        } catch (NestedServletException ex) {
            // The cause's text becomes the failure message, so a mismatch shows what was actually
            // thrown.
            assertTrue(ex.getCause().toString(), cause.isInstance(ex.getCause()));
        }
    }
}
