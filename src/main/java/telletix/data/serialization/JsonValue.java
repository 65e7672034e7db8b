/*
 * Base type of the JSON tree: jsonFromObject converts plain Java values into nodes, each subclass
 * writes itself to a Writer, and a null indentation selects compact output. Container subclasses
 * override shouldUseMoreThanOneLine to request multi-line layout, and toString returns the compact
 * text, useful for logging.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;

import org.codehaus.jackson.io.JsonStringEncoder;

import telletix.data.query.DBNull;

public abstract class JsonValue
{
    /**
     * Added once per nesting level in multi-line output.
     */
    protected static final String IndentationIncrement = "    ";

    public abstract void writeTo(Writer writer, String indentation) throws IOException;

    public boolean shouldUseMoreThanOneLine()
    {
        return false;
    }

    public static JsonValue jsonFromObject(Object value)
    {
        // Checks run in order, so null and DBNull map to JSON null before any type test.
        if ((value == null) || (value instanceof DBNull)) {
            return new JsonNull();
        }
        else if (value instanceof String) {
            return new JsonString((String)value);
        }
        else if (value instanceof Number) {
            return new JsonNumber((Number)value);
        }
        else if (value instanceof Boolean) {
            return new JsonBoolean((Boolean)value);
        }
        else if (value instanceof Date) {
            return new JsonDate((Date)value);
        }
        else if (value instanceof Iterable<?>) {
            // Iterables and Object arrays convert each element recursively, so nested lists become
            // nested arrays.
            JsonArray array = new JsonArray();

            Iterator<?> iterator = ((Iterable<?>)value).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                array.add(jsonFromObject(item));
            }

            return array;
        }
        else if (value instanceof Object[]) {
            // A primitive array such as int[] is not an Object[] and falls through to the string
            // fallback below.
            JsonArray array = new JsonArray();

            Object[] objArray = (Object[])value;
            for (int i = 0; i < objArray.length; i++) {
                array.add(jsonFromObject(objArray[i]));
            }

            return array;
        }

        // default any other type of object to a string
        return new JsonString(value.toString());
    }

    protected String quote(String key)
    {
        StringWriter keyWriter = new StringWriter();
        try {
            keyWriter.write("\"");
            // Jackson's encoder escapes quotes, backslashes and control characters; the
            // surrounding double quotes are added here.
            keyWriter.write(JsonStringEncoder.getInstance().quoteAsString(key));
            keyWriter.write("\"");
        }
        catch (IOException ex) {
            throw new SerializationException(ex);
        }
        return keyWriter.toString();
    }

    @Override
    public String toString()
    {
        StringWriter writer = new StringWriter();
        try {
            // Null indentation yields the compact single-line form.
            this.writeTo(writer, null);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return writer.toString();
    }
}
