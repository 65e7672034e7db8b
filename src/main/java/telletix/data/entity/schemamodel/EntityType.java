/*
 * Models an entity element: its properties, verbs, keys, arguments and link to a single base type.
 * Parsing fills fields from XML attributes and hands keys, property, verb and arguments child
 * elements to their own classes. resolve then checks the dynamic and abstract rules and gathers
 * key properties into the keys. It links the type to its base by calling addDerivedType on the
 * base that it finds by name among the schema's entities. The includeInherited lookups walk that
 * base chain and wrap inherited members for this type, so they see a base only after resolve has
 * run.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.utility.StringUtil;

public class EntityType extends SchemaType implements Observer {

	/**
	 * Created in the constructor with this type observing it; getProperties recreates it the same
	 * way if it is null.
	 */
	private SchemaElementDictionary<Property> _properties;
	private SchemaElementDictionary<EntityVerb> _verbs = new SchemaElementDictionary<EntityVerb>();
	/**
	 * Filled only by addDerivedType, which each derived type's resolve calls on its base.
	 */
	private List<EntityType> _derivedTypes = new ArrayList<EntityType>();
	/**
	 * Taken from the base attribute; resolve uses it to look up the base type among the schema's
	 * entities.
	 */
	private String _baseTypeName;
	/**
	 * Set by the base type's addDerivedType during resolve; null before that and for types that
	 * have no base.
	 */
	private EntityType _baseType;
	private String _netObjectType;
	private boolean _isAbstract;
	private boolean _isDynamic;
	private String _providerName;
	private String _displayNamePlural;

	/**
	 * Final and created with the instance, so it is never null.
	 */
	private final EntityTypeKeys _keys = new EntityTypeKeys(this);
	private EntityArguments _arguments;
	private Relationship _hostRelationship;

	public EntityType(SchemaElement parent) {
		super(parent);
		_properties = new SchemaElementDictionary<Property>();
		_properties.addObserver(this);
	}

	@Override
	public String getXmlElementName() {
		return "entity";
	}

	public EntityType getBaseType() {
		return _baseType;
	}

	public void setBaseType(EntityType value) {
		_baseType = value;
	}

	public String getBaseTypeName() {
		return _baseTypeName;
	}

	public void setBaseTypeName(String value) {
		_baseTypeName = value;
	}

	public String getDisplayNamePlural() {
		return _displayNamePlural;
	}

	public void setDisplayNamePlural(String value) {
		_displayNamePlural = value;
	}

	public boolean isAbstract() {
		return _isAbstract;
	}

	public void setIsAbstract(boolean value) {
		// The two setters keep abstract and dynamic exclusive whichever of them is called first.
		if (value && _isDynamic) {
			throw new RuntimeException(
					"Cannot have an abstract entity that is dynamic");
		}
		_isAbstract = value;
	}

	public boolean isDynamic() {
		return _isDynamic;
	}

	public void setIsDynamic(boolean value) {
		if (value && _isAbstract) {
			throw new RuntimeException(
					"Cannot have a dynamic entity that is abstract");
		}
		_isDynamic = value;
	}

	/**
	 * True only when netObjectType is neither null nor empty.
	 */
	public boolean isNetObject() {
		return !StringUtil.isNullOrEmpty(_netObjectType);
	}

	public String getNetObjectType() {
		return _netObjectType;
	}

	public void setNetObjectType(String value) {
		_netObjectType = value;
	}

	public String getProviderName() {
		return _providerName;
	}

	public void setProviderName(String value) {
		_providerName = value;
	}

	/**
	 * Returns a new array, so callers cannot change the derived-type list through it.
	 */
	public EntityType[] getDerivedTypes() {
		return _derivedTypes.toArray(new EntityType[0]);
	}

	public SchemaElementDictionary<Property> getProperties() {
		if (_properties == null) {
			_properties = new SchemaElementDictionary<Property>();
			_properties.addObserver(this);
		}

		return _properties;
	}

	/**
	 * Builds a new list on each call by filtering the direct properties by runtime type; inherited
	 * properties are not included.
	 */
	public Iterable<NavigationProperty> getNavigationProperties() {
		ArrayList<NavigationProperty> navigationProperties = new ArrayList<NavigationProperty>();

		for (Property property : getProperties()) {
			if (property instanceof NavigationProperty) {
				navigationProperties.add((NavigationProperty) property);
			}
		}

		return navigationProperties;
	}

	public EntityTypeKeys getKeys() {
		return _keys;
	}

	/**
	 * Recurses up the base chain. The set drops any reference that appears both here and in a
	 * base, as far as PropertyReference's equals and hashCode treat them as equal. Example: base
	 * keys {Id} and own keys {Code} give {Id, Code}, in no fixed order.
	 */
	public Iterable<PropertyReference> GetAllKeys() {
		// without a base type only our own keys apply
		if (getBaseType() == null) {
			return getKeys().getProperties();
		}

		// combine the inherited keys with the ones defined here
		HashSet<PropertyReference> allDistinctKeys = new HashSet<PropertyReference>();
		for (PropertyReference propertyRef : getBaseType().GetAllKeys()) {
			allDistinctKeys.add(propertyRef);
		}

		for (PropertyReference propertyRef : _keys.getProperties()) {
			allDistinctKeys.add(propertyRef);
		}

		return allDistinctKeys;
	}

	public SchemaElementDictionary<EntityVerb> getVerbs() {
		if (_verbs == null) {
			_verbs = new SchemaElementDictionary<EntityVerb>();
		}

		return _verbs;
	}

	public EntityArguments getArguments() {
		if (_arguments == null) {
			_arguments = new EntityArguments(this);
		}

		return _arguments;
	}

	/**
	 * Builds the whole navigation list only to test whether it has a first element.
	 */
	public boolean hasNavigationProperties() {
		return getNavigationProperties().iterator().hasNext();
	}

	/**
	 * If this entity is the target of an owning (hosting) relationship, this is
	 * a pointer back to that relationship.
	 */
	public Relationship getHostRelationship() {
		return _hostRelationship;
	}

	/**
	 * Setting the same relationship again has no effect; once one is set, a different one throws,
	 * and the message names both relationships.
	 */
	public void setHostRelationship(Relationship value) {
		if (_hostRelationship != null && _hostRelationship != value) {
			throw new EntitySchemaException(String.format(
					"Entity %s is the target of two hosting relationships: %s and %s",
					getName(), value.getName(), _hostRelationship.getName()));
		}

		_hostRelationship = value;
	}

	/**
	 * Called on the base with each derived type. The derived type's base name must equal this
	 * type's full name exactly, and its base type must still be unset, so a second call for the
	 * same derived type throws. On success the link is made in both directions.
	 */
	public final void addDerivedType(EntityType derivedType) {
		if (derivedType == null) {
			throw new IllegalArgumentException("derivedType");
		}

		if (!derivedType.getBaseTypeName().equals(getFullName())) {
			throw new IllegalArgumentException(String.format(
					"base type mistmatch for derived type %s",
					derivedType.getName()));
		}

		if (derivedType.getBaseType() != null) {
			throw new IllegalArgumentException(String.format(
					"derived type %s already has a base type",
					derivedType.getName()));
		}

		_derivedTypes.add(derivedType);
		derivedType.setBaseType(this);
	}

	/**
	 * Gets properties of this type. Inherited properties, if requested, are
	 * wrapped as InheritedProperty of this type.
	 * 
	 * @param includeInherited
	 *            If true, include inherited property definitions
	 * @return Properties
	 */
	final public Property[] getProperties(boolean includeInherited) {
		// Own properties come first, then each ancestor's, nearest first, each wrapped as an
		// InheritedProperty of this type; a name defined at two levels appears twice. Example: A
		// has x and B extends A with y, so B.getProperties(true) gives y, then a wrapped x.
		List<Property> allProperties = new ArrayList<Property>();
		if (_properties != null) {
			for (Property property : _properties) {
				allProperties.add(property);
			}
		}

		if (includeInherited) {
			for (EntityType entity = getBaseType(); entity != null; entity = entity
					.getBaseType()) {
				for (Property property : entity._properties) {
					allProperties.add(new InheritedProperty(this, property));
				}
			}
		}

		return allProperties.toArray(new Property[0]);
	}

	/**
	 * Gets specified property (or null if it doesn't exist)
	 * 
	 * @param name
	 *            Name of property
	 * @param includeInherited
	 *            If true, include inherited property definitions
	 * @return Property or null
	 */
	final public Property getProperty(String name, boolean includeInherited) {
		// A null or empty name throws. Own properties hide inherited ones, the nearest ancestor
		// wins, and only inherited matches are wrapped.
		if (name == null) {
			throw new IllegalArgumentException("name is null");
		}
		if (name.length() == 0) {
			throw new IllegalArgumentException("property name is empty");
		}

		if (_properties != null && _properties.containsKey(name)) {
			return _properties.get(name);
		}

		if (includeInherited) {
			for (EntityType entity = getBaseType(); entity != null; entity = entity
					.getBaseType()) {
				if (entity._properties.containsKey(name)) {
					return new InheritedProperty(this,
							entity._properties.get(name));
				}
			}
		}

		return null;
	}

	/**
	 * Gets verbs for this type
	 * 
	 * @param includeInherited
	 *            If true, include inherited verb definitions
	 * @return Array of EntityVerb
	 */
	final public EntityVerb[] getVerbs(boolean includeInherited) {
		// Same order as getProperties(boolean); ancestors whose verb dictionary is null or empty
		// are skipped.
		List<EntityVerb> allVerbs = new ArrayList<EntityVerb>();
		if (_verbs != null) {
			for (EntityVerb verb : _verbs) {
				allVerbs.add(verb);
			}
		}

		if (includeInherited) {
			for (EntityType entity = getBaseType(); entity != null; entity = entity
					.getBaseType()) {
				if (entity._verbs != null && entity._verbs.count() > 0) {
					for (EntityVerb verb : entity._verbs) {
						allVerbs.add(new InheritedVerb(verb, this));
					}
				}
			}
		}

		return allVerbs.toArray(new EntityVerb[0]);
	}

	/**
	 * Gets specified Verb for this Entity
	 * 
	 * @param name
	 *            Name of verb
	 * @param includeInherited
	 *            If true, include inherited verb definitions
	 * @return EntityVerb or null
	 */
	final public EntityVerb getVerb(String name, boolean includeInherited) {
		// Same lookup order as getProperty: own verbs first, then the nearest ancestor's, wrapped
		// as InheritedVerb.
		if (name == null) {
			throw new IllegalArgumentException("name is null");
		}
		if (name.length() == 0) {
			throw new IllegalArgumentException("property name is empty");
		}

		if (_verbs != null && _verbs.containsKey(name)) {
			return _verbs.get(name);
		}

		if (includeInherited) {
			for (EntityType entity = getBaseType(); entity != null; entity = entity
					.getBaseType()) {
				if (entity._verbs.containsKey(name)) {
					return new InheritedVerb(entity._verbs.get(name), this);
				}
			}
		}

		return null;
	}

	/**
	 * Indicates if this EntityType is a subclass of the supplied "base" entity
	 * 
	 * @param baseType
	 *            EntityType to to test
	 * @return True if entity is derived from baseType
	 */
	public boolean isSubclassOf(EntityType baseType) {
		return isSubclassOf(this, baseType);
	}

	/**
	 * A type counts as a subclass of itself; otherwise recursion walks the base chain, comparing
	 * objects by reference. Example: C extends B extends A, so C.isSubclassOf(A) checks C, B, then
	 * A and returns true.
	 */
	private static boolean isSubclassOf(EntityType subType, EntityType baseType) {
		return subType == baseType
				|| subType.getBaseType() != null
				&& isSubclassOf(subType.getBaseType(), baseType);
	}

	/**
	 * Own attributes are tried before the base class. base, abstract and dynamic are read straight
	 * from the reader, and Boolean.parseBoolean yields false for anything but "true" in any case.
	 * The fields are set directly, so the setters' abstract/dynamic check does not run during
	 * parsing.
	 */
	@Override
	protected boolean handleAttribute(int attributeIndex,
			ParserContext parserContext) {
		if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"netObjectType")) {
			_netObjectType = parserContext.getAttributeValue(attributeIndex,
					getNetObjectType());
		} else if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"base")) {
			_baseTypeName = parserContext.getReader().getAttributeValue(
					attributeIndex);
		} else if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"abstract")) {
			_isAbstract = Boolean.parseBoolean(parserContext.getReader()
					.getAttributeValue(attributeIndex));
		} else if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"dynamic")) {
			_isDynamic = Boolean.parseBoolean(parserContext.getReader()
					.getAttributeValue(attributeIndex));
		} else if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"provider")) {
			_providerName = parserContext.getAttributeValue(attributeIndex,
					_providerName);
		} else if (canHandleAttribute(attributeIndex, parserContext.getReader(),
				"displayNamePlural")) {
			_displayNamePlural = parserContext.getAttributeValue(
					attributeIndex, _displayNamePlural);
		} else
			return super.handleAttribute(attributeIndex, parserContext);
		return true;
	}

	/**
	 * The base class gets the first chance; then keys, property, verb and arguments elements are
	 * dispatched, and any other element name returns false.
	 */
	@Override
	protected boolean handleElement(ParserContext parserContext)
			throws XMLStreamException {
		if (super.handleElement(parserContext)) {
			return true;
		}

		if (canHandleElement(parserContext.getReader(), "keys")) {
			handleKeyElement(parserContext);
		}

		else if (canHandleElement(parserContext.getReader(), "property")) {
			handlePropertyElement(parserContext);
		}

		else if (canHandleElement(parserContext.getReader(), "verb")) {
			handleVerbElement(parserContext);
		}

		else if (canHandleElement(parserContext.getReader(), "arguments")) {
			handleArgumentsElement(parserContext);
		} else {
			return false;
		}
		return true;

	}

	private void handleKeyElement(ParserContext parserContext)
			throws XMLStreamException {
		// A second keys element, when key references are already present, records an
		// already-defined error but is still parsed into the same keys object.
		if (_keys.getProperties().count() > 0) {
			parserContext.addAlreadyDefinedError();
		}

		_keys.parse(parserContext);
	}

	private void handlePropertyElement(ParserContext parserContext)
			throws XMLStreamException {
		Property property = new Property(this);
		property.parse(parserContext);
		getProperties().add(property);
	}

	private void handleVerbElement(ParserContext parserContext)
			throws XMLStreamException {
		EntityVerb verb = new EntityVerb(this);
		verb.parse(parserContext);
		_verbs.add(verb);
	}

	private void handleArgumentsElement(ParserContext parserContext)
			throws XMLStreamException {
		// A second arguments element is reported if the earlier one held arguments, and it then
		// replaces the earlier one.
		if (_arguments != null && _arguments.getArguments().count() > 0) {
			parserContext.addAlreadyDefinedError();
		}

		_arguments = new EntityArguments(this);
		_arguments.parse(parserContext);
	}

	@Override
	public void resolve(ResolveContext context) {
		// Properties and keys resolve before any check, including for the root entity.
		for (Property property : _properties) {
			property.resolve(context);
		}

		if (_keys != null) {
			_keys.resolve(context);
		}

		// System.Entity is built-in
		if (getFullName().equalsIgnoreCase(EntityNames.RootEntity)) {
			return;
		}

		// Checked again here because parsing sets both flags without going through the setters.
		if (_isDynamic && _isAbstract) {
			throw new EntitySchemaException(String.format(
					"Entity %s is marked both abstract and dynamic.",
					getFullName()));
		}

		if (_isDynamic) {
			if (StringUtil.isNullOrEmpty(_providerName)) {
				throw new EntitySchemaException(
						String.format(
								"Entity %s is marked dynamic, but is missing a provider attribute",
								getFullName()));
			}

			if (!context.getSchema().getProviders().containsKey(_providerName)) {
				throw new EntitySchemaException(
						String.format(
								"Entity %s references unknown provider %s",
								getFullName(), _providerName));
			}

			if (_properties.count() > 0) {
				throw new EntitySchemaException(
						String.format(
								"Entity %s is marked dynamic but has properties defined",
								getFullName()));
			}
		} else {
			// Our key is all key properties we declare
			if (!StringUtil.isNullOrEmpty(_providerName)) {
				throw new EntitySchemaException(
						String.format(
								"Entity %s is not marked dynamic but is specifying a provider attribute",
								getFullName()));
			}

			// need to make sure Keys collection is composed of the right
			// PropertyReference objects
			for (Property property : _properties) {
				// Each property marked as a key gets a reference in the keys collection.
				if (property.isKey()) {
					_keys.getProperties().add(new PropertyReference(property));
				}
			}
		}

		// entities of the storage model have no base type
		if (getParent() instanceof StorageModelElement) {
			return;
		}

		if (!context.getSchema().getEntities().containsKey(getBaseTypeName())) {
			throw new EntitySchemaException(String.format(
					"Entity %s references unknown base type %s.", getFullName(),
					_baseTypeName));
		}

		// update the derived types
		context.getSchema().getEntities()
				.get(getBaseTypeName()).addDerivedType(this);
	}

	@Override
	protected void serializeContent(XMLStreamWriter writer)
			throws XMLStreamException {
		// Output order is the keys (only when there are any), then each property, then each verb.
		if (_keys != null && _keys.count() > 0) {
			_keys.serialize(writer);
		}

		// properties
		for (Property property : getProperties()) {
			property.serialize(writer);
		}

		// verbs
		for (EntityVerb verb : getVerbs()) {
			verb.serialize(writer);
		}
	}

	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer)
			throws XMLStreamException {
		// Base-class attributes come first. A dynamic type writes dynamic and provider and never
		// abstract or netObjectType; any other type writes abstract only when it is true and
		// netObjectType only when it is non-empty.
		super.serializeStartElementAttributes(writer);
		if (!StringUtil.isNullOrEmpty(_baseTypeName)) {
			writer.writeAttribute("base", _baseTypeName);
		}

		if (!StringUtil.isNullOrEmpty(_displayNamePlural)) {
			writer.writeAttribute("displayNamePlural", _displayNamePlural);
		}

		if (_isDynamic) {
			writer.writeAttribute("dynamic", Boolean.toString(_isDynamic));
			writer.writeAttribute("provider", _providerName);
		} else {
			if (_isAbstract) {
				writer.writeAttribute("abstract", Boolean.toString(_isAbstract));
			}

			if (!StringUtil.isNullOrEmpty(_netObjectType)) {
				writer.writeAttribute("netObjectType", _netObjectType);
			}
		}
	}

	/**
	 * Indicates if entity is derived from "base" entity specified (may be
	 * multiple levels up)
	 * 
	 * @param baseTypeName
	 *            Name of base from which to look for inheritance depth
	 * @return true if type is a subclass
	 */
	public boolean inheritsFrom(String baseTypeName) {
		// A null or empty name throws. Example: C has base name B, B has base name A, and A has a
		// base: inheritsFrom("A") checks C's base name B, moves to B, finds A and returns true.
		if (baseTypeName == null) {
			throw new IllegalArgumentException("baseTypeName is null");
		}
		if (baseTypeName.length() == 0) {
			throw new IllegalArgumentException("base type name is empty");
		}

		EntityType entity = this;
		do {
			// Compares names rather than objects; a type with no base name does not match. The loop
			// stops before looking at the last type whose base is unset.
			if (baseTypeName.equals(entity.getBaseTypeName())) {
				return true;
			}
			entity = entity.getBaseType();
		} while (entity != null && entity.getBaseType() != null);

		return false;
	}

	/**
	 * Called by the properties dictionary, which this type registers to observe in the constructor
	 * and in getProperties.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Nothing to process right now.
	}
}
