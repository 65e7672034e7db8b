package telletix.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the date forms the service meets: ISO-8601 text (with or without time, 'T' or space), the
 * string form of java.sql.Timestamp and that of java.util.Date.
 */
public final class DateParser {

	private static final String[] patterns = new String[] {
			"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
			"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
			"EEE MMM dd HH:mm:ss zzz yyyy" };

	/**
	 * The whole text must match one of the patterns; otherwise IllegalArgumentException.
	 */
	public static Date parse(String text) {
		for (String pattern : patterns) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(text, position);
			if (date != null && position.getIndex() == text.length())
				return date;
		}
		throw new IllegalArgumentException(String.format("'%s' is not a valid date", text));
	}

}
