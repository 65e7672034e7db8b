/*
 * Emits one row per relationship that has a base type name, linking the relationship to the entity
 * at one of its ends. The isSource flag, fixed at construction, chooses the source or the target
 * end. MetadataProvider registers one instance for each end under the two RelationshipReferences
 * table names. The constructor maps referenced property names, matched exactly, to PropertyID
 * slots, and calcNext skips relationships without a base type name and fills column j per slot.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.Relationship;
import telletix.data.entity.utility.StringUtil;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;

public class RelationReferencesEntityScanOp extends MetadataScanOp<Relationship> {

    enum PropertyID {
        DisplayName,
        Description,
        InstanceType,
        RelationshipName,
        EntityName
    }

    private PropertyID[] propertyIDs;
    /**
     * true reads the source end and reports the source table name; false uses the target end.
     */
    private boolean isSource;


    public RelationReferencesEntityScanOp(
                    List<PropertyRef> referencedProperties,
                    Collection<Relationship> relationships, boolean isSource) {
        super(referencedProperties, relationships);
        propertyIDs = new PropertyID[referencedProperties.size()];
        this.isSource = isSource;
        int i = 0;
        // Matching is case-sensitive and null-safe through StringUtils.equals. Unmatched names
        // leave a null slot that becomes DBNull.Value, and i advances for every property so that
        // slots stay aligned with columns.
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
                           .getName(), "RelationshipName")) {
                propertyIDs[i] = PropertyID.RelationshipName;
            }
            i++;
        }
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator(){
            private Iterator<Relationship> childIterator;

            @Override
            protected void init() {
                childIterator = coll.iterator();
            }

            @Override
            protected void calcNext() {
                // relationship holds the last object read; it is used only when found is true, so
                // a leftover from an exhausted pass is never emitted.
                Relationship relationship = null;
                boolean found = false;
                // Skips relationships whose base type name StringUtil.isNullOrEmpty accepts, so
                // one calcNext call may consume several items. Example: with [r1 without a base
                // type, r2 with one], the first call skips r1 and emits r2, and the next call sets
                // tuple to null.
                while (!found && childIterator.hasNext()) {
                    relationship = childIterator.next();
                    if (!StringUtil.isNullOrEmpty(relationship.getBaseTypeName())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    // A new Tuple per emitted relationship; this is the iterator's own tuple
                    // field, because the scan op's is final.
                    tuple = new Tuple(fieldMetadata);
                    for (int j = 0; j < propertyIDs.length; j++) {
                        if (propertyIDs[j] == null) {
                            tuple.set(j, DBNull.Value);
                            continue;
                        }
                        switch (propertyIDs[j]) {
                            case Description:
                                tuple.set(
                                    j,
                                    relationship.getDescription() != null ? relationship
                                                    .getDescription()
                                                    : DBNull.Value);
                                break;
                            case DisplayName:
                                tuple.set(
                                    j,
                                    relationship.getDisplayName() != null ? relationship
                                                    .getDisplayName()
                                                    : DBNull.Value);
                                break;
                            case InstanceType:
                                // The instance type names the table this scan was created for,
                                // matching the provider's two factory keys.
                                if (isSource) {
                                    tuple.set(j, "Metadata.RelationshipReferencesSourceEntity");
                                } else {
                                    tuple.set(j, "Metadata.RelationshipReferencesTargetEntity");
                                }
                                break;
                            case EntityName:
                                if (isSource) {
                                    // The entity name comes from the chosen end's entity type
                                    // name.
                                    tuple.set(j, relationship.getSource().getEntityTypeName());
                                } else {
                                    tuple.set(j, relationship.getTarget().getEntityTypeName());
                                }
                                break;
                            case RelationshipName:
                                    // Rows identify the relationship by its full name.
                                    tuple.set(j, relationship.getFullName());
                                    break;
                            default:
                                tuple.set(j, DBNull.Value);
                        }
                    }
                } else {
                    // Null marks the end once no further relationship with a base type name
                    // remains.
                    tuple = null;
                }
            }};
    }
}
