/*
 * JSON null literal; jsonFromObject produces it for Java null and DBNull values.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;

public class JsonNull extends JsonValue
{
    public JsonNull()
    {
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        writer.write("null");
    }
}
