package com.syrerio.uif.controls.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * One calendar date (year, month 1..12, day of month), without a time of day.
 */
public class Day implements Serializable {
	int ivYear;
	/** 1 for January through 12 for December */
	int ivMonth;
	int ivDayOfMonth;

	public Day(GregorianCalendar cal) {
		// Calendar.MONTH counts from 0, so January's 0 becomes 1.
		this(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}
	/**
	 * @param month 1 for January through 12 for December
	 */
	public Day(int year, int month, int dayOfMonth) {
		ivYear = year;
		ivMonth = month;
		ivDayOfMonth = dayOfMonth;
	}
	public int getYear() {
		return ivYear;
	}
	/**
	 * True when this day lies between first and last, both included.
	 */
	public boolean isBetween(Day first, Day last) {
		// getDaysBetween is 0 for the same day, so both ends count as inside.
		return first.getDaysBetween(this) >= 0 && getDaysBetween(last) >= 0;
	}
	/**
	 * The number of days from this day to the given one: negative when that day is earlier.
	 */
	public int getDaysBetween(Day day) {
		// Fits in an int unless the two days are about 5.8 million years apart.
		return (int) (day.toEpochDay() - toEpochDay());
	}
	// days since 1970-01-01
	private long toEpochDay() {
		// UTC has no daylight saving, so every day is exactly 86,400,000 ms. clear() drops the
		// time fields, leaving midnight.
		GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.clear();
		// Back to the 0-based Calendar month. A lenient calendar rolls an invalid date over, e.g.
		// 2025-02-30 becomes 2025-03-02.
		cal.set(ivYear, ivMonth - 1, ivDayOfMonth);
		// Midnight is an exact multiple of a day, so dates before 1970 divide exactly too:
		// 1969-12-31 gives -86,400,000 / 86,400,000 = -1.
		return cal.getTimeInMillis() / (24 * 60 * 60 * 1000L);
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof Day)) {
			return false;
		}
		Day day = (Day) obj;
		return ivYear == day.ivYear && ivMonth == day.ivMonth && ivDayOfMonth == day.ivDayOfMonth;
	}
	public int hashCode() {
		// 2025-12-25 gives 20251225. Equal days give equal hashes, as equals requires.
		return (ivYear * 100 + ivMonth) * 100 + ivDayOfMonth;
	}
	/**
	 * The date as yyyy-mm-dd.
	 */
	public String toString() {
		// 2025-1-5 gives "2025-01-05"; the year is not padded.
		return ivYear + (ivMonth < 10 ? "-0" : "-") + ivMonth + (ivDayOfMonth < 10 ? "-0" : "-") + ivDayOfMonth;
	}
}
