/*
 * Plan operator that carries the ReturnFormat given to its constructor, which is stored without a
 * null check. XmlDumper writes only an xmlReturnOp element around the first child and does not
 * output the format.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.ReturnFormat;

/// <summary>
/// represents the xml return operator.
/// </summary>
public class XmlReturnOp extends Op {

    private ReturnFormat format;

    public XmlReturnOp(ReturnFormat format) {
        this.format = format;
    }

    public ReturnFormat getFormat() {
        return format;
    }

    /**
     * Dispatches to the XmlReturnOp overload of Visit after checking that neither argument is
     * null.
     */
    public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
        if (visitor == null) throw new IllegalArgumentException("visitor");
        if (node == null) throw new IllegalArgumentException("node");

        return visitor.Visit(this, node);
    }

    public void Accept(OpVisitor visitor, Node node) {
        if (visitor == null) throw new IllegalArgumentException("visitor");
        if (node == null) throw new IllegalArgumentException("node");

        visitor.Visit(this, node);
    }
}
