package telletix.data.query.expressions;

/**
 * DatePart allows you to extract a specific part of date value. Those parts are:
 */
public enum DatePart {
    /**
     * The millisecond
     */
    Millisecond,
    /**
     * The second
     */
    Second,
    /**
     * The minute
     */
    Minute,
    /**
     * 24hour clock hour
     */
    Hour,
    /**
     * week of year 1-53
     */
    Week,
    /**
     * day of the month 1-31
     */
    Day,
    /**
     * The day of the year 1-366
     */
    DayOfYear,
    /**
     * The day of week starting on Sunday
     */
    WeekDay,
    /**
     * The month 1-12
     */
    Month,
    /**
     * The quarter 1-4
     */
    Quarter,
    /**
     * The year
     */
    Year
}
