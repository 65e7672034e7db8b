/*
 * Argument guards that throw IllegalArgumentException naming the parameter: checkNotNull rejects
 * null, and checkNotEmptyNull uses StringUtil to reject both null and the empty string.
 */
package telletix.data.entity.utility;

public final class ExceptionHelper {

	public static void checkNotNull(String name, Object param) {
		if (param == null) {
			throw new IllegalArgumentException(String.format("'%s' is null", name));
		}
	}

	public static void checkNotEmptyNull(String name, String param) {
		if (StringUtil.isNullOrEmpty(param)) {
			String msg = String.format("Parameter '%s' cannot be null or empty.", name);
			throw new IllegalArgumentException(msg);
		}
	}
}
