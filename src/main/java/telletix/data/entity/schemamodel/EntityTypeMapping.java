/*
 * Maps one entity type to storage through mapping fragments parsed from <mappingFragment> children
 * of an <entityMapping> element. resolve looks the entity up by the 'entity' attribute, resolves
 * each fragment, pulls in the base entity's mapping, and then validates key placement and argument
 * mapping. Problems are added to the resolve context as errors rather than thrown. The _resolved
 * flag makes resolve run its body once, which matters because a derived mapping resolves its base
 * mapping before merging it, and getPropertyMapping then searches the merged fragments.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.StringUtil;

public class EntityTypeMapping extends SchemaElement 
{
	private String _entityTypeName;										// Entity name reference
	private EntityType _entityType;										// Entity Type reference
	private final SchemaElementDictionary<MappingFragment> _mappings;   // Mapping fragments
	/**
	 * Set only at the end of resolve, so a second call returns at once.
	 */
	private boolean _resolved;                                          // Resolved flag

	public EntityTypeMapping(SchemaElement parent) 
	{
		super(parent);
		_mappings = new SchemaElementDictionary<MappingFragment>();
	}
	
	@Override
	public String getIdentity()
	{
		return getEntityTypeName();
	}
	
	public final String getEntityTypeName()
	{
		return _entityTypeName;
	}
	
	public final void setEntityTypeName(String entityTypeName)
	{
		_entityTypeName = entityTypeName;
	}
	
	public final EntityType getEntityType()
	{
		return _entityType;
	}
	
	public final void setEntityType(EntityType entityType)
	{
		_entityType = entityType;
	}

	public final ISchemaElementLookup<MappingFragment> getMappingFragments()
	{
		return _mappings;
	}

	@Override
	public String getXmlElementName() 
	{
		return "entityMapping";
	}
	
	@Override
    protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
	{
		if (super.handleAttribute(attributeIndex, parserContext))
		{
			return true;
		}
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "entity"))
		{
			_entityTypeName = parserContext.getAttributeValue(attributeIndex, _entityTypeName); 
			return true;
		}
		return false;
	}
	
	@Override
    protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
    {
		if (canHandleElement(parserContext.getReader(), "mappingFragment"))
		{
			MappingFragment fragment = new MappingFragment(this);
			fragment.parse(parserContext);
			_mappings.add(fragment);
			return true;
		}

		return false;
    }

	@Override 
    public void resolve(ResolveContext context) 
	{
		if (_resolved)
		{
			return;
		}
		// Resolve entity type

		if (StringUtil.isNullOrEmpty(_entityTypeName))
		{
			context.addError(ErrorCode.InvalidName, SchemaErrorSeverity.Error, "No name specified for <entityMapping> element");
		}
		else
		{
			// On a missing name or unknown entity the error is recorded but resolution goes on, so
			// fragment errors are still reported; only the checks below need the entity.
			_entityType = context.getSchema().getEntity(_entityTypeName);
			if (_entityType == null)
			{
				String msg = String.format("Entity '%s' not found", _entityTypeName);
				context.addError(ErrorCode.UnknownType, SchemaErrorSeverity.Error, msg);
			}
		}

	    for(MappingFragment item  : _mappings)
	    {
	    	item.resolve(context);
	    }
	    
	    // Check to see if the mapping fragments contain required properties

	    if (_entityType != null) 
	    {
	    	// Merging happens before the key check, so key mappings inherited from the base count
	    	// toward it.
	    	loadBaseMappings(context);
	    	
		    // validate that entity key mappings appear in only one mapping fragment
		    
	    	List<MappingFragment> keyCandidateFragments = new ArrayList<MappingFragment>();

			for(MappingFragment mf : _mappings)
			{
		    	// A fragment is a key candidate if it maps at least one key property by name; for
		    	// example with keys Id and Code, fragment A mapping Id and fragment B mapping Code
		    	// gives two candidates and one error.
		    	boolean found = false;
		    	
		    	for(Property kp : _entityType.getKeys())
		    	{
		    		if (mf.getMappings().containsKey(kp.getName()))
		    		{
		    			found = true;
		    			break;
		    		}
		    	}
		    	
		    	if (found)
		    	{
		    		keyCandidateFragments.add(mf);
		    	}
		    }
	    	
		    if (keyCandidateFragments.size() > 1)
		    {
		        String msg = String.format("Cannot map key properties of entity '%s' to different storage entities", _entityTypeName);
		        context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
		    }
	  
		    // scan through mappings to ensure that all arguments are mapped
		    
		    if (_entityType.getArguments().count() > 0 && (_mappings.count() > 1))
		    {
            	// An entity that takes arguments can only have one mapping fragment.
		        String msg = String.format("Cannot map entity '%s' that takes arguments to multiple storage entities", _entityTypeName);
    		    context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
		    }
		    else if (_mappings.count() == 0)
		    {
			    // Also reached for entities without arguments, so any resolved entity mapping with
			    // no fragments is an error.
			    String msg = String.format("No mapping fragments specified for entity '%s'", _entityTypeName);
			    context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
		    }
		    else if (_mappings.get(0).getStorageEntityType() == null)
		    {
			    // The fragment reports its own unresolved storage entity, so arguments are not compared.
		    }
		    else if (_entityType.getArguments().count() != _mappings.get(0).getStorageEntityType().getArguments().count())
		    {
			    // Only the first fragment's storage entity is compared; e.g. an entity with 2
			    // arguments mapped to a storage entity with 3 gives this error, and an entity with
			    // no arguments still fails if that storage entity has any.
			    String msg = String.format("Mismatch in number of arguments mapped between '%s' and '%s'", _entityTypeName, _mappings.get(0).getStorageEntityType().getFullName());
			    context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
		    }
		    else
		    {
		    	// Counts agree here, so each entity argument is checked by identity against the
		    	// first fragment's argument mappings.
		    	verifyArgumentMappings(context);
		    }
	    }
	    
	    _resolved = true;
    }
	
	private void loadBaseMappings(ResolveContext context)
	{
		// Without a base type, or when the base type has no mapping in the schema, nothing is
		// inherited.
		if (getEntityType().getBaseType() == null)
		{
			return;
		}

		EntityTypeMapping baseMapping = context.getSchema().getEntityMapping(getEntityType().getBaseType().getFullName());
		if (baseMapping == null)
		{
			return;
		}
		
		// Resolving the base first means its fragments are already resolved and already hold its
		// own inherited mappings, so inheritance chains merge transitively.
		baseMapping.resolve(context);
		
		// Insert base mappings into this mapping
		
		for(MappingFragment baseFragment: baseMapping._mappings)
		{
			// Fragments are matched by the identity of their storage entity: a match is merged,
			// otherwise the base fragment object itself is added to this mapping.
			MappingFragment fragment = _mappings.get(baseFragment.getStorageEntityType().getIdentity());
			
			if (fragment != null)
			{
				mergeMappings(baseFragment, fragment);
			}
			else
			{
				_mappings.add(baseFragment);
			}
		}
	}
	
	private static void mergeMappings(MappingFragment source, MappingFragment destination)
	{
		// Property mappings the derived fragment already defines win; only missing identities are
		// copied from the base.
		for (PropertyMapping sourceMapping: source.getMappings()) 
		{
			if (!destination.getMappings().containsKey(sourceMapping.getIdentity())) 
			{
				destination.getMappings().add(sourceMapping);
			}
		}

		// Conditions are appended without any duplicate check.
		for (EntityTypeConditionElement condition : source.getEntityTypeConditions()) 
		{
			destination.getEntityTypeConditions().add(condition);
		}
	}
	
	private void verifyArgumentMappings(ResolveContext context) 
	{
		for(EntityArgument entityArgument : _entityType.getArguments())
		{
			if (!_mappings.get(0).getArgumentMappings().containsKey(entityArgument.getIdentity()))
			{
				String msg = String.format("Argument %s for entity %s is not mapped", entityArgument.getName(), _entityTypeName);
				context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
			}
		}
	}

	/**
	 * Get the mapped property identified by propertyName
	 * @param propertyName the name of the mapped property
	 * @return the <code>PropertyMapping</code> corresponding to propertyName in this EntityTypeMapping
	 * or null if no such PropertyMapping exists
	 */
	public PropertyMapping getPropertyMapping(String propertyName) 
	{
		PropertyMapping propertyMapping = null;
		// Fragments are searched in dictionary order and the first one mapping the name wins.
		for(MappingFragment mapFragment: this._mappings) 
		{
			propertyMapping = mapFragment.getMappings().get(propertyName);
			if (propertyMapping != null) 
			{
				return propertyMapping;
			}
		}
		
		return null;
	}
	
	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
	{
		writer.writeAttribute("entity", getEntityTypeName());
	}

	@Override
	protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
	{
		for (MappingFragment fragment: getMappingFragments())
		{
			fragment.serialize(writer);
		}
	}
}
