package telletix.util;

public final class TypeUtils {

	/**
	 * True for the primitive types, which cannot hold null.
	 */
	public static boolean isPrimitiveType(Class<?> type) {
		// False for wrapper types such as Integer, which can hold null.
		return type.isPrimitive();
	}

}
