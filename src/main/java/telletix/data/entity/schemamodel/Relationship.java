/*
 * Describes a relationship between a source end and a target end, with a base attribute naming its
 * kind, and turns it into schema changes during resolve. Parsing fills in the base type and builds
 * one RelationshipEnd for each source or target child. Resolve checks the base against a fixed set
 * and resolves both ends. For Hosting and Reference it then either injects foreign-key properties
 * into the target entity or, when the target lists primary key mappings, creates an association
 * entity with a foreign key for each mapping on either end. Both paths add a navigation property
 * to each end's entity.
 */
package telletix.data.entity.schemamodel;

import java.util.HashSet;

import javax.xml.stream.XMLStreamException;

import telletix.data.entity.EntitySchemaException;

public class Relationship extends SchemaType
{
	/**
	 * These are the allowed base names; the double-brace initializer makes an anonymous HashSet
	 * subclass, which is why it declares its own serialVersionUID.
	 */
	private static final HashSet<String> validRelationshipBase = new HashSet<String>()
	{
		private static final long serialVersionUID = 8673933827819196100L;

		{
			this.add("System.Hosting");
			this.add("System.Containment");
			this.add("System.Reference");
		}
	};

	private String _baseType;
	private RelationshipEnd _source;
	private RelationshipEnd _target;
	/**
	 * Set only by resolve, and only when the relationship is backed by a generated association
	 * entity; otherwise it stays null unless setEntity is used.
	 */
	private EntityType _entity;
	private String _providerName;

	protected Relationship(SchemaElement parent)
	{
		super(parent);
	}

	public RelationshipEnd getSource()
	{
		return _source;
	}

	public void setSource(RelationshipEnd value)
	{
		_source = value;
	}


	public RelationshipEnd getTarget()
	{
		return _target;
	}

	public void setTarget(RelationshipEnd value)
	{
		_target = value;
	}

	public String getBaseTypeName()
	{
		return _baseType;
	}

	public void setBaseTypeName(String value)
	{
		_baseType = value;
	}

	public EntityType getEntity()
	{
		return _entity;
	}

	public void setEntity(EntityType value)
	{
		_entity = value;
	}

	public String getProviderName()
	{
		return _providerName;
	}

	public void setProviderName(String value)
	{
		_providerName = value;
	}

	public String getXmlElementName()
	{
		return "relationship";
	}

	protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
	{
		// The base attribute is checked before the base class sees the attribute; every other
		// attribute is left to SchemaType.
		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "base"))
		{
			_baseType = parserContext.getAttributeValue(attributeIndex, _baseType);
			return true;
		}
		return super.handleAttribute(attributeIndex, parserContext);
	}

	protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
	{
		// A second source or target child replaces the end parsed earlier.
		if (canHandleElement(parserContext.getReader(), "source"))
		{
			HandleSourceElement(parserContext);
			return true;
		}

		if (canHandleElement(parserContext.getReader(), "target"))
		{
			HandleTargetElement(parserContext);
			return true;
		}

		if (super.handleElement(parserContext))
		{
			return true;
		}

		return false;
	}

	private void HandleSourceElement(ParserContext parserContext) throws XMLStreamException
	{
		_source = new RelationshipEnd(this, EndType.Source);
		_source.parse(parserContext);
	}

	private void HandleTargetElement(ParserContext parserContext) throws XMLStreamException
	{
		_target = new RelationshipEnd(this, EndType.Target);
		_target.parse(parserContext);
	}

	public void resolve(ResolveContext context)
	{
		// A null or unlisted base throws at once, before either end is resolved.
		if (!validRelationshipBase.contains(getBaseTypeName()))
		{
			throw new EntitySchemaException(String.format("Relationship %s references unknown base type %s.", getFullName(), getBaseTypeName()));
		}

		// Both ends must be resolved before their entity types and key mappings are read below.
		_source.resolve(context);
		_target.resolve(context);

		if (_baseType.equals("System.Hosting") || _baseType.equals("System.Reference"))
		{
			if (_source.getPrimaryKeyMappings().count() == 0)
			{
				throw new EntitySchemaException(String.format("Relationship %s does not specify a <primaryKeyMapping> element on the source", getFullName()));
			}

			// Is this is n:n mapping through reference entity
			boolean usesAssociationEntity = _target.getPrimaryKeyMappings().count() > 0;
			// The host link is set on the target entity before either branch runs, including the
			// association branch that rejects Hosting.
			if (_baseType.equals("System.Hosting"))
			{
				_target.getEntityType().setHostRelationship(this);
			}

			if (!usesAssociationEntity)
			{
				// Worked case with no target mappings: a source mapping with primary key Id and
				// foreign key OrderId looks up Id on the source entity. The target entity then
				// gets an injected OrderId property of Id's type, or keeps an existing OrderId
				// whose type name matches exactly; a type mismatch throws.
				for (PrimaryKeyMappingElement fk : _source.getPrimaryKeyMappings())
				{
					// Unlike the association branch, this lookup accepts any property it finds,
					// without checking isKey.
					Property primaryKey = _source.getEntityType().getProperty(fk.getPrimaryKeyName(), true);

					if (primaryKey == null)
					{
						throw new EntitySchemaException(String.format("Unknown primary key %s on entity %s in relationship %s.", fk.getPrimaryKeyName(), _source.getEntityTypeName(), this.getFullName()));
					}

					PropertyReference primaryKeyProperty = new PropertyReference(primaryKey);

					Property foreignKeyProperty = _target.getEntityType().getProperty(fk.getForeignKeyName(), true);
					if (foreignKeyProperty != null)
					{
						// Foreign key with same name already exists, so check its type, it needs to match primary key type
						if (!foreignKeyProperty.getTypeName().equals(primaryKeyProperty.getProperty().getTypeName()))
						{
							throw new EntitySchemaException(String.format("Trying to add a foreign key with same name %s but of different type %s on entity %s", fk.getForeignKeyName(), primaryKeyProperty.getProperty().getTypeName(), _target.getEntityTypeName()));
						}
					}
					else
					{
						foreignKeyProperty = new Property(_target.getEntityType());
						foreignKeyProperty.setIsInjectedByRelationship(true);

						foreignKeyProperty.setName(fk.getForeignKeyName());
						foreignKeyProperty.setTypeName(primaryKeyProperty.getProperty().getTypeName());

						_target.getEntityType().getProperties().add(foreignKeyProperty);
					}

					// The mapping keeps references to both resolved properties; they are built
					// from Property objects, so they need no resolve of their own.
					fk.setPrimaryKey(primaryKeyProperty);
					fk.setForeignKey(new PropertyReference(foreignKeyProperty));
				}

				// Each end's entity gets an injected navigation property that carries that end's
				// name, display name, grouping and filter settings, plus a link back to this
				// relationship.
				NavigationProperty sourceProperty = new NavigationProperty(_source.getEntityType());
				sourceProperty.setIsInjectedByRelationship(true);
				sourceProperty.setName(_source.getPropertyName());
				sourceProperty.setDisplayName(_source.getPropertyDisplayName());
				sourceProperty.setGroupBy(_source.getGroupBy());
				sourceProperty.setFilterBy(_source.getFilterBy());				
				sourceProperty.setRelationship(this);
				_source.getEntityType().getProperties().add(sourceProperty);

				NavigationProperty targetProperty = new NavigationProperty(_target.getEntityType());
				targetProperty.setIsInjectedByRelationship(true);
				targetProperty.setName(_target.getPropertyName());
				targetProperty.setDisplayName(_target.getPropertyDisplayName());
				targetProperty.setGroupBy(_target.getGroupBy());
				targetProperty.setFilterBy(_target.getFilterBy());				
				targetProperty.setRelationship(this);
				_target.getEntityType().getProperties().add(targetProperty);
			}
			else
			{
				// Target mappings mean many-to-many through a new entity, which Hosting does not
				// allow.
				if (_baseType.equals("System.Hosting"))
				{
					throw new EntitySchemaException(String.format("Relationship %s does specify a <primaryKeyMapping> element on the target", getFullName()));
				}

				// From compiler's point of view it is just a real entity, inherted from base entity
				EntityType referenceRelationship = new EntityType(this);
				referenceRelationship.setFullName(this.getFullName());
				referenceRelationship.setBaseTypeName("System.Entity");
				referenceRelationship.setBaseType(context.getSchema().getEntities().get(referenceRelationship.getBaseTypeName()));
				
				context.getSchema().getEntities().add(referenceRelationship);
				
				_entity = referenceRelationship;

				// Each source mapping adds one foreign key property to the association entity; a
				// missing property, or one not marked as a key, throws.
				for (PrimaryKeyMappingElement fk : _source.getPrimaryKeyMappings())
				{
					Property primaryKey = _source.getEntityType().getProperty(fk.getPrimaryKeyName(), true);

					if (primaryKey == null || !primaryKey.isKey())
					{
						throw new EntitySchemaException(String.format("Foreign key %s references unknown primary key %s on entity %s.", fk.getForeignKeyName(), fk.getPrimaryKeyName(), _source.getEntityTypeName()));
					}
					else
					{
						PropertyReference primaryKeyProperty = new PropertyReference(primaryKey);

						Property sourceForeignKey = new Property(referenceRelationship);
						sourceForeignKey.setName(fk.getForeignKeyName());
						sourceForeignKey.setTypeName(primaryKeyProperty.getProperty().getTypeName());
						sourceForeignKey.setIsInjectedByRelationship(true);

						referenceRelationship.getProperties().add(sourceForeignKey);

						fk.setPrimaryKey(primaryKeyProperty);
						fk.setForeignKey(new PropertyReference(sourceForeignKey));
					}
				}

				// Target mappings repeat the same steps against the target entity, so with one
				// mapping per end the association entity gains two foreign key properties.
				for (PrimaryKeyMappingElement fk : _target.getPrimaryKeyMappings())
				{
					Property primaryKey = _target.getEntityType().getProperty(fk.getPrimaryKeyName(), true);

					if (primaryKey == null || !primaryKey.isKey())
					{
						throw new EntitySchemaException(String.format("Foreign key %s references unknown primary key %s on entity %s.", fk.getForeignKeyName(), fk.getPrimaryKeyName(), _target.getEntityTypeName()));
					}
					else
					{
						PropertyReference primaryKeyProperty = new PropertyReference(primaryKey);

						Property targetForeignKey = new Property(referenceRelationship);
						targetForeignKey.setName(fk.getForeignKeyName());
						targetForeignKey.setTypeName(primaryKeyProperty.getProperty().getTypeName());
						targetForeignKey.setIsInjectedByRelationship(true);

						referenceRelationship.getProperties().add(targetForeignKey);

						fk.setPrimaryKey(primaryKeyProperty);
						fk.setForeignKey(new PropertyReference(targetForeignKey));
					}
				}

				// Navigation properties are added to both end entities in the same way as in the
				// direct branch.
				NavigationProperty sourceProperty = new NavigationProperty(getSource().getEntityType());
				sourceProperty.setName(getSource().getPropertyName());
				sourceProperty.setRelationship(this);
				sourceProperty.setIsInjectedByRelationship(true);
				sourceProperty.setDisplayName(_source.getPropertyDisplayName());
				sourceProperty.setGroupBy(_source.getGroupBy());
				sourceProperty.setFilterBy(_source.getFilterBy());
				getSource().getEntityType().getProperties().add(sourceProperty);

				NavigationProperty targetProperty = new NavigationProperty(getTarget().getEntityType());
				targetProperty.setName(getTarget().getPropertyName());
				targetProperty.setRelationship(this);
				targetProperty.setIsInjectedByRelationship(true);
				targetProperty.setDisplayName(_target.getPropertyDisplayName());
				targetProperty.setGroupBy(_target.getGroupBy());
				targetProperty.setFilterBy(_target.getFilterBy());
				getTarget().getEntityType().getProperties().add(targetProperty);
			}
		}
		else
		{
			// Reached only for System.Containment, since any other base has already thrown at the
			// start.
			throw new RuntimeException("Not supported");

		}
	}
}
