/*
 * Runs SWQL over the Metadata.* entities through the InformationService from the Spring context
 * and asserts exact results. rows turns each Tuple into one string, so a whole result compares as
 * a list. json writes the result with JsonSerializer and returns the text, so JSON output compares
 * as an exact string. The tests cover filtering, sorting, TOP, in-memory CASE and arithmetic,
 * parameters, grouping, joins and navigation, UNION, both JSON modes, and rejection of unknown
 * names.
 */
package telletix.informationservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

import telletix.data.query.EntityNotFoundException;
import telletix.data.query.ParserException;
import telletix.data.query.Tuple;
import telletix.data.serialization.JsonSerializer;

/**
 * SWQL over the Metadata.* entities, run through the InformationService the service's Spring
 * context builds. Apart from the ISA case (the sample schema's Net.Router) only Metadata.* rows are asked for.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/telletix-servlet.xml")
public class MetadataQueryTest {

    @Autowired
    private InformationService service;

    /**
     * Fields are joined with "|", with no separator before the first. Array values go through
     * Arrays.toString, as in "[EntityName, Name]", and other values through their string form,
     * which is how a padded join value appears as DBNull.
     */
    private List<String> rows(String swql, Map<String, Object> parameters) {
        List<String> rows = new ArrayList<String>();
        for (Tuple tuple : service.queryReader(swql, parameters)) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < tuple.getFieldCount(); i++) {
                Object value = tuple.get(i);
                row.append(i == 0 ? "" : "|").append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private List<String> rows(String swql) {
        return rows(swql, Collections.<String, Object>emptyMap());
    }

    /**
     * Field order and spacing matter, because the text is compared as an exact string.
     */
    private String json(String swql) {
        StringWriter writer = new StringWriter();
        new JsonSerializer().serialize(service.queryReader(swql, Collections.<String, Object>emptyMap()), writer);
        return writer.toString();
    }

    @Test
    public void selectFiltersAndSorts() {
        // the scan gives schema order (Entity, Property, Verb, ...), the sort puts Relationship* first
        assertEquals(Arrays.asList("Metadata.Entity|Entity", "Metadata.Property|Property", "Metadata.Relationship|Relationship",
                "Metadata.RelationshipReferencesSourceEntity|RelationshipReferencesSourceEntity",
                "Metadata.RelationshipReferencesTargetEntity|RelationshipReferencesTargetEntity",
                "Metadata.Verb|Verb", "Metadata.VerbArgument|VerbArgument"),
                rows("SELECT e.FullName, e.Name FROM Metadata.Entity e WHERE e.FullName LIKE 'Metadata.%' ORDER BY e.FullName"));
        // ISA passes over System.Entity, whose base name is null
        assertEquals(Arrays.asList("Net.Router"), rows("SELECT e.FullName FROM Metadata.Entity e WHERE e.FullName ISA 'Net.Node'"));
    }

    @Test
    public void topTakesTheFirstRowsOfTheSortedResult() {
        // DESC sorting puts VerbArgument before Verb, and TOP 2 keeps those two from the end of
        // the ascending order.
        assertEquals(Arrays.asList("Metadata.VerbArgument", "Metadata.Verb"),
                rows("SELECT TOP 2 e.FullName FROM Metadata.Entity e WHERE e.FullName LIKE 'Metadata.%' ORDER BY e.FullName DESC"));
        // 100 PERCENT keeps every row, also past the 100th.
        List<String> all = rows("SELECT p.Name FROM Metadata.Property p");
        // More than 100 rows are needed for the PERCENT check to show that rows past the 100th are
        // kept.
        assertTrue(all.size() > 100);
        assertEquals(all, rows("SELECT TOP 100 PERCENT p.Name FROM Metadata.Property p"));
    }

    @Test
    public void missingBaseTypeAndDivisionEvaluateInMemory() {
        // System.Entity has no base type, so its simple CASE falls through to ELSE and LIKE drops it.
        assertEquals(Arrays.asList("System.Entity|other", "Net.Router|derived"),
                rows("SELECT e.FullName, CASE e.BaseType WHEN 'Net.Node' THEN 'derived' ELSE 'other' END AS K FROM Metadata.Entity e"
                        + " WHERE e.FullName = 'System.Entity' OR e.FullName = 'Net.Router' ORDER BY e.FullName DESC"));
        assertEquals(Arrays.asList("Net.Router"), rows("SELECT e.FullName FROM Metadata.Entity e WHERE e.BaseType LIKE 'Net.%'"));
        // 1 / 3 has no exact decimal form; the integer result is 0.
        assertEquals(Arrays.asList("arg0|0"), rows("SELECT a.Name, (a.Position + 1) / 3 AS Third FROM Metadata.VerbArgument a"));
    }

    @Test
    public void parameterIsBoundFromTheMap() {
        // @name is bound to Metadata.Verb, so one row comes back: its short name and its base
        // type, System.Entity.
        assertEquals(Arrays.asList("Verb|System.Entity"),
                rows("SELECT e.Name, e.BaseType FROM Metadata.Entity e WHERE e.FullName = @name",
                        Collections.<String, Object>singletonMap("name", "Metadata.Verb")));
    }

    @Test
    public void countsPropertiesPerEntity() {
        // own properties + the 4 of System.Entity + navigation properties
        assertEquals(Arrays.asList("Metadata.Entity|15", "Metadata.Property|20", "Metadata.Relationship|14",
                "Metadata.RelationshipReferencesSourceEntity|6", "Metadata.RelationshipReferencesTargetEntity|6",
                "Metadata.Verb|10", "Metadata.VerbArgument|10"),
                rows("SELECT p.EntityName, COUNT(p.Name) AS N FROM Metadata.Property p WHERE p.EntityName LIKE 'Metadata.%' "
                        + "GROUP BY p.EntityName ORDER BY p.EntityName"));
        // COUNT(*) counts the rows.
        assertEquals(Arrays.asList("7"),
                rows("SELECT COUNT(*) AS N FROM Metadata.Entity e WHERE e.FullName LIKE 'Metadata.%'"));
    }

    @Test
    public void joinAndNavigationPropertyReachRelatedEntities() {
        // The join matches relationships whose source type is Metadata.Verb; both key-name columns
        // are arrays, shown by Arrays.toString.
        assertEquals(Arrays.asList("Metadata.Verb|Metadata.VerbHostsArguments|[EntityName, Name]|[EntityName, VerbName]"),
                rows("SELECT e.FullName, r.Name, r.SourcePrimaryKeyNames, r.SourceForeignKeyNames FROM Metadata.Entity e "
                        + "INNER JOIN Metadata.Relationship r ON r.SourceType = e.FullName WHERE e.FullName = 'Metadata.Verb'"));
        // Verb.Arguments maps two keys (EntityName, Name -> VerbName)
        assertEquals(Arrays.asList("GetAliases|arg0|0"),
                rows("SELECT v.Name, v.Arguments.Name, v.Arguments.Position FROM Metadata.Verb v WHERE v.EntityName = 'Metadata.Entity'"));
        // A join condition that is no comparison (IS NULL) matches no property, so the entity is padded.
        assertEquals(Arrays.asList("Net.Router|DBNull"),
                rows("SELECT e.FullName, p.Name FROM Metadata.Entity e LEFT JOIN Metadata.Property p ON p.Name IS NULL WHERE e.FullName = 'Net.Router'"));
        // A comparison other than equality between two properties is no key join.
        assertEquals(Arrays.asList("Net.Router|System.Entity"),
                rows("SELECT e.FullName, p.EntityName FROM Metadata.Entity e LEFT JOIN Metadata.Property p ON p.EntityName > e.FullName "
                        + "WHERE e.FullName = 'Net.Router' AND p.Name = 'Uri'"));
    }

    @Test
    public void unionRemovesDuplicatesAndSortsTheWhole() {
        // The three parts return overlapping names. UNION keeps each name once, and the ORDER BY,
        // which names the first SELECT's column, sorts the combined result.
        assertEquals(Arrays.asList("Metadata.Entity", "Metadata.Verb", "Metadata.VerbArgument"),
                rows("SELECT e.FullName FROM Metadata.Entity e WHERE e.FullName LIKE 'Metadata.V%' "
                        + "UNION (SELECT p.EntityName FROM Metadata.Property p WHERE p.Name = 'VerbName') "
                        + "UNION (SELECT v.EntityName FROM Metadata.Verb v) ORDER BY FullName"));
    }

    @Test
    public void jsonNestsLinkedEntitiesInAutoAndFlattensThemInRaw() {
        // The query ends in "RETURN JSON " so that appending AUTO or RAW selects the mode.
        String query = "SELECT e.FullName, e.Verbs.Name FROM Metadata.Entity e WHERE e.FullName = 'Metadata.Entity' RETURN JSON ";
        // AUTO writes the navigated verbs as an array of objects under Verbs, while RAW puts the
        // same Name next to FullName in one flat object.
        assertEquals("{\"results\":[{\"FullName\":\"Metadata.Entity\",\"Verbs\":[{\"Name\":\"GetAliases\"}]}]}", json(query + "AUTO"));
        assertEquals("{\"results\":[{\"FullName\":\"Metadata.Entity\",\"Name\":\"GetAliases\"}]}", json(query + "RAW"));
        // An array-valued property is written as a JSON array even when it holds a single name.
        assertEquals("{\"results\":[{\"Name\":\"Metadata.EntityHostsVerbs\",\"SourceForeignKeyNames\":[\"EntityName\"]}]}",
                json("SELECT r.Name, r.SourceForeignKeyNames FROM Metadata.Relationship r WHERE r.Name = 'Metadata.EntityHostsVerbs' RETURN JSON RAW"));
    }

    @Test
    public void unknownEntityOrPropertyIsRefusedByTheChecker() {
        // An unknown entity fails with EntityNotFoundException, while an unknown property fails
        // with a ParserException whose message names the property.
        assertThrows(EntityNotFoundException.class, () -> rows("SELECT x.Name FROM Metadata.Nope x"));
        ParserException unknownProperty = assertThrows(ParserException.class,
                () -> rows("SELECT e.FullName FROM Metadata.Entity e WHERE e.Nope = 'x'"));
        assertTrue(unknownProperty.getMessage(), unknownProperty.getMessage().contains("Nope"));
    }
}
