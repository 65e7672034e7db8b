/*
 * Carries the state shared while one SchemaFile is parsed. It holds the current XMLStreamReader,
 * which must be set through setReader before the reader-based methods are called. It hands out the
 * owner's entity, relationship, mapping and storage collections directly, and its
 * getAttributeValue methods let element classes read an attribute once, with errors for repeats
 * and empty values.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamReader;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;

/// <summary>Represents the context used during schema parsing</summary>
public final class ParserContext extends ContextBase {
	// Fields
	private XMLStreamReader reader;
	private SchemaFile owner;

	// Constructors
	public ParserContext(SchemaFile owner) {
		if (owner == null) throw new IllegalArgumentException("owner is null");
		this.owner = owner;
	}

	// Properties
	public XMLStreamReader getReader() {
		return reader;
	}

	public void setReader(XMLStreamReader value) {
		reader = value;
    }

	public SchemaElementDictionary<EntityType> getEntities() {
		return owner.getEntities();
	}

	public SchemaElementDictionary<Relationship> getRelationships() {
		return owner.getRelationships();
	}

	public ISchemaElementLookup<EntityTypeMapping> getMappings() {
		return owner.getMappings();
	}

	public SchemaElementDictionary<StorageElement> getStorageEntities() {
		return owner.getStorageEntities();
	}

	@Override
	public String getSourceLocation() {
		return reader.getNamespaceURI();
	}

	@Override
	public ContextBase.Position getPositionInfo() {
        ContextBase.Position position = new ContextBase.Position();
        Location location = reader.getLocation();
        // A missing location, or the -1 that StAX uses for an unknown line, becomes position 0, 0.
        if(location != null && location.getLineNumber() != -1) {
            position.line = location.getLineNumber();
            position.column = location.getColumnNumber();
        } else {
            position.line = 0;
            position.column = 0;
        }
		return position;
	}

	// Methods
	public String getAttributeValue(int attributeIndex, String currentValue) {
		return getAttributeValue(attributeIndex, currentValue, true);
	}

	public String getAttributeValue(int attributeIndex, String currentValue, boolean mustBeNonEmpty) {
		String value = currentValue;

		// A non-empty current value means the attribute was already read, so the first value is
		// kept and an AlreadyDefined error is added; empty or null counts as unset, so a field
		// that defaults to an empty string can still be read.
		if (currentValue != null && currentValue.length() > 0) {
			addAlreadyDefinedError();
			return value;
    	}

		value = reader.getAttributeValue(attributeIndex);
		
		// The empty-name error is recorded, but the empty or null value is still returned; the
		// message names the current element, not the attribute.
		if (mustBeNonEmpty && (value == null || value.length() == 0)) {
			addError(ErrorCode.InvalidName, SchemaErrorSeverity.Error, Errors.EmptyName(reader.getName().toString()));
		}

		return value;
	}

	public void addAlreadyDefinedError() {
		addError(ErrorCode.AlreadyDefined, SchemaErrorSeverity.Error, Errors.AlreadyDefined(reader.getName().toString()));
	}
}
