/*
 * A ListResourceBundle with one key, MonthNames: twelve month names plus an empty thirteenth
 * entry, matching the thirteen month slots of DateFormatSymbols.
 */
package com.syrerio.uif.controls.calendar.resources;

import java.util.ListResourceBundle;

/** Symbols of PlainCalendar: month names only. */
public class PlainCalendarSymbols extends ListResourceBundle {
	public Object[][] getContents() {
		return new Object[][] {
			{"MonthNames", new String[] {"First", "Second", "Third", "Fourth", "Fifth", "Sixth",
					"Seventh", "Eighth", "Ninth", "Tenth", "Eleventh", "Twelfth", ""}},
		};
	}
}
