/*
 * Holds a Java string and writes it as a JSON string literal, escaped and double-quoted by the
 * inherited quote helper.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;

public class JsonString extends JsonValue
{
    private final String value;

    public JsonString(String value)
    {
        this.value = value;
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        writer.write(quote(value));
    }
}
