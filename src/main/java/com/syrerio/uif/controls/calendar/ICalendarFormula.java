package com.syrerio.uif.controls.calendar;

import java.io.Serializable;

/**
 *  Holds a holiday formula definition; it is used through the
 *  ICalendarHoliday class.
 */
public class ICalendarFormula implements Serializable
{
  private static final String COPYRIGHT =
	"Licensed Materials-Property of Acme Inc, 5697-B83\n\n" +
	"(C)Copyright Acme Inc 1997,1998,1999\n" +
	"(C)Copyright Widgetworks, an Acme Inc company 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Inc";
  protected String sFormulaName;     	// name of holiday formula
  protected int iCalStyle;				// Calendric or Observed

  /** The holiday bundle name */
  private static final String sRbHolidays = "com.syrerio.uif.Resources.CalendarHolidays";
  /** The calendar resource bundle name */
  private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";
  /**
   * A resource-style path that always uses "/", whatever the platform.
   */
  private static final String sSerHoliday = "/dat/com/syrerio/uif/core/ICalendarHolidays.ser";
  /**
   * Uses the platform file separator and falls back to "/" when the property is not set.
   */
  private static final String PREFS_FILE = "controls" + System.getProperty( "file.separator", "/" ) + "ICalendarHolidays.ser";
  
  private static final String DUMMY_HOLIDAY = "01/01/1900";  
}
