package telletix.data.entity.schemamodel;

/**
 * The <c>RelationshipNames</c> class defines strings for the names
 * of the builtin relationships.
 */
public final class RelationshipNames
{
    /**
     * Built-in relationship names share the "System." prefix.
     */
    public static final String Hosting = "System.Hosting";

    public static final String Reference = "System.Reference";

    public static final String Containment = "System.Containment";
}
