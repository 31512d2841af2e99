/*
 * Tests IBMCalendar's own field arithmetic (actual limits, add, roll, before/after/equals) and its
 * static factories for date formats and symbols. TestCalendar supplies only the conversions and
 * the fixed field limits, and forwards each of them to a private UTC GregorianCalendar. Every
 * other result the tests see is therefore inherited. The format tests compare a plain
 * GregorianCalendar, which gets the JDK's patterns, with subclasses whose names and patterns come
 * from their symbols bundles. PlainCalendar's bundle has month names only.
 */
package com.syrerio.uif.controls.calendar;

import static java.util.Calendar.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** A calendar system of a caller: IBMCalendar with field computation delegated to a GregorianCalendar. */
class TestCalendar extends IBMCalendar {
	/**
	 * One zone serves both the superclass and the worker, so millisecond values and formatted
	 * times do not depend on the machine's default zone.
	 */
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	/**
	 * A per-instance worker that does all field and time conversion; it is mutable, so each copy
	 * needs its own (see clone).
	 */
	private GregorianCalendar greg = new GregorianCalendar(UTC, Locale.US);

	TestCalendar(int year, int month, int day) {
		// The month is a zero-based Calendar constant such as FEBRUARY, while the day is
		// one-based.
		super(UTC, Locale.US);
		set(year, month, day);
	}
	protected void computeTime() {
		// Clearing first resets the milliseconds and any field left by an earlier call, so the
		// result depends only on the six fields passed next.
		greg.clear();
		greg.set(internalGet(YEAR), internalGet(MONTH), internalGet(DATE), internalGet(HOUR_OF_DAY),
				internalGet(MINUTE), internalGet(SECOND));
		// Storing into Calendar's protected time field is how computeTime reports its result.
		time = greg.getTimeInMillis();
	}
	protected void computeFields() {
		greg.setTimeInMillis(time);
		// Copies every standard field, including derived ones such as DAY_OF_WEEK and
		// WEEK_OF_MONTH, and marks each as set so later get calls read them without recomputing.
		for (int i = 0; i < FIELD_COUNT; i++) {
			fields[i] = greg.get(i);
			isSet[i] = true;
		}
	}
	public Object clone() {
		// super.clone copies the greg reference; replacing it with a clone keeps the copy's
		// computations from moving the original's worker.
		TestCalendar copy = (TestCalendar) super.clone();
		copy.greg = (GregorianCalendar) greg.clone();
		return copy;
	}
	/**
	 * The four limit methods forward GregorianCalendar's fixed limits; getActualMaximum and
	 * getActualMinimum are not overridden, so the per-month values asserted for them are
	 * inherited.
	 */
	public int getMinimum(int field) {
		return greg.getMinimum(field);
	}
	public int getMaximum(int field) {
		return greg.getMaximum(field);
	}
	public int getGreatestMinimum(int field) {
		return greg.getGreatestMinimum(field);
	}
	public int getLeastMaximum(int field) {
		return greg.getLeastMaximum(field);
	}
}

/** Has a symbols bundle without DateTimePatterns. */
class PlainCalendar extends TestCalendar {
	PlainCalendar() {
		// Fixed at 2023-01-01 so the formatted result is known: January maps to the bundle's first
		// month name.
		super(2023, JANUARY, 1);
	}
}

class IBMCalendarTest {

	/**
	 * MONTH is zero-based, hence the +1; parts are not zero-padded, so February 28 2023 gives
	 * "2023-2-28".
	 */
	private static String ymd(Calendar c) {
		return c.get(YEAR) + "-" + (c.get(MONTH) + 1) + "-" + c.get(DATE);
	}

	@Test
	void actualMaximumAndMinimum() {
		TestCalendar feb = new TestCalendar(2023, FEBRUARY, 15);
		assertEquals(28, feb.getActualMaximum(DAY_OF_MONTH));
		// 2024 is a leap year, so its February has 29 days.
		assertEquals(29, new TestCalendar(2024, FEBRUARY, 15).getActualMaximum(DAY_OF_MONTH));
		assertEquals(31, new TestCalendar(2023, JANUARY, 15).getActualMaximum(DAY_OF_MONTH));
		assertEquals(1, feb.getActualMinimum(DAY_OF_MONTH));
		// February 2023 starts on a Wednesday: with US Sunday-first weeks its days fall in 1-4,
		// 5-11, 12-18, 19-25 and 26-28, which gives 5 weeks, while 28 days hold exactly 4 of each
		// weekday.
		assertEquals(5, feb.getActualMaximum(WEEK_OF_MONTH));
		assertEquals(4, feb.getActualMaximum(DAY_OF_WEEK_IN_MONTH));
	}

	@Test
	void addKeepsTheDayWithinTheMonth() {
		TestCalendar cal = new TestCalendar(2023, JANUARY, 31);
		// January 31 plus one month clamps to February 28 rather than spilling into March; the
		// clamped 28 then persists through the later steps.
		cal.add(MONTH, 1);
		assertEquals("2023-2-28", ymd(cal));
		// Going 14 months back from February 2023 crosses two year boundaries and lands in
		// December 2021.
		cal.add(MONTH, -14);
		assertEquals("2021-12-28", ymd(cal));
		// Adding days carries into the month and the year: December 28 plus 4 is January 1.
		cal.add(DATE, 4);
		assertEquals("2022-1-1", ymd(cal));
		cal.add(YEAR, 2);
		assertEquals("2024-1-1", ymd(cal));
	}

	@Test
	void rollWrapsWithinTheLargerField() {
		TestCalendar cal = new TestCalendar(2023, FEBRUARY, 28);
		// Rolling DATE wraps inside February without touching the month: 28 + 1 becomes 1, and
		// rolling down from 1 gives 28.
		cal.roll(DATE, 1);
		assertEquals("2023-2-1", ymd(cal));
		cal.roll(DATE, false);
		assertEquals("2023-2-28", ymd(cal));
		// February minus 3 months wraps to November of the same year.
		cal.roll(MONTH, -3);
		assertEquals("2023-11-28", ymd(cal));
		cal.set(MINUTE, 58);
		// Minute 58 + 5 = 63 wraps to 3 while the hour stays at 0, since roll does not carry into
		// a larger field.
		cal.roll(MINUTE, 5);
		assertEquals(3, cal.get(MINUTE));
		assertEquals(0, cal.get(HOUR_OF_DAY));
		// Rolling ERA is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> cal.roll(ERA, 1));
	}

	@Test
	void beforeAfterEquals() {
		TestCalendar early = new TestCalendar(2023, JANUARY, 1);
		TestCalendar late = new TestCalendar(2023, JANUARY, 2);
		assertTrue(early.before(late) && late.after(early));
		// before and after are strict, so an instance is not before itself.
		assertFalse(early.after(late) || early.before(early));
		// before also accepts a Date.
		assertTrue(early.before(late.getTime()));
		assertEquals(early, early.clone());
		assertNotEquals(early, late);
		GregorianCalendar greg = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
		greg.setTime(early.getTime());
		// The same instant held by a different calendar class is not equal.
		assertNotEquals(early, greg);
		// A null argument throws IllegalArgumentException rather than returning false.
		assertThrows(IllegalArgumentException.class, () -> early.before(null));
	}

	@Test
	void formatsForGregorianCalendar() {
		// For a plain GregorianCalendar the factories return the JDK's own formats, and the
		// calendar passed in becomes the format's calendar as the same instance.
		GregorianCalendar greg = new GregorianCalendar();
		DateFormat date = IBMCalendar.getDateFormat(greg, DateFormat.SHORT, Locale.US);
		assertEquals("M/d/yy", ((SimpleDateFormat) date).toPattern());
		assertSame(greg, date.getCalendar());
		DateFormat time = IBMCalendar.getTimeFormat(greg, DateFormat.SHORT, Locale.US);
		// The result is compared with the JDK's own short time pattern instead of a literal, so
		// the check holds for whatever US pattern the JDK uses.
		assertEquals(((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US)).toPattern(),
				((SimpleDateFormat) time).toPattern());
		DateFormat both = IBMCalendar.getDateTimeFormat(greg, DateFormat.SHORT, DateFormat.SHORT, Locale.US);
		assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.US), both);
		assertEquals("January", IBMCalendar.getDateFormatSymbols(greg, Locale.US).getMonths()[0]);
	}

	@Test
	void formatsForSubclassFromItsBundle() {
		TestCalendar cal = new TestCalendar(2023, MARCH, 5);
		DateFormat date = IBMCalendar.getDateFormat(cal, DateFormat.LONG, Locale.US);
		// For a subclass the pattern and month names come from its symbols bundle: March, month
		// index 2, shows as Month3, and the SHORT date-time pattern yields year-month-day with a
		// 24-hour time.
		assertEquals("5 Month3 2023", date.format(cal.getTime()));
		DateFormat both = IBMCalendar.getDateTimeFormat(cal, DateFormat.SHORT, DateFormat.SHORT, Locale.US);
		assertEquals("2023-03-05 00:00", both.format(cal.getTime()));
		assertEquals("Month1", IBMCalendar.getDateFormatSymbols(cal, Locale.US).getMonths()[0]);
		// a bundle without DateTimePatterns: the JDK's date format with the bundle's names
		PlainCalendar plain = new PlainCalendar();
		DateFormat plainDate = IBMCalendar.getDateFormat(plain, DateFormat.LONG, Locale.US);
		// January is index 0 of PlainCalendarSymbols' MonthNames, "First", placed in the JDK's US
		// LONG pattern.
		assertEquals("First 1, 2023", plainDate.format(plain.getTime()));
	}
}
