/*
 * Checks the conversions done by Convert.changeType and its to* helpers: numeric narrowing,
 * strings to numbers, booleans and dates, DBNull passing through unchanged, and the errors for an
 * unsupported target and an out-of-range string.
 */
package telletix.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import telletix.data.query.DBNull;

public class ConvertTest {

	@Test
	public void changeTypeConvertsToTheTargetType() {
		// Numeric narrowing wraps around: 200 − 256 = −56.
		assertEquals((byte) -56, Convert.changeType(200, Byte.class));
		assertEquals(12, Convert.changeType("12", Integer.TYPE));
		// The string "1" converts to false, not true.
		assertEquals(false, Convert.changeType("1", Boolean.class));
		assertEquals(new BigDecimal("2.5"), Convert.changeType("2.5", BigDecimal.class));
		assertSame(DBNull.Value, Convert.changeType(DBNull.Value, Long.class));
	}

	@Test
	public void datesAreParsedFromTheirStringForms() {
		// GregorianCalendar uses the default time zone, the same zone the parsed forms are read
		// in.
		Date expected = new GregorianCalendar(2024, Calendar.MARCH, 5, 10, 30, 0).getTime();
		assertEquals(expected, Convert.changeType("2024-03-05 10:30:00", Date.class));
		assertEquals(expected, Convert.toDate(new java.sql.Timestamp(expected.getTime()).toString()));
		assertEquals(expected, Convert.toDate(expected.toString()));
	}

	@Test(expected = InvalidOperationException.class)
	public void anUnsupportedTargetFails() {
		Convert.changeType(1, String.class);
	}

	@Test(expected = NumberFormatException.class)
	public void aStringOutOfRangeForByteFails() {
		// Unlike the int 200 above, the string "200" is range-checked and rejected.
		Convert.toByte("200");
	}
}
