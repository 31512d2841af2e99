package com.syrerio.uif.controls.calendar.resources;

import java.util.ListResourceBundle;

/** Symbols of the test calendar system TestCalendar. */
public class TestCalendarSymbols extends ListResourceBundle {
	/**
	 * MonthNames has thirteen entries, as DateFormatSymbols months do; the empty thirteenth suits
	 * a twelve-month calendar.
	 */
	public Object[][] getContents() {
		return new Object[][] {
			{"MonthNames", new String[] {"Month1", "Month2", "Month3", "Month4", "Month5", "Month6",
					"Month7", "Month8", "Month9", "Month10", "Month11", "Month12", ""}},
			// time styles 0..3, date styles 4..7, then {0} time and {1} date joined
			{"DateTimePatterns", new String[] {"HH:mm:ss z", "HH:mm:ss", "HH:mm", "HH:mm",
					"EEEE d MMMM yyyy", "d MMMM yyyy", "d MMM yyyy", "yyyy-MM-dd", "{1} {0}"}},
		};
	}
}
