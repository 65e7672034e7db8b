/*
 * Base for factories that hold one collection of metadata objects and build a new scan op over it
 * for each set of referenced properties; the collection is required, and a null one is rejected at
 * construction.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.physicalqueryplan.ScanOp;

public abstract class MetadataScanFactory<TScanOp extends MetadataScanOp<TEntity>, TEntity> extends ScanOpFactoryBase {

    protected Collection<TEntity> entities;

    public MetadataScanFactory(Collection<TEntity> entities) {
        if (entities == null) {
            throw new IllegalArgumentException("entities");
        }
        this.entities = entities;
    }

    @Override
    public abstract ScanOp makeScanOp(List<PropertyRef> referencedProperties);
}
