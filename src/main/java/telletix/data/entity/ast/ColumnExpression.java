package telletix.data.entity.ast;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/** 
 An AliasedExpression which represents a SELECT Column clause expression
*/
public class ColumnExpression extends AliasedExpression
{
	/**
	Initializes a new instance of the ColumnExpression class.
	@param expression SwqlExpression for this Column
	*/
	public ColumnExpression(SwqlExpression expression)
	{
		// An empty alias is passed, not null, so the column starts with no defined alias and
		// getAlias falls back to the derived name.
		this(expression, "");
	}

	/**
	Initializes a new instance of the ColumnExpression class.
	@param expression SwqlExpression for this Column.
	@param alias Alias associated with this SwqlExpression
	*/
	public ColumnExpression(SwqlExpression expression, String alias)
	{
		super(expression, alias, ExpressionKind.Column);
	}

	/** 
	Invoke the specified visitor on this expression
	@param visitor visitor to accept
	*/
	public void accept(SwqlExpressionVisitor visitor)
	{
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null");
		visitor.visit(this);
	}

	/** 
	Invoke the specified visitor on this expression
	@param visitor visitor to accept
	@param <T> return value for visitor
	*/
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor)
	{
		if (visitor == null)
			throw new IllegalArgumentException("visitor is null");
		return visitor.Visit(this);
	}

	/** 
	The alias associated with this column. If no alias is defined and the target expression is an Entity or
	a constant, a default alias is generated.
	*/
	public String getAlias()
	{
		// An explicit alias always wins; the fallbacks below apply only when none was defined.
		if (getAliasDefined())
		{
			return super.getAlias();
		}
		else if (getExpression().getExpressionKind() == ExpressionKind.Constant)
		{
			ConstantExpression c =(ConstantExpression) getExpression();
			// A constant column is named after its literal text.
			return c.getValue();
		}
		else if (getExpression().getExpressionKind() == ExpressionKind.Entity)
		{
			
			EntityExpression entityExpression = (EntityExpression) getExpression();

			// For a navigation path the first and last dot-separated parts are dropped and the
			// middle ones are joined with no separator. For example "A.B.C.D" gives "BC", and
			// "A.B" gives an empty alias.
			if (entityExpression.getNavigationPropertyRef() != null)
			{
				String[] parts = entityExpression.getFullName().split("\\.");
				String alias = StringUtils.join(ArrayUtils.subarray(parts,1,parts.length-1),"");
				return alias;
			}
			else
			{
				return entityExpression.getMember();
			}				
		}
		// Any other expression kind with no alias yields an empty string, never null.
		return "";
	}

	private PropertyRef propertyRef;

	/**
	 * Entity columns read the reference held by their EntityExpression; this class's own field is
	 * used only for other expression kinds.
	 */
	public  PropertyRef getPropertyRef()
	{
		if (getExpression().getExpressionKind() == ExpressionKind.Entity)
		{
			return ((EntityExpression) getExpression()).getPropertyRef();
		}
		else
		{
			return propertyRef;
		}
	}

	
	public void setPropertyRef(PropertyRef propertyRef) 
	{
		// Entity columns keep their reference on the EntityExpression, so setting one here is
		// refused to keep a single source for it.
		if (getExpression().getExpressionKind() == ExpressionKind.Entity)
		{
			throw new IllegalStateException("Cannot set a PropertyRef a column targeting an EntityExpression");
		}
		this.propertyRef = propertyRef;
	}

	@Override
	public int hashCode()
	{
	
		final int prime = 31;
		int result = super.hashCode();
		// Only the local field is hashed, matching equals; for entity columns it stays null, so
		// the reference on the expression does not take part.
		result = prime * result + ((propertyRef == null) ? 0 : propertyRef.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ColumnExpression other = (ColumnExpression) obj;
		if (propertyRef == null)
		{
			if (other.propertyRef != null)
			{
				return false;
			}
		}
		else if (!propertyRef.equals(other.propertyRef))
		{
			return false;
		}
		return true;
	}
}
