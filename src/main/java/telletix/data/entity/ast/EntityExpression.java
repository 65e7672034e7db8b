/*
 * Represents a reference to a member of an entity, held as an optional entity path plus a required
 * member name. Resolution can later bind it to a property reference and a navigation property
 * reference. It renders as bracketed identifiers and accepts both visitor kinds. Equality uses the
 * path, the member and the identity of the bound references.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

import telletix.data.entity.utility.ExceptionHelper;

public class EntityExpression extends SwqlExpression
{
    private String _entity;
    private String _member;

    public EntityExpression(String path, String member)
    {
        super(ExpressionKind.Entity);

        // Only the member is required. The path may be null or empty, which makes isEntityDefined
        // false and the full name just the member.
        ExceptionHelper.checkNotEmptyNull("member", member);

        _entity = path;
        _member = member;
    }

    public EntityExpression(String path)
    {
        super(ExpressionKind.Entity);
        ExceptionHelper.checkNotEmptyNull("path", path);

        // The split result is read as the entity at index 0 and the member at index 1. A null or
        // empty member is rejected below.
        String[] parts = TypeHelper.SplitPath(path);
        _entity = parts[0];
        _member = parts[1];
        if (_member == null || _member.length() == 0)
            throw new IllegalArgumentException("Unable to extract property from path.");
    }

    public EntityExpression(EntityExpression other)
    {
        super(ExpressionKind.Entity);
        _entity = other._entity;
        _member = other._member;

        // The bound references are shared, not cloned. Since equals compares them by identity, the
        // copy matches the original on these fields.
        propertyRef = other.propertyRef;
        navigationPropertyRef = other.navigationPropertyRef;
        setResultType(other.getResultType());
    }

    public String getEntity()
    {
        return _entity;
    }

    public boolean isEntityDefined()
    {
        return (_entity != null && _entity.length() > 0);
    }

    public String getMember()
    {
        return _member;
    }

    public void setMember(String value)
    {
        _member = value;
    }

    /**
     * For example, entity Orders with member Id gives Orders.Id, and with no entity just Id.
     */
    public String getFullName()
    {
        if (isEntityDefined())
            return _entity + "." + _member;
        else return _member;
    }

    private PropertyRef propertyRef;

    public PropertyRef getPropertyRef()
    {
        return propertyRef;
    }

    public void setPropertyRef(PropertyRef value)
    {
        propertyRef = value;
    }

    private NavigationPropertyRef navigationPropertyRef;

    public NavigationPropertyRef getNavigationPropertyRef()
    {
        return navigationPropertyRef;
    }

    public void setNavigationPropertyRef(NavigationPropertyRef value)
    {
        navigationPropertyRef = value;
    }

    public boolean referencesEntity(String path)
    {
        // Compares case-insensitively against the entity part only. A null entity makes this call
        // throw.
        return _entity.equalsIgnoreCase(path);
    }

    public void accept(SwqlExpressionVisitor visitor)
    {
        if (visitor == null)
            throw new IllegalArgumentException("visitor is null");

        visitor.visit(this);
    }

    public <T> T accept(SwqlExpressionVisitorOfT<T> visitor)
    {
        if (visitor == null)
            throw new IllegalArgumentException("visitor is null");

        return visitor.Visit(this);
    }

    /**
     * Entity Orders with member Id is written as [Orders].[Id], and with no entity only [Id] is
     * written.
     */
    public void writeTo(Writer writer) throws IOException
    {
        if (isEntityDefined())
            writer.write(String.format("[%s].", _entity));

        writer.write("[" + _member + "]");
    }

    public boolean equals(Object obj)
    {
        if (obj == null) return false;

        if (!(obj instanceof EntityExpression)) return false;

        EntityExpression expr = (EntityExpression) obj;

        // Property and navigation references are compared by identity, not by equals. Two
        // expressions bound to distinct but equal reference objects are therefore unequal.
        return super.equals(expr)
                && Objects.equals(_entity, expr._entity)
                && Objects.equals(_member, expr._member)
                && propertyRef == expr.propertyRef
                && navigationPropertyRef == expr.navigationPropertyRef;
    }

    public int hashCode()
    {
        // Folds the four fields together by multiplying by 397 and XOR-ing the next hash.
        // Identical references always hash alike, so this stays consistent with the identity check
        // in equals.
        int result = _entity != null ? _entity.hashCode() : 0;
        result = result * 397 ^ (_member != null ? _member.hashCode() : 0);
        result = result * 397 ^ (propertyRef != null ? propertyRef.hashCode() : 0);
        result = result * 397 ^ (navigationPropertyRef != null ? navigationPropertyRef.hashCode() : 0);
        return result;
    }
}
