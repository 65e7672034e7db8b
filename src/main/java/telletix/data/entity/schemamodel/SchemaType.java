package telletix.data.entity.schemamodel;

/**
 * Abstract class that represents a named element in an entity schema file.  For example,
 * an Entity, Relationship, or Method definition.
 */
public abstract class SchemaType extends SchemaElement
{

	private String _fqName;

    protected SchemaType(SchemaElement parent)
    {
        super(parent);
    }

	/**
	 * Returns the fully qualified name of this element
	 */
	@Override
	public String getIdentity() {
		return getFullName();
	}

	/**
	 * Returns the name of the element, including its namespace
	 */
	@Override
	public String getFullName() {
		return _fqName;
	}

	@Override
	public void setFullName(String value) {

		// Stores the full name and sets the short name from the second part returned by
		// Utils.splitType.
		parseName(value);
	}

	@Override
	protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
		// The name attribute is handled here, but false is still returned for it, so callers may
		// treat it as unhandled.
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), XmlNames.Name)) {
			String value = parserContext.getReader().getAttributeValue(attributeIndex);
			parseName(value);
		}
		else if (super.handleAttribute(attributeIndex, parserContext))
			return true;
		return false;
	}

	protected final void parseName(String value) {
		String[] parts = Utils.splitType(value);
		// The full value is kept exactly as given, namespace included, and serves as this
		// element's identity.
		this._fqName = value;
		setName(parts[1]);
	}

}
