package telletix.data.query.physicalqueryplan;

import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.lang.ArgumentNullException;

/**
 * Base class for operators with exactly one child, which is always at child index 0.
 */
public abstract class SingleInputOp extends OpBase {

	/** Constructor for SingleInputOp class.
	 * @param op The operator to enumerate.
	 */
	public SingleInputOp(OpBase op) {
		if (op == null)
			throw new ArgumentNullException("op");
		// Subclasses rely on the child being at index 0, so it must be added before any other
		// child.
		getChildren().add(op);
	}

	/** Returns operator that will be iterated */
	protected OpBase getOp() {
		return getChildren().get(0);
	}

	@Override
	public List<FieldMetadata> getFieldMetadata() {
		// Rows pass through with the input's schema unchanged unless a subclass overrides this.
		return getOp().getFieldMetadata();
	}
}
