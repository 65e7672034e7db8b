package telletix.data.entity.ast;

import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;

/**
 * Reference to a conceptual property; ordinal reads and writes pass through to the storage
 * reference when one is set.
 */
public class PropertyRef {

	private PropertyRefKind kind = PropertyRefKind.ConceptualProperty;

	/**
	 * Conceptual schema property
	 */
	private Property property;

	/**
	 * Assigned alias
	 */
	private String alias;

	/** Stored type information */
	private TypeInformation type = TypeInformation.Void;

	/**
	 * Reference to storage schema property
	 */
	private PropertyRef storagePropertyRef = null;

	/**
	 * Property ordinal (if specified explicitly). Otherwise, -1;
	 */
	private int ordinal = -1;

	/**
	 * Parent object
	 */
	private EntityRef parent = null;

	/**
	 * The schema name with parent alias and optional casting, e.g. "B.[Name]"
	 */
	private String fullName;

	/**
	 * Automatic XML serialization for the value of this property
	 */
	private boolean supportsXmlSerializer = false;

	/**
	 * When automatic serialization is required, this property designates a
	 * discriminator key
	 */
	private boolean useAsXmlSerializerKey = false;

	/** String output name for the property (appears in SELECT clause) */
	private String outputName;

	/**
	 * Constructor
	 * 
	 * @param kind
	 */
	protected PropertyRef(PropertyRefKind kind) {
		this.kind = kind;
	}

	/**
	 * Constructor
	 * 
	 * @param property
	 * @param fullName
	 */
	protected PropertyRef(Property property, String fullName,
			PropertyRefKind kind) {
		this(property, fullName, TypeInformation.Void);
		this.kind = kind;
	}

	/**
	 * Creates a property reference
	 * 
	 * @param property
	 * @param fullName
	 */
	public PropertyRef(Property property, String fullName) {
		this(property, fullName, TypeInformation.Void);
	}

	public PropertyRef(Property property, String fullName, TypeInformation type) {
		if (property == null) {
			throw new IllegalArgumentException("property is null"); //$NON-NLS-1$
		}

		if (fullName == null) {
			throw new IllegalArgumentException("fullName is null"); //$NON-NLS-1$
		}

		this.property = property;
		this.fullName = fullName;
		// The alias starts equal to fullName until setAlias changes it.
		this.alias = fullName; // By default, the alias matches the property
		// name
		this.type = type;
	}

	/**
	 * Gets the associated property
	 */
	public Property getProperty() {
		return this.property;
	}

	/**
	 * Gets the full name (with any entity aliases)
	 */
	public String getFullName() {
		return this.fullName;
	}

	/** Returns a unique identity for this object within the query scope */
	public String getIdentity() {
		// Needs a parent; without one this throws, and so does toString.
		if (getParent() == null) {
			throw new IllegalStateException("Parent is not set"); //$NON-NLS-1$
		}

		// Parent alias and full name joined by "_", e.g. alias "E" and name "Caption" give
		// "E_Caption".
		return getParent().getAlias() + "_" + getFullName(); //$NON-NLS-1$
	}

	/**
	 * Returns the ordinal. The ordinal may be assigned without being associated
	 * with a property name so you should check that the ordinal is valid before
	 * retrieving.
	 * 
	 * @return Property ordinal
	 */
	public int getOrdinal() {
		// Once a storage reference is set, its ordinal wins and this object's own ordinal is
		// ignored.
		if (this.storagePropertyRef != null) {
			return this.storagePropertyRef.getOrdinal();
		}
		return this.ordinal;
	}

	/**
	 * Writes to the storage reference when present, leaving the local ordinal untouched.
	 */
	public void setOrdinal(int value) {
		if (this.storagePropertyRef != null) {
			this.storagePropertyRef.setOrdinal(value);
		} else {
			this.ordinal = value;
		}
	}

	/** Gets or sets the alias */
	public String getAlias() {
		return this.alias;
	}

	public void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * Gets or sets the parent object
	 */
	public EntityRef getParent() {
		return this.parent;
	}

	public void setParent(EntityRef value) {
		this.parent = value;
	}

	/**
	 * Gets or sets a flag indicating support for XML serialization
	 */
	public boolean getSupportsXmlSerializer() {
		return this.supportsXmlSerializer;
	}

	public void setSupportsXmlSerializer(boolean value) {
		this.supportsXmlSerializer = value;
	}

	/**
	 * Gets or sets the flag marking this property as the XML serializer
	 * discriminator key
	 */
	public boolean getUseAsXmlSerializerKey() {
		return this.useAsXmlSerializerKey;
	}

	public void setUseAsXmlSerializerKey(boolean value) {
		this.useAsXmlSerializerKey = value;
	}

	/**
	 * Gets or sets the data type
	 */
	public TypeInformation getConceptualPropertyType() {
		// Void means "not resolved yet": the type is looked up from the property's type name on
		// first read and cached.
		if (this.type == TypeInformation.Void) {
			this.type = TypeHelper.getDataType(this.property.getTypeName());
		}

		return this.type;
	}

	public void setConceptualPropertyType(TypeInformation value) {
		this.type = value;
	}

	/**
	 * Gets the kind of the property reference
	 */
	public final PropertyRefKind getKind() {
		return kind;
	}

	/**
	 * Gets the storage property ref corrseponding to this property
	 */
	public PropertyRef getStorage() {
		return this.storagePropertyRef;
	}

	/**
	 * Sets the storage property ref corrseponding to this property
	 */
	public void setStorage(PropertyRef value) {
		this.storagePropertyRef = value;
	}

	/**
	 * Gets or sets the output name for this property
	 */
	public String getOutputName() {
		return this.outputName;
	}

	public void setOutputName(String value) {
		this.outputName = value;
	}

	@SuppressWarnings("nls")
	@Override
	public String toString() {
		// Throws IllegalStateException when no parent is set, because getIdentity is called.
		return String.format("PropertyRef/%s", getIdentity());
	}

}
