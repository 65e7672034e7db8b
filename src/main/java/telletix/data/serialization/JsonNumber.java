/*
 * Writes a Number unquoted via its toString, so Integer 42 prints 42 and Double 1.5 prints 1.5.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;

public class JsonNumber extends JsonValue
{
    private final Number value;

    public JsonNumber(Number value)
    {
        this.value = value;
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        writer.write(value.toString());
    }
}
