/*
 * Maps each calendar text key to its English text. Callers look texts up by key, so a key renamed
 * here must also be renamed wherever it is read.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Texts of the calendar, its holidays and its preferences dialog.
 */
public class CalendarResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * DatePanel reads "calCountry" and "calCountryCode" as its two column headers, in that order.
	 * The other keys group by name: tab captions end in "Tab", colour labels start with "calClr",
	 * and holiday table headers start with "calHol".
	 */
	static final Object[][] contents = {
		{"calStyleTab", "Style"},
		{"calDateTab", "Country"},
		{"calPrefTab", "Preferences"},
		{"calHolidayTab", "Holidays"},
		{"calPrefFont", "Font"},
		{"calPrefPoint", "Point Size"},
		{"calPrefColour", "Colours"},
		{"calClrFore", "Foreground"},
		{"calClrBack", "Background"},
		{"calClrCurrent", "Current Day"},
		{"calClrSelected", "Selected Day"},
		{"calClrWeekend", "Weekend"},
		{"calClrHoliday", "Holiday"},
		{"calType", "Calendar"},
		{"calGregorian", "Gregorian"},
		{"calJapanese", "Japanese"},
		{"calAbbDays", "Abbreviate day names"},
		{"calAbbMonths", "Abbreviate month names"},
		{"calCountry", "Country"},
		{"calCountryCode", "Code"},
		{"calShowHolidays", "Show holidays"},
		{"calHolName", "Holiday"},
		{"calHolDate", "Date"},
		{"calHolLocales", "Countries"},
		{"calHolRepeat", "Type"},
		{"WorldWide", "WorldWide"},
		{"None", "None"},
		{"Calendric", "Calendric"},
		{"Observed", "Observed"},
		{"Formula", "Formula"},
		{"calPrefsMenu", "Preferences..."},
		{"calPrefsTitle", "Calendar Preferences"},
	};
}
