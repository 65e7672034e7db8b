package telletix.data.query.physicalqueryplan;

import java.util.HashSet;
import java.util.Iterator;

import telletix.data.query.Tuple;

/**
 * Streams distinct tuples in first-seen order; every distinct tuple is held in memory until
 * iteration ends.
 */
public class DeduplicationOp extends SingleInputOp {

    public DeduplicationOp(OpBase op) {
        super(op);
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator() {
            
            private HashSet<Tuple> uniqueTuples;
            
            // this iterator provides tuples from the child enumerator
            private Iterator<Tuple> childIterator;
            
            @Override
            protected void init() {
                childIterator = getOp().iterator();
                uniqueTuples = new HashSet<Tuple>();
            }
            
            @Override
            protected void calcNext() {
                
                // clear the current value so that the iteration ends if there is no next value
            
                tuple = null;
                
                while (childIterator.hasNext()) {
                    final Tuple childTuple = childIterator.next();
                    // Stores a copy, since the child may reuse and overwrite the tuple it
                    // returned.
                    if (uniqueTuples.add(new Tuple(childTuple))) {
                        // If this tuple was added it wasn't found in the hash set.  Break now.
                        tuple = childTuple;
                        break;
                    }
                    // loop on the child until we find a tuple to return or there are no more tuples.
                }                
            }
        };
    }
}
