package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.io.Serializable;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Vector;

/**
 *  This holiday calendar class is used to provide current holiday scheduling.
 */
public class ICalendarHoliday implements Serializable, Cloneable, com.syrerio.uif.util.Comparable
{
  private static final String COPYRIGHT =
	"Licensed Materials-Property of Acme Inc, 5697-B83\n\n" +
	"(C)Copyright Acme Inc 1997,1998,1999\n" +
	"(C)Copyright Widgetworks, an Acme Inc company 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Inc";

  /** The name of the holiday */
  protected IString isHolidayName;

  /** The description of the holiday */
  protected String sDescription;
  
  /** The locales to which this holiday applies */
  protected Vector vLocales;
  
  /** This group applies to these days */
  protected int iCalGroup;
  
  /** The first day upon which this holiday occurs (may be the only day) */
  protected Day dayStart;

  /** An empty holiday list */
  private static ICalendarHoliday[] noHolidays = new ICalendarHoliday[0];
  private static final String sRbHolidays = "com.syrerio.uif.Resources.CalendarHolidays";
  private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";

  /** The last day (inclusive) upon which this holiday occurs */
  protected Day dayEnd;
  
  /** Does this holiday become active the night before? */
  protected boolean fSunset;

  /** The repetition scheme of the holiday */
  protected int iRepeat;
  
  /** Is this holiday optional? */
  protected boolean fOptional; 
  
  /** The hashcode for this holiday */
  private int iHashCode;
  
  /** The holiday is determined by a formula*/
  protected ICalendarFormula formulaHoliday;

  /** Holiday holiday type: This holiday is fixed calendar day, month,
   *  and year, and never varies from these day, month, and year values.
   */
  public static final int CALENDRIC = 1;
  
  /** Holiday holiday type: This holiday is on a fixed calendar day,
   *  month, and day, but is observed on a different day, as explained
   *  in the comment for the holiday.
   */
  public static final int OBSERVED = 2;
  
  /** Holiday holiday type: This holiday is based on a formula for
   *  determining the day each year on which it occurs.
   */
  public static final int FORMULA = 3;

  /**
   * Repeat value set by init. getRepeat maps it to the "None" resource key.
   */
  public static final int NONE = 0;
  
  /**
   *  Perform necessary initialization.
   */
  private void init( )
  {
    // With no locales, getLocaleString returns an empty string.
    vLocales = null;
    isHolidayName = new IString( );
    iCalGroup = 7;
    fSunset = false;
    iRepeat = NONE;
    fOptional = false;
    formulaHoliday = null;
  }
  
  
  /**
   *  Determine whether two holidays are equal.
   */
  public boolean equals( Object objHoliday )
  {
    boolean result = false;
    if ( objHoliday == null )
      return( result );
    // An argument that is not an ICalendarHoliday throws ClassCastException.
    ICalendarHoliday testHoliday = (ICalendarHoliday) objHoliday;
    // Equality rests only on the hash code. Two holidays with equal hash codes count as equal, and
    // no field is compared directly.
    if ( hashCode() != testHoliday.hashCode() )
      return( result );
    else
      result = true;
    return( result );
  }
   
  /**
   *  Return the hashcode for this holiday.
   */
  public int hashCode( )
  {
    // Holidays built with the no-argument constructor keep a hash code of 0, so all of them equal
    // one another.
    return( iHashCode );
  }
  
  /**
   *  Initialization constructor.
   */
  public ICalendarHoliday( )
  { 
    init(); 
  }

  public ICalendarHoliday( IString isHolidayName, String sDescription, Day dayStart, Day dayEnd, Vector vLocales, int iCalGroup, boolean fSunset, int iRepeat, boolean fOptional, ICalendarFormula formulaHoliday )
  {
    this.isHolidayName = isHolidayName;
    this.sDescription = sDescription;
    this.dayStart = dayStart;
    this.dayEnd = dayEnd;
    this.vLocales = vLocales;
    this.iCalGroup = iCalGroup;
    this.fSunset = fSunset;
    this.iRepeat = iRepeat;
    this.fOptional = fOptional;
    this.formulaHoliday = formulaHoliday;
    // The hash comes from the start-day text, end-day text and name text joined together.
    // dayStart, dayEnd and isHolidayName must therefore be non-null. Later setter calls, for
    // example setLocales, do not change it.
    iHashCode = dayStart.toString().concat( dayEnd.toString() ).concat( isHolidayName.toString() ).hashCode( );
  }
  /**
   *  Create a clone of this class, which can be manipulated independent
   *  of other instances of ICalendarHoliday.
   *
   *  @return the cloned Object
   */
  public Object clone() 
  { 
    try {
      return super.clone(); 
    } catch (Exception exc) {
      return( null );
    }
  } 

  public String toDebugString() 
  { 
    return ( dayStart.toString() + " to " + dayEnd.toString() + " " +
           isHolidayName.getBaseString() +
           " in " + getLocales() + " " +
           getRepeat() );
  }
 
  public String toString() 
  { 
    return isHolidayName.getBaseString(); 
  }

  public IString toIString() 
  { 
    return isHolidayName; 
  }

  /**
   * Determine whether the specified day is defined in this table memory 
   * as a holiday.
   *
   * @param day day to check
   * @return a ICalendarHoliday object if it is a holiday, or null otherwise
   */
  public ICalendarHoliday isHoliday( Hashtable htDefHoliday, Object day ) 
  {

    ICalendarHoliday iHoliday = null;

    // Matches use the key's equals and hashCode. A null table throws NullPointerException.
    if ( htDefHoliday.containsKey(day) )
      iHoliday = (ICalendarHoliday)htDefHoliday.get(day);

    return( iHoliday );
  }

  /**
   * Return the duration of this holiday.
   *
   * @return the number of days between the starting and ending days
   * 
   */
  public int duration( )
  {
    return( dayStart.getDaysBetween( dayEnd ) );
  }

  /**
   * Return the holidays as a hash table.
   *
   * @param holLocale Reference to the locale with which to populate
   * @return A hashtable of holidays for the given locale, keyed by start day
   * 
   * 
   */
  public Hashtable getHolidays( Locale holLocale )
  {
    // Get list from resource file
    ICalendarHoliday[] iHolidays = noHolidays;
    ListResourceBundle rbHolidays = UFResourceLoader.getBundle( sRbHolidays, holLocale );
    // The "holidays" entry of the bundle must be an ICalendarHoliday array.
    iHolidays = (ICalendarHoliday[]) rbHolidays.getObject( "holidays" );

    Hashtable htHolidays = new Hashtable( );

    for ( int iCounter = 0; iCounter < iHolidays.length; iCounter++ )
    {
      // Every holiday is keyed by its start day, whatever its repeat value. A later holiday with
      // the same start day replaces the earlier one.
      if ( iHolidays[iCounter].iRepeat == ICalendarHoliday.CALENDRIC )
      {
        htHolidays.put( iHolidays[iCounter].dayStart, iHolidays[iCounter] );
      } else {
        htHolidays.put( iHolidays[iCounter].dayStart, iHolidays[iCounter] );
      }
    }

    return( htHolidays );
  }

  /**
   * Return a comma delimited list of locale strings to which this holiday
   * applies.  This method is used for display purposes only.
   *
   * @return A comma delimited list of locale strings
   * 
   * 
   */
  public String getLocaleString( )
  {
    ListResourceBundle rbMisc = UFResourceLoader.getBundle( sRbCal );
    String sLocales = "";
    if ( vLocales != null )
    {
      Enumeration listLocales = vLocales.elements( );
      while ( listLocales.hasMoreElements( ) )
      {
        String sValue = (String) listLocales.nextElement( );
        // The "WW" code is shown as the localized "WorldWide" text.
        if ( sValue.compareTo( "WW" ) == 0 )
          sValue = UFResourceLoader.getString( rbMisc, "WorldWide" );
        sLocales = sLocales + sValue + ", ";
      }
      // Drops the trailing separator, e.g. ["US", "FR"] builds "US, FR, " and returns "US, FR".
      if ( sLocales.endsWith( ", " ) )
      {
        sLocales = sLocales.substring( 0, sLocales.lastIndexOf( ", " ) );
      }
      return( sLocales );
    }
    return( sLocales );
  }

  /**
   * Return the list of locales to which this holiday applies.
   *
   * @return A Vector of the locale strings
   * 
   * 
   */
  public Vector getLocales( )
  {
    return( vLocales );
  }

  /**
   * Set the list of locales to which this holiday applies.
   *
   * @param vInLocales A vector of the locale strings
   * 
   * 
   */
  public void setLocales( Vector vInLocales )
  {
    vLocales = vInLocales;
  }

  /**
   * Return the name of this holiday.
   *
   * @return The holiday name
   */
  public String getName( )
  {
    return( isHolidayName.getBaseString() );
  }

  /**
   * Return the description of this holiday.
   *
   * @return The holiday description
   */
  public String getDescription( )
  {
    return( sDescription );
  }

  /**
   * Return the localized repetition scheme of this holiday.
   *
   * @return The repetition scheme
   */
  public String getRepeat( )
  {
    String sValue = null;
    ListResourceBundle rbMisc = UFResourceLoader.getBundle( sRbCal );
    switch( iRepeat )
    {
      case NONE:
        sValue = "None";
        break;
      case CALENDRIC:
        sValue = "Calendric";
        break;
      case OBSERVED:
        sValue = "Observed";
        break;
      case FORMULA:
        sValue = "Formula";
        break;
      default:
        break;
    }
    return( UFResourceLoader.getString( rbMisc, sValue ) );
  }

  
   
  /**
   * Return the first day of this holiday.
   *
   * @return The initial holiday day
   */
  public Day getStartDay( )
  {
    return( dayStart );
  }

  /**
   * Return the last day of this holiday.
   *
   * @return The final holiday day
   */
  public Day getEndDay( )
  {
    return( dayEnd );
  }

  /**
   * Return whether or not this holiday starts at sunset the day before.
   *
   * @return The boolean value
   */
  public boolean getSunset( )
  {
    return( fSunset );
  }
  
  /**
   * Set whether or not this holiday starts at sunset the day before.
   *
   * @param inSunset The new boolean value
   */
  public void setSunset( boolean inSunset )
  {
    fSunset = inSunset;
  }

  /**
   * Return whether or not this holiday is optional.
   *
   * @return The boolean value
   */
  public boolean getOptional( )
  {
    return( fOptional );
  }
  
  /**
   * Set whether or not this holiday is optional.
   *
   * @param inOptional The new boolean value
   */
  public void setOptional( boolean inOptional )
  {
    fOptional = inOptional;
  }

  /*
   *  Compare two holidays by name, then by locale list, then by start day
   *  and finally by end day.
   */
  public int compareTo( com.syrerio.uif.util.Comparable objCompare ) 
  {
    ICalendarHoliday testHoliday = (ICalendarHoliday) objCompare;
    // Uses the default-locale Collator. Start and end days are compared by their string form, not
    // by date order.
    int result = Collator.getInstance().compare( getName(), testHoliday.getName() );
    if ( result == 0 )
    {
      result = Collator.getInstance().compare( getLocaleString(), testHoliday.getLocaleString() );
      if ( result == 0 )
      {
        result = Collator.getInstance().compare( dayStart.toString(), testHoliday.dayStart.toString() );
        if ( result == 0 )
        {
          result = Collator.getInstance().compare( dayEnd.toString(), testHoliday.dayEnd.toString() );
        }
      }
    }
    return( result );
  }

}
