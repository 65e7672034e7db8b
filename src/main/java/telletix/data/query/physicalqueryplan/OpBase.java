package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

/**
 * Base class for all physical operators.
 * <p>
 * Operators are iterators that returns logical rows (tuples) with a well known
 * set of fields.
 */
public abstract class OpBase implements Iterable<Tuple> {
	
	/**
	 * Children are kept in order; joins treat index 0 as the left input and index 1 as the right
	 * input.
	 */
	private List<OpBase> children = new ArrayList<>();
	
	public List<OpBase> getChildren() {
		return children;
	}
	
	/**
	 * Gets the field metadata returned by the operator.
	 * 
	 * @return The list of fields returned by the operator.
	 */
	public abstract List<FieldMetadata> getFieldMetadata();

}
