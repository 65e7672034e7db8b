/*
 * Writes a boolean as an unquoted JSON literal; the indentation argument is not used.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;

/**
 * JSON true or false literal, written unquoted.
 */
public class JsonBoolean extends JsonValue
{
    private final Boolean value;

    public JsonBoolean(Boolean value)
    {
        this.value = value;
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        // Boolean.toString yields exactly true or false; a null value would throw here.
        writer.write(value.toString());
    }
}
