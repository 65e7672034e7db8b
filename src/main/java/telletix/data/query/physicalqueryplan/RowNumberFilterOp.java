package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.lang.ArgumentException;
import telletix.lang.Convert;
import telletix.util.IterableUtils;

public class RowNumberFilterOp extends SingleInputOp {
	/** Create iterator to return the rows in the range specified by the ctor arguments (min value supported 1) */
	public RowNumberFilterOp(OpBase op, Expression fromRowNumber, Expression toRowNumber, boolean withTotalRows) {
		super(op);
		this.fromRowNumber = fromRowNumber;
		this.toRowNumber = toRowNumber;
		this.withTotalRows = withTotalRows;
	}
	public Expression fromRowNumber;
	public Expression toRowNumber;
	public boolean withTotalRows;

	@Override
	public List<FieldMetadata> getFieldMetadata() {
		return getChildren().get(0).getFieldMetadata();
	}

	@Override
	public Iterator<Tuple> iterator() {
		
		Tuple tuple = new Tuple(new FieldMetadata[0]);
		// Both bounds are evaluated against an empty tuple, so they may not reference input
		// columns; they are read once per iterator() call.
		int fromValue = Convert.toInt32(this.fromRowNumber.Evaluate(tuple));
		int toValue = Convert.toInt32(this.toRowNumber.Evaluate(tuple));
		
		// Row numbers start at 1, so zero is rejected here.
		if (fromValue < 1)
			throw new ArgumentException("Starting row number must be positive");
		if (toValue < fromValue)
			throw new ArgumentException("Ending row number must not be less than starting row number");

		// TODO: Optimize to iterate only over a few elements instead of all elements

		if (this.withTotalRows) {
			// Counts every input row so the total can be published alongside the requested range
			long count = 0;
			// The buffer grows as rows within the requested window are added.
			ArrayList<Tuple> toReturn = new ArrayList<Tuple>();
			// The whole input is always consumed here, even past toValue, so that the total row
			// count is exact.
			for (Tuple row : this.getChildren().get(0)) {
				count++;
				if (count >= fromValue && count <= toValue) {
					// Rows are cloned because they are buffered beyond the child's iteration.
					toReturn.add((Tuple) row.Clone());
				}
			}
			// The total is published on the current execution context before any row is returned,
			// so it is available as soon as iterator() returns.
			QueryExecutionContext.getCurrent().getItems().put("TotalRows", count);
			return toReturn.iterator();
		} else {
			// The lazy path reads only up to toValue rows; e.g. rows 3 to 7 skip 2 and take 5.
			return IterableUtils.take(IterableUtils.skip(this.getChildren().get(0), fromValue - 1), toValue - fromValue + 1).iterator();			
		}
	}
}
