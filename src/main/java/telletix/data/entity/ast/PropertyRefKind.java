package telletix.data.entity.ast;

/**
 * What a PropertyRef stands for.
 */
public enum PropertyRefKind {

	/** Conceptual property */
	ConceptualProperty,

	/** Computed expression */
	ComputedExpression,

	/** Storage column */
	StorageColumn,

	/** Navigation property */
	NavigationProperty,

	/** Sub query */
	SubQuery

}
