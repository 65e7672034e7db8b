/*
 * Tests the XML that XmlSerializer writes for RETURN XML RAW and RETURN XML AUTO queries.
 * serialize runs a query through the autowired InformationService with @vendor bound and writes
 * the reader to a StAX writer over a string. It then parses that text with a namespace-aware DOM
 * parser and returns the root element. children and child walk the direct child elements by local
 * name, and child also demands exactly one match. nested reduces AUTO output to a map from each
 * row's field to the sorted values nested under it, which the AUTO tests compare with expected
 * maps.
 */
package telletix.data.serialization;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import telletix.informationservice.service.InformationService;

/**
 * RETURN XML RAW and RETURN XML AUTO queries run through the service and written by XmlSerializer.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class XmlSerializerTest {
    /**
     * The namespace of the xsi:nil attribute, which marks a cell whose value is null.
     */
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    @Autowired
    private InformationService informationService;

    private Element serialize(String query, String vendor) throws Exception {
        StringWriter text = new StringWriter();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
        new XmlSerializer().serialize(informationService.queryReader(query,
                Collections.<String, Object>singletonMap("vendor", vendor)), writer);
        // The stream writer is closed before text.toString() is parsed.
        writer.close();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName on parsed nodes returns null, so children
        // would match nothing by name, and getAttributeNS could not find xsi:nil.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.toString()))).getDocumentElement();
    }

    /**
     * Looks only at direct children and skips text and whitespace nodes; a null localName accepts
     * any element.
     */
    private static List<Element> children(Node parent, String localName) {
        List<Element> elements = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                elements.add((Element) child);
            }
        }
        return elements;
    }

    /**
     * Fails with the local name as the message when there are no matches or more than one, so
     * every call also asserts uniqueness.
     */
    private static Element child(Node parent, String localName) {
        List<Element> elements = children(parent, localName);
        assertEquals(localName, 1, elements.size());
        return elements.get(0);
    }

    @Test
    public void rawWritesTemplateAndRowsWithNil() throws Exception {
        Element result = serialize("SELECT n.NodeID, n.Caption, n.CpuLoad FROM Net.Node n WHERE n.Vendor = @vendor"
                + " RETURN XML RAW", "Dell");
        List<String> columns = new ArrayList<String>();
        // Each column becomes "name:type:ordinal" under template/resultset.
        for (Element column : children(child(child(result, "template"), "resultset"), "column")) {
            columns.add(column.getAttribute("name") + ":" + column.getAttribute("type") + ":" + column.getAttribute("ordinal"));
        }
        assertEquals(Arrays.asList("NodeID:Int32:0", "Caption:String:1", "CpuLoad:Int32:2"), columns);

        Map<String, String> rows = new LinkedHashMap<String, String>();
        for (Element row : children(child(result, "data"), "row")) {
            // All 3 cells must be present in every row, the null one included.
            List<Element> cells = children(row, null);
            assertEquals(3, cells.size());
            // Cell elements are named c followed by the column ordinal, so CpuLoad, ordinal 2, is
            // c2.
            Element cpuLoad = child(row, "c2");
            rows.put(child(row, "c0").getTextContent(), child(row, "c1").getTextContent() + ","
                    + cpuLoad.getTextContent() + "," + cpuLoad.getAttributeNS(XSI, "nil"));
        }
        Map<String, String> expected = new LinkedHashMap<String, String>();
        // Rows are keyed by the NodeID text. web01 has CpuLoad 35 and no nil attribute, and
        // getAttributeNS returns "" when the attribute is absent. db01 has empty text with
        // xsi:nil="true".
        expected.put("1", "web01,35,");
        expected.put("2", "db01,,true");
        assertEquals(expected, rows);
    }

    @Test
    public void rawWritesDoublesInFullWithoutGrouping() throws Exception {
        Element result = serialize("SELECT i.Speed FROM Net.Interface i WHERE i.Node.Vendor = @vendor RETURN XML RAW", "Dell");
        List<String> speeds = new ArrayList<String>();
        for (Element row : children(child(result, "data"), "row")) {
            speeds.add(child(row, "c0").getTextContent());
        }
        // Row order is not asserted, so the texts are sorted before comparing.
        Collections.sort(speeds);
        // The values are compared as text, so 10000000000 must be written with every digit and
        // without separators or exponent notation.
        assertEquals(Arrays.asList("1000000000", "1000000000", "10000000000"), speeds);
    }

    /** Each row entity's field, with the sorted field values of the entities nested under it. */
    private static Map<String, List<String>> nested(Element result, String entity, String field,
            String nestedEntity, String nestedField) {
        // The map keeps document order, but Map.equals ignores order, so only the keys and their
        // lists are compared; a repeated row key would overwrite the earlier entry.
        Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
        for (Element row : children(child(result, "data"), entity)) {
            List<String> nestedValues = new ArrayList<String>();
            // Every child element of the row is treated as a possible set, whatever its name.
            for (Element set : children(row, null)) {
                for (Element nested : children(set, nestedEntity)) {
                    nestedValues.add(child(nested, nestedField).getTextContent());
                }
            }
            Collections.sort(nestedValues);
            values.put(child(row, field).getTextContent(), nestedValues);
        }
        return values;
    }

    /** Net.Node has the derived Net.Router, so the query runs as a union of both. */
    @Test
    public void autoNestsInterfacesUnderTheirNode() throws Exception {
        Element result = serialize("SELECT n.Caption, n.Interfaces.Name FROM Net.Node n WHERE n.Vendor = @vendor"
                + " RETURN XML AUTO", "Cisco");
        // The template nests the Net.Interface entity inside an entitySet of the Net.Node entity.
        Element entity = child(child(result, "template"), "entity");
        assertEquals("Net.Node", entity.getAttribute("type"));
        Element nestedEntity = child(child(entity, "entitySet"), "entity");
        assertEquals("Net.Interface", nestedEntity.getAttribute("type"));
        // The keys AUTO adds stay hidden: no _XmlKey properties.
        assertEquals("Caption", child(entity, "property").getAttribute("name"));
        assertEquals("Name", child(nestedEntity, "property").getAttribute("name"));

        Map<String, List<String>> expected = new LinkedHashMap<String, List<String>>();
        expected.put("sw-core", Arrays.asList("Gi0/1", "Gi0/2"));
        expected.put("rtr-edge1", Arrays.asList("Gi0/0/0", "Gi0/0/1"));
        // Row elements take the query alias n, and nested elements take the short entity name
        // Interface.
        assertEquals(expected, nested(result, "n", "Caption", "Interface", "Name"));

        // An interface with no column of its own still sits in the node's Interfaces set.
        result = serialize("SELECT n.Caption, n.Interfaces.Node.Caption FROM Net.Node n WHERE n.Vendor = @vendor"
                + " RETURN XML AUTO", "Cisco");
        // child fails unless each n row has exactly one Interfaces element holding exactly one
        // Interface element.
        for (Element row : children(child(result, "data"), "n")) {
            child(child(row, "Interfaces"), "Interface");
        }
    }

    /** The navigation to Net.Node joins a subquery over nodes and routers. */
    @Test
    public void autoNestsTheNodeUnderEachInterface() throws Exception {
        Element result = serialize("SELECT i.Name, i.Node.Caption FROM Net.Interface i WHERE i.Node.Vendor = @vendor"
                + " RETURN XML AUTO", "Cisco");
        Map<String, List<String>> expected = new LinkedHashMap<String, List<String>>();
        expected.put("Gi0/1", Arrays.asList("sw-core"));
        expected.put("Gi0/2", Arrays.asList("sw-core"));
        expected.put("Gi0/0/0", Arrays.asList("rtr-edge1"));
        expected.put("Gi0/0/1", Arrays.asList("rtr-edge1"));
        // Rows are named by the alias i, and each interface must have exactly its one owning node
        // nested under it.
        assertEquals(expected, nested(result, "i", "Name", "Node", "Caption"));
    }
}
