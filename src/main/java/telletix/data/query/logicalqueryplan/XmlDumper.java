/*
 * Serializes a logical query plan tree as nested XML elements on a caller-supplied
 * XMLStreamWriter. dump takes a node and calls Accept on its op, which lands in the matching Visit
 * overload. Each overload opens an element for the operator kind, writes that operator's own data
 * as attributes, text or child elements, then recurses into the node's children before closing the
 * element, so the XML nesting mirrors the tree. Conditions are turned into text through
 * ParseTreeDumper into a StringBuilder. The writer is the only shared state, and the dumper never
 * starts or ends the document or flushes the writer.
 */
package telletix.data.query.logicalqueryplan;

import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.swql.ParseTreeDumper;

//Visitor class that writes query plan to XMLStreamWriter as xml document
public class XmlDumper extends OpVisitor {
    /**
     * Shared by every Visit call; elements are written in call order, so the recursion order
     * becomes the document order.
     */
    private XMLStreamWriter writer;

    public XmlDumper(XMLStreamWriter writer) {
        if (writer == null)
        {
            throw new IllegalArgumentException("writer is null");
        }

        this.writer = writer;
    }

    /**
     * Entry point: the node's op selects the Visit overload through Accept, so passing the node
     * that holds a QueryPlan yields one queryPlan element wrapping the whole plan.
     */
    public void dump(Node node) {
        Op op = node.getOp();
        op.Accept(this, node);
    }

    public void Visit(SelectionOp op, Node node) {
        try {
            writer.writeStartElement("selectionOp");
            // The condition gets its own element ahead of the children. ParseTreeDumper renders it
            // into a StringBuilder, and the result is written as escaped character text.
            writer.writeStartElement("condition");
            StringBuilder sb = new StringBuilder();
            ParseTreeDumper dumper = new ParseTreeDumper(sb);
            op.getCondition().accept(dumper);
            writer.writeCharacters(sb.toString());
            writer.writeEndElement();

            // Called before the closing writeEndElement so that the children's elements nest
            // inside selectionOp.
            VisitChildren(node);

            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }

    }

    public void Visit(UnionOp op, Node node) {
        try {
            writer.writeStartElement("unionOp");
            // StAX allows attributes only directly after writeStartElement and before any content,
            // so this attribute must stay ahead of VisitChildren.
            writer.writeAttribute("isDistinct", Boolean.toString(op.isDistinct()));

            VisitChildren(node);

            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    public void Visit(ProjectionOp op, Node node) {
        try {
            writer.writeStartElement("projectionOp");

            writer.writeStartElement("columns");
            // Writes one column element per projected attribute, holding its toString text; an
            // empty list gives an empty columns element.
            for (ColumnExpression attribute : op.getAttributes()) {
                writer.writeStartElement("column");
                writer.writeCharacters(attribute.toString());
                writer.writeEndElement();
            }
            writer.writeEndElement();

            VisitChildren(node);

            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    public void Visit(SubqueryOp subqueryOp, Node node) {
        try {
            writer.writeStartElement("subQueryOp");

            // Children are dispatched directly through their own Accept rather than through
            // VisitChildren, and each is written inside subQueryOp in list order.
            for (Node child : node.getChildren()) {
                child.getOp().Accept(this, child);
            }
            writer.writeEndElement();

        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }

    }

    public void Visit(ProductOp op, Node node) {
        try {
            writer.writeStartElement("productOp");

            for (Node child : node.getChildren()) {
                child.getOp().Accept(this, child);
            }

            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    public void Visit(QueryPlan exp, Node node) {
        try {
            writer.writeStartElement("queryPlan");
            VisitChildren(node);
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    public void Visit(ScanOp rel, Node node) {
        try {
            // The element is named tableScan, not after the class. It is a leaf, so no children
            // are visited and the element holds only the alias and table full-name attributes.
            writer.writeStartElement("tableScan");
            writer.writeAttribute("name", rel.getEntityRef().getAlias());
            writer.writeAttribute("type", rel.getEntityRef().getTable().getFullName());
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    public void Visit(PassThroughScanOp rel, Node node) {
        try {
            writer.writeStartElement("passThrough");

            // The select statement's toString text is written as the element's body.
            writer.writeCharacters(rel.getSelectStatement().toString());
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {

        }
    }

    @Override
    public void Visit(InnerJoinOp joinOp, Node node) {
        try {
            writer.writeStartElement("joinOp");
            writer.writeStartElement("condition");
            StringBuilder sb = new StringBuilder();
            ParseTreeDumper dumper = new ParseTreeDumper(sb);
            joinOp.getCondition().accept(dumper);
            writer.writeCharacters(sb.toString());
            writer.writeEndElement();

            // Child 0 is written before child 1, and any further children are not written; a node
            // with fewer than two children makes the get call fail.
            VisitNode(node.getChildren().get(0));

            VisitNode(node.getChildren().get(1));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

    @Override
    public void Visit(LeftOuterJoinOp joinOp, Node node) {
        try {
            writer.writeStartElement("leftOuterJoinOp");
            writer.writeStartElement("condition");
            StringBuilder sb = new StringBuilder();
            ParseTreeDumper dumper = new ParseTreeDumper(sb);
            joinOp.getCondition().accept(dumper);
            writer.writeCharacters(sb.toString());
            writer.writeEndElement();

            // Same layout as the inner join, but under leftOuterJoinOp: the condition first, then
            // child 0, then child 1.
            VisitNode(node.getChildren().get(0));

            VisitNode(node.getChildren().get(1));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

    @Override
    public void Visit(SortOp sortOp, Node node) {
        try {
            writer.writeStartElement("sortOp");
            writer.writeStartElement("columns");
            for (SortKey sortKey : sortOp.getSortKeys()) {
                writer.writeStartElement("column");
                writer.writeAttribute("expr", sortKey.getExpression().toString());
                // For example, a key built with ascending false gets direction="DESC"; expr is the
                // expression's toString text.
                writer.writeAttribute("direction", sortKey.isAscending() ? "ASC" : "DESC");
                writer.writeEndElement();
            }
            writer.writeEndElement();

            // Only the first child is written; any other children of a sort node are skipped.
            VisitNode(node.getChildren().get(0));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

    @Override
    public void Visit(GroupByOp groupByOp, Node node) {
        try {
            // Written as groupBy, without the Op suffix that most other element names carry. Each
            // key becomes a column element whose expr attribute is the key's toString text.
            writer.writeStartElement("groupBy");
            writer.writeStartElement("columns");
            for (SwqlExpression key : groupByOp.getGroupByKeys()) {
                writer.writeStartElement("column");
                writer.writeAttribute("expr", key.toString());
                writer.writeEndElement();
            }
            writer.writeEndElement();
            VisitNode(node.getChildren().get(0));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

    @Override
    public void Visit(RowWindowOp rowWindowOp, Node node) {
        try {
            writer.writeStartElement("rowWindowOp");
            // Both row bounds are converted with toString, so they must be non-null objects;
            // withTotalRows is written as the literal true or false.
            writer.writeAttribute("fromRowNumber", rowWindowOp.getFromRowNumber().toString());
            writer.writeAttribute("toRowNumber", rowWindowOp.getToRowNumber().toString());
            writer.writeAttribute("withTotalRows", rowWindowOp.getWithTotalRows() ? "true" : "false");

            VisitNode(node.getChildren().get(0));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

    @Override
    public void Visit(XmlReturnOp returnOp, Node node) {
        try {
            writer.writeStartElement("xmlReturnOp");
            // The op's format is not written; the element wraps only the first child.
            VisitNode(node.getChildren().get(0));
            writer.writeEndElement();
        } catch (javax.xml.stream.XMLStreamException stream_ex) {
        }
    }

}
