/*
 * Presents a base entity's property as a member of a derived host entity: the host is the parent
 * given to the base constructor, while every getter and setter here forwards to the wrapped
 * original. Writes therefore change the original property itself and show through the base entity
 * and any other wrapper of it. Equality and hashing also follow the original, so two wrappers of
 * one property are equal.
 */
package telletix.data.entity.schemamodel;

public class InheritedProperty extends Property
{
	private final Property property;
	
	public InheritedProperty(EntityType hostEntity, Property property) 
	{
		// Java requires the super call first, so hostEntity reaches the base constructor before it
		// is checked here.
		super(hostEntity);
		
		if (hostEntity == null)
		{
			throw new IllegalArgumentException("hostEntity is null");
		}
		if (property == null)
		{
			throw new IllegalArgumentException("property is null");
		}
		
		this.property = property;
	}
	
	public Property getOriginalProperty()
	{
		return property;
	}

	public String getName() 
	{ 
		return property.getName(); 
	}
	

	public void setName(String value) 
	{ 
		property.setName(value); 
	}
	

	public boolean isKey() 
	{ 
		return property.isKey(); 
	}

	public void setIsKey(boolean value) 
	{ 
		property.setIsKey(value); 
	}


	public boolean isMetric() 
	{ 
		return property.isMetric(); 
	}

	public void setIsMetric(boolean value) 
	{ 
		property.setIsMetric(value); 
	}
	

	public String getTypeName() 
	{ 
		return property.getTypeName(); 
	}

	public void setTypeName(String value) 
	{ 
		property.setTypeName(value); 
	}


	public String getDefaultValue() 
	{ 
		return property.getDefaultValue(); 
	}

	public void setDefaultValue(String value) 
	{ 
		property.setDefaultValue(value); 
	}
	

	public boolean getFilterBy() 
	{ 
		return property.getFilterBy(); 
	}

	public void setFilterBy(boolean value) 
	{ 
		property.setFilterBy(value); 
	}


	public boolean getGroupBy() 
	{ 
		return property.getGroupBy(); 
	}

	public void setGroupBy(boolean value) 
	{ 
		property.setGroupBy(value); 
	}


	public String getDisplayName() 
	{ 
		return property.getDisplayName(); 
	}
	
	public void setDisplayName(String value) 
	{ 
		property.setDisplayName(value); 
	}


	public String getDescription() 
	{ 
		return property.getDescription(); 
	}

	public void setDescription(String value) 
	{ 
		property.setDescription(value); 
	}
	

	public String getFullName() 
	{ 
		// Name, full name and identity all come from the original, so the wrapper reports the
		// original's full name even though its parent is the host.
		return property.getFullName(); 
	}

	public void setFullName(String value) 
	{ 
		property.setFullName(value); 
	}
	

	public String getIdentity() 
	{ 
		return property.getIdentity(); 
	}


	public boolean isInjectedByRelationship() 
	{ 
		return property.isInjectedByRelationship(); 
	}

	public void setIsInjectedByRelationship(boolean value) 
	{ 
		property.setIsInjectedByRelationship(value); 
	}
	

	public boolean isSortable() 
	{ 
		return property.isSortable(); 
	}
	
	public void setIsSortable(boolean value) 
	{ 
		property.setIsSortable(value); 
	}
	

	public String getMaxValue() 
	{ 
		return property.getMaxValue(); 
	}
	
	public void setMaxValue(String value) 
	{ 
		property.setMaxValue(value); 
	}


	public String getMinValue() 
	{ 
		return property.getMinValue(); 
	}
	
	public void setMinValue(String value) 
	{ 
		property.setMinValue(value); 
	}
	
	public boolean equals(Object obj)
	{
		if (obj instanceof InheritedProperty)
		{
			InheritedProperty ip = (InheritedProperty)obj;
			// ip has the static type InheritedProperty, so this call picks the overload below
			// rather than recursing into this method.
			return this.equals(ip);
		}
		// Any other object, a plain Property included, is compared by the inherited equals.
		return super.equals(obj);
	}
	
	public boolean equals(InheritedProperty other)
	{
		if (other == null)
		{
			return false;
		}
		if (other == this)
		{
			return true;
		}
		// Wrappers on different hosts are equal when they wrap equal originals.
		return other.property.equals(this.property);
	}

	@Override
	public int hashCode()
	{
		return property != null ? property.hashCode() : 0;
	}
}
