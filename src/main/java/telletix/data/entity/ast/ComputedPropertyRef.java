/*
 * Property reference for a computed expression, whose full name is just its alias.
 */
package telletix.data.entity.ast;

public class ComputedPropertyRef extends PropertyRef
{
    public ComputedPropertyRef(String alias)
    {
        super(PropertyRefKind.ComputedExpression);
        setAlias(alias);
    }

    public String getFullName()
    {
        return getAlias();
    }
}
