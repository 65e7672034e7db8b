/*
 * Presents a subquery as an entity reference: property references come from the map of selected
 * properties passed in, while the entity type, tables, columns, table, computed and navigation
 * references and the lookups are answered by the subquery's root entity. Creating column or table
 * references through this object throws UnsupportedOperationException.
 */
package telletix.data.entity.ast;

import java.util.Collection;
import java.util.Map;

import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.StorageElement;

public class SubqueryEntityRef extends EntityRef {
    private EntityRef subqueryRootEntity;
    private Map<String, PropertyRef> selectedProperties;

    public SubqueryEntityRef(String alias, EntityRef subqueryRootEntity, Map<String, PropertyRef> selectedProperties) {
        super();
        // The root entity is not null-checked, yet every delegated call needs it non-null. The
        // selected-properties map is kept by reference, so later changes to it show up through
        // getPropertyRefs.
        this.subqueryRootEntity = subqueryRootEntity;
        this.selectedProperties = selectedProperties;
        setAlias(alias);
    }


    @Override
    public EntityType getEntity() {
        return subqueryRootEntity.getEntity();
    }

    @Override
    public Collection<EntityRef> getTables() {
        return subqueryRootEntity.getTables();
    }

    // Not supported methods on a Subquery Entity Ref
    @Override
    public PropertyRef makeColumnRef(PropertyRef property, Property column, String fullName, String alias) {
        throw new UnsupportedOperationException("MakeColumnRef is supposed to be called directly on the inner entity referenced by this instance");
    }

    @Override
    public EntityRef makeTableEntityRef(StorageElement table, String alias) {
        throw new UnsupportedOperationException("MakeTableEntityRef is supposed to be called directly on the inner entity referenced by this instance");
    }

    // Supported methods that get delegated
    @Override
    public Map<String, PropertyRef> getPropertyRefs() {
        return selectedProperties;
    }

    @Override
    public Map<String, PropertyRef> getComputedPropertyRefs() {
        return subqueryRootEntity.getComputedPropertyRefs();
    }

    @Override
    public Collection<PropertyRef> getColumns() {
        return subqueryRootEntity.getColumns();
    }

    @Override
    public StorageElement getTable() {
        return subqueryRootEntity.getTable();
    }

    @Override
    public Map<String, NavigationPropertyRef> getNavigationPropertyRefs() {
        return subqueryRootEntity.getNavigationPropertyRefs();
    }

    /**
     * Lookups go to the root entity, not to the selected-properties map, so a reference found here
     * need not be among those getPropertyRefs returns.
     */
    @Override
    public PropertyRef tryGetColumnRef(String alias) {
        return subqueryRootEntity.tryGetColumnRef(alias);
    }

    @Override
    public EntityRef tryGetTableEntityRef(String alias) {
        return subqueryRootEntity.tryGetTableEntityRef(alias);
    }

    @Override
    public PropertyRef tryGetReferencedProperty(Property property) {
        return subqueryRootEntity.tryGetReferencedProperty(property);
    }
}
