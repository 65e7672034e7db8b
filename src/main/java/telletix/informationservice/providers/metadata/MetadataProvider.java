/*
 * Serves schema metadata as queryable relations: entities, properties, verbs, verb arguments,
 * relationships and each end of a relationship. initializeInternal collects these objects from the
 * Schema and registers one factory per metadata table name. createRelation then looks up the
 * factory by the referenced table's full name and asks it for a fresh scan op over the requested
 * columns. Some lists are shared by several factories, so the verbs and relationships collected
 * once back more than one table. createRelation depends on initializeInternal having filled the
 * factory map first.
 */
package telletix.informationservice.providers.metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.EntityVerb;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Relationship;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.ScanOp;
import telletix.informationservice.providers.DataProvider;

public class MetadataProvider extends DataProvider {

    /**
     * Maps metadata table names to factories, with keys compared without regard to case; it stays
     * null until initializeInternal runs.
     */
    private Map<String, ScanOpFactoryBase> factory;

    @Override
    public Iterable<Tuple> createRelation(EntityRef entityRef) {
        // The lookup ignores case, so "metadata.entity" finds the "Metadata.Entity" factory. An
        // unregistered name makes get return null, and the makeScanOp call then throws
        // NullPointerException. The columns are copied into a new list for the scan op.
        return factory.get(entityRef.getTable().getFullName())
                .makeScanOp(new ArrayList<PropertyRef>(entityRef.getColumns()));
    }

    @Override
    protected void initializeInternal(Schema schema) {
        List<EntityType> availableEntities = new ArrayList<EntityType>();
        List<EntityVerb> availableVerbs = new ArrayList<EntityVerb>();
        List<Property> availableProperties = new ArrayList<Property>();
        List<Relationship> allRelationships = new ArrayList<Relationship>(schema.getRelationships().values());
        // One pass over the entities gathers their verbs and properties, each fetched with the
        // argument true, into flat lists; relationships come from the schema's relationship map
        // instead.
        for (EntityType entity : schema.getEntities()) {
            availableEntities.add(entity);
            availableVerbs.addAll(Arrays.asList(entity.getVerbs(true)));
            availableProperties.addAll(Arrays.asList(entity.getProperties(true)));
        }

        // CASE_INSENSITIVE_ORDER makes the TreeMap treat keys that differ only in case as the same
        // key.
        factory = new TreeMap<String, ScanOpFactoryBase>(String.CASE_INSENSITIVE_ORDER);
        factory.put("Metadata.Entity", new MetadataScanFactory<EntityScanOp, EntityType>(availableEntities) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new EntityScanOp(referencedProperties, this.entities);
            }
        });
        factory.put("Metadata.Property", new MetadataScanFactory<PropertyScanOp, Property>(availableProperties) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new PropertyScanOp(referencedProperties, this.entities);
            }
        });
        factory.put("Metadata.Relationship", new MetadataScanFactory<RelationshipScanOp, Relationship>(allRelationships) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new RelationshipScanOp(referencedProperties, this.entities);
            }
        });
        factory.put("Metadata.Verb", new MetadataScanFactory<VerbScanOp, EntityVerb>(availableVerbs) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new VerbScanOp(referencedProperties, this.entities);
            }
        });
        // Verb arguments are scanned from the same verb list as the Verb table.
        factory.put("Metadata.VerbArgument", new MetadataScanFactory<VerbArgumentScanOp, EntityVerb>(availableVerbs) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new VerbArgumentScanOp(referencedProperties, this.entities);
            }
        });
        // Both relationship-end tables share allRelationships; the final boolean picks the source
        // end (true) or the target end (false).
        factory.put("Metadata.RelationshipReferencesSourceEntity", new MetadataScanFactory<RelationReferencesEntityScanOp, Relationship>(allRelationships) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new RelationReferencesEntityScanOp(referencedProperties, this.entities, true);
            }
        });
        factory.put("Metadata.RelationshipReferencesTargetEntity", new MetadataScanFactory<RelationReferencesEntityScanOp, Relationship>(allRelationships) {
            @Override
            public ScanOp makeScanOp(List<PropertyRef> referencedProperties) {
                return new RelationReferencesEntityScanOp(referencedProperties, this.entities, false);
            }
        });
    }

    @Override
    public Iterable<Property> getEntityColumns(String entityName) {
        // Metadata tables have no dynamic columns, so any call throws.
        throw new RuntimeException("Metadata provider does not support dynamic schema generation");
    }

    @Override
    public TypeInformation translateType(String type) {
        throw new RuntimeException("Not implemented");
    }
}
