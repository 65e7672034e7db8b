/*
 * The two formats a ReturnClause can carry, stored by that class and returned by its getFormat.
 */
package telletix.data.entity.ast;

public enum ReturnFormat {
	Raw,
	Auto
}
