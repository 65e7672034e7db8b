/*
 * Yields the input's tuples unchanged, delegating iteration directly to the input operator's
 * iterator.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;

import telletix.data.query.Tuple;

public class ReturnJsonOp extends SingleInputOp {
    public ReturnJsonOp(OpBase op) {
        super(op);
    }

    @Override
    public Iterator<Tuple> iterator() {
        return getOp().iterator();
    }
}
