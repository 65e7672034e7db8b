/*
 * Writes query results from an IQueryResultReader to a StAX XMLStreamWriter in one of three shapes
 * chosen by the reader's format: a flat row list, a nested entity tree, or JSON text wrapped in a
 * json element. The flat form gathers the schema's columns by ordinal, writes a template of them,
 * then one row element per tuple with generic c0, c1, ... child names. The nested form writes a
 * recursive template of entities and entity sets, then builds the data part as a DOM tree in which
 * rows describing the same entity under the same parent merge into one element, and streams that
 * tree out at the end. During a nested call the current tuple and the entity id map live in
 * instance fields read by the recursive helpers, so one instance handles one call at a time. Every
 * value passes through serializeScalarValue, which fixes the text form of dates, floating-point
 * numbers, booleans and binary data.
 */
package telletix.data.serialization;

import java.io.StringWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import telletix.data.entity.EntityQueryException;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.PropertyRefKind;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.entity.utility.XMLStreamUtil;
import telletix.data.query.DBNull;
import telletix.data.query.IQueryExecutionContext;
import telletix.data.query.IQueryResultReader;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;

public class XmlSerializer
{
	private static Logger log = Logger.getLogger(XmlSerializer.class);

	/**
	 * The row currently being turned into entity elements; advancedSerialize sets it before each
	 * emitEntityData call, and both emitEntityData and ComputeEntityHash read column values from
	 * it by ordinal.
	 */
	private Tuple tuple;
	/**
	 * Distinct id per entity identity (parent id, container name, entity name, column values).
	 */
	private Map<List<Object>, Integer> entityIds;
	/**
	 * The date only has milliseconds, so the seven-digit fraction is the three millisecond digits
	 * followed by four zeros. For example, 5 ms is written as .0050000.
	 */
	private static final FastDateFormat dateFormatter = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'", TimeZone.getTimeZone("GMT"), Locale.US);
	/**
	 * Namespace given to every element of the nested data tree, including entity, container,
	 * column and item elements.
	 */
	private static final String IS20Namespace = "http://schemas.telletix.com/2007/08/informationservice";
	/**
	 * These four constants form the xsi:nil="true" marker that the flat format puts on a column
	 * element whose value is null or DBNull.
	 */
	private static final String DBNullNamespace = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String DBNullPrefix = "xsi";
	private static final String DBNullAttribute = "nil";
	private static final String DBNullValue = "true";
	/**
	 * This uses a US number format without grouping, so the output does not follow the JVM
	 * locale. The format is shared and mutable, and NumberFormat is not synchronized, so it is
	 * locked while in use.
	 */
	private static NumberFormat doubleFormat = NumberFormat.getInstance(Locale.US);
	/**
	 * Minimum fraction digits of 0 prints 2.0 as "2". Disabling grouping prints 1234.5 as "1234.5"
	 * rather than "1,234.5".
	 */
	static
	{
		doubleFormat.setMinimumFractionDigits(0);
		doubleFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
		doubleFormat.setGroupingUsed(false);
	}

	public XmlSerializer()
	{
	}

	/**
	 * Serializes query results to the XML writer.
	 * 
	 * @param queryResultReader The query results to serialize.
	 * @param xmlWriter The XML writer.
	 */
	public void serialize(IQueryResultReader queryResultReader, XMLStreamWriter xmlWriter)
	{
		// Both arguments are checked before the try block, so a null argument surfaces as
		// ArgumentNullException rather than being wrapped in SerializationException.
		if (queryResultReader == null)
			throw new ArgumentNullException("queryResultReader");

		if (xmlWriter == null)
			throw new ArgumentNullException("xmlWriter");

		try
		{
			// XmlAuto gives the nested entity tree, XmlRaw the flat rows, and Json a JSON string
			// inside a json element.
			switch (queryResultReader.getFormat())
			{
				case XmlAuto:
					advancedSerialize(queryResultReader, xmlWriter);
					break;
				case Json:
					jsonSerialize(queryResultReader, xmlWriter);
					break;
				case XmlRaw:
					simpleSerialize(queryResultReader, xmlWriter);
					break;
				default:
					throw new UnsupportedOperationException("Unknown serialization format " + queryResultReader.getFormat());
			}
		}
		catch (Exception ex)
		{
			// Every failure inside the switch is logged and rethrown as SerializationException,
			// including the UnsupportedOperationException for an unknown format and any checked
			// XML or parser exception.
			log.error("Error serializing query results", ex);
			throw new SerializationException(ex);
		}
	}

	private void jsonSerialize(IQueryResultReader queryResultReader, XMLStreamWriter writer) throws XMLStreamException
	{
		// The JSON text is written as character data, so the XML writer escapes characters such as
		// < and & inside it.
		writer.writeStartElement("json");
		StringWriter stringWriter = new StringWriter();
		JsonSerializer serializer = new JsonSerializer();
		serializer.serialize(queryResultReader, stringWriter);
		writer.writeCharacters(stringWriter.toString());
		writer.writeEndElement();
	}

	/**
	 * Output shape: queryResult with the xsi prefix declared once, then template/resultset with
	 * one column entry per ordinal, then an optional data element holding one row element per
	 * tuple.
	 */
	private void simpleSerialize(IQueryResultReader queryResultReader, XMLStreamWriter writer) throws XMLStreamException {

		writer.writeStartElement("queryResult");
		
		writer.writeNamespace(DBNullPrefix, DBNullNamespace);
		
		writer.writeStartElement("template");

		PropertyRef[] columns = getColumns(queryResultReader);
		emitEntityTemplate(writer, columns);
		
		// create safe column names
		String[] columnElementNames = new String[columns.length];
		for (int i = 0; i < columnElementNames.length; i++)
		{
			// Generic names avoid column output names that are not valid XML names. For example,
			// the column at array position 2 is written as c2, and the template entry with ordinal
			// 2 gives its real name.
			columnElementNames[i] = "c" + i;
		}
		
		writer.writeEndElement();

		// The data element is opened lazily on the first tuple, so an empty result has a template
		// but no data element at all.
		boolean hasData = false;
		Iterator<Tuple> iterator = queryResultReader.iterator();
		boolean queryHasResults = iterator.hasNext();
		while (queryHasResults)
		{
			if (hasData == false)
			{
				writer.writeStartElement("data");
				
				// A TotalRows item in the current execution context, if any, becomes the totalRows
				// attribute. It is cast to Long, so a different type there fails the cast.
				IQueryExecutionContext context = QueryExecutionContext.getCurrent();
				if (context != null) {
					Map<String, Object> items = context.getItems();
					if (items.containsKey("TotalRows")) {
						Long totalRows = (Long)items.get("TotalRows");
						writer.writeAttribute("totalRows", totalRows.toString());
					}
				}
				
				hasData = true;
			}

			Tuple tuple = iterator.next();

			writer.writeStartElement("row");

			// Field i of the tuple is paired with columns[i], the column at position i of the
			// ordinal-sorted array from getColumns.
			for (int i = 0; i < tuple.getFieldCount(); i++)
			{
				Object value = tuple.get(i);
				String elementName = columnElementNames[i];
				writer.writeStartElement(elementName);

				// A null value gets the nil attribute and still falls through to the write below,
				// where serializeScalarValue turns it into empty text.
				if (value == null || value == DBNull.Value) 
				{
					writer.writeAttribute(DBNullNamespace, DBNullAttribute, DBNullValue);
				}

				if (columns[i].getConceptualPropertyType().isArray() == false)
				{
					writer.writeCharacters(serializeScalarValue(value));
				}
				else
				{
					// An Iterable array value becomes one item element per entry; any other value,
					// null included, is written as a single scalar string.
					if (value instanceof Iterable<?>)
					{
						for (Object item : (Iterable<?>)value)
						{
							writer.writeStartElement("item");
							writer.writeCharacters(serializeScalarValue(item));
							writer.writeEndElement();
						}
					}
					else
					{
						writer.writeCharacters(serializeScalarValue(value));
					}
				}

				writer.writeEndElement();
			}

			writer.writeEndElement();
		
			queryHasResults = iterator.hasNext();
		}

		// Closes the data element only if the loop opened it, keeping start and end tags balanced
		// for an empty result.
		if (hasData)
		{
			writer.writeEndElement();
		}

		writer.writeEndElement();
	}

	/**
	 * Maps a single value to its XML text: null or DBNull to "", byte[] to Base64, Date to the GMT
	 * format above, Double and Float through doubleFormat, Boolean to "True" or "False", and
	 * anything else to toString with trailing whitespace stripped.
	 */
	private String serializeScalarValue(Object value)
	{
		String strValue;
		if (value == null || value == DBNull.Value)
		{
			strValue = "";
		}
		else if (value instanceof byte[]) {
			strValue = Base64.encodeBase64String((byte[])value);
		}
		else if (value instanceof Date)
		{
			strValue = dateFormatter.format((Date)value);
		}
		else if (value instanceof Double)
		{
			synchronized (doubleFormat)
			{
				strValue = doubleFormat.format((Double)value);
			}
		}
		else if (value instanceof Float)
		{
			synchronized (doubleFormat)
			{
				// Going through the Float's own toString keeps its short decimal form. For
				// example, 0.1f is printed as "0.1" instead of the 0.10000000149011612 that a
				// direct widening to double would give.
				strValue = doubleFormat.format(Double.parseDouble(value.toString()));
			}
		}
		else if (value instanceof Boolean)
		{
			strValue = (Boolean)value == true ? "True" : "False";
		}
		else
		{
			// With a null strip set, StringUtils.stripEnd removes trailing whitespace, so "abc  "
			// becomes "abc"; leading whitespace is kept.
			strValue = StringUtils.stripEnd(value.toString(), null);
		}
		return strValue;
	}

	/**
	 * Walks the schema entity and all its linked entities depth-first with an explicit stack,
	 * gathering plain and computed properties that have an ordinal. Properties with ordinal -1 are
	 * skipped.
	 */
	private PropertyRef[] getColumns(IQueryResultReader resultReader)
	{
		Stack<EntityRef> entities = new Stack<EntityRef>();
		entities.push(resultReader.getSchema());

		// Keyed by ordinal, so the result comes out in ascending ordinal order whatever order the
		// entities are visited in. A later property with the same ordinal replaces an earlier one.
		// For example, ordinals 3, 0 and 1 yield the array [0, 1, 3].
		SortedMap<Integer, PropertyRef> sortedColumns = new TreeMap<Integer, PropertyRef>();

		// The do-while runs at least once, which holds because the schema entity was pushed just
		// above.
		do
		{
			EntityRef entity = entities.pop();

			for (PropertyRef column : entity.getPropertyRefs().values())
			{
				if (column.getOrdinal() == -1)
					continue;

				sortedColumns.put(column.getOrdinal(), column);
			}

			for (PropertyRef column : entity.getComputedPropertyRefs().values())
			{
				if (column.getOrdinal() == -1)
					continue;

				sortedColumns.put(column.getOrdinal(), column);
			}

			for (EntityRef linkedEntity : entity.getLinkedEntities().values())
			{
				entities.push(linkedEntity);
			}

		}
		while (entities.size() > 0);

		return sortedColumns.values().toArray(new PropertyRef[sortedColumns.size()]);
	}

	/**
	 * Writes one empty column element per array position, with name, conceptual type, and an
	 * ordinal equal to the position i, which is the same i used for the c{i} data element names.
	 */
	private void emitEntityTemplate(XMLStreamWriter writer, PropertyRef[] columns) throws XMLStreamException
	{
		writer.writeStartElement("resultset");

		int fields = columns.length;
		for (int i = 0; i < fields; i++)
		{
			TypeInformation typeInfo = columns[i].getConceptualPropertyType();

			// A column with no conceptual type stops serialization with EntityQueryException;
			// serialize wraps it in SerializationException.
			if (typeInfo == null)
			{
				String msg = String.format("Cannot find type of column %s", columns[i].getAlias());
				throw new EntityQueryException(msg);
			}

			writer.writeEmptyElement("column");
			writer.writeAttribute("name", columns[i].getOutputName());
			writer.writeAttribute("type", columns[i].getConceptualPropertyType().toString());
			writer.writeAttribute("ordinal", Integer.toString(i));
		}

		writer.writeEndElement();
	}

	/**
	 * The data part is built as a DOM document rather than streamed, because rows for an entity
	 * already seen must be merged into its earlier element, which stays reachable through
	 * hashTable.
	 */
	private void advancedSerialize(IQueryResultReader queryResultReader, XMLStreamWriter writer) throws XMLStreamException, ParserConfigurationException
	{
		EntityRef resultEntity = queryResultReader.getSchema();

		writer.writeStartElement("queryResult");

		writer.writeStartElement("template");

		emitAdvancedEntityTemplate(writer, "", resultEntity.getAlias(), resultEntity);

		writer.writeEndElement();

		// data part
		Map<Integer, Element> hashTable = new HashMap<Integer, Element>();
		// Ids are reset per call, so ids and element lookups never carry over from an earlier
		// serialization.
		entityIds = new HashMap<List<Object>, Integer>();
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
		Document doc = db.newDocument();
		Element rootElement = doc.createElementNS(IS20Namespace, "data");
		// declare namespace once on root element
		rootElement.setAttribute("xmlns", IS20Namespace);
		doc.appendChild(rootElement);
		// write space between start and end element, so we don't generate self-closed empty nodes
		rootElement.appendChild(doc.createTextNode(" "));
		
		Iterator<Tuple> iterator = queryResultReader.iterator();
		boolean queryHasResults = iterator.hasNext();
		while (queryHasResults)
		{
			// Must be assigned before emitEntityData, which reads column values from this field
			// rather than from a parameter.
			tuple = iterator.next();

			// The root entity has no container and parent id 0, a value that ComputeEntityHash
			// never hands out.
			emitEntityData("", resultEntity.getAlias(), resultEntity, hashTable, rootElement, 0);
			
			queryHasResults = iterator.hasNext();
		}
		
		// The finished tree is copied into the stream writer only after all rows are processed,
		// inside the still-open queryResult element.
		XMLStreamUtil.writeElementToXmlStreamWriter(rootElement, writer);

		if (log.isDebugEnabled()) {
			log.debug(XMLStreamUtil.formatDocument(doc));
		}

		writer.writeEndElement();
	}

	/**
	 * Mirrors emitEntityData's structure: a linked entity is wrapped in an entitySet named after
	 * its container key, while the root, called with an empty container name, is not.
	 */
	private void emitAdvancedEntityTemplate(XMLStreamWriter writer, String containerName, String entityName, EntityRef entity) throws XMLStreamException
	{
		if (containerName.length() > 0)
		{
			writer.writeStartElement("entitySet");
			writer.writeAttribute("name", containerName);
		}

		writer.writeStartElement("entity");
		writer.writeAttribute("name", entityName);
		writer.writeAttribute("type", entity.getEntity().getFullName());
		writer.writeAttribute("dynamic", Boolean.toString(entity.getEntity().isDynamic()));

		for (EntityRef table : entity.getTables())
		{
			for (PropertyRef column : table.getColumns())
			{
				if (column.getOrdinal() == -1)
					continue;
		
				// Columns flagged by getSupportsXmlSerializer are left out here and in
				// emitEntityData, so template and data list the same table columns.
				if (column.getSupportsXmlSerializer()) {
					continue;
				}

				TypeInformation typeInformation = column.getConceptualPropertyType();
				if (typeInformation == null)
				{
					String msg = String.format("Cannot convert type %s of column %s (%s)", column.getProperty().getTypeName(), column.getFullName(), column.getAlias());
					throw new EntityQueryException(msg);
				}

				writer.writeStartElement("property");
				// Table column names pass through encodeName, the same encoding emitEntityData
				// uses for their data element names; computed property names below are written as
				// they are.
				writer.writeAttribute("name", XMLStreamUtil.encodeName(column.getOutputName()));
				writer.writeAttribute("type", typeInformation.toString());
				writer.writeEndElement();
			}
		}

		for (PropertyRef column : entity.getComputedPropertyRefs().values())
		{
			if (column.getOrdinal() == -1)
				continue;

			TypeInformation typeInformation = column.getConceptualPropertyType();
	
			if (typeInformation == null)
			{
				String msg = String.format("Cannot convert type of column %s", column.getAlias());
				throw new EntityQueryException(msg);
			}
	
			writer.writeStartElement("property");
			writer.writeAttribute("name", column.getOutputName());
			writer.writeAttribute("type", typeInformation.toString());
			writer.writeEndElement();
		}

		// Linked entity templates are written inside this entity element, before the unselected
		// conceptual properties that follow.
		for (Entry<String, EntityRef> pair : entity.getLinkedEntities().entrySet())
		{
			emitAdvancedEntityTemplate(writer, pair.getKey(), pair.getValue().getEntity().getName(), pair.getValue());
		}

		// add conceptual properties that are not serializer keys and were not selected in a query
		for (Entry<String, PropertyRef> p : entity.getPropertyRefs().entrySet())
		{
			if (p.getValue().getKind() != PropertyRefKind.ConceptualProperty) {
				continue;
			}
			if (p.getValue().getUseAsXmlSerializerKey()) {
				continue;
			}

			// check if column is not already in output
			boolean alreadyInOutput = false;
			// Compares output names against every table column, including ones with ordinal -1, so
			// a property with a matching table column is skipped even if that column was not
			// selected.
			for (EntityRef t : entity.getTables()) {
				for (PropertyRef column : t.getColumns()) {
					if (column.getOutputName().equals(p.getValue().getOutputName())) {
						alreadyInOutput = true;
						break;
					}
				}
				if (alreadyInOutput) {
					break;
				}
			}
			if (alreadyInOutput) {
				continue;
			}

			writer.writeStartElement("property");
			writer.writeAttribute("name", p.getValue().getOutputName());
			// The type here is the data type's string, and defaultValue carries the property's
			// default value.
			writer.writeAttribute("type", p.getValue().getConceptualPropertyType().getDataType().toString());
			writer.writeAttribute("defaultValue", p.getValue().getProperty().getDefaultValue());
			writer.writeEndElement();
		}

		writer.writeEndElement();
		if (containerName.length() > 0)
		{
			writer.writeEndElement();
		}
	}

	/**
	 * Adds the current tuple's part for one entity under parent, then recurses into its linked
	 * entities with the resulting element as their parent and this entity's id as their
	 * parentHash.
	 */
	private void emitEntityData(String containerName, String entityName, EntityRef resultEntity, Map<Integer, Element> hashTable, Node parent, int parentHash)
	{
		Element element = null;
		
		// Rows whose parent, container name, entity name and non-hidden column values all match
		// get the same id, so they share one element and only their linked entities are appended
		// again; two different rows never share an id.
		int entityHash = ComputeEntityHash(containerName, entityName, resultEntity, parentHash);
		if (hashTable.containsKey(entityHash) == false)
		{
			
			for (EntityRef tableRef : resultEntity.getTables())
			{
				for (PropertyRef resultColumn : tableRef.getColumns())
				{
					if (resultColumn.getOrdinal() == -1)
						continue;

					// Within a new entity, DBNull columns produce no element, and the entity
					// element itself is created only when the first value to write is found.
					if (resultColumn.getSupportsXmlSerializer()) {
						continue;
					}

					Object value = tuple.getValue(resultColumn.getOrdinal());
					if (value == DBNull.Value) {
						continue;
					}
	
					// we are adding xml elements during iteration, because
					// while processing tuple, we don't know which columns
					// we use - so we will create element for columns that
					// are not null 
					if (element == null)
					{
						element = parent.getOwnerDocument().createElementNS(IS20Namespace, entityName);
						hashTable.put(entityHash, element);
			
						Node containerNode = null;
						if (containerName.length() > 0)
						{
							// Finds the first direct child element named after the container, the
							// same lookup selectSingleNode performs, so all entities of one
							// container under a parent share one container element.
							for (int i = 0; i < parent.getChildNodes().getLength(); i++)
							{
								Node child = parent.getChildNodes().item(i);
								if (child.getNodeType() == Node.ELEMENT_NODE)
								{
									if (containerName.equals(child.getNodeName()))
									{
										containerNode = child;
										break;
									}
								}
							}
							if (containerNode == null)
							{
								containerNode = parent.getOwnerDocument().createElementNS(IS20Namespace, containerName);
								parent.appendChild(containerNode);
							}
						}
						else
						{
							containerNode = parent;
						}
						containerNode.appendChild(element);
					}
	
					Element columnElement = parent.getOwnerDocument().createElementNS(IS20Namespace, XMLStreamUtil.encodeName(resultColumn.getOutputName()));
					element.appendChild(columnElement);
					
					if (resultColumn.getConceptualPropertyType().isArray() == false)
					{
						String xmlValue = serializeScalarValue(value);
						columnElement.appendChild(parent.getOwnerDocument().createTextNode(xmlValue));
					}
					else
					{
						if (value == DBNull.Value) {
							continue;
						}
						if (value instanceof Iterable<?>)
						{
							for (Object item : (Iterable<?>)value) {
								Element itemElement = parent.getOwnerDocument().createElementNS(IS20Namespace, "item");
								String xmlValue = serializeScalarValue(item);
								itemElement.appendChild(parent.getOwnerDocument().createTextNode(xmlValue));
								columnElement.appendChild(itemElement);
							}
						}
						else
						{
							// A non-Iterable array value is cast to Object[]; any other type makes
							// this cast throw, which serialize wraps in SerializationException.
							Object[] objArray = (Object[])value;
							for (int i = 0; i < objArray.length; i++)
							{
								Element itemElement = parent.getOwnerDocument().createElementNS(IS20Namespace, "item");
								String xmlValue = serializeScalarValue(objArray[i]);
								itemElement.appendChild(parent.getOwnerDocument().createTextNode(xmlValue));
								columnElement.appendChild(itemElement);
							}
						}
					}
				}
			}

			for (PropertyRef resultColumn : resultEntity.getComputedPropertyRefs().values())
			{
				if (resultColumn.getOrdinal() == -1)
					continue;

				if (resultColumn.getSupportsXmlSerializer()) {
					continue;
				}
	
				// Unlike table columns, computed values are not checked for DBNull, so a null
				// computed value still yields a column element with empty text and creates the
				// entity element.
				Object value = tuple.getValue(resultColumn.getOrdinal());

				// we are adding xml elements during iteration, because
				// while processing tuple, we don't know which columns
				// we use - so we will create element for columns that
				// are not null 
				if (element == null)
				{
					element = parent.getOwnerDocument().createElementNS(IS20Namespace, entityName);
					hashTable.put(entityHash, element);
		
					Node containerNode = null;
					if (containerName.length() > 0)
					{
						containerNode = selectSingleNode(parent, containerName);
						if (containerNode == null)
						{
							containerNode = parent.getOwnerDocument().createElementNS(IS20Namespace, containerName);
							parent.appendChild(containerNode);
						}
					}
					else
					{
						containerNode = parent;
					}
					containerNode.appendChild(element);
				}

				Element columnElement = parent.getOwnerDocument().createElementNS(IS20Namespace, XMLStreamUtil.encodeName(resultColumn.getOutputName()));
				element.appendChild(columnElement);
				String xmlValue = serializeScalarValue(value);
				columnElement.appendChild(parent.getOwnerDocument().createTextNode(xmlValue));
			}

			// add conceptual properties that are not serializer keys and were not selected in a query
			for (Entry<String, PropertyRef> p : resultEntity.getPropertyRefs().entrySet())
			{
				// Only properties whose storage is a conceptual property are handled, and their
				// value is read from the storage's ordinal.
				if ((p.getValue().getStorage() == null) || (p.getValue().getStorage().getKind() != PropertyRefKind.ConceptualProperty)) {
					continue;
				}
				if (p.getValue().getUseAsXmlSerializerKey()) {
					continue;
				}

				// As in the paths above, this element is appended to the container node.
				if (element == null)
				{
					element = parent.getOwnerDocument().createElementNS(IS20Namespace, entityName);
					Node containerNode = parent;
					if (containerName.length() > 0)
					{
						containerNode = selectSingleNode(parent, containerName);
						if (containerNode == null)
						{
							containerNode = parent.getOwnerDocument().createElementNS(IS20Namespace, containerName);
							parent.appendChild(containerNode);
						}
					}
					containerNode.appendChild(element);
					hashTable.put(entityHash, element);
				}

				// check if column is not already in output
				boolean alreadyInOutput = false;
				for (EntityRef t : resultEntity.getTables()) {
					for (PropertyRef column : t.getColumns()) {
						if (column.getOutputName().equals(p.getValue().getOutputName())) {
							alreadyInOutput = true;
							break;
						}
					}
					if (alreadyInOutput) {
						break;
					}
				}
				if (alreadyInOutput) {
					continue;
				}

				Element columnElement = parent.getOwnerDocument().createElementNS(IS20Namespace, p.getValue().getOutputName());
				element.appendChild(columnElement);
				String xmlValue = serializeScalarValue(tuple.get(p.getValue().getStorage().getOrdinal()));
				columnElement.appendChild(parent.getOwnerDocument().createTextNode(xmlValue));
			}
		}
		else
		{
			// A row repeating an existing identity adds no columns; the stored element only serves
			// as the parent for this row's linked entities.
			element = hashTable.get(entityHash);
		}

		for (Entry<String, EntityRef> pair : resultEntity.getLinkedEntities().entrySet())
		{
			// If a row had no non-null columns for this entity, an element is still found or
			// created in its container so that linked entities have a parent. This one is not
			// stored in hashTable.
			if (element == null)
			{
				Node containerNode = parent;
				if (containerName.length() > 0)
				{
					containerNode = selectSingleNode(parent, containerName);
					if (containerNode == null)
					{
						containerNode = parent.getOwnerDocument().createElementNS(IS20Namespace, containerName);
						parent.appendChild(containerNode);
					}
				}
				// Reuses the first element with this entity name already in the container;
				// otherwise a new one is appended there.
				Element e = selectSingleNode(containerNode, entityName);
				if (e == null)
				{
					element = parent.getOwnerDocument().createElementNS(IS20Namespace, entityName);
					containerNode.appendChild(element);
				}
				else
				{
					element = e;
				}
			}
			emitEntityData(pair.getKey(), pair.getValue().getEntity().getName(), pair.getValue(), hashTable, element, entityHash);
		}
	}
	
	/**
	 * Returns the first direct child element whose node name equals name, or null; deeper
	 * descendants and non-element nodes are not searched. Elements in the data tree are created
	 * without a prefix, so their node name is the plain name.
	 */
	private static Element selectSingleNode(final Node parent, final String name)
	{
		for (int i = 0; i < parent.getChildNodes().getLength(); i++)
		{
			Node child = parent.getChildNodes().item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (name.equals(child.getNodeName()))
				{
					return (Element)child;
				}
			}
		}
		return null;
	}

	/**
	 * Numbers each distinct key from 1 up, so the root's parent id 0 is never given out.
	 */
	private int ComputeEntityHash(String containerName, String entityName, EntityRef resultEntity, int parentHash)
	{
		// The key holds the parent id, container name, entity name, then every table column value
		// with an ordinal, DBNull values included, in table and column order. List equality
		// compares these entry by entry.
		List<Object> key = new ArrayList<Object>();
		key.add(parentHash);
		key.add(containerName);
		key.add(entityName);
		for (EntityRef tableRef : resultEntity.getTables())
		{
			for (PropertyRef column : tableRef.getColumns())
			{
				if (column.getOrdinal() == -1)
					continue;
				
				Object value = tuple.get(column.getOrdinal());
				key.add(value);
			}
		}
		Integer entityHash = entityIds.get(key);
		if (entityHash == null)
		{
			// Ids are handed out as the map's size plus one. For example, the first key gets 1 and
			// a second distinct key gets 2. A repeat of the first key finds 1 in the map.
			entityHash = entityIds.size() + 1;
			entityIds.put(key, entityHash);
		}
		return entityHash;
	}

}
