package telletix.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the date forms the service meets: ISO-8601 text (with or without time, 'T' or space), the
 * string form of java.sql.Timestamp and that of java.util.Date.
 */
public final class DateParser {

	private static final String[] patterns = new String[] {
			"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
			"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
			"EEE MMM dd HH:mm:ss zzz yyyy" };

	private static final Pattern FRACTION = Pattern.compile(":\\d{2}\\.(\\d+)");

	/**
	 * The whole text must match one of the patterns; otherwise IllegalArgumentException.
	 */
	public static Date parse(String text) {
		// A null text throws NullPointerException here rather than IllegalArgumentException. The
		// fraction is fixed once, before any pattern is tried, so a long fraction is not read
		// whole as milliseconds.
		String normalised = normaliseFraction(text);
		for (String pattern : patterns) {
			// Locale.US makes day, month and zone names parse in English whatever the default
			// locale is.
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			// Strict parsing makes out-of-range fields, such as month 13, fail instead of rolling
			// over.
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(normalised, position);
			// A pattern may match only a prefix. Requiring the whole text rejects trailing
			// characters, and the next pattern is tried instead.
			if (date != null && position.getIndex() == normalised.length())
				return date;
		}
		throw new IllegalArgumentException(String.format("'%s' is not a valid date", text));
	}

	/**
	 * Brings the fraction of a second to exactly three digits (milliseconds).
	 */
	private static String normaliseFraction(String text) {
		Matcher matcher = FRACTION.matcher(text);
		if (!matcher.find())
			return text;
		// Pads or cuts to three digits: "5" becomes "500" and "1234567" becomes "123". Extra
		// digits are dropped, not rounded.
		String digits = (matcher.group(1) + "00").substring(0, 3);
		// Only the first match is rewritten, and the text around it is kept unchanged.
		return text.substring(0, matcher.start(1)) + digits + text.substring(matcher.end(1));
	}

}
