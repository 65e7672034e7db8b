/*
 * Turns each EntityType in the scanned collection into one result row whose columns follow the
 * order of the referenced properties. The constructor resolves every referenced property name once
 * into a PropertyID slot. The iterator's calcNext then reads that array for each entity and fills
 * column j from the entity getter chosen by slot j. Names that match no PropertyID leave a null
 * slot and produce DBNull.Value. MetadataProvider builds one instance per query under the key
 * "Metadata.Entity", over the list of schema entities it collected.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;

public class EntityScanOp extends MetadataScanOp<EntityType> {

    /**
     * Column kinds this scan can produce; their order in the enum carries no meaning, since slots
     * are filled by name matching in the constructor.
     */
    enum PropertyID {
        DisplayName,
        Description,
        InstanceType,
        Name,
        FullName,
        Namespace,
        Type,
        BaseType,
        IsAbstract,
        IsSingleton,
        IsDynamic,
        DisplayNamePlural
    };

    /**
     * Slot j holds the column kind for the j-th referenced property, or null when its name is
     * unknown; the length equals the referenced property count.
     */
    private PropertyID[] propertyIDs;

    public EntityScanOp(List<PropertyRef> referencedProperties,
                        Collection<EntityType> entities) {
        super(referencedProperties, entities);
        propertyIDs = new PropertyID[referencedProperties.size()];
        int i = 0;
        // Names are compared ignoring case, so "displayname" selects DisplayName. Each test is a
        // whole-string match, so "DisplayName" never selects DisplayNamePlural whichever is tested
        // first. Example: [Name, Foo, IsAbstract] gives slots [Name, null, IsAbstract].
        for (PropertyRef referencedProperty : referencedProperties) {
            if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("DisplayName")) {
                propertyIDs[i] = PropertyID.DisplayName;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("DisplayNamePlural")) {
                propertyIDs[i] = PropertyID.DisplayNamePlural;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("Description")) {
                propertyIDs[i] = PropertyID.Description;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("InstanceType")) {
                propertyIDs[i] = PropertyID.InstanceType;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("Name")) {
                propertyIDs[i] = PropertyID.Name;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("FullName")) {
                propertyIDs[i] = PropertyID.FullName;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("Namespace")) {
                propertyIDs[i] = PropertyID.Namespace;
            } else if (referencedProperty.getProperty().getName()
                            .equalsIgnoreCase("Type")) {
                propertyIDs[i] = PropertyID.Type;
            } else if (referencedProperty.getProperty().getName()
                           .equalsIgnoreCase("BaseType")) {
               propertyIDs[i] = PropertyID.BaseType;
           } else if (referencedProperty.getProperty().getName()
                           .equalsIgnoreCase("IsAbstract")) {
                propertyIDs[i] = PropertyID.IsAbstract;
            } else if (referencedProperty.getProperty().getName()
                           .equalsIgnoreCase("IsSingleton")) {
               propertyIDs[i] = PropertyID.IsSingleton;
           } else if (referencedProperty.getProperty().getName()
                           .equalsIgnoreCase("IsDynamic")) {
               propertyIDs[i] = PropertyID.IsDynamic;
           }
            // i advances for every property, matched or not, which keeps slot positions aligned
            // with tuple column positions.
            i++;
        }
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator(){
            private Iterator<EntityType> childIterator;

            @Override
            protected void init() {
                // childIterator is set only here, so calcNext relies on init having run first;
                // each call to iterator() gets its own pass over coll.
                childIterator = coll.iterator();
            }

            @Override
            protected void calcNext() {
                if (childIterator.hasNext()) {
                    // A fresh Tuple per entity keeps earlier rows from being overwritten. The
                    // tuple assigned here is the iterator's own field, because the scan op's tuple
                    // is final.
                    tuple = new Tuple(fieldMetadata);
                    EntityType entityType = childIterator.next();
                    for (int j = 0; j < propertyIDs.length; j++) {
                        // An unknown column name yields DBNull.Value rather than an error.
                        if (propertyIDs[j] == null) {
                            tuple.set(j, DBNull.Value);
                            continue;
                        }
                        switch (propertyIDs[j]) {
                            case Description:
                                // Absent text and base type are stored as DBNull.Value, as in the
                                // other metadata scans.
                                tuple.set(j, entityType.getDescription() != null ? entityType.getDescription() : DBNull.Value);
                                break;
                            case DisplayName:
                                tuple.set(j, entityType.getDisplayName() != null ? entityType.getDisplayName() : DBNull.Value);
                                break;
                            case DisplayNamePlural:
                                tuple.set(j, entityType.getDisplayNamePlural() != null ? entityType.getDisplayNamePlural() : DBNull.Value);
                                break;
                            case InstanceType:
                                // This constant equals the provider's factory key for this scan.
                                tuple.set(j, "Metadata.Entity");
                                break;
                            case Name:
                                tuple.set(j, entityType.getName());
                                break;
                            case FullName:
                                tuple.set(j, entityType.getFullName());
                                break;
                            case Namespace:
                                // Namespace is the full name up to its last dot, so "A.B.Customer"
                                // gives "A.B". The full name must contain a dot: with none,
                                // lastIndexOf returns -1 and substring throws
                                // StringIndexOutOfBoundsException.
                                tuple.set(j, entityType.getFullName().substring(0, entityType.getFullName().lastIndexOf('.')));
                                break;
                            case IsAbstract:
                                tuple.set(j, entityType.isAbstract());
                                break;
                            case IsSingleton:
                                // Entities are reported as never singleton.
                                tuple.set(j, false);
                                break;
                            case IsDynamic:
                                tuple.set(j, entityType.isDynamic());
                                break;
                            case Type:
                                // Type carries the same value as FullName.
                                tuple.set(j, entityType.getFullName());
                                break;
                            case BaseType:
                                tuple.set(j, entityType.getBaseTypeName() != null ? entityType.getBaseTypeName() : DBNull.Value);
                                break;
                            default:
                                tuple.set(j, DBNull.Value);
                        }
                    }
                } else {
                    // A null tuple marks the end of the scan once every entity has been emitted.
                    tuple = null;
                }
            }};
    }
}
