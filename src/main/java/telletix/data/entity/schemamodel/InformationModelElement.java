/*
 * Parses the root <informationModel> element, turning each <entity> and <relationship> child into
 * a schema type that is registered in the parser context under its full name and kept in a local
 * list in document order. Serialization writes that list back, keeping the original interleaving
 * of entities and relationships. Resolution instead walks the schema's entity and relationship
 * collections, all entities before any relationship.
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

public class InformationModelElement extends SchemaElement 
{
	private List<SchemaType> schemaTypes = new ArrayList<SchemaType>();
	
	protected InformationModelElement()
	{
		super(null);	//the parent of this element is null
	}
	
	@Override
	public String getXmlElementName() 
	{
		return "informationModel";
	}
	
	public final List<SchemaType> getSchemaTypes()
	{
		return schemaTypes;
	}

	@Override
	protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
	{
		if (super.handleElement(parserContext))
		{
			return true;
		}
	
		if (isEntity(parserContext.getReader()))
		{
			handleEntityElement(parserContext);
			return true;
		}
		else if (isRelationship(parserContext.getReader()))
		{
			handleRelationshipElement(parserContext);
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private boolean isEntity(XMLStreamReader reader) 
	{
		// Requires a start tag as well as the name, so end tags with the same name are not taken
		// as new entities.
		return (reader.getLocalName().equals("entity") && (reader.getEventType() == XMLStreamConstants.START_ELEMENT));
	}
	
	private boolean isRelationship(XMLStreamReader reader) 
	{
		return (reader.getLocalName().equals("relationship") && (reader.getEventType() == XMLStreamConstants.START_ELEMENT));
	}

	private void handleEntityElement(ParserContext parserContext) throws XMLStreamException
	{
		EntityType entity = new EntityType(this);
		entity.parse(parserContext);
		
		// The check runs after parsing, since the full name is known only then; a duplicate is
		// reported but still added and kept, so parsing continues.
		if (parserContext.getEntities().containsKey(entity.getFullName())) 
		{
			parserContext.addError(ErrorCode.AlreadyDefined, SchemaErrorSeverity.Error, String.format("Entity %s already defined", entity.getFullName()));
		}
		
		parserContext.getEntities().add(entity);
		
		schemaTypes.add(entity);
	}

	private void handleRelationshipElement(ParserContext parserContext) throws XMLStreamException
	{
	    Relationship relationship = new Relationship(this);
	    relationship.parse(parserContext);
	    
	    // Same duplicate rule as for entities, keyed by the relationship's full name.
	    if (parserContext.getRelationships().containsKey(relationship.getFullName())) 
	    {
	    	parserContext.addError(ErrorCode.AlreadyDefined, SchemaErrorSeverity.Error, String.format("Relationship %s already defined",relationship.getFullName()));
	    }
	    
	    parserContext.getRelationships().add(relationship);

	    schemaTypes.add(relationship);
	}
	  
	@Override
    public void resolve(ResolveContext context) 
	{
		// Iterates the schema's collections rather than schemaTypes, so the order is all entities,
		// then all relationships.
		for(EntityType entity : context.getSchema().getEntities())
		{
			entity.resolve(context);
		}

		for(Relationship relationship : context.getSchema().getRelationships())
		{
			relationship.resolve(context);
		}
	}

	@Override
	protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
	{
		for(SchemaType type : schemaTypes)
		{
			type.serialize(writer);
		}
	}
}
