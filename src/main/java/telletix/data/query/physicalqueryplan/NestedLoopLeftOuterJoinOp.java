/*
 * Left outer join of two child operators: each row of the first child is paired with every row of
 * the second for which the join expression is true, and a row with no match is returned once with
 * the second child's fields set to DBNull. The combined schema is built eagerly in the
 * constructor. Each iterator caches the second child in a list and keeps the current left row and
 * a match flag between calls.
 */
package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.DBNull;
import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.lang.ArgumentNullException;

public class NestedLoopLeftOuterJoinOp extends OpBase {

	private final OpBase leftChild;
	private final OpBase rightChild;
	private final List<FieldMetadata> fieldMetadata;
	private final Expression expression;

	/**
	 * Initializes a new instance of the
	 * {@link NestedLoopLeftOuterJoinOp} class.
	 * 
	 * @param inputs
	 *            The input operators.
	 * @param expression
	 *            The join condition
	 */
	public NestedLoopLeftOuterJoinOp(List<OpBase> inputs, Expression expression) {
		if (inputs == null) {
			throw new ArgumentNullException("inputs");
		}
		if (expression == null) {
			throw new ArgumentNullException("expression");
		}

		getChildren().addAll(inputs);
		this.expression = expression;

		leftChild = inputs.get(0);
		rightChild = inputs.get(1);

		fieldMetadata = new ArrayList<FieldMetadata>(leftChild.getFieldMetadata());
		final int offset = fieldMetadata.size();
		
		for (FieldMetadata rightField : rightChild.getFieldMetadata()) {
			// Right ordinals are shifted by the left field count, so with 2 left fields a right
			// field of ordinal 0 becomes 2.
			fieldMetadata.add(new FieldMetadata(rightField.getOrdinal() + offset, rightField.getName(), rightField.getFieldType()));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see telletix.data.query.physicalqueryplan.OpBase#getFieldMetadata()
	 */
	@Override
	public List<FieldMetadata> getFieldMetadata() {
		return fieldMetadata;
	}

	/**
	 * Returns an iterator over a set of elements of type T.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public Iterator<telletix.data.query.Tuple> iterator() {
		return new OpIterator() {
			private Iterator<telletix.data.query.Tuple> leftIterator;
			private Iterator<telletix.data.query.Tuple> rightIterator;

			private List<Tuple> rightTuples;

			private Tuple currentLeftTuple;
			private boolean anyMatch;

			@Override
			protected void init() {
				rightTuples = new ArrayList<Tuple>();
				// The right side is read into memory once per iterator, when iterator() is called,
				// so it can be rescanned for every left row.
				for (Tuple t : rightChild) {
					rightTuples.add(t);
				}

				leftIterator = leftChild.iterator();
			}

			@Override
			protected void calcNext() {
				if (currentLeftTuple == null) {
					if (leftIterator.hasNext()) {
						currentLeftTuple = leftIterator.next();
						anyMatch = false;
						rightIterator = rightTuples.iterator();
					} else {
						tuple = null;
						return;
					}			
				}

				while (rightIterator.hasNext()) {
					Tuple currentRightTuple = rightIterator.next();

					tuple = new Tuple(fieldMetadata.toArray(new FieldMetadata[fieldMetadata.size()]));

					currentLeftTuple.copyTo(tuple, 0);
					currentRightTuple.copyTo(tuple, currentLeftTuple.getFieldCount());

					// A match leaves the left row and right iterator in place, so the next call
					// continues with the following right row.
					if ((boolean) expression.Evaluate(tuple)) {
						anyMatch = true;
						return;
					}
				}

				// no match was found, return outer row
				if (!anyMatch) {
					// Pads every position from the left field count to the end with DBNull, so 2
					// left and 3 right fields give L1, L2, DBNull, DBNull, DBNull.
					tuple =  new Tuple(fieldMetadata.toArray(new FieldMetadata[fieldMetadata.size()]));
					currentLeftTuple.copyTo(tuple, 0);
					tuple.fill(DBNull.Value, currentLeftTuple.getFieldCount(), tuple.getFieldCount());
					currentLeftTuple = null;
				}
				else {
					
					// The left row had matches, so nothing more is emitted for it. The recursive
					// call fetches the next left row and recurses at most one level, because that
					// row either matches, is padded, or ends the iteration.
					currentLeftTuple = null;
					calcNext();
				}
			}
		};
	}

}
