/*
 * Wraps a java.util.Date and writes it through one shared Jackson ObjectMapper, configured once in
 * the static block so dates come out as quoted text rather than numeric timestamps.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

public class JsonDate extends JsonValue
{
    static ObjectMapper mapper = new ObjectMapper();
    static
    {
        mapper.configure(SerializationConfig.Feature.WRITE_DATES_AS_TIMESTAMPS, false);
    }

    private final Date value;

    public JsonDate(Date value)
    {
        this.value = value;
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        writer.write(mapper.writeValueAsString(value));
    }
}
