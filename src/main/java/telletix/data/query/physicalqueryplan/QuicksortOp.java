/*
 * Sorts all tuples of its input by a list of sort keys and returns them in that order. In init the
 * whole input is read into memory and sorted, and calcNext then steps through the sorted list one
 * tuple per call.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.util.IterableUtils;

/**
 * Sorts the input tuples by the given sort keys.
 */
public class QuicksortOp extends SingleInputOp {
    /**
     * Earlier keys take precedence; a later key is consulted only when every earlier key compares
     * equal.
     */
    private final List<SortKey> sortKeys;

    public QuicksortOp(OpBase op, List<SortKey> sortKeys) {
        super(op);
        this.sortKeys = sortKeys;
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator() {
            private List<Tuple> tuples;
            private Iterator<Tuple> tuplesIterator;

            @Override
            protected void init() {
                // Materialises the entire input, so memory grows with input size. Collections.sort
                // is stable, so tuples that are equal on every key keep their input order.
                tuples = IterableUtils.toList(getOp());

                Collections.sort(tuples, new Comparator<Tuple>() {
                    @Override
                    public int compare(Tuple x, Tuple y) {
                        for (int i = 0; i < sortKeys.size(); i++) {
                            SortKey currentSortKey = sortKeys.get(i);

                            Object xval = currentSortKey.getExpression().Evaluate(x);
                            Object yval = currentSortKey.getExpression().Evaluate(y);

                            int rc;
                            // DBNull sorts before every value when ascending and after every value
                            // when descending. For example, ascending [3, NULL, 1] becomes [NULL,
                            // 1, 3], and descending gives [3, 1, NULL].
                            if (xval == DBNull.Value && yval == DBNull.Value) {
                                rc = 0;
                            } else if (xval == DBNull.Value) {
                                rc = currentSortKey.isAscending() ? -1 : 1;
                            } else if (yval == DBNull.Value) {
                                rc = currentSortKey.isAscending() ? 1 : -1;
                            } else {
                                @SuppressWarnings("unchecked")
                                Comparable<Object> comparable = (Comparable<Object>) xval;
                                // Both key expressions are evaluated again on every comparison.
                                // Non-null values must be mutually Comparable, otherwise the cast
                                // or compareTo throws ClassCastException.
                                rc = comparable.compareTo(yval) * (currentSortKey.isAscending() ? 1 : -1);
                            }

                            if (rc != 0) {
                                return rc;
                            }
                        }

                        return 0;
                    }
                });

                tuplesIterator = tuples.iterator();
            }

            @Override
            protected void calcNext() {
                // Once the sorted list is exhausted, tuple is set to null.
                if (tuplesIterator.hasNext()) {
                    tuple = tuplesIterator.next();
                } else {
                    tuple = null;
                }
            }
        };
    }
}
