package telletix.data.entity.ast;

/**
 * Kind of join between two sources.
 */
public enum JoinType {
	/** Inner join */
	Inner,

	/** Left outer join */
	Left,

	/** Right outer join */
	Right,

	/** Full outer join */
	Full
}
