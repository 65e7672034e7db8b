package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import telletix.data.query.DBNull;
import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;

/**
 * Hash join: the right input is fully indexed in memory by its key, then each left tuple emits one
 * row per match or one row with DBNull on the right.
 */
public class IndexedLeftOuterJoinOp extends OpBase {

    private List<FieldMetadata> fieldMetadata;
    private String leftKey;
    private String rightKey;
    private final OpBase leftChild;
    private final OpBase rightChild;

    public IndexedLeftOuterJoinOp(List<OpBase> inputs, String leftKey, String rightKey) {
        if (inputs == null) {
            throw new ArgumentNullException("inputs");
        }

        if (leftKey == null) {
            throw new ArgumentNullException("leftKey");
        }

        if (rightKey == null) {
            throw new ArgumentNullException("rightKey");
        }

        this.getChildren().addAll(inputs);
        
        this.leftKey = leftKey;
        this.rightKey = rightKey;
        
        this.leftChild = inputs.get(0);
        this.rightChild = inputs.get(1);

        // Create the field metadata
        fieldMetadata = new ArrayList<FieldMetadata>(leftChild.getFieldMetadata());

        int offset = leftChild.getFieldMetadata().size();
        
        for(int i = 0; i < rightChild.getFieldMetadata().size(); i++) {
            fieldMetadata.add(new FieldMetadata(offset + i, rightChild.getFieldMetadata().get(i).getName(), rightChild.getFieldMetadata().get(i).getFieldType()));

            // Check the case when a left outer join consumes a cross product that has a 'right' key 
            // matching the left key.  In this case we do some juggling here at setup to ensure we evaulate it properly.
            if (fieldMetadata.get(offset + i).getName().equals(this.leftKey)) {
                String temp = this.rightKey;
                this.rightKey = this.leftKey;
                this.leftKey = temp;
            }
        }
    }

    @Override
    public List<FieldMetadata> getFieldMetadata() {
        return fieldMetadata;
    }

    @Override
    public Iterator<Tuple> iterator() {
        return new OpIterator() {
            
            private Map<Object, List<Tuple>> index;
            
            private int leftKeyOrdinal;
            private int rightKeyOrdinal;
            
            private Iterator<Tuple> leftIterator;
            private Iterator<Tuple> rightIterator;
            
            private Tuple currentLeftTuple;
            
            @Override
            protected void init() {
                index = new HashMap<Object, List<Tuple>>();
                
                // -1 marks an ordinal not yet resolved; it is resolved from the first tuple and
                // reused.
                leftKeyOrdinal = -1;
                rightKeyOrdinal = -1;
                
                for (Tuple t : rightChild) {
                    // Get the ordinals on the first pass, then reuse them since reuslt tuple's metadata won't change.
                    if (rightKeyOrdinal == -1) {
                        rightKeyOrdinal = t.getOrdinal(rightKey);
                    }

                    // Keys go into a HashMap, so matching relies on equals/hashCode; a DBNull key
                    // matches left tuples whose key is DBNull as well.
                    final Object key = t.getValue(rightKeyOrdinal);

                    List<Tuple> values = index.get(key);
                    if (values == null) {
                        index.put(key, values = new ArrayList<Tuple>());
                    }

                    values.add(t);
                }
                
                leftIterator = leftChild.iterator();
            }

            @Override
            protected void calcNext() {
                 if (currentLeftTuple == null) {
                    if (!leftIterator.hasNext()) {
                        tuple = null;
                        return;
                    }

                    currentLeftTuple = leftIterator.next();

                    // Get the ordinal on the first pass, then reuse them since reuslt tuple's metadata won't change.
                    if (leftKeyOrdinal == -1) {
                        leftKeyOrdinal = currentLeftTuple.getOrdinal(leftKey);
                    }

                    List<Tuple> rightTuples = index.get(currentLeftTuple.get(leftKeyOrdinal));

                    if (rightTuples == null) {
                        // No match.  Produce a tuple that looks like a cross with nulls on the right.
                        tuple = new Tuple(fieldMetadata.toArray(new FieldMetadata[fieldMetadata.size()]));
                        currentLeftTuple.copyTo(tuple, 0);
                        // Fills from the left width to the end, e.g. 3 left and 2 right fields put
                        // DBNull into ordinals 3 and 4.
                        tuple.fill(DBNull.Value, currentLeftTuple.getFieldCount(), tuple.getFieldCount());
                        currentLeftTuple = null;
                        return;
                    }

                    rightIterator = rightTuples.iterator();
                } 

                if (rightIterator.hasNext()) {
                    final Tuple currentRightTuple = rightIterator.next();

                    tuple = new Tuple(fieldMetadata.toArray(new FieldMetadata[fieldMetadata.size()]));
                    currentLeftTuple.copyTo(tuple, 0);
                    currentRightTuple.copyTo(tuple, currentLeftTuple.getFieldCount());
                } else {
                    // We got through all items in the list.  Go back and get the next left tuple.
                    currentLeftTuple = null;
                    // Recursion moves on to the next left tuple once its matches are exhausted.
                    calcNext();
                }
            }
        };
    }
}
