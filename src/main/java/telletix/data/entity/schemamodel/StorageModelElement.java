/*
 * Holds the storage model section. Each storage child is parsed into a StorageElement and checked
 * for a repeated full name against the parser context's shared storage-entity dictionary. It is
 * then added both to that dictionary and to this model's own list, and serialization writes the
 * list back out in order.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;

public class StorageModelElement extends SchemaElement
{
	
	public StorageModelElement()
    {
        super(null);
        this.schemaTypes = new ArrayList<StorageElement>();
    }
	
	private List<StorageElement> schemaTypes;
	
	@Override
	public String getXmlElementName() {
		return XmlNames.StorageModel;
	}

	public List<StorageElement> getSchemaTypes()
	{
		return schemaTypes;
	}

	@Override
	protected boolean handleElement(ParserContext context) throws XMLStreamException
	{
		// The base class gets the first chance at each child element, and a child that is neither
		// claimed there nor a storage start tag returns false.
		if (super.handleElement(context))
			return true;
		else if (isStorage(context.getReader()))
			handleStorageElement(context);
		else
			return false;
		return true;
	}

	private boolean isStorage(XMLStreamReader reader)
	{
        return (reader.getLocalName().equals(XmlNames.Storage) &&
                reader.getEventType() == XMLStreamConstants.START_ELEMENT);
	}

	private void handleStorageElement(ParserContext context) throws XMLStreamException
	{
		StorageElement storage = new StorageElement(this);
		storage.parse(context);

		// A duplicate full name is reported as an error, but the entity is still added to both
		// collections.
		if (context.getStorageEntities().containsKey(storage.getFullName()))
		{
			context.addError(ErrorCode.AlreadyDefined, SchemaErrorSeverity.Error,
					String.format("Storage entity %s already defined", storage.getFullName()));
		}
		context.getStorageEntities().add(storage);
		this.schemaTypes.add(storage);
	}

	// resolution
	@Override
	public void resolve(ResolveContext context)
	{
		
	}

	@Override
    protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
    {
		for (StorageElement type : schemaTypes)
		{
			type.serialize(writer);
		}
	}

}
