/*
 * Carries the schema being resolved into each element's resolve call and rejects a null schema;
 * error collection is inherited.
 */
package telletix.data.entity.schemamodel;

public class ResolveContext extends ContextBase
{

    private Schema schema;

    public ResolveContext(Schema s)
    {
        if (s == null)
        {
            throw new IllegalArgumentException("schema is null");
        }

        schema = s;
    }

    public Schema getSchema()
    {
        return schema;
    }

}
