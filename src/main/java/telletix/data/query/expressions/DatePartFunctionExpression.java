/*
 * Extracts one calendar field from a date as an Int32. The constructor resolves the first
 * argument, a scalar naming a DatePart, into the part field once. Each Evaluate evaluates only the
 * second argument and converts it to a Date. It then reads the chosen field from a Calendar in the
 * JVM's default time zone and locale. A DBNull date yields DBNull.
 */
package telletix.data.query.expressions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentOutOfRangeException;
import telletix.lang.Convert;

public class DatePartFunctionExpression extends BaseFunctionExpression {
    private DatePart _part;

    public DatePartFunctionExpression(Expression part, Expression date)
    {
        // Both arguments go to the base list, so visitors walking the arguments see them; the null
        // checks can only follow super, which must come first.
        super(Arrays.asList(part, date), TypeInformation.Int32);
        if (part == null)
        {
            throw new IllegalArgumentException("part");
        }

        if (date == null)
        {
            throw new IllegalArgumentException("date");
        }
        
        // part must be a ScalarExpression, since its scalar text is read on the next lines.
        ScalarExpression<?> scalar = (part instanceof ScalarExpression) ? (ScalarExpression<?>)part : null;
		boolean found = false;
        String partString = scalar.getScalar().toString();
        
        // Names match DatePart constants ignoring case, so "dayofyear" selects DayOfYear; a name
        // matching no constant is rejected below.
        for (DatePart datePart : DatePart.values())
        {
            if (StringUtils.equalsIgnoreCase(partString, datePart.toString()))
            {
                _part = datePart;
                found = true;
                break;
            }
        }

        if (!found)
        {
            throw new IllegalArgumentException("part");
        }
    }

    @Override
    public String getName() {
        return "DatePart";
    }

    public DatePart getPart() {
        return _part;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        // Index 1 holds the date argument; the part argument at index 0 was used only in the
        // constructor.
        Object dateValue = _argumentExpressions.get(1).Evaluate(tuple);

        if (DBNull.Value.equals(dateValue))
        {
            return DBNull.Value;
        }

        Date date = (Date) Convert.changeType(dateValue, Date.class);
        // The default time zone and locale decide the hour, the day boundaries and the week
        // numbering, so results can differ between JVMs.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int result;
        switch (_part) {

            case Year:
                result = calendar.get(Calendar.YEAR);
                break;
            case Quarter:
                // Calendar.MONTH is zero-based: May is 4, which maps to quarter 2.
                result = GetQuarter(calendar.get(Calendar.MONTH));
                break;
            case Month:
                // Adding 1 turns the zero-based month into 1 for January through 12 for December.
                result = calendar.get(Calendar.MONTH) + 1;
                break;
            case Week:
                // The week number depends on the locale's first day of week and minimal days in
                // the first week.
                result = calendar.get(Calendar.WEEK_OF_YEAR);
                break;
            case Day:
                result = calendar.get(Calendar.DAY_OF_MONTH);
                break;
            case DayOfYear:
                result = calendar.get(Calendar.DAY_OF_YEAR);
                break;
            case WeekDay:
                // Calendar numbers the days from Sunday = 1 to Saturday = 7.
                result = calendar.get(Calendar.DAY_OF_WEEK);
                break;
            case Hour:
                // HOUR_OF_DAY runs from 0 to 23.
                result = calendar.get(Calendar.HOUR_OF_DAY);
                break;
            case Minute:
                result = calendar.get(Calendar.MINUTE);
                break;
            case Second:
                result = calendar.get(Calendar.SECOND);
                break;
            case Millisecond:
                result = calendar.get(Calendar.MILLISECOND);
                break;
            default:
                // Every DatePart constant has a case above, so this is reached only if a new
                // constant is added without one.
                throw new ArgumentOutOfRangeException();
        }

        return result;
    }

    // Maps a zero-based calendar month to its quarter (1-4).
    private static int GetQuarter(int month) {

        // For example, month 2 (March) gives 1 and month 8 (September) gives 3.
        if (month < 3)
            return 1;

        if (month < 6)
            return 2;

        if (month < 9)
            return 3;

        return 4;
    }
}
