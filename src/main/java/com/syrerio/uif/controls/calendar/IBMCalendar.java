package com.syrerio.uif.controls.calendar;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Abstract Calendar base that does roll, add and the actual minimum and maximum in plain
 * millisecond arithmetic, leaving field computation to subclasses.
 */
public abstract class IBMCalendar extends Calendar {

	private static String      copyright = 
"Licensed Materials-Property of Acme, 5697-B83\n\n"
+"(C)Copyright Acme Inc 1997,1998,1999\n"
+"(C)Copyright Widget Works, an Acme company 1997,1998,1999\n\n"
+"All rights reserved\n\n"
+"US Government Users Restricted Rights:\n" 
+"\tUse, duplication, or disclosure restricted\n" 
+"\tby GSA ADP Schedule Contract with Acme Inc";

	static private final int	SECOND_MS       = 1000;
	static private final int	MINUTE_MS        = 60*SECOND_MS;
	static private final int	HOUR_MS          = 60*MINUTE_MS;
	/**
	 * 24 hours is 86,400,000 ms and a week is 604,800,000 ms. Both fit in an int, but they are
	 * kept long so that products with them are computed in long.
	 */
	static private final long	DAY_MS           = 24*HOUR_MS;
	static private final long	WEEK_MS         = 7*DAY_MS;


	protected IBMCalendar(TimeZone zone, Locale aLocale) {
		super(zone, aLocale);
	}
   /**
    * Comparing this calendar with itself gives false. Anything that is neither a Calendar nor a
    * Date, including null, throws.
    */
   public boolean before(Object when) {
		if (this == when) {
			return false;
		}
		if (when instanceof Calendar) {
			return getTime().before(((Calendar)when).getTime());
		} else if (when instanceof Date) {
			return getTime().before((Date)when);
		} else {
			throw new IllegalArgumentException("argument must be a non-null Calendar or Date");
		}
	}
    public boolean after(Object when) {
		if (this == when) {
			return false;
		}
		if (when instanceof Calendar) {
			return getTime().after(((Calendar)when).getTime());
		} else if (when instanceof Date) {
			return getTime().after((Date)when);
		} else {
			throw new IllegalArgumentException("argument must be a non-null Calendar or Date");
		}
	}

    /**
     * Two calendars are equal only if they are the same class and agree on instant, leniency,
     * first day of week, minimal days in the first week and time zone.
     */
    public boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}
		if (anObject != null && getClass() == anObject.getClass()) {
			Calendar cal = (Calendar)anObject;
			if (getTimeInMillis() == cal.getTime().getTime() &&
				isLenient() == cal.isLenient() && 
				getFirstDayOfWeek() == cal.getFirstDayOfWeek() &&
				getMinimalDaysInFirstWeek() == cal.getMinimalDaysInFirstWeek() &&
				getTimeZone().equals(cal.getTimeZone())) {
				return true;
			}
		}
		return false;
	}

	public int getActualMaximum(int field) {
		int result;
		switch (field) {
		  case WEEK_OF_YEAR:
			result = weekNumber(getActualMaximum(DAY_OF_YEAR), get(DAY_OF_YEAR), get(DAY_OF_WEEK));
			break;
		  case WEEK_OF_MONTH:
			result = weekNumber(getActualMaximum(DAY_OF_MONTH), get(DAY_OF_MONTH), get(DAY_OF_WEEK));
			break;
		  case DAY_OF_WEEK_IN_MONTH:
			{
				int ndays, dowim;
				ndays = (getMaximum(DAY_OF_WEEK) - getMinimum(DAY_OF_WEEK) + 1);
				// Counts how often a weekday can occur in the longest month span. A 31-day month
				// gives 30/7 + 1 = 5; a 28-day month gives 27/7 + 1 = 4.
				dowim = (getActualMaximum(DAY_OF_MONTH)-1) / ndays;
				result = dowim + 1;
				break;
			}
		  default:
			result = getActualHelper(field, getLeastMaximum(field), getMaximum(field));
			break;
		}
		return result;
	}

	public int getActualMinimum(int field) {
		int result;
		switch (field) {
		  case WEEK_OF_YEAR:
			result = weekNumber(getActualMinimum(DAY_OF_YEAR), get(DAY_OF_YEAR), get(DAY_OF_WEEK));
			break;
		case WEEK_OF_MONTH:
			result = weekNumber(getActualMinimum(DAY_OF_MONTH), get(DAY_OF_MONTH), get(DAY_OF_WEEK));
			break;
		  case DAY_OF_WEEK_IN_MONTH:
			{
				int ndays, dowim;
				ndays = (getMaximum(DAY_OF_WEEK) - getMinimum(DAY_OF_WEEK) + 1);
				dowim = (getActualMinimum(DAY_OF_MONTH)-1) / ndays;
				result = dowim + 1;
				break;
			}
		  default:
			result = getActualHelper(field, getGreatestMinimum(field), getMinimum(field));
			break;
		}
		return result;
	}
    /**
     * Works on a lenient clone, so this calendar's fields stay untouched and out-of-range values
     * roll over instead of throwing. When both bounds are equal, no probing is needed.
     */
    private int getActualHelper(int field, int startValue, int endValue) {
		int result = startValue;
		if (startValue == endValue) {
			result = startValue;
		} else if (startValue != endValue) {
		   // Temporarily set the field to each value on a lenient copy, complete it,
		   // and stop at the first value that does not survive.
			Calendar work = (Calendar)this.clone();
			work.setLenient(true);
			int delta = endValue > startValue? 1 : -1;
			int val = startValue + delta;
			while (result != endValue) {
				work.set(field, val);
			 	if (work.get(field) != val) {
					return result;
				} else {
					result = val;
					val += delta;
				}
			}
		}
		return result;
	}

	public final void roll(int field, boolean up) {
		roll(field, up ? 1 : -1);
	}

	public void roll(int field, int amount) {
		if (amount == 0) {
			return;   // if no amount, nothing gets rolled.
		}
		// We need to complete the calendar.
		complete();    
		switch (field) {
		  case YEAR:
			set(YEAR, internalGet(YEAR) + amount);
			// Clamp the month and day to the actual range of the new year, e.g. day 29 of February
			// in a year without one.
			pinField(MONTH);
			pinField(DATE);
			break;
		  case MONTH:
			{
				int max = getActualMaximum(MONTH);
				// Wraps within the year without changing YEAR. With max 11, month 1 rolled by -3
				// gives -2, then 10.
				int mon = (internalGet(MONTH) + amount) % (max+1);
				if (mon < 0) {
					mon += (max+1);
				}
				set(MONTH, mon);
				pinField(DATE);
				break;
			}
		  case WEEK_OF_YEAR:
			{
				// To roll the week of the year, we first find the day of the week of the
				// first day of the year, then use mod arithmetic on the day of the year.
				// Note that the possibility of the first week and last week of the
				// year only being partial weeks must be taken into account.
				int delta = internalGet(DAY_OF_WEEK) - getFirstDayOfWeek();
				if (delta < 0) {
					delta += 7;
				}
				int offset = (delta - internalGet(DAY_OF_YEAR) + 1) % 7;
				if (offset < 0) {
					offset += 7;
				}
				// offset should now contain the offset in days from the beginning of the year to
				// the first day of the week. Compute the first day of the first week and the number
				// of days from it to the end of the last week.
				int firstDay = 7 - offset < getMinimalDaysInFirstWeek() ? (8 - offset) : (1 - offset);
				int maxDay = getActualMaximum(DAY_OF_YEAR);
				// lastDay is a length, not a day number: the days from firstDay through the end of
				// the week holding maxDay. It is a whole number of weeks, so the modulo below
				// keeps the weekday.
				int lastDay = maxDay + 7 - (maxDay - internalGet(DAY_OF_YEAR) + delta) % 7 - firstDay;
				int day = ((internalGet(DAY_OF_YEAR) + amount*7 - firstDay) % lastDay);
				if (day < 0) {
					day += lastDay;
				}
				day += firstDay;
				// If first or last days of year are partial weeks, they may not exist in the new
				// week
				if (day < 1) {
					day = 1;
				}
				if (day > maxDay) {
					day = maxDay;
				}
				// We have updated the day of the year.  Update the other fields to match the new
				// value. Do not change the day of the week.
				set(DAY_OF_YEAR, day);
				clear(MONTH);    // Help the calendar resolve the date.
			}
			break;
		  case WEEK_OF_MONTH:
			{
				// To roll the week of the month, we first find the day of the week of the
				// first day of the month, then use mod arithmetic on the day of the month.
				// Note that the possibility of the first week and last week of the
				// month only being partial weeks must be taken into account.
				int delta = internalGet(DAY_OF_WEEK) - getFirstDayOfWeek();
				if (delta < 0) {
					delta += 7;
				}
				int offset = (delta - internalGet(DAY_OF_MONTH) + 1) % 7;
				if (offset < 0) {
					offset += 7;
				}
				// offset should now contain the offset in days from the beginning of the month to
				// the first day of the week. Compute the first day of the first week and the number
				// of days from it to the end of the last week.
				int firstDay = 7 - offset < getMinimalDaysInFirstWeek() ? (8 - offset) : (1 - offset);
				int maxDay = getActualMaximum(DAY_OF_MONTH);
				int lastDay = maxDay + 7 - (maxDay - internalGet(DAY_OF_MONTH) + delta) % 7 - firstDay;
				int day = (internalGet(DAY_OF_MONTH) + amount*7 - firstDay) % lastDay;
				if (day < 0) {
					day += lastDay;
				}
				day += firstDay;
				// If first or last days of the month are partial weeks, they may not exist in the new
				// week
				if (day < 1) {
					day = 1;
				}
				if (day > maxDay) {
					day = maxDay;
				}
				// We have updated the day of the month.  Update the other fields to match the new
				// value. Do not change the day of the week.
				set(DAY_OF_MONTH, day);
			}
			break;
		  case DATE:
		  case AM_PM:
		  case MINUTE:
		  case SECOND:
		  case MILLISECOND:
			{
				// These fields wrap using mod arithmetic between their actual minimum and maximum.
				int min = getActualMinimum(field);
				int max = getActualMaximum(field);
				int val = internalGet(field) + amount;
				// Example: MINUTE 58 rolled by 5 with range 0..59 gives 63 % 60 = 3.
				val = (val-min) % (max-min+1);
				if (val < 0) {
					val += (max - min + 1);
				}
				set(field, min+val);
				break;
			}
		  case DAY_OF_YEAR:
			{
				long delta = amount*DAY_MS;   // Amount to increment time
				// min is day 1 of the year at the current time of day. Each day is taken as
				// exactly DAY_MS.
				long min = time - (internalGet(DAY_OF_YEAR) - 1)*DAY_MS;
				int max = getActualMaximum(DAY_OF_YEAR);
				time = (time + delta - min) % (max*DAY_MS);
				if (time < 0) {
					time += max*DAY_MS;
				}
				setTimeInMillis(time+min);
				break;
			}
		  case DAY_OF_WEEK:
			{
				long delta = amount*DAY_MS;   // Amount to increment time
				int dow = internalGet(DAY_OF_WEEK) - getFirstDayOfWeek();
				if (dow < 0) {
					dow += 7;
				}
				// Position of the current day in the week that begins on getFirstDayOfWeek(),
				// 0..6.
				long min = time - dow*DAY_MS;	// Start of the current week
				time = (time + delta - min) % WEEK_MS;
				if (time < 0) {
					time += WEEK_MS;
				}
				setTimeInMillis(time+min);
				break;
			}
		  case DAY_OF_WEEK_IN_MONTH:
			{
				long delta = amount*WEEK_MS;	// Amount to increment time
				// dowim is zero-based here. min is the same weekday within the first 7 days of the
				// month, and max spans every such weekday in the month. Day 10 of a 31-day month:
				// dowim 1, lastDowim 3, a 5-week span. Rolling by 4 lands on day 3.
				int dowim = (internalGet(DAY_OF_MONTH) - 1)/7;
				int lastDowim = (getActualMaximum(DAY_OF_MONTH) - internalGet(DAY_OF_MONTH))/7;
				long min = time - dowim*WEEK_MS;	// First day of first full week
				long max = (dowim + lastDowim + 1)*WEEK_MS;		// ms from start of month.
				time = (time + delta - min) % max;
				if (time < 0) {
					time += max;
				}
				setTimeInMillis(time+min);
				break;
			}
		  case HOUR:
		  case HOUR_OF_DAY:
			{
				Date temp = getTime();
				int oldValue = internalGet(field);
				int max = getActualMaximum(field);
				// The field is not set directly. The time moves by whole hours. HOUR_OF_DAY 22
				// rolled by 5 with max 23 gives 3, a shift of -19 hours, staying on the same day.
				int newValue = (oldValue + amount) % (max+1);
				if (newValue < 0) {
					newValue += max+1;
				}
				setTime(new Date(temp.getTime() + (HOUR_MS * (newValue-oldValue))));
				break;
			}
		  default:
			   throw new IllegalArgumentException("Field cannot be rolled");
		}
	}

	public void add(int field, int amount) {
		if (amount == 0) {
			return;
		}
		// Held in a long so multiplying by the unit lengths below cannot overflow an int.
		long lAmt = amount;
		switch (field) {
		  case YEAR:
			set(YEAR, get(YEAR) + amount);
			// This test handles leap years, etc. properly in lenient mode.
			pinField(DATE);
			return;
		  case MONTH:
			{
				int month = get(MONTH) + amount;
				int year = get(YEAR);
				int max = getMaximum(MONTH)+1;
				if (month >= 0) {
					year += month/max;
					month = month % max;
				} else {
					// Floors the year carry for negative months. Month 1 plus -14 gives -13: the
					// year changes by -1/12 - 1 = -2 and the month becomes 11.
					year += (month+1)/max - 1;
					month = month % max;
					if (month < 0) {
						month += max;
					}
				}
				set(YEAR, year);
				set(MONTH, month);
				// This test handles leap years, etc. properly in lenient mode.
				pinField(DATE);
			}
			return;
		  case WEEK_OF_YEAR:
		  case WEEK_OF_MONTH:
		  case DAY_OF_WEEK_IN_MONTH:
			lAmt *= WEEK_MS;	// Weeks are always 7 days
			break;
		  case DATE:
		  case DAY_OF_YEAR:
		  case DAY_OF_WEEK:
			lAmt *= DAY_MS;
			break;
		  case AM_PM:
			lAmt *= 12*HOUR_MS;
			break;
		  case HOUR:
		  case HOUR_OF_DAY:
			lAmt *= HOUR_MS;
			break;
		  case MINUTE:
			lAmt *= MINUTE_MS;
			break;
		  case SECOND:
			lAmt *= SECOND_MS;
			break;
		  case MILLISECOND:  // nothing required
			break;
		  default:
			throw new IllegalArgumentException("");  // internal error,  not valid calendar field
		}
		setTimeInMillis(getTimeInMillis() + lAmt);
	}

	/**
	 * A style of -1 means that part is left out of the pattern.
	 */
	public static DateFormat getDateFormat(Calendar cal, int style, Locale loc) {
		return getDateTimeFormat(cal, loc, style, -1);
	}
	public static DateFormat getTimeFormat(Calendar cal, int style, Locale loc) {
		return getDateTimeFormat(cal, loc, -1, style);
	}
	public static DateFormat getDateTimeFormat(Calendar cal, int dateStyle, int timeStyle, Locale loc) {
		return getDateTimeFormat(cal, loc, dateStyle, timeStyle);
	}
	/**
	 * Only a GregorianCalendar subclass may lack a bundle. It then gets plain locale symbols.
	 */
	public static DateFormatSymbols getDateFormatSymbols(Calendar cal, Locale loc) {
		ResourceBundle rb = null;
		try {
			rb = getDateFormatBundle(cal, loc);
		} catch (MissingResourceException e) {
	   	  // Only a missing bundle for a GregorianCalendar sub-class is tolerated.
			if (cal instanceof GregorianCalendar==false) {  
				throw e;
			}
			// Fall through
		}
		return getDateFormatSymbols(rb, loc);
	}
	private static DateFormatSymbols getDateFormatSymbols(ResourceBundle dfb, Locale loc) {
		DateFormatSymbols symbols = new DateFormatSymbols(loc);
		if (dfb != null) {
			try {
				String[] array = dfb.getStringArray("DayNames");
				// Short names start as the full names and are replaced by the abbreviations only
				// if those are present. Each resource group is applied independently.
				symbols.setWeekdays(array); 
				symbols.setShortWeekdays(array);
				symbols.setShortWeekdays(dfb.getStringArray("DayAbbreviations"));
			} catch (MissingResourceException e) {
				// Fall through on missing resource
			}
			try {
				String[] array = dfb.getStringArray("MonthNames");
				symbols.setMonths(array);  ;  
				symbols.setShortMonths(array);
				symbols.setShortMonths(dfb.getStringArray("MonthAbbreviations"));
			} catch (MissingResourceException e) {
				// Fall through on missing resource
			}
			try {
				symbols.setEras(dfb.getStringArray("Eras"));
			} catch (MissingResourceException e) {
				// Fall through on missing resource.
			}
		}
		return symbols;
	}
	/**
	 * Return the DateFormat instance and all necessary attached objects for proper formatting.
	 */
	private static DateFormat getDateTimeFormat(Calendar cal, Locale loc, int dateStyle, int timeStyle) {
		DateFormat fmt;
		ResourceBundle dtfb = getDateFormatBundle(cal, loc);
		if (dtfb != null) {
		   // We have the resource bundle so now create the Format instance directly.
			DateFormatSymbols symbols = getDateFormatSymbols(dtfb, loc);
			try {
				// Layout used: time styles at 0..3, date styles at 4..7, and at 8 a combining
				// pattern with {0} for time and {1} for date.
				String[] patterns = dtfb.getStringArray("DateTimePatterns");
				String   pattern;
            	if (timeStyle >= 0 && dateStyle >= 0) {
					Object args[] = { patterns[timeStyle], patterns[dateStyle+4] };
					pattern = MessageFormat.format(patterns[8], args);
				} else if (timeStyle >= 0) {
					pattern = patterns[timeStyle];
				} else if (dateStyle >= 0) {
					pattern = patterns[dateStyle+4];  	   
				} else {
					throw new IllegalArgumentException("No date or time style specified");
				}
				fmt = new SimpleDateFormat(pattern, symbols); 
			} catch (MissingResourceException e) {
				// Reached when the bundle has no DateTimePatterns. The bundle's symbols are still
				// applied.
				fmt = getJdkFormat(dateStyle, timeStyle, loc);
				// Set the resource DateFormatSymbols so that user defined day names are
			   // proper.
				((SimpleDateFormat)fmt).setDateFormatSymbols(symbols);
			}
		} else {
			// Use the default SimpleDateFormat instance.
			fmt = getJdkFormat(dateStyle, timeStyle, loc);
		}
		// Tie to this Calendar.
		fmt.setCalendar(cal);
		return fmt;
	}
	/**
	 * The JDK's date, time or date-time instance; a style of -1 leaves that part out.
	 */
	private static DateFormat getJdkFormat(int dateStyle, int timeStyle, Locale loc) {
		if (timeStyle < 0) {
			return DateFormat.getDateInstance(dateStyle, loc);
		} else if (dateStyle < 0) {
			return DateFormat.getTimeInstance(timeStyle, loc);
		}
		return DateFormat.getDateTimeInstance(dateStyle, timeStyle, loc);
	}

	/**
	 * Returns a resource bundle containing the initialization strings for the DateFormat and DateFormatSymbols
	 * objects.
	 */
	private static ResourceBundle getDateFormatBundle(Calendar cal, Locale loc) 
											throws MissingResourceException {
		// Example: a class a.b.FooCalendar maps to the bundle a.b.resources.FooCalendarSymbols.
		String calClass = cal.getClass().getName();
		// The bundle is named <package>.resources.<ClassName>Symbols.
		String dfcName = calClass.substring(calClass.lastIndexOf('.') + 1);
		String bndlRsrcName = calClass.substring(0, calClass.lastIndexOf('.') + 1)  // Package name
							+   "resources." + dfcName + "Symbols"; 
		ResourceBundle dfb = null;
		try {
			dfb = ResourceBundle.getBundle(bndlRsrcName, loc);
		} catch (MissingResourceException e) {
			// Only a missing bundle for a GregorianCalendar sub-class is tolerated.
			if (cal instanceof GregorianCalendar==false) {
				throw e;
			}
			// Fall-through
		}
		// Null only for a GregorianCalendar subclass with no bundle; any other class rethrows.
		return dfb;
	}
	/**
	 * Helper method for add that makes sure that the given field is pinned within its bounds.
	 */
	protected void pinField(int field) { 
		int max = getActualMaximum(field);
		int min = getActualMinimum(field);
		// Reads the raw fields[] value, so it sees what set() stored without recomputing it.
		if (fields[field] > max) {
			set(field, max);
		} else if (fields[field] < min) {
			set(field, min);
		}
	}
	/**
	 * Helper function for week of year and week of month calculations that correctly
	 * calculates the week of year or week of month. 
	 * This method uses dayOfPeriod as the desired day.
	 */
	protected final int weekNumber(int dayOfPeriod, int dayOfWeek) {
		return weekNumber(dayOfPeriod, dayOfPeriod, dayOfWeek);
	}

	/**
	 * Helper function for week of year and week of month calculations that correctly
	 * calculates the week of year or week of month for a given desiredDay, using the
	 * day of week of dayOfPeriod as reference.
	 */

	protected int weekNumber(int desiredDay, int dayOfPeriod, int dayOfWeek) {
		// Days per week, 7 for a Sunday..Saturday week.
		int ndays = getMaximum(DAY_OF_WEEK) - getMinimum(DAY_OF_WEEK) + 1;
		// offset of the first day of the period from the start of its week
		int dayOfFirstWeek = (dayOfWeek - getFirstDayOfWeek() - dayOfPeriod + 1) % ndays;
		if (dayOfFirstWeek < 0) {
			dayOfFirstWeek += ndays;
		}
		int weekNo = (desiredDay + dayOfFirstWeek - 1) / ndays;
		if ((ndays - dayOfFirstWeek) >= getMinimalDaysInFirstWeek()) ++weekNo;
		return weekNo;
	}
}
