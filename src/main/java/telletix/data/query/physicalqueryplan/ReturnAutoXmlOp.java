/*
 * Yields its input's tuples unchanged by handing out the input operator's own iterator.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;

import telletix.data.query.Tuple;

public class ReturnAutoXmlOp extends SingleInputOp {
    public ReturnAutoXmlOp(OpBase op) {
        super(op);
    }

    @Override
    public Iterator<Tuple> iterator() {
        return getOp().iterator();
    }
}
