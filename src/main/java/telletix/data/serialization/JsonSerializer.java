package telletix.data.serialization;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.PropertyRefKind;
import telletix.data.entity.ast.ReturnFormat;
import telletix.data.query.IQueryResultReader;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;

/**
 * Writes query results as {"totalRows": n, "results": [...]}, where totalRows appears only if the
 * execution context supplies it. Not thread-safe: the current row is held in a field.
 */
public class JsonSerializer
{
    private static Logger log = Logger.getLogger(JsonSerializer.class);

    /**
     * Current row, shared by the recursive helpers during advancedSerialize.
     */
    private Tuple tuple;

    /**
     * Distinct id per entity identity (parent id, container name, entity name, column values).
     */
    private Map<List<Object>, Integer> entityIds;

    public JsonSerializer()
    {
    }

    public void serialize(IQueryResultReader queryResultReader, Writer writer)
    {
        try {
            // this is the output object
            // the root object will have meta-data properties and the results
            JsonObject root = new JsonObject();

            // Only the first select statement's return clause decides the format; it must be a
            // JsonReturnClause or the cast fails.
            JsonReturnClause returnClause = (JsonReturnClause)queryResultReader.getQuery().getSelectStatements().get(0).getReturn();
            JsonArray serialized;
            if (returnClause == null || returnClause.getFormat() == ReturnFormat.Auto) {
                // nested objects grouped by entity
                serialized = advancedSerialize(queryResultReader);
            }
            else {
                // one flat object per row
                serialized = serializeBasic(queryResultReader);
            }

            // if the execution context carries the total row count, embed it in the result.
            Map<String, Object> items = QueryExecutionContext.getCurrent().getItems();

            if (items.containsKey("TotalRows")) {
                Object totalRows = items.get("TotalRows");
                root.put("totalRows", JsonValue.jsonFromObject(totalRows));
            }

            // the query result goes in the object's results property
            root.put("results", serialized);

            // Null indentation: the whole document is written compactly on one line.
            root.writeTo(writer, null);
        }
        catch (Exception ex) {
            log.error("Error serializing query results", ex);
            // Any failure, including a failed cast, is logged and rethrown wrapped.
            throw new SerializationException(ex);
        }
    }

    private JsonArray serializeBasic(IQueryResultReader queryResultReader)
    {
        Iterator<Tuple> iterator = queryResultReader.iterator();
        boolean queryHasResults = iterator.hasNext();

        // calculate the columns for a select statement.
        PropertyRef[] sortedColumns = getColumns(queryResultReader);

        JsonArray results = new JsonArray();

        while (queryHasResults) {
            Tuple tuple = iterator.next();
            JsonObject row = new JsonObject();
            for (int index = 0; index < tuple.getFieldCount(); index++) {
                Object value = tuple.get(index);
                // Assumes the tuple's field order matches the ordinal-sorted columns and that
                // there are at least as many columns as fields.
                String columnName = sortedColumns[index].getOutputName();
                row.put(columnName, JsonValue.jsonFromObject(value));
            }

            results.add(row);
            queryHasResults = iterator.hasNext();
        }

        return results;
    }

    // Builds nested output: each distinct entity (identified by its parent, container name,
    // entity name and column values) becomes one JSON object, and linked entities become arrays
    // inside their parent object.
    public JsonArray advancedSerialize(IQueryResultReader queryResultReader)
    {
        EntityRef resultEntity = queryResultReader.getSchema();

        // this hashtable serves as a lookup table to ensure each object in the result is emitted once (and only once)
        Map<Integer, JsonObject> hashTable = new HashMap<Integer, JsonObject>();
        entityIds = new HashMap<List<Object>, Integer>();

        // the output array of json objects; records are NOT guaranteed to be a flat projection of the query
        JsonArray root = new JsonArray();

        // rows repeat the parent entity's values for every combination of linked entities;
        // the hashtable merges these repeated values into a single object.
        Iterator<Tuple> iterator = queryResultReader.iterator();
        boolean queryHasResults = iterator.hasNext();

        while (queryHasResults) {
            tuple = iterator.next();

            // If the row added nothing new anywhere in the tree, it is emitted again by its own
            // column values as a fresh object keyed by the same hash.
            if (!emitEntityData("", resultEntity.getAlias(), resultEntity, hashTable, root, 0)) {
                handleOutput("", resultEntity, hashTable, root, ComputeEntityHash("", resultEntity.getAlias(), resultEntity, 0), null);
            }

            queryHasResults = iterator.hasNext();
        }

        if (log.isDebugEnabled()) {
            log.debug(root.toString());
        }

        return root;
    }

    /**
     * Returns true when this row added data under this entity: a new object, a new linked array,
     * or new data further down.
     */
    private boolean emitEntityData(String containerName, String entityName, EntityRef resultEntity, Map<Integer, JsonObject> hashTable, JsonArray parent, int parentHash)
    {
        boolean handled = false;

        // The hash chains in the parent's hash, so the same child values under different parents
        // count as different objects.
        int entityHash = ComputeEntityHash(containerName, entityName, resultEntity, parentHash);
        JsonObject element = null;

        if (!hashTable.containsKey(entityHash)) {
            // emit this entity; it is handled if it produced a JSON object
            element = handleOutput(containerName, resultEntity, hashTable, parent, entityHash, element);
            handled = (element != null);
        }
        else {
            // the entity has previously been emitted.
            element = hashTable.get(entityHash);
            // a linked entity without children of its own that was seen before counts as handled
            handled = ((resultEntity.getLinkedEntities().entrySet().size() == 0) && (containerName != ""));
        }

        // if output has not been handled stop now
        if (element == null) {
            return handled;
        }

        Iterator<Map.Entry<String, EntityRef>> linkedEntities = resultEntity.getLinkedEntities().entrySet().iterator();
        while (linkedEntities.hasNext()) {
            Map.Entry<String, EntityRef> pair = linkedEntities.next();

            // fetch the ARRAY OF OBJECTS for the current property name
            JsonArray array = (JsonArray)element.get(pair.getKey());
            if (array == null) {
                // first time this linked entity appears under the element: create its array
                array = new JsonArray();
                element.put(pair.getKey(), array);

                // the element has been handled because it has new data to emit
                handled = true;
            }

            // The child's hash is built from this entity's hash, which nests it under this
            // element.
            if (emitEntityData(pair.getKey(), pair.getValue().getEntity().getName(), pair.getValue(), hashTable, array, entityHash)) {
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Builds or fills the object for an entity from table columns, computed properties, and
     * conceptual properties. Returns null if every value in the row is DB null.
     */
    private JsonObject handleOutput(String containerName, EntityRef resultEntity, Map<Integer, JsonObject> hashTable, JsonArray parent, int entityHash, JsonObject element)
    {
        Iterator<EntityRef> tableIterator = resultEntity.getTables().iterator();
        while (tableIterator.hasNext()) {
            EntityRef tableRef = tableIterator.next();
            Iterator<PropertyRef> columnIterator = tableRef.getColumns().iterator();
            while (columnIterator.hasNext()) {
                PropertyRef resultColumn = columnIterator.next();
                // An ordinal of -1 means the column is not in the result set.
                if (resultColumn.getOrdinal() == -1) {
                    continue;
                }
                if (resultColumn.getSupportsXmlSerializer()) {
                    continue;
                }
                element = handleProperty(containerName, hashTable, parent, entityHash, element, resultColumn);
            }
        }

        Iterator<PropertyRef> computedPropertyIterator = resultEntity.getComputedPropertyRefs().values().iterator();
        while (computedPropertyIterator.hasNext()) {
            PropertyRef resultColumn = computedPropertyIterator.next();
            if (resultColumn.getOrdinal() == -1) {
                continue;
            }
            if (resultColumn.getSupportsXmlSerializer()) {
                continue;
            }
            element = handleProperty(containerName, hashTable, parent, entityHash, element, resultColumn);
        }

        Iterator<Map.Entry<String, PropertyRef>> propertyRefIterator = resultEntity.getPropertyRefs().entrySet().iterator();
        while (propertyRefIterator.hasNext()) {
            Map.Entry<String, PropertyRef> p = propertyRefIterator.next();
            if ((p.getValue().getStorage() == null) ||
                (p.getValue().getStorage().getKind() != PropertyRefKind.ConceptualProperty) ||
                (p.getValue().getUseAsXmlSerializerKey()))
            {
                // only conceptual properties that are not serializer keys
                continue;
            }

            // ensure a json object exists to fill
            if (element == null) {
                // An object made here is registered in the hash table but never added to the
                // parent array.
                element = new JsonObject();
                hashTable.put(entityHash, element);
            }

            // skip properties whose output name is already produced by a table column
            boolean alreadyInOutput = false;
            Iterator<EntityRef> tables = resultEntity.getTables().iterator();
            // search through all tables
            while (tables.hasNext()) {
                EntityRef t = tables.next();
                Iterator<PropertyRef> columns = t.getColumns().iterator();
                // search through all columns in the table
                while (columns.hasNext()) {
                    PropertyRef column = columns.next();

                    if (!column.getOutputName().equals(p.getValue().getOutputName())) {
                        continue;
                    }
                    alreadyInOutput = true;
                    break;
                }

                if (alreadyInOutput) {
                    break;
                }
            }
            if (!alreadyInOutput) {
                int ordinal = p.getValue().getStorage().getOrdinal();
                // DB-null properties are omitted rather than written as null.
                if (tuple.isDBNull(ordinal)) {
                    continue;
                }
                Object propertyValue = tuple.get(ordinal);
                element.put(p.getValue().getOutputName(), JsonValue.jsonFromObject(propertyValue));
            }
        }

        return element;
    }

    private JsonObject handleProperty(String containerName, Map<Integer, JsonObject> hashTable, JsonArray parent, int entityHash, JsonObject element, PropertyRef resultColumn)
    {
        int ordinal = resultColumn.getOrdinal();
        // DB-null columns are left out, and no object is created for them alone.
        if (tuple.isDBNull(ordinal)) {
            // nothing more to do
            return element;
        }

        Object value = tuple.getValue(ordinal);
        // handle the output, namely the new value
        if (element == null) {
            element = new JsonObject();
            hashTable.put(entityHash, element);
            parent.add(element);
        }

        String propertyName = resultColumn.getOutputName();

        if (value != null) {
            element.put(propertyName, JsonValue.jsonFromObject(value));
        }
        return element;
    }

    private int ComputeEntityHash(String containerName, String entityName, EntityRef resultEntity, int parentHash)
    {
        // build the identity key; the values normally associated with an entity
        List<Object> key = new ArrayList<Object>();
        key.add(parentHash);
        key.add(containerName);
        key.add(entityName);
        Iterator<EntityRef> tableIterator = resultEntity.getTables().iterator();
        while (tableIterator.hasNext()) {
            EntityRef tableRef = tableIterator.next();
            Iterator<PropertyRef> columnIterator = tableRef.getColumns().iterator();
            while (columnIterator.hasNext()) {
                PropertyRef column = columnIterator.next();
                if (column.getOrdinal() != -1) {
                    Object value = tuple.get(column.getOrdinal());
                    key.add(value);
                }
            }
        }

        Integer entityHash = entityIds.get(key);
        if (entityHash == null) {
            entityHash = entityIds.size() + 1;
            entityIds.put(key, entityHash);
        }
        return entityHash;
    }

    /**
     * Walks the entity tree depth-first and returns every selected column ordered by ordinal; a
     * duplicate ordinal keeps the last one seen.
     */
    private PropertyRef[] getColumns(IQueryResultReader queryResultReader)
    {
        // collect the columns of the primary entity and all linked entities, ordered by ordinal
        Stack<EntityRef> entityRefs = new Stack<EntityRef>();
        // set the initial stack with just the primary entity
        entityRefs.push(queryResultReader.getSchema());

        // initialize the final list of columns
        SortedMap<Integer, PropertyRef> sortedColumns = new TreeMap<Integer, PropertyRef>();

        do {
            EntityRef entityRef = entityRefs.pop();

            Iterator<PropertyRef> properties = entityRef.getPropertyRefs().values().iterator();
            while (properties.hasNext()) {
                PropertyRef column = properties.next();
                if (column.getOrdinal() == -1) {
                    continue;
                }

                sortedColumns.put(column.getOrdinal(), column);
            }

            Iterator<PropertyRef> computedProperties = entityRef.getComputedPropertyRefs().values().iterator();
            while (computedProperties.hasNext()) {
                PropertyRef column = computedProperties.next();
                if (column.getOrdinal() == -1) {
                    continue;
                }

                sortedColumns.put(column.getOrdinal(), column);
            }

            Iterator<EntityRef> linkedEntities = entityRef.getLinkedEntities().values().iterator();
            while (linkedEntities.hasNext()) {
                EntityRef linkedEntity = linkedEntities.next();
                entityRefs.push(linkedEntity);
            }
        }
        while (entityRefs.size() > 0);

        return sortedColumns.values().toArray(new PropertyRef[sortedColumns.size()]);
    }
}
