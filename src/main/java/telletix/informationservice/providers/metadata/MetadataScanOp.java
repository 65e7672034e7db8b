/*
 * Base for metadata scans that holds the required collection of objects to emit as rows and a
 * Tuple built from the inherited fieldMetadata; the null check follows super, so ScanOp's
 * constructor still runs when coll is null.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.ScanOp;

public abstract class MetadataScanOp<T> extends ScanOp {

    protected final Collection<T> coll;
    protected final Tuple tuple;

    public MetadataScanOp(List<PropertyRef> referencedProperties, Collection<T> coll) {
        super(referencedProperties);

        if (coll == null) {
            throw new IllegalArgumentException("coll");
        }

        this.coll = coll;
        tuple = new Tuple(fieldMetadata);
    }
}
