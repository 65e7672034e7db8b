/*
 * Writes a physical operator tree as nested XML through a given StAX writer. dump emits an op
 * element with the operator's class name, a selectors element for ProjectOp, a metadata element
 * listing its fields, and a children element into which dumpChildren recursively dumps each child,
 * so the XML nests like the plan. Only elements are written, with no document start or end.
 */
package telletix.data.query.physicalqueryplan;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.query.FieldMetadata;
import telletix.lang.ArgumentNullException;

/** Used to dump physical query plans to XML. */
public class PhysicalQueryPlanDumper {

	private final XMLStreamWriter writer;

	/**
	 * Initializes a new instance of the {@link PhysicalQueryPlanDumper} class.
	 * 
	 * @param writer
	 *            Where the XML is written to.
	 */
	public PhysicalQueryPlanDumper(XMLStreamWriter writer) {
		if (writer == null) {
			throw new ArgumentNullException("writer");
		}

		this.writer = writer;
	}

	/**
	 * Dump the physical query plan.
	 * 
	 * @param op
	 *            The operator to start dumping.
	 * @throws XMLStreamException
	 *             If an error occurs writing to the underlying
	 *             {@link XMLStreamWriter}.
	 */
	public void dump(OpBase op) throws XMLStreamException {
		writer.writeStartElement("op");
		// StAX requires attributes right after writeStartElement and before any child element, so
		// the type attribute must be written here.
		writer.writeAttribute("type", op.getClass().getName());

		if (op instanceof ProjectOp) {
			dumpSelectors(((ProjectOp) op).selectors);
		}

		dumpFieldMetadata(op.getFieldMetadata());

		dumpChildren(op.getChildren());

		writer.writeEndElement();
	}

	private void dumpSelectors(List<SelectorBase> selectors) throws XMLStreamException {
		writer.writeStartElement("selectors");

		for (SelectorBase selector : selectors) {
			writer.writeStartElement("selector");

			writer.writeAttribute("name", selector.getName());
			writer.writeAttribute("type", selector.getFieldType().getDataType().toString());
			// Column selectors add their property and computed selectors add their expression. Any
			// other selector gets only a name and a type.
			if (selector instanceof ColumnSelector) {
				ColumnSelector column = (ColumnSelector) selector;
				writer.writeAttribute("column", column.getProperty().toString());
			} else if (selector instanceof ComputedSelector) {
				ComputedSelector computed = (ComputedSelector) selector;
				writer.writeAttribute("expression", computed.getExpression().toString());
			}

			writer.writeEndElement();
		}

		writer.writeEndElement();
	}

	private void dumpChildren(List<OpBase> children) throws XMLStreamException {
		writer.writeStartElement("children");

		for (OpBase op : children) {
			dump(op);
		}

		writer.writeEndElement();
	}

	private void dumpFieldMetadata(List<FieldMetadata> fieldMetadata) throws XMLStreamException {
		writer.writeStartElement("metadata");

		for (FieldMetadata metadata : fieldMetadata) {
			writer.writeStartElement("field");

			writer.writeAttribute("name", metadata.getName());
			writer.writeAttribute("type", metadata.getFieldType().toString());
			// The ordinal is written as a decimal string, since XML attributes are text.
			writer.writeAttribute("ordinal", Integer.toString(metadata.getOrdinal()));

			writer.writeEndElement();
		}

		writer.writeEndElement();
	}

}
