/*
 * Presents a query's result rows as tuples, with field names and types by index;
 * QueryReaderResultSet walks the entity tree from getSchema to build its columns.
 */
package telletix.data.query;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.serialization.SerializationFormat;

public interface IQueryResultReader extends Iterable<Tuple> {
    EntityRef getSchema();

    QueryExpr getQuery();

    SerializationFormat getFormat();

    int getFieldCount();

    TypeInformation getFieldType(int index);

    String getName(int index);
}
