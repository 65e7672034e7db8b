/*
 * Exposes a query result reader as a JDBC result set whose column list is built once, at
 * construction, from the reader's schema. Columns are gathered from the schema entity and each
 * entity linked beneath it, kept only when they carry an ordinal, and ordered by that ordinal.
 * findColumn and getMetaData both work from this one array.
 */
package telletix.data.jdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TreeMap;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.IQueryResultReader;

public class QueryReaderResultSet extends SwisResultSet {
    private PropertyRef[] propertyRefs;

    public QueryReaderResultSet(IQueryResultReader reader) {
        super(reader);

        // Determine the columns/values
        this.propertyRefs = getColumns(reader);
    }

    /**
     * Walks the entity tree depth-first with an explicit stack, so long link chains need no
     * recursion. Ordinal -1 marks a property with no output column, and such a property is
     * skipped. Because the TreeMap is keyed on ordinal, when two properties share an ordinal only
     * the one visited last is kept.
     */
    private PropertyRef[] getColumns(IQueryResultReader queryResultReader) {
        Stack<EntityRef> entityRefs = new Stack<EntityRef>();
        entityRefs.push(queryResultReader.getSchema());
        SortedMap<Integer, PropertyRef> sortedColumns = new TreeMap<Integer, PropertyRef>();
        for (;;) {
            EntityRef entityRef = entityRefs.pop();
            for (PropertyRef column : entityRef.getPropertyRefs().values()) {
                if (column.getOrdinal() == -1) {
                    continue;
                }
                sortedColumns.put(column.getOrdinal(), column);
            }
            for (PropertyRef column : entityRef.getComputedPropertyRefs().values()) {
                if (column.getOrdinal() == -1) {
                    continue;
                }
                sortedColumns.put(column.getOrdinal(), column);
            }
            for (EntityRef linkedEntity : entityRef.getLinkedEntities().values()) {
                entityRefs.push(linkedEntity);
            }
            // The check comes after the pushes, so the loop ends only once every linked entity has
            // been popped and visited.
            if (entityRefs.size() <= 0) {
                break;
            }
        }
        // Array position, not ordinal, sets the JDBC index: ordinals 0, 2 and 5 end up at
        // positions 0, 1 and 2 and are found as columns 1, 2 and 3.
        return sortedColumns.values().toArray(new PropertyRef[sortedColumns.size()]);
    }

    @Override
    public int findColumn(String columnLabel) throws SQLException {
        for (int i = 0; i < this.propertyRefs.length; i++) {
            // Matching ignores case and the first output name wins if two match.
            if (columnLabel.equalsIgnoreCase(this.propertyRefs[i].getOutputName())) {
                // JDBC indexes cols starting at 1;
                return i + 1;
            }
        }
        throw new SQLException("Column [" + columnLabel + "] not found.");
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        return new PropertyRefResultSetMetaData(this.propertyRefs);
    }
}
