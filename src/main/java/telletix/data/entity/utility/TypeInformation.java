/*
 * Describes a value's type as a DataType plus an array flag. Shared static constants cover each
 * kind except Null in both scalar and array form, and Null only as the scalar NullType.
 * TypeHelper's tables hold these very objects and compare them by identity, since equals and
 * hashCode are not overridden, so code should use the constants rather than build new instances.
 * toString renders the kind with a trailing [] for arrays, and getClrType maps back to a Java
 * class through TypeHelper.getType.
 */
package telletix.data.entity.utility;

public class TypeInformation {

	public static TypeInformation Blob = new TypeInformation(DataType.Blob, false);
	public static TypeInformation Byte = new TypeInformation(DataType.Byte, false);
	public static TypeInformation Boolean = new TypeInformation(DataType.Boolean, false);
	public static TypeInformation Char = new TypeInformation(DataType.Char, false);
	public static TypeInformation DateTime = new TypeInformation(DataType.DateTime, false);
	public static TypeInformation Decimal = new TypeInformation(DataType.Decimal, false);
	public static TypeInformation Double = new TypeInformation(DataType.Double, false);
	public static TypeInformation Guid = new TypeInformation(DataType.Guid, false);
	public static TypeInformation Int16 = new TypeInformation(DataType.Int16, false);
	public static TypeInformation Int32 = new TypeInformation(DataType.Int32, false);
	public static TypeInformation Int64 = new TypeInformation(DataType.Int64, false);
	public static TypeInformation Single = new TypeInformation(DataType.Single, false);
	public static TypeInformation String = new TypeInformation(DataType.String, false);
	public static TypeInformation Type = new TypeInformation(DataType.Type, false);
	public static TypeInformation Uri = new TypeInformation(DataType.Uri, false);
	public static TypeInformation Void = new TypeInformation(DataType.Void, false);
	//arrays
	public static TypeInformation BlobArray = new TypeInformation(DataType.Blob, true);
	public static TypeInformation ByteArray = new TypeInformation(DataType.Byte, true);
	public static TypeInformation BooleanArray = new TypeInformation(DataType.Boolean, true);
	public static TypeInformation CharArray = new TypeInformation(DataType.Char, true);
	public static TypeInformation DateTimeArray = new TypeInformation(DataType.DateTime, true);
	public static TypeInformation DecimalArray = new TypeInformation(DataType.Decimal, true);
	public static TypeInformation DoubleArray = new TypeInformation(DataType.Double, true);
	public static TypeInformation GuidArray = new TypeInformation(DataType.Guid, true);
	public static TypeInformation Int16Array = new TypeInformation(DataType.Int16, true);
	public static TypeInformation Int32Array = new TypeInformation(DataType.Int32, true);
	public static TypeInformation Int64Array = new TypeInformation(DataType.Int64, true);
	public static TypeInformation SingleArray = new TypeInformation(DataType.Single, true);
	public static TypeInformation StringArray = new TypeInformation(DataType.String, true);
	public static TypeInformation TypeArray = new TypeInformation(DataType.Type, true);
	public static TypeInformation UriArray = new TypeInformation(DataType.Uri, true);
	/**
	 * VoidArray has no entry in TypeHelper's tables, and getClrType on it throws because
	 * getArrayType has no Void case.
	 */
	public static TypeInformation VoidArray = new TypeInformation(DataType.Void, true);
	/**
	 * Null exists only in this scalar form. It ranks 0 in TypeHelper's precedence and maps to
	 * Object.class.
	 */
	public static TypeInformation NullType = new TypeInformation(DataType.Null, false);
	
	private DataType dataType;
	private boolean isArray;

	/// <summary>
	/// Create new instance from the <see cref="DataType"/> and whether the data
	///    type is an array.
	/// </summary>
	/// <param name="dataType">The actual <see cref="DataType"/>.</param>
	/// <param name="isArray">Whether the <paramref name="dataType"/> is an array type.</param>
	public TypeInformation(DataType type, boolean isArray) {
		this.dataType = type;
		this.isArray = isArray;
	}

	/// <summary>
	/// Gets the actual <see cref="DataType"/>.
	/// </summary>
	public DataType getDataType() {
		return this.dataType;
	}

	/// <summary>
	/// Gets a value indicating whether the <see cref="DataType"/> is an array type.
	/// </summary>
	public boolean isArray() {
		return this.isArray;
	}

	@Override
	public String toString() {
		// Uses the enum constant's name, so Int32Array prints as Int32[] and NullType as Null.
		if (this.isArray)
			return this.dataType.toString() + "[]";

		return this.dataType.toString();
	}

	public Class<?> getClrType() {
		// Delegates to TypeHelper.getType: Int32 gives int.class, UriArray gives String[].class,
		// and Decimal or Void throw RuntimeException.
		return TypeHelper.getType(this);
	}
}
