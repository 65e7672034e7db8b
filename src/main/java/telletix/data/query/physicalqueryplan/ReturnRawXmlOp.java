/*
 * Forwards both field metadata and tuples straight from its first child, so it reports the same
 * columns and rows as the operator it wraps.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

public class ReturnRawXmlOp extends SingleInputOp {
    public ReturnRawXmlOp(OpBase op) {
        super(op);
    }

    @Override
    public List<FieldMetadata> getFieldMetadata() {
        return getChildren().get(0).getFieldMetadata();
    }

    @Override
    public Iterator<Tuple> iterator() {
        return getChildren().get(0).iterator();
    }
}
