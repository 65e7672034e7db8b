/*
 * Tracks, for one entity in a query, the properties, computed properties, navigation properties,
 * linked entities and storage tables resolved against it. Each instance plays one of two roles
 * fixed at construction. A conceptual ref wraps an EntityType and owns the table refs it creates
 * through makeTableEntityRef. A storage ref wraps a StorageElement and owns the column refs made
 * by makeColumnRef. Accessors for the other role throw a RuntimeException, so callers must know
 * which kind they hold.
 */
package telletix.data.entity.ast;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.StorageElement;

public class EntityRef
{
    /**
     * For a conceptual ref this starts as the entity's name. setAlias can replace it in either
     * role.
     */
    private String alias;
    private boolean isStorage;
    private EntityType entity;
    private HashMap<String, PropertyRef> properties = new HashMap<String, PropertyRef>();
    private HashMap<String, PropertyRef> computedProperties = new HashMap<String, PropertyRef>();
    private HashMap<String, EntityRef> tables = new HashMap<String, EntityRef>();
    private HashMap<String, EntityRef> linkedEntities = new HashMap<String, EntityRef>();
    private StorageElement table;
    private HashMap<String, NavigationPropertyRef> navigationPropertyRefs = new HashMap<String, NavigationPropertyRef>();
    private HashMap<String, PropertyRef> columns = new HashMap<String, PropertyRef>();

    /**
     * Produces a conceptual ref with no entity, so getEntity returns null and every map starts
     * empty.
     */
    public EntityRef()
    {
    }

    /**
     * Private, so the only way to create a storage ref is makeTableEntityRef on a conceptual ref,
     * which also registers the new ref under its alias. Empty aliases are rejected only here.
     */
    private EntityRef(StorageElement table, String alias)
    {
        if (table == null)
            throw new IllegalArgumentException("table is null");
        if (alias == null)
            throw new IllegalArgumentException("alias is null");
        if (alias.length() == 0)
            throw new IllegalArgumentException("alias is empty");

        this.table = table;
        this.alias = alias;
        this.isStorage = true;
    }

    public EntityRef(EntityType entity)
    {
        if (entity == null)
            throw new IllegalArgumentException("entity is null");

        this.entity = entity;
        this.alias = entity.getName();
        this.isStorage = false;
    }

    public EntityType getEntity()
    {
        if (isStorage) throw new RuntimeException("Not valid on a storage entity");
        return entity;
    }

    public Collection<EntityRef> getTables()
    {
        if (isStorage) throw new RuntimeException("Not valid on a storage entity");
        // Returns the live values view of the table map, so table refs added later by
        // makeTableEntityRef appear in it.
        return tables.values();
    }

    public Map<String, PropertyRef> getPropertyRefs()
    {
        if (isStorage) throw new RuntimeException("Not valid on a storage entity");
        // The map itself is returned, and this class never fills it, so callers add property refs
        // through this accessor.
        return properties;
    }

    public Map<String, PropertyRef> getComputedPropertyRefs()
    {
        if (isStorage) throw new RuntimeException("Not valid on a storage entity");
        return computedProperties;
    }

    public Map<String, NavigationPropertyRef> getNavigationPropertyRefs()
    {
        if (isStorage) throw new RuntimeException("Not valid on a storage entity");
        return navigationPropertyRefs;
    }

    public Map<String, EntityRef> getLinkedEntities()
    {
        if (isStorage) throw new RuntimeException("Invalid on a storage entityRef");

        return linkedEntities;
    }

    public StorageElement getTable()
    {
        if (!isStorage) throw new RuntimeException("Not valid on a conceptual entity");
        return table;
    }

    public Collection<PropertyRef> getColumns()
    {
        if (!isStorage) throw new RuntimeException("Use the PropertyRefs property");
        return columns.values();
    }

    public String getAlias()
    {
        return alias;
    }

    public void setAlias(String value)
    {
        alias = value;
    }

    private Collection<ParameterValueExpression> arguments;
    public final Collection<ParameterValueExpression> getArguments() {
        return arguments;
    }
    public final void setArguments(Collection<ParameterValueExpression> value){
        arguments = value;
    }

    public PropertyRef tryGetReferencedProperty(Property property)
    {
        if (property == null) throw new IllegalArgumentException("property is null");
        if (isStorage) throw new RuntimeException("Invalid on a storage entity ref");

        // A linear scan that matches on the property's full name, not on the map key. If several
        // refs share that name, the first one in hash-map iteration order is returned.
        for (PropertyRef value : properties.values())
        {
            if (value.getProperty().getFullName().equals(property.getFullName()))
            {
                return value;
            }
        }
        return null;
    }

    public EntityRef tryGetTableEntityRef(String alias)
    {
        if (alias == null) throw new IllegalArgumentException("alias is null");
        if (isStorage) throw new RuntimeException("Invalid on a storage entity ref");

        // Case-sensitive lookup by alias that returns null when no table ref has that alias.
        return tables.get(alias);
    }

    public EntityRef makeTableEntityRef(StorageElement table, String alias)
    {
        // An empty alias passes these checks but is rejected by the storage constructor.
        if (table == null) throw new IllegalArgumentException("tableRef is null");
        if (alias == null) throw new IllegalArgumentException("alias is null");

        if (isStorage) throw new RuntimeException("Invalid on a storage entity ref");

        // A table ref already stored under the same alias is replaced, not reused. A caller that
        // wants one ref per alias looks it up with tryGetTableEntityRef first.
        EntityRef tableEntityRef = new EntityRef(table, alias);
        tables.put(alias, tableEntityRef);
        return tableEntityRef;
    }

    public PropertyRef tryGetColumnRef(String alias)
    {
        if (alias == null) throw new IllegalArgumentException("alias is null");
        if (!isStorage) throw new RuntimeException("Invalid on a conceptual entity ref");

        return columns.get(alias);
    }

    public PropertyRef makeColumnRef(PropertyRef property, Property column, String fullName, String alias)
    {
        if (property == null) throw new IllegalArgumentException("property is null");
        if (column == null) throw new IllegalArgumentException("column is null");
        if (fullName == null) throw new IllegalArgumentException("fullName is null");
        if (alias == null) throw new IllegalArgumentException("alias is null");

        if (isStorage == false) throw new RuntimeException("Invalid on a non storage entity ref");

        StoragePropertyRef propertyRef = new StoragePropertyRef(property, column, fullName, alias);
        // The new column ref points back to this storage ref as its parent.
        propertyRef.setParent(this);

        // Keyed by the short alias, not by fullName. A second column with the same alias replaces
        // the first.
        columns.put(alias, propertyRef);
        return propertyRef;
    }
}
