/*
 * Pairs every tuple of child0 with every tuple of child1, with child0 as the outer loop, and
 * writes both into one result tuple laid out with child0's fields first. child1 is re-read from a
 * fresh iterator for each outer tuple, so it must be iterable more than once.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

class CrossProductIterator implements Iterator<Tuple> {
  
    private final OpBase child1;
    private final Iterator<Tuple> child0Iterator;
    private Iterator<Tuple> child1Iterator;
    private Tuple child0Tuple = null;
    /**
     * Every call to next() returns this same instance and overwrites it on the following call, so
     * callers must copy a row to keep it.
     */
    private Tuple tuple;

    public CrossProductIterator(FieldMetadata[] metadata, OpBase child0, OpBase child1) {
        if (metadata == null) {
            throw new ArgumentNullException("metadata");
        }

        if (child0 == null) {
            throw new ArgumentNullException("child0");
        }

        if (child1 == null) {
            throw new ArgumentNullException("child1");
        }

        this.child1 = child1;
        this.child0Iterator = child0.iterator();
        this.child1Iterator = child1.iterator();
        this.tuple = new Tuple(metadata);
    }

    @Override
    public boolean hasNext() {
        // A pair remains only if both sides can still supply a tuple.
        if (child1Iterator.hasNext()) {
            return child0Tuple != null || child0Iterator.hasNext();
        }
        // With child1 exhausted, another pair exists only if a further outer tuple exists. For
        // child0 [a,b] and child1 [1,2], after a1 and a2 this is true because b remains, so b1 and
        // b2 follow.
        return child0Tuple != null && child0Iterator.hasNext();
    }

    @Override
    public Tuple next() {
        // On the first call no outer tuple has been taken yet.
        if (this.child0Tuple == null) {
            if (!this.child0Iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            
            this.child0Tuple = this.child0Iterator.next();
        }

        Tuple child1Tuple;
        if (this.child1Iterator.hasNext()) {
            child1Tuple = this.child1Iterator.next();
        } else {
            if (!this.child0Iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            
            // Moves to the next outer tuple and restarts child1 from its first tuple.
            this.child0Tuple = this.child0Iterator.next();
            this.child1Iterator = this.child1.iterator();
            child1Tuple = this.child1Iterator.next();
        }

        // Since the tuple size is hard coded, the copyTo method won't work.
        int child0FieldCount = this.child0Tuple.getFieldCount();
        // child1's fields are written at offsets that start right after child0's field count.
        for (int i = 0; i < child0FieldCount; i++) {
            this.tuple.set(i, this.child0Tuple.get(i));
        }

        for (int i = 0; i < child1Tuple.getFieldCount(); i++) {
            this.tuple.set(child0FieldCount + i, child1Tuple.get(i));
        }

        return this.tuple;
    }

    @Override
    public void remove() {
        throw new InvalidOperationException("remove is not supported");
    }
}
