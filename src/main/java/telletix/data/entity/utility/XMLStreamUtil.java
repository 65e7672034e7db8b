/*
 * Bridges StAX streams and DOM trees. One helper advances a reader to its first content event, and
 * others copy a DOM element tree into a stream writer or render a whole document as indented text.
 * The rest name event codes for messages and escape strings into legal XML names. No state is
 * shared, so the static methods may be called in any order.
 */
package telletix.data.entity.utility;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers for StAX readers and writers.
 */
public final class XMLStreamUtil {

	/**
	 * Skips the document start, whitespace, comments, processing instructions and the DTD, and
	 * stops on the first element, text or the end of the document.
	 * 
	 * @return the event type the reader stops on
	 */
	public static int moveToContent(XMLStreamReader reader) throws XMLStreamException {
		// The loop starts from the reader's current event, so a reader already on content returns
		// at once without moving.
		int eventType = reader.getEventType();
		// When hasNext turns false the loop ends, and the event last read is returned even if it
		// is one of the skipped kinds.
		while (reader.hasNext()) {
			switch (eventType) {
			case XMLStreamConstants.START_DOCUMENT:
			case XMLStreamConstants.COMMENT:
			case XMLStreamConstants.PROCESSING_INSTRUCTION:
			case XMLStreamConstants.DTD:
			case XMLStreamConstants.SPACE:
				break;
			case XMLStreamConstants.CHARACTERS:
				// Character data made only of whitespace is skipped like SPACE; any other text
				// stops the scan.
				if (!reader.isWhiteSpace()) {
					return eventType;
				}
				break;
			// Any event not listed above stops the scan, such as a start or end tag or CDATA.
			default:
				return eventType;
			}
			eventType = reader.next();
		}
		return eventType;
	}

	public static String getEventTypeName(int eventType) {
		switch (eventType) {
		case XMLStreamConstants.START_ELEMENT:
			return "START_ELEMENT";
		case XMLStreamConstants.END_ELEMENT:
			return "END_ELEMENT";
		case XMLStreamConstants.PROCESSING_INSTRUCTION:
			return "PROCESSING_INSTRUCTION";
		case XMLStreamConstants.CHARACTERS:
			return "CHARACTERS";
		case XMLStreamConstants.COMMENT:
			return "COMMENT";
		case XMLStreamConstants.SPACE:
			return "SPACE";
		case XMLStreamConstants.START_DOCUMENT:
			return "START_DOCUMENT";
		case XMLStreamConstants.END_DOCUMENT:
			return "END_DOCUMENT";
		case XMLStreamConstants.ENTITY_REFERENCE:
			return "ENTITY_REFERENCE";
		case XMLStreamConstants.ATTRIBUTE:
			return "ATTRIBUTE";
		case XMLStreamConstants.DTD:
			return "DTD";
		case XMLStreamConstants.CDATA:
			return "CDATA";
		case XMLStreamConstants.NAMESPACE:
			return "NAMESPACE";
		case XMLStreamConstants.NOTATION_DECLARATION:
			return "NOTATION_DECLARATION";
		case XMLStreamConstants.ENTITY_DECLARATION:
			return "ENTITY_DECLARATION";
		default:
			// Unlisted codes still give a readable name with the number appended, e.g. 99 gives
			// "UNKNOWN_EVENT_TYPE 99".
			return "UNKNOWN_EVENT_TYPE " + eventType;
		}
	}

	/**
	 * Writes a DOM element with its attributes, text and child elements. Elements are written by
	 * their plain names; an "xmlns" attribute becomes the default namespace declaration.
	 */
	public static void writeElementToXmlStreamWriter(Element element, XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement(element.getNodeName());

		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			String name = attribute.getName();
			// Declarations are told apart by attribute name: "xmlns" alone is the default
			// namespace, and "xmlns:p" declares prefix p, the part after the colon.
			if (name.equals("xmlns")) {
				writer.writeDefaultNamespace(attribute.getValue());
			} else if (name.startsWith("xmlns:")) {
				writer.writeNamespace(name.substring("xmlns:".length()), attribute.getValue());
			} else if (attribute.getNamespaceURI() != null && attribute.getPrefix() != null) {
				writer.writeAttribute(attribute.getPrefix(), attribute.getNamespaceURI(), attribute.getLocalName(), attribute.getValue());
			} else {
				writer.writeAttribute(name, attribute.getValue());
			}
		}

		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Comments, processing instructions and entity reference nodes are dropped, and only
			// elements, text and CDATA are copied. Elements are copied by recursion, so a deep
			// tree takes one stack frame per level.
			switch (child.getNodeType()) {
			case Node.ELEMENT_NODE:
				writeElementToXmlStreamWriter((Element) child, writer);
				break;
			case Node.TEXT_NODE:
				writer.writeCharacters(child.getNodeValue());
				break;
			case Node.CDATA_SECTION_NODE:
				writer.writeCData(child.getNodeValue());
				break;
			default:
				break;
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Returns the document as indented XML text, for logging.
	 */
	public static String formatDocument(Document document) {
		try {
			// A new factory and transformer are made on each call, so nothing is kept between
			// calls.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			// Transformer failures are rethrown unchecked, so callers need not declare
			// TransformerException.
			throw new RuntimeException("Unable to format document", e);
		}
	}

	/**
	 * Makes a valid XML element or attribute name: every character that may not stand at its
	 * place in a name (colons included) is written as _xHHHH_, with HHHH its UTF-16 code in hex.
	 * For example "Bytes/sec" gives "Bytes_x002F_sec".
	 */
	public static String encodeName(String name) {
		// Null and the empty string come back unchanged.
		if (StringUtil.isNullOrEmpty(name)) {
			return name;
		}

		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// The first character is checked against the stricter start rule. So "1st" gives
			// "_x0031_st", while a digit later in the name stays as it is.
			boolean valid = i == 0 ? isNameStartChar(c) : isNameChar(c);
			if (valid) {
				sb.append(c);
			} else {
				// Each UTF-16 unit is escaped on its own. A character outside the Basic
				// Multilingual Plane therefore becomes two escapes, since surrogates fall in none
				// of the allowed ranges.
				sb.append(String.format("_x%04X_", (int) c));
			}
		}
		return sb.toString();
	}

	private static boolean isNameStartChar(char c) {
		// The test takes one char, so only single UTF-16 units can pass. ASCII letters and the
		// underscore pass, so "_id" stays unchanged.
		return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '_'
				|| (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
				|| (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
				|| (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
				|| (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD);
	}

	private static boolean isNameChar(char c) {
		// Digits, '-', '.', the middle dot 0xB7 and the combining ranges are allowed only after
		// the first character. So "-x" gives "_x002D_x", but "x-" stays.
		return isNameStartChar(c) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
				|| (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
	}
}
