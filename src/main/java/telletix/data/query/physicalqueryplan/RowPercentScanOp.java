/*
 * Returns the first given percentage of the input operator's rows. The constructor checks the
 * percentage once, and the iterator checks it again when it starts. On first use the iterator
 * buffers the whole input, then works out the row count from the buffered size and yields that
 * many leading rows.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;
import java.util.List;

import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.lang.ArgumentNullException;
import telletix.lang.Convert;
import telletix.util.IterableUtils;

public class RowPercentScanOp extends SingleInputOp {
	/** Lazy iterator that returns the percentage of rows defined by the argument (int in range 1-100) */
	public RowPercentScanOp(OpBase op, Expression percentage) {
		super(op);
		if (percentage == null)
			throw new ArgumentNullException("percentage");
		// The cast needs the expression to produce an Integer here, while init later converts with
		// Convert.toInt32.
		int percent = (Integer)(percentage.Evaluate(Tuple.Empty));
		if (percent > 0 && percent <= 100)
			this.percentage = percentage;
		else
			throw new IndexOutOfBoundsException("percentage");
	}
	private Expression percentage;


	@Override
	public Iterator<Tuple> iterator() {
		return new OpIterator() {
			
			private List<Tuple> tuples;
			private int count;
			private java.util.Iterator<Tuple> tuplesIterator;
			
			@Override
			protected void init() {
				tuples = IterableUtils.toList(getOp());
				int percent = Convert.toInt32(percentage.Evaluate(Tuple.Empty));
				if (percent > 0 && percent <= 100)
					count = tuples.size() * percent / 100;
				else
					throw new IndexOutOfBoundsException("percentage");
				tuplesIterator = IterableUtils.take(tuples, count).iterator();
			}
			
			@Override
			protected void calcNext() {
				if (tuplesIterator.hasNext()) {
					tuple = tuplesIterator.next();
				} else {
					// Set to null once the taken prefix is used up.
					tuple = null;
				}
			}
		};
	}
}
