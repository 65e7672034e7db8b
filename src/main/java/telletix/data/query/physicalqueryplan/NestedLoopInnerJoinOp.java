/*
 * Joins two child operators by pairing each row of the first with each row of the second, and
 * returns only the combined rows for which the join expression evaluates to true. The output
 * schema is the first child's fields followed by the second child's fields, and it is built lazily
 * on first use. Each iterator reads the whole second child into a list once, then walks the first
 * child lazily and rescans that list for each of its rows.
 */
package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.lang.ArgumentNullException;

public class NestedLoopInnerJoinOp extends OpBase {

	private final OpBase leftChild;
	private final OpBase rightChild;
	private FieldMetadata[] fieldMetadata;
	private final Expression expression;

	/**
	 * Initializes a new instance of the
	 * {@link NestedLoopInnerJoinOp} class.
	 * 
	 * @param inputs
	 *            The input operators.
	 * @param expression
	 *            The join condition
	 */
	public NestedLoopInnerJoinOp(List<OpBase> inputs, Expression expression) {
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
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * telletix.data.query.physicalqueryplan.OpBase#getFieldMetadata()
	 */
	@Override
	public List<FieldMetadata> getFieldMetadata() {
		if (fieldMetadata == null) {
			buildFieldMetadata();
		}
		return Arrays.asList(fieldMetadata);
	}

	/**
	 * Returns an iterator over a set of elements of type T.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public Iterator<telletix.data.query.Tuple> iterator() {
		// The metadata must exist before the iterator is built, because OpIterator's constructor
		// already computes the first joined row from fieldMetadata.
		if (fieldMetadata == null) {
			buildFieldMetadata();
		}

		return new OpIterator() {
			private Iterator<telletix.data.query.Tuple> leftIterator;
			private Iterator<telletix.data.query.Tuple> rightIterator;

			private List<Tuple> rightTuples;

			private Tuple currentLeftTuple;

			@Override
			protected void init() {
				rightTuples = new ArrayList<Tuple>();
				// The right side is materialized when iterator() is called, since OpIterator's
				// constructor runs init, so it can be rescanned for every left row.
				for (Tuple t : rightChild) {
					rightTuples.add(t);
				}

				leftIterator = leftChild.iterator();
			}

			@Override
			protected void calcNext() {
				while (true) {
					if (currentLeftTuple == null) {
						if (leftIterator.hasNext()) {
							currentLeftTuple = leftIterator.next();
							rightIterator = rightTuples.iterator();
						} else {
							tuple = null;
							return;
						}
					}

					while (rightIterator.hasNext()) {
						Tuple currentRightTuple = rightIterator.next();

						tuple = new Tuple(fieldMetadata);

						currentLeftTuple.copyTo(tuple, 0);
						// Right values start right after the left row's fields, so with a 3-field
						// left row they occupy positions 3 onward.
						currentRightTuple.copyTo(tuple, currentLeftTuple.getFieldCount());

						// On a match the left row stays current, so the next call resumes with the
						// remaining right rows.
						if ((boolean) expression.Evaluate(tuple)) {
							return;
						}
					}

					currentLeftTuple = null;
				}
			}
		};
	}

	private void buildFieldMetadata() {
		int columns = super.getChildren().get(0).getFieldMetadata().size()
				+ super.getChildren().get(1).getFieldMetadata().size();

		fieldMetadata = new FieldMetadata[columns];

		for (int i = 0; i < super.getChildren().get(0).getFieldMetadata().size(); i++) {
			fieldMetadata[i] = super.getChildren().get(0).getFieldMetadata().get(i);
		}

		int offset = super.getChildren().get(0).getFieldMetadata().size();

		for (int i = 0; i < super.getChildren().get(1).getFieldMetadata().size(); i++) {
			// Left fields are reused as they are, while right fields are rebuilt with ordinal
			// offset + i, so with 2 left and 3 right fields the right ones get ordinals 2, 3 and
			// 4.
			fieldMetadata[offset + i] = new FieldMetadata(offset + i, super.getChildren().get(1).getFieldMetadata().get(i).getName(),
					super.getChildren().get(1).getFieldMetadata().get(i).getFieldType());
		}
	}

}
