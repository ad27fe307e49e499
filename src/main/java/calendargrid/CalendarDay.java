/*
 * One cell of the month grid, with the month and year it belongs to.
 */
package calendargrid;

/** One cell of the month grid; day is 0 for the weekday row and the cells before the 1st. */
public final class CalendarDay {
    public final int day;
    /**
     * Zero-based, as read from Calendar.MONTH.
     */
    public final int month;
    public final int year;

    public CalendarDay(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }
}
