/*
 * Holds the full name of the built-in root entity, which EntityType.resolve exempts from its
 * checks.
 */
package telletix.data.entity.schemamodel;

public final class EntityNames
{
    public static final String RootEntity = "System.Entity";
}
