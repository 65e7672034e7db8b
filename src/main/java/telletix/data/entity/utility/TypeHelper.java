/*
 * Holds static tables that relate type names, Java classes and TypeInformation values, and a
 * precedence table that picks the common type of two operands. getDataType resolves a name,
 * getTypeInformation resolves a Java class, and getType goes the other way through getScalarType
 * or getArrayType. getCompatibleType and GetTypeComparer serve binary comparisons. The maps key on
 * TypeInformation by identity, since it does not override equals or hashCode, so only the static
 * constants of TypeInformation are found in them.
 */
package telletix.data.entity.utility;

import java.net.URI;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class TypeHelper {

	/**
	 * Precedence ranks the types for implicit promotion, and the higher rank wins.
	 */
	private static HashMap<TypeInformation, TypePrecedence> typePrecedence;
	/**
	 * Keys are exact, case-sensitive names in two spellings, a short one such as varchar and a
	 * System-prefixed one. Values are the shared TypeInformation constants. Only getDataType reads
	 * this map.
	 */
	private static HashMap<String, TypeInformation> dataTypeNames;
	/**
	 * Maps both primitive classes and their wrappers to the same scalar TypeInformation, so
	 * int.class and Integer.class both give Int32.
	 */
	private static HashMap<Class<?>, TypeInformation> clrTypes;

	static {
		typePrecedence = new HashMap<TypeInformation, TypePrecedence>();
		// Void ranks below every other type, and its empty list allows any conversion, so
		// getCompatibleType(Void, Int32) returns Int32.
		typePrecedence.put(TypeInformation.Void, new TypePrecedence(TypeInformation.Void, -10, new TypeInformation[] {}));
		// NullType and Blob share rank 0. On a tie getCompatibleType takes its else branch and
		// picks the right-hand type, so (NullType, Blob) gives Blob and (Blob, NullType) gives
		// NullType.
		typePrecedence.put(TypeInformation.NullType, new TypePrecedence(TypeInformation.NullType, 0, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Blob, new TypePrecedence(TypeInformation.Blob, 0, new TypeInformation[] {}));
		// The array lists the types Guid may not implicitly become. For (Guid, Int32), Guid ranks
		// 2, below Int32 at 50; Int32 is in this set, so the call throws. The reversed order
		// checks the same set and throws too, while (Guid, String) returns String.
		typePrecedence.put(TypeInformation.Guid, new TypePrecedence(TypeInformation.Guid, 2, new TypeInformation[] {
				TypeInformation.DateTime, TypeInformation.Char, TypeInformation.Boolean, TypeInformation.Byte,
				TypeInformation.Decimal, TypeInformation.Double, TypeInformation.Int16, TypeInformation.Int32,
				TypeInformation.Int64, TypeInformation.Single, TypeInformation.Type }));
		typePrecedence.put(TypeInformation.Char, new TypePrecedence(TypeInformation.Char, 5, new TypeInformation[] {}));

		typePrecedence.put(TypeInformation.String, new TypePrecedence(TypeInformation.String, 10, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Boolean, new TypePrecedence(TypeInformation.Boolean, 20, new TypeInformation[] {}));
		// Numeric ranks rise from Byte at 30 to Single at 90, with Single above Double, so
		// (Double, Single) resolves to Single and (Int32, Decimal) to Decimal.
		typePrecedence.put(TypeInformation.Byte, new TypePrecedence(TypeInformation.Byte, 30, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Int16, new TypePrecedence(TypeInformation.Int16, 40, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Int32, new TypePrecedence(TypeInformation.Int32, 50, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Int64, new TypePrecedence(TypeInformation.Int64, 60, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Decimal, new TypePrecedence(TypeInformation.Decimal, 70, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Double, new TypePrecedence(TypeInformation.Double, 80, new TypeInformation[] {}));
		typePrecedence.put(TypeInformation.Single, new TypePrecedence(TypeInformation.Single, 90, new TypeInformation[] {}));
		// DateTime outranks every numeric type and Boolean, and their empty lists allow the
		// conversion, so (Int32, DateTime) returns DateTime.
		typePrecedence.put(TypeInformation.DateTime, new TypePrecedence(TypeInformation.DateTime, 100, new TypeInformation[] {
				TypeInformation.Blob, TypeInformation.Decimal, TypeInformation.Single, TypeInformation.Double,
				TypeInformation.Byte, TypeInformation.Int16, TypeInformation.Int32, TypeInformation.Int64,
				TypeInformation.Boolean }));
		typePrecedence.put(TypeInformation.Type, new TypePrecedence(TypeInformation.Type, 110, new TypeInformation[] {}));
		// Uri ranks highest and appears in no list, so it is the result whenever it meets another
		// scalar type.
		typePrecedence.put(TypeInformation.Uri, new TypePrecedence(TypeInformation.Uri, 120, new TypeInformation[] {}));
	}

	static {
		// Built as an anonymous HashMap subclass whose instance initializer runs the puts, which
		// is why it declares a serialVersionUID.
		dataTypeNames = new HashMap<String, TypeInformation>() {
			private static final long serialVersionUID = 1L;
			{
				put("boolean", TypeInformation.Boolean);
				put("System.Boolean", TypeInformation.Boolean);
				put("byte", TypeInformation.Byte);
				put("System.Byte", TypeInformation.Byte);
				put("int", TypeInformation.Int32);
				put("System.Int32", TypeInformation.Int32);
				put("short", TypeInformation.Int16);
				put("smallint", TypeInformation.Int16);
				put("System.Int16", TypeInformation.Int16);
				put("long", TypeInformation.Int64);
				put("System.Int64", TypeInformation.Int64);
				put("string", TypeInformation.String);
				put("varchar", TypeInformation.String);
				put("nvarchar", TypeInformation.String);
				put("System.String", TypeInformation.String);
				put("float", TypeInformation.Single);
				put("System.Single", TypeInformation.Single);
				put("double", TypeInformation.Double);
				put("System.Double", TypeInformation.Double);
				put("datetime", TypeInformation.DateTime);
				put("System.DateTime", TypeInformation.DateTime);
				put("decimal", TypeInformation.Decimal);
				put("System.Decimal", TypeInformation.Decimal);
				put("char", TypeInformation.Char);
				put("System.Char", TypeInformation.Char);
				put("type", TypeInformation.Type);
				put("System.Type", TypeInformation.Type);
				put("blob", TypeInformation.Blob);
				put("System.Binary", TypeInformation.Blob);
				put("guid", TypeInformation.Guid);
				put("System.Guid", TypeInformation.Guid);
				put("uri", TypeInformation.Uri);
				put("System.Uri", TypeInformation.Uri);
				// array scalar types
				put("boolean[]", TypeInformation.BooleanArray);
				// Array names map to the shared array constants, so getDataType("int[]") returns
				// the very object TypeInformation.Int32Array.
				put("System.Boolean[]", TypeInformation.BooleanArray);
				put("byte[]", TypeInformation.ByteArray);
				put("System.Byte[]", TypeInformation.ByteArray);
				put("int[]", TypeInformation.Int32Array);
				put("System.Int32[]", TypeInformation.Int32Array);
				put("short[]", TypeInformation.Int16Array);
				put("smallint[]", TypeInformation.Int16Array);
				put("System.Int16[]", TypeInformation.Int16Array);
				put("long[]", TypeInformation.Int64Array);
				put("System.Int64[]", TypeInformation.Int64Array);
				put("string[]", TypeInformation.StringArray);
				put("varchar[]", TypeInformation.StringArray);
				put("nvarchar[]", TypeInformation.StringArray);
				put("System.String[]", TypeInformation.StringArray);
				put("float[]", TypeInformation.SingleArray);
				put("System.Single[]", TypeInformation.SingleArray);
				put("double[]", TypeInformation.DoubleArray);
				put("System.Double[]", TypeInformation.DoubleArray);
				put("datetime[]", TypeInformation.DateTimeArray);
				put("System.DateTime[]", TypeInformation.DateTimeArray);
				put("decimal[]", TypeInformation.DecimalArray);
				put("System.Decimal[]", TypeInformation.DecimalArray);
				put("char[]", TypeInformation.CharArray);
				put("System.Char[]", TypeInformation.CharArray);
				put("type[]", TypeInformation.TypeArray);
				put("System.Type[]", TypeInformation.TypeArray);
				put("blob[]", TypeInformation.BlobArray);
				put("System.Binary[]", TypeInformation.BlobArray);
				put("guid[]", TypeInformation.GuidArray);
				put("System.Guid[]", TypeInformation.GuidArray);
				put("uri[]", TypeInformation.UriArray);
				put("System.Uri[]", TypeInformation.UriArray);
			}
		};

	}

	static {
		// This table covers only the listed classes, so getTypeInformation throws for any other
		// class.
		clrTypes = new HashMap<Class<?>, TypeInformation>() {

			private static final long serialVersionUID = 1L;
			{
				put(Boolean.class, TypeInformation.Boolean);
				put(java.lang.Boolean.TYPE, TypeInformation.Boolean);
				put(java.lang.Float.TYPE, TypeInformation.Single);
				put(java.lang.Float.class, TypeInformation.Single);
				put(java.lang.Double.TYPE, TypeInformation.Double);
				put(java.lang.Character.class, TypeInformation.Char);
				put(java.lang.Byte.TYPE, TypeInformation.Byte);
				put(java.lang.Byte.class, TypeInformation.Byte);
				put(java.lang.Integer.TYPE, TypeInformation.Int32);
				put(java.lang.Integer.class, TypeInformation.Int32);
				put(java.lang.Short.TYPE, TypeInformation.Int16);
				put(java.lang.Short.class, TypeInformation.Int16);
				put(java.lang.Long.TYPE, TypeInformation.Int64);
				put(java.lang.Long.class, TypeInformation.Int64);
				put(String.class, TypeInformation.String);
				put(java.lang.Double.class, TypeInformation.Double);
				// Lookup is by exact class, so java.util.Date is the only class that yields
				// DateTime; its subclasses have no entry.
				put(java.util.Date.class, TypeInformation.DateTime);
				put(java.lang.Character.TYPE, TypeInformation.Char);
				put(java.lang.Class.class, TypeInformation.Type);
				put(byte[].class, TypeInformation.Blob);
				put(UUID.class, TypeInformation.Guid);
				put(URI.class, TypeInformation.Uri);
			}
		};
	}

	// / <summary>
	// / Gets the compatible type for a binary comparison.
	// / </summary>
	// / <param name="lhsType">Information about the LHS type.</param>
	// / <param name="rhsType">Information about the RHS type.</param>
	// / <returns>The compatible type.</returns>
	public static TypeInformation getCompatibleType(TypeInformation lhsType, TypeInformation rhsType) {
		// Identity test: only the same instance short-circuits, so (Int32, Int32) returns Int32
		// without reading precedence.
		if (lhsType == rhsType)
			return lhsType;

		// Both operands must be scalar constants present in typePrecedence; array types and
		// separately built instances give null here and fail at getPrecedence.
		TypePrecedence lhsPrecedence = typePrecedence.get(lhsType);
		TypePrecedence rhsPrecedence = typePrecedence.get(rhsType);

		// The higher rank wins, and the lower side must be allowed to convert to it. On a tie
		// control goes to the else branch, so the right-hand type wins.
		if (lhsPrecedence.getPrecedence() > rhsPrecedence.getPrecedence()) {
			if (!rhsPrecedence.canImplicitelyConvertTo(lhsPrecedence.getDataType())) {
				throw new RuntimeException(String.format("Cannot implicitely convert from data type %s to data type %s",
						rhsPrecedence.getDataType().toString(), lhsPrecedence.getDataType().toString()));
			}

			return lhsPrecedence.getDataType();
		} else {
			if (!lhsPrecedence.canImplicitelyConvertTo(rhsPrecedence.getDataType())) {
				throw new RuntimeException(String.format("Cannot implicitely convert from data type %s to data type %s",
						lhsPrecedence.getDataType().toString(), rhsPrecedence.getDataType().toString()));
			}

			return rhsPrecedence.getDataType();
		}
	}

	// / <summary>
	// / Gets the type comparer for the specified type.
	// / </summary>
	// / <param name="dataType">Information about the type to get comparer for.</param>
	// / <returns>A Type comparer for the specified type.</returns>
	public static Comparator<?> GetTypeComparer(TypeInformation dataType) {
		// Checked first because the switch below reads only the scalar kind and would otherwise
		// return a scalar comparator for an array.
		if (dataType.isArray()) {
			throw new RuntimeException("Comparison of array types is not supported.");
		}

		// Most kinds get the comparator that DefaultComparator caches for the listed class, and
		// Type and Uri reuse the one for String.class. Decimal, Void and Null have no case and
		// reach the default branch.
		switch (dataType.getDataType()) {
		case Blob:
			return DefaultComparator.getDefaultComparator(Byte[].class);
		case Boolean:
			return DefaultComparator.getDefaultComparator(Boolean.TYPE);
		case Byte:
			return DefaultComparator.getDefaultComparator(Byte.TYPE);
		case Char:
			return DefaultComparator.getDefaultComparator(Character.TYPE);
		case DateTime:
			return DefaultComparator.getDefaultComparator(Date.class);
		case Double:
			return DefaultComparator.getDefaultComparator(Double.TYPE);
		case Guid:
			return DefaultComparator.getDefaultComparator(UUID.class);
		case Int16:
			return DefaultComparator.getDefaultComparator(Short.TYPE);
		case Int32:
			return DefaultComparator.getDefaultComparator(Integer.TYPE);
		case Int64:
			return DefaultComparator.getDefaultComparator(Long.TYPE);
		case Single:
			return DefaultComparator.getDefaultComparator(Float.TYPE);
		case String:
			// Unlike the other cases, this builds a new comparator on each call instead of reusing
			// a cached one.
			return new StringIgnoreCaseComparator();
		case Type:
			return DefaultComparator.getDefaultComparator(String.class);
		case Uri:
			return DefaultComparator.getDefaultComparator(String.class);
		default:
			throw new RuntimeException(String.format("Cannot get converter for unsupported DataType %s", dataType.toString()));
		}
	}

	// / <summary>
	// / Gets the <see cref="System.Type"/> for the given <see
	// cref="TypeInformation"/> .
	// / </summary>
	// / <param name="dataType">Information about the <see cref="DataType"/> to
	// get <see cref="System.Type"/> for.</param>
	// / <returns>An appropriate CLR <see cref="System.Type"/> for the given <see
	// cref="DataType"/>.</returns>
	public static Class<?> getType(TypeInformation dataType) {
		// getClrType on TypeInformation also comes here. The array flag picks which switch maps
		// the DataType, so Int32 gives int.class and Int32Array gives int[].class.
		if (dataType.isArray()) {
			return getArrayType(dataType.getDataType());
		} else {
			return getScalarType(dataType.getDataType());
		}
	}

	public static TypeInformation getTypeInformation(Class<?> type) {

		// Array classes recurse on the component type and wrap its kind in a new TypeInformation
		// marked as an array, so int[].class gives (Int32, array). The result is a fresh instance,
		// not Int32Array, so identity tests against the constants do not match it. int[][].class
		// collapses to the same one-level array.
		if (type.isArray()) {
			TypeInformation scalarType = getTypeInformation(type.getComponentType());
			return new TypeInformation(scalarType.getDataType(), true);

		} else {
			TypeInformation typeInformation = clrTypes.get(type);
			if (typeInformation == null)
				throw new RuntimeException("TypeInformation is not available for CLR type " + type);

			return typeInformation;
		}
	}

	// / <summary>
	// / Gets a CLR <see cref="System.Type"/> for a given <see cref="DataType"/>.
	// / </summary>
	// / <param name="dataType">The desired data type.</param>
	// / <returns>The CLR <see cref="System.Type"/> for the given <see
	// cref="DataType"/>.</returns>
	private static Class<?> getScalarType(DataType dataType) {
		// Numeric, boolean and char kinds map to primitive classes. Type and Uri map to
		// String.class, so getTypeInformation on the result gives String rather than the original
		// kind. Null maps to Object.class, while Decimal and Void have no case and throw.
		switch (dataType) {
		case Blob:
			return byte[].class;
		case Boolean:
			return Boolean.TYPE;
		case Byte:
			return Byte.TYPE;
		case Char:
			return Character.TYPE;
		case DateTime:
			return java.util.Date.class;
		case Double:
			return Double.TYPE;
		case Guid:
			return UUID.class;
		case Int16:
			return Short.TYPE;
		case Int32:
			return Integer.TYPE;
		case Int64:
			return Long.TYPE;
		case Single:
			return Float.TYPE;
		case String:
			return String.class;
		case Type:
			return String.class;
		case Uri:
			return String.class;
		case Null:
			return Object.class;
		default:
			throw new RuntimeException(String.format("Unsupported data type %s", dataType.toString()));
		}
	}

	// / <summary>
	// / Gets a CLR <see cref="System.Type"/> for a given <see cref="DataType"/>.
	// / </summary>
	// / <param name="dataType">The desired data type.</param>
	// / <returns>The CLR <see cref="System.Type"/> for the given <see
	// cref="DataType"/>.</returns>
	private static Class<?> getArrayType(DataType dataType) {
		// Blob and Byte both map to byte[].class here, as scalar Blob does in getScalarType, so
		// these three cases share one Java class. Decimal and Void throw as in getScalarType.
		switch (dataType) {
		case Blob:
			return byte[].class;
		case Boolean:
			return boolean[].class;
		case Byte:
			return byte[].class;
		case Char:
			return char[].class;
		case DateTime:
			return Date[].class;
		case Double:
			return double[].class;
		case Guid:
			return UUID[].class;
		case Int16:
			return short[].class;
		case Int32:
			return int[].class;
		case Int64:
			return long[].class;
		case Single:
			return float[].class;
		case String:
			return String[].class;
		case Type:
			return String[].class;
		case Uri:
			return String[].class;
		case Null:
			return Object[].class;
		default:
			throw new RuntimeException(String.format("Unsupported data type %s", dataType.toString()));
		}
	}

	/**
	 * Lookup is exact and case-sensitive: "nvarchar[]" yields StringArray, while "Int32" and
	 * "VARCHAR" are absent and raise DataTypeException, as does a null name.
	 */
	public static TypeInformation getDataType(String typeName) {
		TypeInformation dataType = dataTypeNames.get(typeName);
		if (dataType == null) {
			throw new DataTypeException(String.format("Data type %s not found", typeName));
		}
		return dataType;
	}

	/**
	 * Pairs a type with its rank and the set of target types it may not be implicitly converted
	 * to. getCompatibleType reads the rank of both sides and the set of the lower-ranked side.
	 */
	private static class TypePrecedence {
		private TypeInformation type;
		private int precedence;
		private HashSet<TypeInformation> explicitConversions;

		public TypePrecedence(TypeInformation type, int precedence, TypeInformation[] explicitConversionsTo) {

			this.explicitConversions = new HashSet<TypeInformation>();
			this.type = type;
			this.precedence = precedence;

			// Copying into a HashSet makes canImplicitelyConvertTo a set lookup, and duplicate
			// entries collapse.
			for (TypeInformation explicitConversion : explicitConversionsTo) {
				explicitConversions.add(explicitConversion);
			}
		}

		public TypeInformation getDataType() {
			return type;
		}

		public int getPrecedence() {
			return precedence;
		}

		/**
		 * Returns true for every target absent from the set, so an empty list allows conversion to
		 * any type. Membership is by identity, as TypeInformation has no equals.
		 */
		public boolean canImplicitelyConvertTo(TypeInformation to) {
			return !explicitConversions.contains(to);
		}
	}

}
