/*
 * Copies an existing verb onto a derived entity at construction; later changes to the original
 * verb are not seen by the copy.
 */
package telletix.data.entity.schemamodel;

public class InheritedVerb extends EntityVerb
{
    public InheritedVerb(EntityVerb original, EntityType parent)
    {
        super(parent);
        
        setName(original.getName());
        setDisplayName(original.getDisplayName());
        setDescription(original.getDescription());
        setCodeBehind(original.getCodeBehind());
        setMethodName(original.getMethodName());
        setPreserveRefs(original.getPreserveRefs());
        setInvoker(original.getInvoker());
    }
}
