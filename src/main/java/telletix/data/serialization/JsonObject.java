/*
 * JSON object whose members keep insertion order; put on an existing key replaces the value but
 * keeps its first position. writeTo picks compact or one-member-per-line layout from
 * shouldUseMoreThanOneLine, and a null member value is written as the literal null instead of
 * being called into.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonObject extends JsonValue
{
    private Map<String, JsonValue> contents = new LinkedHashMap<String, JsonValue>();

    public JsonValue get(String key)
    {
        return contents.get(key);
    }

    public void put(String key, JsonValue value)
    {
        contents.put(key, value);
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        // Null indentation always gives the compact form, which is what nested values receive from
        // both writers here.
        if (indentation != null && shouldUseMoreThanOneLine()) {
            writeToMultiLine(writer, indentation);
        }
        else {
            writeToSingleLine(writer);
        }
    }

    private void writeToSingleLine(Writer writer) throws IOException
    {
        writer.write("{");
        boolean first = true;
        for (Map.Entry<String, JsonValue> item : contents.entrySet()) {
            // comma delimiters between items
            if (first) {
                first = false;
            }
            else {
                writer.write(",");
            }

            writer.write(quote(item.getKey()));

            writer.write(":");
            JsonValue value = item.getValue();
            if (value == null) {
                writer.write("null");
            }
            else {
                value.writeTo(writer, null);
            }
        }
        writer.write("}");
    }

    private void writeToMultiLine(Writer writer, String indentation) throws IOException
    {
        writer.write("{\n");

        // Members are indented one step deeper and separated by ",\n"; with indentation "" members
        // a=1 and b=2 print as {\n    "a": 1,\n    "b": 2\n}.
        String itemIndentation = indentation + IndentationIncrement;

        boolean first = true;
        for (Map.Entry<String, JsonValue> item : contents.entrySet()) {
            // comma delimiter(s) between items
            if (first) {
                first = false;
            }
            else {
                writer.write(",\n");
            }

            writer.write(itemIndentation);
            writer.write(quote(item.getKey()));
            writer.write(": ");

            JsonValue value = item.getValue();
            if (value == null) {
                writer.write("null");
            }
            else {
                // Member values get null indentation, so each is rendered compact on its member's
                // line whatever its size.
                value.writeTo(writer, null);
            }
        }
        writer.write("\n");
        writer.write(indentation);
        writer.write("}");
    }

    @Override
    public boolean shouldUseMoreThanOneLine()
    {
        // objects with more than one member are placed on multiple lines
        if (contents.size() > 1) {
            return true;
        }

        // if there is one item but it should be formatted on more than one line, then place the object on more than one line.
        for (JsonValue value : contents.values()) {
            // The loop returns on its first pass, so it only examines the single member; an empty
            // object falls through to false, and a lone null member stays compact.
            return value != null && value.shouldUseMoreThanOneLine();
        }

        return false;
    }
}
