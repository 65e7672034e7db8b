/*
 * Abstract selector that holds a result type fixed at construction, while subclasses supply the
 * name and how each tuple is evaluated.
 */
package telletix.data.query.physicalqueryplan;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public abstract class SelectorBase {
	private TypeInformation type;

	public SelectorBase(TypeInformation type) {
		this.type = type;
	}

	public abstract String getName();

	public TypeInformation getFieldType() {
		return type;
	}

	public abstract Object Evaluate(Tuple argument);
}
