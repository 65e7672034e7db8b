package telletix.data.query.processor;

import java.util.Iterator;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.IQueryResultReader;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpBase;
import telletix.data.serialization.SerializationFormat;

/**
 * Exposes the results of a compiled operator tree as an IQueryResultReader. Field count, names and
 * types are read from projectOp's field metadata on each call, rows come from its iterator, and
 * getSchema returns the root entity.
 */
public class TupleResultReader implements IQueryResultReader {

    private final OpBase projectOp;
    private final EntityRef rootEntity;
    private final SerializationFormat format;
    private final QueryExpr query;

    /**
     * Unlike the other arguments, format is not checked for null.
     */
    public TupleResultReader(OpBase projectOp, EntityRef rootEntity, SerializationFormat format, QueryExpr query) {
        if (projectOp == null)
            throw new IllegalArgumentException("projectOp");
        if (rootEntity == null)
            throw new IllegalArgumentException("rootEntity");
        if (query == null)
            throw new IllegalArgumentException("query");
        this.projectOp = projectOp;
        this.rootEntity = rootEntity;
        this.format = format;
        this.query = query;
    }

    @Override
    public int getFieldCount() {
        return projectOp.getFieldMetadata().size();
    }

    @Override
    public TypeInformation getFieldType(int index) {
        // The index is passed straight to the metadata list without being checked here.
        return projectOp.getFieldMetadata().get(index).getFieldType();
    }

    @Override
    public String getName(int index) {
        return projectOp.getFieldMetadata().get(index).getName();
    }

    @Override
    public QueryExpr getQuery() {
        return query;
    }

    @Override
    public EntityRef getSchema() {
        return rootEntity;
    }

    @Override
    public SerializationFormat getFormat() {
        return format;
    }

    @Override
    public Iterator<Tuple> iterator() {
        // Each call delegates to projectOp, so whether a second call restarts the rows depends on
        // that operator.
        return projectOp.iterator();
    }
}
