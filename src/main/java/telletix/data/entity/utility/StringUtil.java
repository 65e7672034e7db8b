/*
 * Reports whether a string is null or has zero length.
 */
package telletix.data.entity.utility;

public final class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return ((str == null) || (str.length() == 0));
	}

}
