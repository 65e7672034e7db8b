/*
 * Produces all tuples of each child in turn, in the order the children were added, as one stream
 * whose layout is taken from the first child.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

public class ConcatenationOp extends OpBase {

    public ConcatenationOp(Collection<OpBase> inputs) {
        if (inputs == null) {
            throw new IllegalArgumentException("inputs");
        }

        this.getChildren().addAll(inputs);
    }

    @Override
    public List<FieldMetadata> getFieldMetadata() {
        // Every child is assumed to share the first child's layout; the other children's metadata
        // is never consulted.
        return this.getChildren().get(0).getFieldMetadata();
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator() {
            
            private Iterator<OpBase> opIterator;
            private Iterator<Tuple> childIterator;

            @Override
            protected void init()
            {
                opIterator = getChildren().iterator();
            }
            
            @Override
            protected void calcNext() {
                // A null childIterator means the next child must be opened; when no child remains,
                // the stream ends.
                if (childIterator == null) {
                    if (!opIterator.hasNext()) {
                        tuple = null;
                        return;
                    }
                    childIterator = opIterator.next().iterator();
                }

                if (childIterator.hasNext()) {
                    final Tuple inputTuple = childIterator.next();
                    tuple = new Tuple(ConcatenationOp.this.getFieldMetadata());
                    // Costly, replace this if possible.
                    inputTuple.copyTo(tuple, 0);
                } else {
                    // Drops the exhausted child and recurses to open the next one, so empty
                    // children are skipped without producing rows.
                    childIterator = null;
                    calcNext();
                }
            }
        };
    }  
}
