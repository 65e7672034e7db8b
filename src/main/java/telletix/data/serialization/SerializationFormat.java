/*
 * Lists the output formats: two XML variants, XmlAuto and XmlRaw, and Json.
 */
package telletix.data.serialization;

public enum SerializationFormat
{
    XmlAuto,
    XmlRaw,
    Json;

    private SerializationFormat()
    {
    }
}
