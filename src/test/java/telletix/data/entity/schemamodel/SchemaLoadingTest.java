/*
 * Tests that schema XML becomes a usable schema model. loadSchemas parses the bundled system
 * schema and every file in the working directory's schemas folder with SchemaFile.parse, wraps
 * each in a Schema, merges them into one, and resolves the result before any lookup. One test
 * checks lookups on that resolved schema. Another writes a parsed SchemaFile out with a StAX
 * writer and parses the text again. A third checks that a misspelled element in a file on disk
 * raises EntitySchemaException with the line of the mistake.
 */
package telletix.data.entity.schemamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.SchemaError;

/**
 * Loads the system schema resource and the sample schema directory the way EndpointInfo does.
 */
public class SchemaLoadingTest {

	/**
	 * JUnit creates a fresh directory before each test and deletes it afterwards, so Broken.xml
	 * never outlives its test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The system resource is merged first and the directory files after it; resolve is called
	 * once, only after every file has been merged.
	 */
	private static Schema loadSchemas() throws Exception {
		Schema schema = new Schema();
		InputStream stream = SchemaLoadingTest.class.getResourceAsStream("/schemas/System.xml");
		// getResourceAsStream returns null when the resource is not on the classpath, so this
		// fails with a message instead of a NullPointerException inside createXMLStreamReader.
		assertNotNull("system schema resource", stream);
		// The finally block closes the resource stream even when parsing or merging throws.
		try {
			XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(stream);
			schema.mergeSchema(new Schema(SchemaFile.parse(reader)));
		} finally {
			stream.close();
		}
		// The path is relative to the working directory, so the test must run from the project
		// root; listFiles returns null if the folder is missing, and it gives files in no
		// guaranteed order.
		for (File file : new File("schemas").listFiles()) {
			schema.mergeSchema(new Schema(SchemaFile.parse(file.getPath())));
		}
		schema.resolve();
		return schema;
	}

	@Test
	public void systemAndSampleSchemasResolve() throws Exception {
		Schema schema = loadSchemas();

		assertNotNull(schema.getEntity(EntityNames.RootEntity));
		assertNotNull(schema.getProviders().get("Metadata"));
		assertNotNull(schema.getProviders().get("PostgreSql"));
		assertNotNull(schema.getStorageEntity("Metadata.RelationshipReferencesSourceEntity"));
		assertNotNull(schema.getStorageEntity("Metadata.RelationshipReferencesTargetEntity"));

		EntityType entity = schema.getEntity("Metadata.Entity");
		// Metadata.Entity must have FullName as its first key.
		assertEquals("FullName", entity.getKeys().get(0).getName());
		assertTrue(schema.getEntity("Metadata.Property").getProperty("Entity", false) instanceof NavigationProperty);
		EntityVerb verb = entity.getVerb("GetAliases", false);
		assertEquals("systemVerbs", verb.getCodeBehind());
		assertEquals("getAliases", verb.getMethodName());

		EntityType node = schema.getEntity("Net.Node");
		EntityType router = schema.getEntity("Net.Router");
		assertTrue(router.isSubclassOf(node));
		// Index 0 assumes Net.Router is listed first among Net.Node's derived types.
		assertEquals("Net.Router", node.getDerivedTypes()[0].getFullName());
		assertEquals("System.DateTime", router.getProperty("LastBoot", true).getTypeName());

		NavigationProperty interfaces = (NavigationProperty) node.getProperty("Interfaces", false);
		assertEquals("Net.Interface", interfaces.getTargetEntityType().getFullName());
		NavigationProperty host = (NavigationProperty) schema.getEntity("Net.Interface").getProperty("Node", false);
		assertEquals("Net.Node", host.getTargetEntityType().getFullName());
		// The host relationship of Net.Interface must be the same relationship that backs its Node
		// navigation property.
		assertEquals(host.getRelationship(), schema.getEntity("Net.Interface").getHostRelationship());
	}

	@Test
	public void serializedSchemaReadsBackTheSame() throws Exception {
		// Each attribute of LastSeen is set away from what the checks below would otherwise see,
		// so each assertion shows that the attribute survives serialize and parse.
		String schema = "<schema><informationModel><entity name=\"Net.Link\" base=\"System.Entity\">"
				+ "<property name=\"LastSeen\" type=\"System.DateTime\" sortable=\"false\""
				+ " minValue=\"2020-01-01\" maxValue=\"2030-01-01\" dateTimeKind=\"utc\"/>"
				+ "</entity></informationModel><providers>"
				+ "<provider name=\"PostgreSql\" type=\"telletix.informationservice.providers.postgresql.PostgreSqlDataProvider\"/>"
				+ "</providers></schema>";

		StringWriter text = new StringWriter();
		XMLStreamWriter xml = XMLOutputFactory.newFactory().createXMLStreamWriter(text);
		// The parsed file is serialized straight into the StAX writer over text, and that text is
		// then parsed again as copy.
		SchemaFile.parse(XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(schema))).serialize(xml);
		xml.close();
		SchemaFile copy = SchemaFile.parse(XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(text.toString())));

		assertNotNull(copy.getProviders().get("PostgreSql"));
		Property lastSeen = copy.getEntities().get("Net.Link").getProperty("LastSeen", false);
		assertFalse(lastSeen.isSortable());
		assertEquals("2020-01-01", lastSeen.getMinValue());
		assertEquals("2030-01-01", lastSeen.getMaxValue());
		// dateTimeKind="utc" in the input must come back as isUtc.
		assertTrue(lastSeen.isUtc());
	}

	@Test
	public void mistakeIsReportedWithItsLine() throws IOException {
		File file = folder.newFile("Broken.xml");
		FileWriter writer = new FileWriter(file);
		// The misspelled propertee element is on the fourth line: schema is 1, informationModel 2,
		// entity 3, propertee 4, which is the line number asserted below.
		writer.write("<schema>\n"
				+ "  <informationModel>\n"
				+ "    <entity name=\"Net.Broken\" base=\"System.Entity\">\n"
				+ "      <propertee name=\"ID\" type=\"System.Int32\"/>\n"
				+ "    </entity>\n"
				+ "  </informationModel>\n"
				+ "</schema>\n");
		// The FileWriter is closed before parsing so that its buffered text is on disk when
		// SchemaFile.parse reads the path.
		writer.close();

		try {
			SchemaFile.parse(file.getPath());
			// Reached only if parse returns normally, which turns a silently accepted mistake into
			// a failure.
			fail("expected EntitySchemaException");
		} catch (EntitySchemaException e) {
			// Only the first reported error is checked; iterator().next() throws
			// NoSuchElementException if the collection is empty.
			SchemaError error = e.getSchemaErrors().iterator().next();
			assertTrue(error.getMessage(), error.getMessage().contains("propertee"));
			assertEquals(4, error.getLineNumber());
		}
	}
}
