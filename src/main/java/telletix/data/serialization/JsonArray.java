/*
 * Ordered JSON array that chooses its own layout: writeTo asks shouldUseMoreThanOneLine, then
 * emits either compact text or one item per line. In the multi-line case it passes the deeper
 * indentation down, so nested containers make the same choice at their own depth.
 */
package telletix.data.serialization;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class JsonArray extends JsonValue
{
    private List<JsonValue> contents = new ArrayList<JsonValue>();

    public void add(JsonValue obj)
    {
        contents.add(obj);
    }

    public int size()
    {
        return contents.size();
    }

    public JsonValue get(int index)
    {
        return contents.get(index);
    }

    @Override
    public void writeTo(Writer writer, String indentation) throws IOException
    {
        // A null indentation forces compact output here and, since items then get null too, for
        // everything inside.
        if (indentation != null && shouldUseMoreThanOneLine()) {
            writeToMultiLine(writer, indentation);
        }
        else {
            writeToSingleLine(writer);
        }
    }

    private void writeToSingleLine(Writer writer) throws IOException
    {
        writer.write("[");
        boolean first = true;
        for (JsonValue item : contents) {
            // comma delimiters between items
            if (first) {
                first = false;
            }
            else {
                writer.write(",");
            }

            item.writeTo(writer, null);
        }
        writer.write("]");
    }

    private void writeToMultiLine(Writer writer, String indentation) throws IOException
    {
        writer.write("[\n");

        // Items sit one IndentationIncrement deeper while the closing bracket returns to the
        // caller's indentation, so at "" four items give [\n    1,\n    2,\n    3,\n    4\n].
        String itemIndentation = indentation + IndentationIncrement;

        boolean first = true;
        for (JsonValue item : contents) {
            // comma delimiter(s) between items
            if (first) {
                first = false;
            }
            else {
                writer.write(",\n");
            }

            writer.write(itemIndentation);

            item.writeTo(writer, itemIndentation);
        }
        writer.write("\n");
        writer.write(indentation);
        writer.write("]");
    }

    @Override
    public boolean shouldUseMoreThanOneLine()
    {
        // More than three items go multi-line: [1,2,3] stays compact, [1,2,3,4] does not, and an
        // empty array is compact.
        if (size() > 3) {
            return true;
        }

        for (JsonValue value : contents) {
            if (value.shouldUseMoreThanOneLine()) {
                return true;
            }
        }

        return false;
    }

    public JsonArray trim(int fromRow, int toRow)
    {
        JsonArray newArray = new JsonArray();

        // Both bounds are inclusive and toRow is clamped to the size: on five items trim(1, 9)
        // copies items 1 to 4, and fromRow greater than toRow gives an empty array. The new array
        // shares the same item objects.
        for (int index = fromRow; index <= toRow && index < contents.size(); index++) {
            newArray.contents.add(contents.get(index));
        }

        return newArray;
    }
}
