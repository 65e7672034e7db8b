/*
 * Base class for leaf operators that read the properties listed at construction. It builds one
 * FieldMetadata per referenced property, numbered by position, and exposes them as a read-only
 * list.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.FieldMetadata;

public abstract class ScanOp extends OpBase {
		
	/**
	 * Constructor for ScanOp implementation.
	 */
	protected ScanOp(List<PropertyRef> referencedProperties) {
		if (referencedProperties == null)
			throw new IllegalArgumentException("referencedProperties");

		this.referencedProperties = referencedProperties;
		fieldMetadata = new FieldMetadata[referencedProperties.size()];
		int i = 0;
		for (PropertyRef property : referencedProperties) {
			// The ordinal is the property's position in the list, so a scan over [a, b] gets
			// ordinals 0 and 1.
			fieldMetadata[i] = new FieldMetadata(i, property.getIdentity(), property.getConceptualPropertyType());
			i++;
		}
		
	}

	protected final List<PropertyRef> referencedProperties;
	protected final FieldMetadata[] fieldMetadata;

	@Override
	public List<FieldMetadata> getFieldMetadata() {
		// The wrapper blocks callers from changing the metadata held by this operator.
		return Collections.unmodifiableList(Arrays.asList(fieldMetadata));
	}
}
