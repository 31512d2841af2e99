package com.syrerio.uif.controls.calendar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The settings an ICalendar is shown with; the preferences dialog edits them.
 */
public class CalendarPrefs {
	/**
	 * Public and written directly; DatePanel replaces it when a country row is chosen. It must not
	 * be null, because DatePanel reads its country and language.
	 */
	public Locale    ivCalLocale;
	/**
	 * Taken when the prefs are created; a later change of the default time zone is not followed.
	 */
	public TimeZone  ivCalTZ = TimeZone.getDefault();
	/** the right-click menu opens the preferences dialog */
	public boolean   ivPopup = true;
	public boolean   ivLimitPopup = false;
	/** holidays are shown in the holiday colour */
	public boolean   ivHolidays = true;
	/** a month chooser is shown */
	public boolean   ivMonthSel = true;
	/** a year chooser is shown */
	public boolean   ivYearSel = true;
	/**
	 * By default day names are abbreviated and month names shown in full.
	 */
	public boolean   ivAbbDays = true;
	public boolean   ivAbbMonths = false;
	/** ICalendar.GREGORIAN or ICalendar.JAPANESE */
	public int       ivCalSubtype = ICalendar.GREGORIAN;
	public String    ivFont = "Dialog";
	public int       ivFontPoints = 12;
	public Color     ivClrForeGround = Color.black;
	public Color     ivClrBackGround = Color.white;
	public Color     ivClrCurrentDay = Color.blue;
	public Color     ivClrSelectedDay = Color.yellow;
	public Color     ivClrWeekend = Color.red;
	public Color     ivClrHoliday = Color.magenta;
	/**
	 * Width 500, height 520.
	 */
	public Dimension ivPrefPanelSize = new Dimension(500, 520);
	public Point     ivPrefPanelLocation = new Point(100, 100);

	public CalendarPrefs() {
		this(Locale.getDefault());
	}
	public CalendarPrefs(Locale calLocale) {
		ivCalLocale = calLocale;
	}
}
