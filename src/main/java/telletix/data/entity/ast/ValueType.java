/*
 * Literal and identifier kinds produced from lexer tokens by TypeHelper.GetValueType.
 */
package telletix.data.entity.ast;

public enum ValueType {
	Boolean, Int, Long, Float, Double, Identifier, String, Null
}
