/*
 * Points at a property by name on a named entity or storage type and, during resolve, looks it up
 * in the schema and keeps the Property it finds. One constructor takes only the owning type name
 * and leaves the name to be parsed; the other wraps an already known Property and copies its type
 * and name, so it needs no resolve.
 */
package telletix.data.entity.schemamodel;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.ExceptionHelper;

public class PropertyReference extends SchemaElement
{
    private final String entityType;	
	private Property property;

	public PropertyReference(SchemaElement parent, String entityType)
	{
        super(parent);
        this.entityType = entityType;
	}

    /**
     * No parent is set; the entity type comes from the full name of the property's parent, so the
     * property must already belong to a type.
     */
    public PropertyReference(Property property)
    {
        super(null);
        ExceptionHelper.checkNotNull("property", property);
        this.entityType = property.getParent().getFullName();
        this.property = property;
        setName(property.getName());
    }

	public String getXmlElementName()
	{
		return "propertyRef";
	}

    public final String getEntityType()
    {
        return entityType;
    }

	public final Property getProperty()
	{
		return property;
	}

    public final void setProperty(Property value)
    {
        property = value;
    }

	/**
	 * Entity types are searched first, and storage entities only when no entity has that name;
	 * failures are recorded as errors rather than thrown, and they leave the current property as
	 * it was.
	 */
	public void resolve(ResolveContext context)
	{		
        EntityType entity = context.getSchema().getEntities().get(entityType);
        if (entity != null)
        {
            Property property = entity.getProperty(getName(), true);
            if (property == null)
            {
                context.addError(ErrorCode.UnknownProperty, SchemaErrorSeverity.Error, Errors.UnknownProperty(getName()));
                return;
            }

            this.property = property;
        }
        else
        {
            StorageElement storage;

            if ((storage = context.getSchema().getStorageEntity(entityType)) != null)
            {
                Property property = storage.getProperties().get(getName());
                if(property == null)
                {
                    context.addError(ErrorCode.UnknownProperty, SchemaErrorSeverity.Error, Errors.UnknownProperty(getName()));
                    return;
                }

                this.property = property;
            }
            else
            {
                context.addError(ErrorCode.UnknownType, SchemaErrorSeverity.Error, Errors.UnknownType(getEntityType()));
            }
        }		
	}
}
