package telletix.informationservice.providers;

import telletix.data.entity.ast.EntityRef;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;

/**
 * Base class for tables that supply the tuples of an entity.
 */
public abstract class TableBase {

    /**
     * Name of the entity this table provides.
     */
    public abstract String getEntityName();

    /**
     * Each call supplies the tuples of the entity named by getEntityName.
     */
    public abstract Iterable<Tuple> createRelation(EntityRef entity);

    /**
     * Throws unless a subclass overrides it; such subclasses should also make supportsFilters
     * return true.
     */
    public Iterable<Tuple> createFilteredRelation(EntityRef entity, Expression filter) {
        throw new UnsupportedOperationException("Filters are not supported by this entity.");
    }

    public boolean supportsFilters() { return false; }

    /**
     * Defaults to false, so tables opt in to pass-through.
     */
    public boolean supportsPassthrough() { return false; }
}
