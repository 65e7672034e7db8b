package telletix.data.query.physicalqueryplan;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

/** Physical operator that transforms rows from the input op. */
public class ProjectOp extends SingleInputOp {

	/**
	 * Visible to the package so the plan dumper can write these selectors.
	 */
	protected final List<SelectorBase> selectors;
	private final FieldMetadata[] fieldMetadata;
	protected final Tuple tuple;

	/**
	 * Initializes a new instance of the {@link ProjectOp} class.
	 * 
	 * @param op
	 *            The child Operator.
	 * @param selectors
	 *            The list of selectors used to transform input rows.
	 */
	public ProjectOp(OpBase op, List<SelectorBase> selectors) {
		super(op);
		if (selectors == null) {
			throw new IllegalArgumentException("selectors");
		}

		this.selectors = selectors;

		// Output fields follow the selector order, with ordinal i taken from selector i.
		fieldMetadata = new FieldMetadata[selectors.size()];

		for (int i = 0; i < selectors.size(); i++) {
			fieldMetadata[i] = new FieldMetadata(i, selectors.get(i).getName(),
					selectors.get(i).getFieldType());
		}

		// This shared tuple is not what the iterator returns; each row gets its own new tuple.
		tuple = new Tuple(fieldMetadata);
	}

	/**
	 * Returns an iterator over a set of elements of type T.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public Iterator<telletix.data.query.Tuple> iterator() {
		return new OpIterator() {
			private Iterator<telletix.data.query.Tuple> childIterator;

			@Override
			protected void init() {
				childIterator = getOp().iterator();
			}

			@Override
			protected void calcNext() {
				if (childIterator.hasNext()) {

					telletix.data.query.Tuple inputTuple = childIterator.next();

					// A new tuple per row keeps earlier rows handed to the caller unchanged.
					tuple = new Tuple(fieldMetadata);
					for (int i = 0; i < selectors.size(); i++) {
						tuple.set(i, selectors.get(i).Evaluate(inputTuple));
					}

				} else {
					tuple = null;
				}
			}
		};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * telletix.data.query.physicalqueryplan.OpBase#getFieldMetadata()
	 */
	@Override
	public List<FieldMetadata> getFieldMetadata() {
		return Arrays.asList(fieldMetadata);
	}

}
