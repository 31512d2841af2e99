/*
 * Provides one bundle key, "holidays", whose value is an array of holidays built by the holiday
 * helper. Each entry lasts a single day because its first and last Day are equal, and each is tied
 * only to the locale code "WW".
 */
package com.syrerio.uif.Resources;

import com.syrerio.uif.controls.calendar.Day;
import com.syrerio.uif.controls.calendar.ICalendarHoliday;
import com.syrerio.uif.util.IString;

import java.util.ListResourceBundle;
import java.util.Vector;

/**
 * The holidays the calendar shows: a few fixed-date holidays kept worldwide ("WW").
 */
public class CalendarHolidays extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	// a one-day holiday on the given date
	private static ICalendarHoliday holiday(String name, String description, int year, int month, int day) {
		Vector locales = new Vector();
		locales.addElement("WW");
		// Two separate Day objects with the same date are passed as the first and last day. The
		// month runs from 1 for January to 12 for December, as Day takes it.
		return new ICalendarHoliday(new IString(name), description, new Day(year, month, day), new Day(year, month, day),
				locales, 7, false, ICalendarHoliday.CALENDRIC, false, null);
	}

	static final Object[][] contents = {
		{"holidays", new ICalendarHoliday[] {
			holiday("New Year's Day", "First day of the year", 2025, 1, 1),
			holiday("Christmas Day", "Christmas", 2025, 12, 25),
			holiday("New Year's Day", "First day of the year", 2026, 1, 1),
			holiday("Christmas Day", "Christmas", 2026, 12, 25),
			holiday("New Year's Day", "First day of the year", 2027, 1, 1),
			holiday("Christmas Day", "Christmas", 2027, 12, 25),
		}},
	};
}
