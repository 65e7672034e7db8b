/*
 * Holds the key properties of one schema type as an ordered dictionary of property references,
 * filled either from <propertyRef> children while parsing or through addReference. Once parsing is
 * done, resolve must run before the references yield their properties; get and the iterator both
 * go through getProperty on each reference. Serialization writes the references back as children
 * of a <keys> element that has no attributes.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.EntitySchemaException;

public class EntityTypeKeys extends SchemaElement implements Iterable<Property> 
{

	/**
	 * Shared immutable list whose iterator is returned when there are no references.
	 */
	private static final List<Property> emptyList =
	        Collections.unmodifiableList(new ArrayList<Property>(0)); 
	
	private SchemaElementDictionary<PropertyReference> _references = new SchemaElementDictionary<PropertyReference>();

	public EntityTypeKeys(SchemaType parent) 
	{
		super(parent);
	}
	
	@Override
    public String getXmlElementName() 
	{
		return "keys";
	}
	
	/**
	 * The number of key properties
	 */
	public final int count() 
	{
		return _references.count();
	}

	public final Property get(int index)
	{
		// Only an empty set is rejected here; any other index goes straight to the dictionary's
		// get.
		if (_references.count() == 0)
		{
			throw new IllegalArgumentException("index is out of range");
		}
		
		return _references.get(index).getProperty();
	}
	
	public final SchemaElementDictionary<PropertyReference> getProperties()
	{
		return _references;
	}
	
	/**
	 * Add a key to the set
	 * @param property The key property to add
	 */
	public final void addReference(Property property)
	{
		if (property == null)
		{
			throw new IllegalArgumentException("property is null");			
		}
		// Parents are compared by object identity, so a property owned by any other entity is
		// refused even when its name matches.
		if (property.getParent() != getParent())
		{
			throw new EntitySchemaException("Property does not belong to the same entity.");
		}
	
		PropertyReference reference = new PropertyReference(property);
		getProperties().add(reference);
	}

	@Override	
	protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
	{
		if (super.handleElement(parserContext))
		{
			return true;
		}

		if (canHandleElement(parserContext.getReader(), "propertyRef"))
		{
			handlePropertyRefElement(parserContext);
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private void handlePropertyRefElement(ParserContext parserContext) throws XMLStreamException 
	{
		// The reference is given this key set as its parent and the owning type's full name before
		// it parses its own attributes.
		PropertyReference propertyRef = new PropertyReference(this, getParent().getFullName());
		propertyRef.parse(parserContext);
		getProperties().add(propertyRef);
	}

	@Override
    public void resolve(ResolveContext context) 
	{
	    for (PropertyReference propertyRef: getProperties())
	    {
	    	propertyRef.resolve(context);
	    }
    }
	
	@Override
	protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException 
	{
		for (PropertyReference propertyRef: getProperties())
		{
			propertyRef.serialize(writer);
		}
	}

	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException 
	{
		// No attributes
	}

	@Override
	public Iterator<Property> iterator() 
	{
		if (_references == null)
		{
			return emptyList.iterator();
		}
		
		// Builds a snapshot list of the referenced properties, so keys added after iterator() is
		// called are not seen by that iterator.
		List<Property> properties = new ArrayList<Property>(_references.count());
		for (PropertyReference ref: _references)
		{
			properties.add(ref.getProperty());
		}
		
		return properties.iterator();
	}
}
