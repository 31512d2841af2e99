/*
 * Tests ICalendarHoliday. The default instance loads the holidays for a locale into a Hashtable
 * keyed by start Day, and isHoliday looks a day up there. Text getters render locale codes and
 * repeat kinds, and duration counts the days from start to end. compareTo orders by name and then
 * by start day. equals compares name and days but not repeat kind or locales.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.util.IString;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ICalendarHolidayTest {

	/**
	 * Only name, days, repeat kind and locale codes vary; every other constructor argument is the
	 * same fixed value for all holidays built here.
	 */
	private static ICalendarHoliday holiday(String name, Day start, Day end, int repeat, String... locales) {
		return new ICalendarHoliday(new IString(name), "", start, end, new Vector<>(Arrays.asList(locales)), 7,
				false, repeat, false, null);
	}

	@Test
	void bundleHolidaysAreKeyedByStartDay() {
		Hashtable table = new ICalendarHoliday().getHolidays(Locale.US);
		// The US table holds six holidays.
		assertEquals(6, table.size());
		// A Day for 2025 finds the entry, so keys compare as Days.
		ICalendarHoliday christmas = (ICalendarHoliday) table.get(new Day(2025, 12, 25));
		assertEquals("Christmas Day", christmas.getName());
		assertEquals(new Day(2025, 12, 25), christmas.getStartDay());
		// isHoliday returns the holiday stored for that day, and null for a day with no entry.
		assertSame(christmas, christmas.isHoliday(table, new Day(2025, 12, 25)));
		assertNull(christmas.isHoliday(table, new Day(2025, 12, 24)));
		assertEquals("WorldWide", christmas.getLocaleString());
		assertEquals("Calendric", christmas.getRepeat());
		// A one-day holiday has duration 0.
		assertEquals(0, christmas.duration());
	}

	@Test
	void holidayTextsDurationOrderAndEquality() {
		ICalendarHoliday days = holiday("Festival", new Day(2025, 12, 24), new Day(2025, 12, 26),
				ICalendarHoliday.OBSERVED, "US", "WW");
		// December 24 to 26 gives 26 - 24 = 2.
		assertEquals(2, days.duration());
		// Codes are joined with ", " and WW is shown as WorldWide.
		assertEquals("US, WorldWide", days.getLocaleString());
		assertEquals("Observed", days.getRepeat());
		assertEquals("None", new ICalendarHoliday().getRepeat());

		ICalendarHoliday later = holiday("Festival", new Day(2026, 12, 24), new Day(2026, 12, 26),
				ICalendarHoliday.OBSERVED, "US", "WW");
		ICalendarHoliday other = holiday("Another", new Day(2025, 12, 24), new Day(2025, 12, 26),
				ICalendarHoliday.OBSERVED, "US", "WW");
		assertTrue(other.compareTo(days) < 0);      // by name first
		assertTrue(days.compareTo(later) < 0);      // then by start day
		assertEquals(0, days.compareTo(holiday("Festival", new Day(2025, 12, 24), new Day(2025, 12, 26),
				ICalendarHoliday.OBSERVED, "US", "WW")));
		// These are equal although their repeat kinds and locales differ.
		assertEquals(days, holiday("Festival", new Day(2025, 12, 24), new Day(2025, 12, 26),
				ICalendarHoliday.CALENDRIC, "FR"));
		assertNotEquals(days, later);
		assertNotEquals(days, null);
		ICalendarHoliday copy = (ICalendarHoliday) days.clone();
		// clone gives a separate object with the same name.
		assertNotSame(days, copy);
		assertEquals("Festival", copy.getName());
	}
}
