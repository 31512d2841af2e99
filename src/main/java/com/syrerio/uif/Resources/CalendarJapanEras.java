/*
 * Provides one bundle key, "eras", whose value lists the eras from oldest to newest. Each era
 * starts on the day after the previous one ends, so from the first era's start onward no date
 * falls in two eras or in none.
 */
package com.syrerio.uif.Resources;

import com.syrerio.uif.controls.calendar.Day;
import com.syrerio.uif.controls.calendar.ICalendarJapan;
import com.syrerio.uif.util.IString;

import java.util.ListResourceBundle;

/**
 * The Japanese eras with their first and last days; the current era has no last day (null).
 */
public class CalendarJapanEras extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{"eras", new ICalendarJapan[] {
			new ICalendarJapan(new Day(1868, 1, 25), new Day(1912, 7, 29), new IString("Meiji")),
			new ICalendarJapan(new Day(1912, 7, 30), new Day(1926, 12, 24), new IString("Taisho")),
			new ICalendarJapan(new Day(1926, 12, 25), new Day(1989, 1, 7), new IString("Showa")),
			new ICalendarJapan(new Day(1989, 1, 8), new Day(2019, 4, 30), new IString("Heisei")),
			new ICalendarJapan(new Day(2019, 5, 1), null, new IString("Reiwa")),
		}},
	};
}
