/*
 * Projects each run of adjacent input rows that share group-by values into one output row, and can
 * then sort those rows. The unsorted iterator pulls child tuples, evaluates the selectors and
 * sort-key expressions into the shared tupleWithSortValues buffer, and emits a clone when the
 * group changes or the input ends. It clears the collected aggregate expressions at each group
 * boundary. The sorted iterator drains the unsorted one, orders the rows by the sort values
 * appended after the selector columns, and strips those columns before returning each row.
 */
package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;

import telletix.data.query.DBNull;
import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.AggregateExpression;
import telletix.data.query.expressions.AggregateExpressionFinder;
import telletix.data.query.expressions.Expression;

public class CollatingProjectOp extends ProjectOp {
    
    /**
     * Each row is compared only with the previous row's key values, so equal keys that are not
     * adjacent in the input produce separate output rows.
     */
    public List<Expression> groupByKeys;
    
    public List<SortKey> sortKeys;
    /**
     * Working row: the selector columns at their own ordinals, then one SortBy column per sort
     * key. For example, 3 selectors and 2 sort keys give ordinals 0 to 2, then SortBy0 at 3 and
     * SortBy1 at 4. It is a field of the op, so all iterators created from this op write into the
     * same buffer.
     */
    protected final Tuple tupleWithSortValues;
    /**
     * Aggregates found inside computed selectors and sort keys; each one is reset through clear()
     * whenever a new group starts.
     */
    private final List<AggregateExpression> aggregateExpressions;
    
    public List<Expression> getGroupByKeys() {
        return groupByKeys;
    }
    
    public List<SortKey> getSortKeys() {
        return sortKeys;
    }

    public void setSortKeys(List<SortKey> value) {
        sortKeys = value;
    }


    public CollatingProjectOp(OpBase source, List<SelectorBase> selectors, List<Expression> groupByKeys, List<SortKey> sortKeys)  {
        super(source, selectors);
        if (groupByKeys == null) {
            throw new IllegalArgumentException("groupByKeys is null");
        }
        this.groupByKeys = groupByKeys;
        // A null sortKeys is treated as no sorting, which makes iterator() take the unsorted path.
        this.sortKeys = sortKeys != null ? sortKeys : new ArrayList<SortKey>(0);
        
        // The projection's own metadata fills the first slots, and the sort-key fields go after
        // it.
        FieldMetadata[] t = new FieldMetadata[selectors.size() + this.sortKeys.size()];        
        final FieldMetadata[] tupleMetadata = this.tuple.getFieldMetaData();
        for (int i = 0; i < tupleMetadata.length; i++) {
            t[i] = tupleMetadata[i];
        }
        
        for (int i = 0; i < this.getSortKeys().size(); i++) {
            t[selectors.size() + i] = new FieldMetadata(selectors.size() + i, "SortBy" + i, this.getSortKeys().get(i).getExpression().getType());
        }
        
        this.tupleWithSortValues = new Tuple(t);
        
        // Collect the aggregate expressions of the selectors and sort keys so they can be cleared after each group-by iteration.
        List<Expression> expressions = new ArrayList<Expression>();
        // Selectors that are not ComputedSelector contribute no expression to search for
        // aggregates.
        for (SelectorBase selector : selectors) {            
            if (!(selector instanceof ComputedSelector)) {
                continue;
            }            
            expressions.add(((ComputedSelector)selector).getExpression());
        }
        for (SortKey sortKey : this.getSortKeys()) {
            expressions.add(sortKey.getExpression());
        }
        
        this.aggregateExpressions = new ArrayList<AggregateExpression>();
        for(Expression expression : expressions) {
            aggregateExpressions.addAll(AggregateExpressionFinder.find(expression));
        }
    }

    @Override
    public Iterator<Tuple> iterator() {
        if (this.getSortKeys().isEmpty()) {
            return this.getUnsortedEnumerator();
        }

        return this.getSortedEnumerator();
    }
    
    private Iterator<Tuple> getSortedEnumerator() {
        return new OpIterator() {
            
            private List<Tuple> tuples;
            private Iterator<Tuple> tuplesIterator;
            
            @Override
            protected void init() {
                // The whole grouped output is read into memory before any row is returned.
                tuples = IteratorUtils.toList(getUnsortedEnumerator());
                // Collections.sort is stable, so rows with equal sort values keep their grouped
                // order.
                Collections.sort(tuples, new Comparator<Tuple>() {
                    @Override
                    public int compare(Tuple x, Tuple y) {
                        // Compares the appended sort columns key by key, and the first nonzero
                        // result decides. DBNull ranks below any value, so nulls come first when
                        // ascending and last when descending.
                        for (int i = 0; i < sortKeys.size(); i++) {
                            SortKey currentSortKey = sortKeys.get(i);
                            Object xval = x.get(selectors.size() + i);
                            Object yval = y.get(selectors.size() + i);
                            int rc;
                            if (xval == DBNull.Value && yval == DBNull.Value)
                                // both values are null, so they are the same
                                rc = 0;
                            else if (xval == DBNull.Value) {
                                // x < y
                                rc = currentSortKey.isAscending() ? -1 : 1;
                            } else if (yval == DBNull.Value) {
                                // x > y
                                rc = currentSortKey.isAscending() ? 1 : -1;
                            } else {
                                // Descending flips the natural order. For x=3 and y=5, compareTo
                                // gives a negative value, and multiplying by -1 makes it positive,
                                // so 5 sorts before 3.
                                rc = ((Comparable<Object>)xval).compareTo(yval) * (currentSortKey.isAscending() ? 1 : -1);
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
                if (tuplesIterator.hasNext()) {
                    final Tuple withSortValuesAppended = tuplesIterator.next();
                    // The new tuple uses the projection's metadata, which holds only the selector
                    // fields, so the copy loop stops before the SortBy columns.
                    tuple = new Tuple(CollatingProjectOp.this.tuple.getFieldMetaData());
                    // trim the extra fields off so they don't become part of the result set.
                    for (int i = 0; i < tuple.getFieldCount(); i++) {
                        tuple.set(i, withSortValuesAppended.get(i));
                    }
                } else {
                    // Null marks the end of iteration.
                    tuple = null;
                }                
            }
        };
    }
    
    private Iterator<Tuple> getUnsortedEnumerator() {
        return new OpIterator() {
            
            private Iterator<Tuple> childIterator;
            private FieldMetadata[] groupByMetadata;
            private Tuple currentChildTuple;
            private Tuple currentGroupByValues;
            private boolean done;
            
            @Override
            protected void init() {
                childIterator = getOp().iterator();
                
                // Reads the first child tuple ahead, so calcNext always starts with a pending row.
                // An empty child sets done, and no rows are produced at all.
                if (childIterator.hasNext()) {
                    currentChildTuple = childIterator.next();

                    // Build the metadata for the group-by fields
                    groupByMetadata = new FieldMetadata[groupByKeys.size()];
                    for (int i = 0; i < groupByKeys.size(); i++) {
                        groupByMetadata[i] = new FieldMetadata(i, "GroupBy"+i, groupByKeys.get(i).getType());
                    }

                    // Baseline values, so the first row is not mistaken for a change of group.
                    currentGroupByValues = getGroupByValues(currentChildTuple, groupByMetadata);
                } else {
                    done = true;
                }
            }
            
            private Tuple getGroupByValues(Tuple t, FieldMetadata[] groupByMetadata) {
                final Tuple currentGroupByValues = new Tuple(groupByMetadata);
                for(int i = 0; i < groupByMetadata.length; i++) {
                    currentGroupByValues.set(i, groupByKeys.get(i).Evaluate(t));
                }
                return currentGroupByValues;
            }

            @Override
            protected void calcNext() {
                if (done) {
                    tuple = null;
                    return;
                }
                
                while (true) {
                    final Tuple groupingValues = getGroupByValues(currentChildTuple, groupByMetadata);
                    // The pending row starts a new group. Emit the previous group's row and leave
                    // the pending row unconsumed, so the next call opens the new group with it.
                    if (!groupingValues.equals(currentGroupByValues)) {
                        // The clone is taken before the aggregates are cleared and before the
                        // buffer is reset on the next call, so the emitted row keeps this group's
                        // values.
                        tuple = (Tuple)tupleWithSortValues.Clone();
                        currentGroupByValues = groupingValues;
                        for(AggregateExpression expr : aggregateExpressions) {
                            expr.clear();
                        }
                        return;
                    }
                    
                    // Every input row re-evaluates all selectors and sort keys, so the emitted row
                    // holds the values computed at the group's last row.
                    tupleWithSortValues.resetValues();

                    for (int i = 0; i < selectors.size(); i++) {
                        tupleWithSortValues.set(i, selectors.get(i).Evaluate(currentChildTuple));
                    }

                    // Evalute and add before returning the tuple
                    for (int i = 0; i < sortKeys.size(); i++) {
                        tupleWithSortValues.set(selectors.size() + i, sortKeys.get(i).getExpression().Evaluate(currentChildTuple));
                    }

                    if (!childIterator.hasNext()) {
                        // No more input, return what we have.
                        tuple = (Tuple)tupleWithSortValues.Clone();
                        done = true;
                        return;
                    }
                    
                    currentChildTuple = childIterator.next();                    
                }
            }
        };        
    }  
}
