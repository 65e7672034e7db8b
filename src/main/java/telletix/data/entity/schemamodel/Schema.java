/*
 * Holds a whole schema model: entity types, relationships, type mappings, storage entities and
 * providers, each in a case-insensitive dictionary keyed by identity. Content arrives from a
 * SchemaFile or from merging other schemas, and merging reparents every element onto this schema.
 * resolve links names to references group by group, throws a single EntitySchemaException listing
 * every recorded error, and then has schema providers fill in dynamic entities, generating storage
 * elements, mappings and column mappings for them. The lookup methods reject null or empty names
 * and return null when nothing matches.
 */
package telletix.data.entity.schemamodel;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.SchemaError;
import telletix.data.entity.utility.ProviderLoader;

public class Schema extends SchemaElement implements ISchema {

	private static Logger log = Logger.getLogger(SchemaElement.class);

	/**
	 * Each dictionary lower-cases its keys and keeps insertion order, so resolve and serialization
	 * visit elements in the order they were added.
	 */
	private SchemaElementDictionary<EntityType> entities = new SchemaElementDictionary<EntityType>();
	private SchemaElementDictionary<Relationship> relationships = new SchemaElementDictionary<Relationship>();
	private SchemaElementDictionary<EntityTypeMapping> mappings = new SchemaElementDictionary<EntityTypeMapping>();
	private SchemaElementDictionary<StorageElement> storageEntities = new SchemaElementDictionary<StorageElement>();
	private SchemaElementDictionary<ProviderElement> providers = new SchemaElementDictionary<ProviderElement>();

	public ISchemaElementLookup<EntityType> getEntities() {
		return entities;
	}

	public ISchemaElementLookup<Relationship> getRelationships() {
		return relationships;
	}

	public ISchemaElementLookup<EntityTypeMapping> getMappings() {
		return mappings;
	}

	public ISchemaElementLookup<StorageElement> getStorageEntities() {
		return storageEntities;
	}

	public ISchemaElementLookup<ProviderElement> getProviders() {
		return providers;
	}

	// Overrides
	@Override
	public String getXmlElementName() {
		return "schema";
	}

	public Schema() {
		super(null);
	}

	/**
	 * The file's element objects themselves are moved in and reparented, so afterwards they report
	 * this schema as their parent.
	 */
	public Schema(SchemaFile schemaFile) {
		super(null);

		if (schemaFile == null) {
			throw new IllegalArgumentException("schemaFile is null");
		}

		// initialize dictionaries from the contents of a schemaFile
		internalMerge(schemaFile.getProviders(), providers);
		internalMerge(schemaFile.getEntities(), entities);
		internalMerge(schemaFile.getRelationships(), relationships);
		internalMerge(schemaFile.getMappings(), mappings);
		internalMerge(schemaFile.getStorageEntities(), storageEntities);
	}

	/**
	 * On an identity clash the incoming element replaces the existing one but keeps the existing
	 * element's position in iteration order.
	 */
	public void mergeSchema(Schema schema) {
		if (schema == null) {
			throw new IllegalArgumentException("schema");
		}

		internalMerge(schema.getProviders(), providers);
		internalMerge(schema.getEntities(), entities);
		internalMerge(schema.getRelationships(), relationships);
		internalMerge(schema.getMappings(), mappings);
		internalMerge(schema.getStorageEntities(), storageEntities);
	}

	private <T extends SchemaElement> void internalMerge(
			ISchemaElementLookup<T> source, ISchemaElementLookup<T> destination) {
		// setParent runs before add, so an element is reparented whether it lands under a new key
		// or replaces an existing one.
		for (T item : source) {
			item.setParent(this);
			destination.add(item);
		}
	}

	public Map<String, ISchemaProvider> resolve() {
		// All groups share one context, so an error recorded in any group is kept; a Source or
		// Target relationship end with an unknown entity throws straight out of its loop instead
		// of recording.
		ResolveContext context = new ResolveContext(this);

		// resolve each element
		for (EntityType entity : entities) {
			entity.resolve(context);
		}

		for (Relationship rel : relationships) {
			rel.resolve(context);
		}

		for (StorageElement entity : storageEntities) {
			entity.resolve(context);
		}

		// resolve mappings
		for (EntityTypeMapping mapping : mappings) {
			mapping.resolve(context);
		}

		// Any recorded error, whatever its severity, stops resolution; the message puts each
		// error's text on its own line, and the exception also carries the error list.
		if (context.getErrors().size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("The following errors occured while resolving schema file:\n");

			for (SchemaError error : context.getErrors()) {
				sb.append(error.getMessage());
				sb.append("\n");
			}

			EntitySchemaException e = new EntitySchemaException(sb.toString());
			e.setSchemaErrors(context.getErrors());
			throw e;
		}

		// Dynamic entities are expanded only after the static model has resolved without errors.
		return handleDynamicEntities(context);
	}

	// let the schema providers supply the properties of dynamic entities;
	// the providers used are returned keyed by provider name
	private Map<String, ISchemaProvider> handleDynamicEntities(
			ResolveContext context) {
		// This local map caches loaded providers by provider identity, separate from the
		// ProviderElement dictionary in this.providers, so dynamic entities that share a provider
		// load and initialize it once.
		Map<String, ISchemaProvider> providers = new HashMap<String, ISchemaProvider>();

		for (EntityType entity : entities) {
			if (!entity.isDynamic()) {
				// skip
				continue;
			}

			// call the provider to resolve the dynamic entity type in its
			// entirety
			ProviderElement providerElement = this.providers.get(entity
					.getProviderName());
			// The entity's provider name selects the ProviderElement, and the provider then
			// supplies the entity's properties for its identity.
			ISchemaProvider schemaProvider = getProvider(providers,
					providerElement);
			Iterable<Property> properties = schemaProvider
					.getEntityColumns(entity.getIdentity());

			// merge the provider's properties into the entity
			postProcessDynamicEntity(entity, properties);
		}

		return providers;
	}

	private ISchemaProvider getProvider(
			Map<String, ISchemaProvider> providers,
			ProviderElement providerElement) {
		// On a cache miss the provider is built and initialized, and then stored under the same
		// identity used for the lookup.
		ISchemaProvider schemaProvider = providers.get(providerElement
				.getIdentity());
		if (schemaProvider == null) {
			schemaProvider = makeSchemaProvider(providerElement);
			providers.put(providerElement.getIdentity(), schemaProvider);
		}

		return schemaProvider;
	}

	private ISchemaProvider makeSchemaProvider(ProviderElement providerElement) {
		if (log.isDebugEnabled())
			log.debug("Making schema provider: "
					+ providerElement.getTypeName());

		// split type name from assembly name
		String[] parts = StringUtils.split(providerElement.getTypeName(), ',');
		// StringUtils.split drops empty tokens, so "a.B, lib" loads class a.B from lib, "a.B" or
		// "a.B," loads a.B with null as the second part, and three or more parts throw.
		if (parts.length > 2) {
			throw new RuntimeException(String.format(
					"Unexpected provider type name format: %s",
					providerElement.getTypeName()));
		}

		// initialize receives this schema and runs before the provider is cached and before its
		// first getEntityColumns call.
		ISchemaProvider schemaProvider = ProviderLoader.loadProvider(parts[0]
				.trim(), parts.length == 2 ? parts[1].trim() : null);

		// call initialize, which allows the provider to modify stuff
		schemaProvider.initialize(this);

		return schemaProvider;
	}

	private void postProcessDynamicEntity(EntityType entity,
			Iterable<Property> properties) {
		// The property list is walked three times, into the entity, the storage columns and the
		// property mappings, so the provider's Iterable must allow repeated iteration; both later
		// steps use the mapping's first fragment.
		addEntityProperties(entity, properties);

		EntityTypeMapping mapping = getMappingForEntity(entity);
		addStorageColumns(mapping.getMappingFragments()
				.get(0).getStorageEntityType(), properties);
		addPropertyMappings(mapping.getMappingFragments().get(0), properties);
	}

	/**
	 * An existing mapping is reused only if it has at most one fragment; when no mapping exists, a
	 * storage element named after the entity, a mapping and one fragment linking them are created
	 * and registered in this schema.
	 */
	private EntityTypeMapping getMappingForEntity(EntityType entity) {
		// mapping for dynamic entities is kind of "artificial construct"
		// that will be merged into the schema model for the sake of
		// simplicity in further processing.
		EntityTypeMapping mapping = mappings.get(entity.getIdentity());
		if (mapping != null) {
			// make sure whether there is only one mapping fragment
			if (mapping.getMappingFragments().count() > 1) {
				throw new RuntimeException(
						"The maximum number of mapping fragment supported for a dynamic entity is 1");
			}
		} else {
			StorageElement storage = new StorageElement(this);
			storage.setFullName(entity.getFullName());
			storage.setProviderName(entity.getProviderName());
			storageEntities.add(storage);

			mapping = new EntityTypeMapping(this);
			mapping.setEntityTypeName(entity.getFullName());
			mapping.setEntityType(entity);
			mappings.add(mapping);

			MappingFragment mappingFragment = new MappingFragment(mapping);
			mappingFragment.setStorageEntityName(storage.getFullName());
			mappingFragment.setStorageEntityType(storage);
			mapping.getMappingFragments().add(mappingFragment);
		}

		return mapping;
	}

	private void addEntityProperties(EntityType targetEntity,
			Iterable<Property> properties) {
		// A key property joins the entity's key list only if its name is not already there, so a
		// key declared in the file and again by the provider appears once.
		for (Property property : properties) {
			// add entity property
			property.setParent(targetEntity);
			targetEntity.getProperties().add(property);

			if (property.isKey()
					&& !targetEntity.getKeys().getProperties().containsKey(
							property.getName())) {
				targetEntity.getKeys().getProperties().add(
						new PropertyReference(property));
			}
		}
	}

	private void addStorageColumns(StorageElement targetStorage,
			Iterable<Property> properties) {
		// Navigation properties get no column; every other property yields a new storage Property,
		// parented to the storage element, with the same full name and type name.
		for (Property property : properties) {
			// skip navigation properties as they aren't needed
			if (property instanceof NavigationProperty) {
				continue;
			}

			// property elements for the entity model have a slightly
			// different structure than those for the storage type
			Property column = new Property(targetStorage);
			column.setFullName(property.getFullName());
			column.setTypeName(property.getTypeName());
			targetStorage.getProperties().add(column);
		}
	}

	private void addPropertyMappings(MappingFragment mappingFragment,
			Iterable<Property> properties) {
		// Each column name equals its property name, e.g. a provider property Amount maps to
		// column Amount, matching the storage column created above.
		for (Property property : properties) {
			if (property instanceof NavigationProperty) {
				continue;
			}

			PropertyMapping propertyMapping = new PropertyMapping(
					mappingFragment);
			propertyMapping.setProperty(property.getFullName());
			propertyMapping.setColumn(property.getFullName());
			mappingFragment.getMappings().add(propertyMapping);
		}
	}

	/**
	 * Only the dictionaries are emptied; removed elements still report this schema as their
	 * parent.
	 */
	public void clear() {
		providers.clear();
		entities.clear();
		relationships.clear();
		mappings.clear();
		storageEntities.clear();
	}

	/**
	 * Searches through the schema's entity types for one with a name that
	 * matches <paramref name="entity"/>, ignoring case.
	 */
	@Override
	public final EntityType getEntity(String entity) {
		// Null and empty names throw IllegalArgumentException before the lookup; a name that
		// matches nothing returns null.
		if (entity == null) {
			throw new IllegalArgumentException("entity is null");
		}

		if (entity.length() == 0) {
			throw new IllegalArgumentException("entity name is empty");
		}

		return entities.get(entity);
	}

	public StorageElement getStorageEntity(String entity) {
		if (entity == null) {
			throw new IllegalArgumentException("entity is null");
		}

		if (entity.length() == 0) {
			throw new IllegalArgumentException("entity name is empty");
		}

		return storageEntities.get(entity);
	}

	/**
	 * Searches through the schema's entity types for one with a name that
	 * matches <paramref name="entity"/>, and then gets the corresponding
	 * property named <paramref name="propertyName"/>; both lookups ignore case.
	 */
	@Override
	public Property getProperty(String entity, String propertyName) {
		if (entity == null) {
			throw new IllegalArgumentException("entity is null");
		}

		if (entity.length() == 0) {
			throw new IllegalArgumentException("entity name is empty");
		}

		if (propertyName == null) {
			throw new IllegalArgumentException("propertyName is null");
		}

		if (propertyName.length() == 0) {
			throw new IllegalArgumentException("property name is empty");
		}

		// Null comes back both when the entity is missing and when it lacks the property, so
		// callers can't tell which lookup failed.
		Property property = null;

		EntityType entityType = getEntity(entity);
		if (entityType != null) {
			property = entityType.getProperties().get(propertyName);
		}

		return property;
	}

	@Override
	public EntityTypeMapping getEntityMapping(String entity) {
		if (entity == null) {
			throw new IllegalArgumentException("entity is null");
		}

		if (entity.length() == 0) {
			throw new IllegalArgumentException("entity name is empty");
		}

		return mappings.get(entity);
	}

}
