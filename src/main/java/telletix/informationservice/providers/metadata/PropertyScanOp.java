/*
 * Emits one row per schema Property, with columns in the order of the referenced properties. The
 * constructor maps each referenced property name, matched exactly and case-sensitively, to a
 * PropertyID slot. calcNext then walks the property collection and fills column j from the getter
 * or type test that slot j selects. Flags such as IsNavigable and IsInherited come from the
 * property's runtime class, not from a getter. Names with no match leave a null slot and become
 * DBNull.Value. MetadataProvider creates one instance per query for "Metadata.Property", over the
 * properties it gathered from every entity.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.InheritedProperty;
import telletix.data.entity.schemamodel.NavigationProperty;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.SchemaType;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;

public class PropertyScanOp extends MetadataScanOp<Property> {

    /**
     * Column kinds this scan knows; IsKeys is the slot for the column named "IsKey".
     */
    enum PropertyID {
        DisplayName,
        Description,
        InstanceType,
        EntityName,
        Name,
        Type,
        IsMetric,
        Units,
        IsNavigable,
        IsInherited,
        IsInjected,
        IsKeys,
        IsSortable,
        MaxValue,
        MinValue,
        Values,
        GroupBy,
        FilterBy
    }

    /**
     * Slot j describes the j-th referenced property; null means the name matched nothing and the
     * column is filled with DBNull.Value.
     */
    private PropertyID[] propertyIDs;

    public PropertyScanOp(List<PropertyRef> referencedProperties,
                          Collection<Property> properties) {
        super(referencedProperties, properties);

        propertyIDs = new PropertyID[referencedProperties.size()];
        int i = 0;
        // StringUtils.equals compares case-sensitively and treats a null name as unequal, so
        // "name" or a null name leaves the slot null, unlike the case-insensitive entity scan.
        // Example: [Name, IsKey, Foo] gives slots [Name, IsKeys, null] and rows [getName(),
        // isKey(), DBNull.Value].
        for (PropertyRef referencedProperty : referencedProperties) {
            if (StringUtils.equals(referencedProperty.getProperty().getName(),
                            "DisplayName")) {
                propertyIDs[i] = PropertyID.DisplayName;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "Description")) {
                propertyIDs[i] = PropertyID.Description;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "InstanceType")) {
                propertyIDs[i] = PropertyID.InstanceType;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "EntityName")) {
                propertyIDs[i] = PropertyID.EntityName;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "Name")) {
                propertyIDs[i] = PropertyID.Name;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "Type")) {
                propertyIDs[i] = PropertyID.Type;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "IsMetric")) {
                propertyIDs[i] = PropertyID.IsMetric;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "Units")) {
                propertyIDs[i] = PropertyID.Units;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "IsNavigable")) {
                propertyIDs[i] = PropertyID.IsNavigable;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "IsInherited")) {
                propertyIDs[i] = PropertyID.IsInherited;
            } else if (StringUtils.equals(referencedProperty.getProperty()
                           .getName(), "IsInjected")) {
                propertyIDs[i] = PropertyID.IsInjected;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "IsKey")) {
                propertyIDs[i] = PropertyID.IsKeys;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "IsSortable")) {
                propertyIDs[i] = PropertyID.IsSortable;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "MaxValue")) {
                propertyIDs[i] = PropertyID.MaxValue;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "MinValue")) {
                propertyIDs[i] = PropertyID.MinValue;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "Values")) {
                propertyIDs[i] = PropertyID.Values;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "GroupBy")) {
                propertyIDs[i] = PropertyID.GroupBy;
            }
            else if (StringUtils.equals(referencedProperty.getProperty()
                            .getName(), "FilterBy")) {
                propertyIDs[i] = PropertyID.FilterBy;
            }

            // Incremented for every referenced property so that slot indexes stay aligned with
            // tuple columns.
            i++;
        }
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator(){
            // Holds the position in coll for this iterator only, so separate iterators over the
            // same scan op don't share progress.
            private Iterator<Property> childIterator;

            @Override
            protected void init() {
                // Each iterator() call starts a separate pass over coll here, and calcNext relies
                // on this having run first.
                childIterator = coll.iterator();
            }

            @Override
            protected void calcNext() {
                if (childIterator.hasNext()) {
                    // A fresh Tuple per property keeps earlier rows intact; this tuple is the
                    // iterator's own field, because the scan op's tuple is final.
                    tuple = new Tuple(fieldMetadata);
                    Property property = childIterator.next();
                    for (int j = 0; j < propertyIDs.length; j++) {
                        if (propertyIDs[j] == null) {
                            tuple.set(j, DBNull.Value);
                            continue;
                        }
                        switch (propertyIDs[j]) {
                            case DisplayName:
                                // The optional columns (display name, description, units, value
                                // bounds and values) map a null getter result to DBNull.Value.
                                tuple.set(
                                    j,
                                    property.getDisplayName() != null ? property
                                                    .getDisplayName()
                                                    : DBNull.Value);
                                break;
                            case Description:
                                tuple.set(
                                    j,
                                    property.getDescription() != null ? property
                                                    .getDescription()
                                                    : DBNull.Value);
                                break;
                            case InstanceType:
                                // A fixed value equal to the provider's factory key for this scan.
                                tuple.set(j, "Metadata.Property");
                                break;
                            case EntityName:
                                // The parent is cast to SchemaType to read its full name; a parent
                                // of another type throws ClassCastException, and a null parent
                                // throws NullPointerException.
                                tuple.set(j, ((SchemaType) property.getParent()).getFullName());
                                break;
                            case Name:
                                tuple.set(j, property.getName());
                                break;
                            case Type:
                                tuple.set(j, property.getTypeName());
                                break;
                            case IsMetric:
                                // IsMetric, IsInjected, IsKey and IsSortable store the getter's
                                // boolean result directly.
                                tuple.set(j, property.isMetric());
                                break;
                            case Units:
                                tuple.set(
                                    j,
                                    property.getUnits() != null ? property
                                                    .getUnits() : DBNull.Value);
                                break;
                            case MaxValue:
                                tuple.set(
                                    j,
                                    property.getMaxValue() != null ? property
                                                    .getMaxValue() : DBNull.Value);
                                break;
                            case MinValue:
                                tuple.set(
                                    j,
                                    property.getMinValue() != null ? property
                                                    .getMinValue() : DBNull.Value);
                                break;
                            case Values:
                                tuple.set(
                                    j,
                                    property.getValues() != null ? property
                                                    .getValues() : DBNull.Value);
                                break;
                            case IsNavigable:
                                // Navigable covers direct navigation properties and inherited ones
                                // whose original property is a navigation property; an inherited
                                // copy of a plain property gives false.
                                tuple.set(
                                    j,
                                    (property instanceof NavigationProperty) ||
                                    (property instanceof InheritedProperty && ((InheritedProperty)property).getOriginalProperty() instanceof NavigationProperty));
                                break;
                            case IsInherited:
                                // True only for InheritedProperty instances, whatever their
                                // original property is.
                                tuple.set(j, property instanceof InheritedProperty);
                                break;
                            case IsInjected:
                                tuple.set(j, property.isInjectedByRelationship());
                                break;
                            case IsKeys:
                                tuple.set(
                                    j,
                                    property.isKey()
                                );
                                break;
                            case IsSortable:
                                tuple.set(
                                    j,
                                    property.isSortable()
                                );
                                break;
                            case GroupBy:
                                // GroupBy and FilterBy are stored as returned, with no
                                // DBNull.Value substitution for null.
                                tuple.set(
                                    j,
                                    property.getGroupBy()
                                );
                                break;
                            case FilterBy:
                                tuple.set(
                                    j,
                                    property.getFilterBy()
                                );
                                break;
                            default:
                                tuple.set(j, DBNull.Value);
                        }
                    }
                } else {
                    // A null tuple signals that every property has been emitted.
                    tuple = null;
                }
            }};
    }
}
