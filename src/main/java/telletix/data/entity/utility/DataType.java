/*
 * Lists the scalar kinds that TypeInformation pairs with an array flag.
 */
package telletix.data.entity.utility;

public enum DataType {
	Blob,
	Boolean,
	Byte,
	Char,
	DateTime,
	Decimal,
	Double,
	Guid,
	Int16,
	Int32,
	Int64,
	Single,
	String,
	Type,
	Uri,
	Void,
	Null
}
