package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ListResourceBundle;

/**
 *  This class holds the data regarding Japanese gengo, and can convert
 *  a date to its Japanese era year.
 */
public class ICalendarJapan
{
  private static final String COPYRIGHT =
	"Licensed Materials-Property of Acme Inc, 5697-B83\n\n" +
	"(C)Copyright Acme Inc 1997,1998,1999\n" +
	"(C)Copyright Widgetworks, an Acme Inc company 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Inc";

	
	protected IString isName;
  protected Day dayStart, dayEnd;
  
  /** Index of the symbol used for the first year of an era */
  public static final int GANEN = 0;
  
  /** Index of the symbol appended to the later years of an era */
  public static final int NEN = 1;

  /** The Japanese era bundle */
  private static final String sRbJapanEras = "com.syrerio.uif.Resources.CalendarJapanEras";

  /** The symbol bundle */
  private static final String sRbSym = "com.syrerio.uif.Resources.CalendarSymbols";

  /**
   *  Default Constructor
   */
  public ICalendarJapan( )
  {
    isName = new IString( );
    dayStart = dayEnd = null;
  }

  /**
   *  Constructor with parameters
   */
  public ICalendarJapan( Day dayStart, Day dayEnd, IString isName )
  {
    this.isName = isName;
    this.dayStart = dayStart;
    this.dayEnd = dayEnd;
  }

  /**
   *  Return a string representation of this object
   *
   *  @return A space delimited list of the object data
   */
  public String toString( )
  {
    return( isName.toString() + " " + dayStart + " " + dayEnd );
  }

  /**
   *  Return a the name of this era
   *
   *  @return The era name
   */
  public IString getEraName( )
  {
    return( isName );
  }

  /**
   *  Return the start's date
   *
   *  @return The start Date
   */
  public Date getStartDate( )
  {
    return( ICalendar.DayToDate( dayStart ) );
  }
  
  /**
   *  Return the start's day
   *
   *  @return The start Day
   */
  public Day getStartDay( )
  {
    return( dayStart );
  }
  public void setStartDate( Date dateInput )
  {
    dayStart = ICalendar.DateToDay( dateInput );
  }
  public void setStartDay( Day dayStart )
  {
    this.dayStart = dayStart;
  }
  
  /**
   *  Return the end date
   *
   *  @return The end Date
   */
  public Date getEndDate( )
  {
    return( ICalendar.DayToDate( dayEnd ) );
  }

  /**
   *  Return the end day
   *
   *  @return The end Day
   */
  public Day getEndDay( )
  {
    return( dayEnd );
  }
  public void setEndDate( Date dateInput )
  {
    dayEnd = ICalendar.DateToDay( dateInput );
  }
  public void setEndDay( Day dayEnd )
  {
    this.dayEnd = dayEnd;
  }

  /**
   *  Return the Japanese gengo for the passed day
   *
   *  @return The era name with the era year, or null if no era matches
   */
  public IString getEra( Day dayPassed )
  {
    IString isResult = null;
    int iYear, iFirstYear = 0;

    ListResourceBundle rbEras = UFResourceLoader.getBundle( sRbJapanEras );
    // End days filled in below are written into the era objects obtained from the bundle.
    ICalendarJapan[] iEras = (ICalendarJapan[]) rbEras.getObject( "eras" );

    ListResourceBundle rbSym = UFResourceLoader.getBundle( sRbSym );
    // The array needs at least two entries: GANEN (0) and NEN (1).
    IString[] isSymbols = UFResourceLoader.getIStringArray( rbSym, "JapanNen" );

    for ( int i = 0; i < iEras.length; i++ )
    {
      // An era without an end day is treated as lasting until 1/1/2038
      if ( iEras[i].getEndDay() == null )
      {
        GregorianCalendar cal = new GregorianCalendar( );
        cal.setTime( new Date( "1/1/2038" ) );
        iEras[i].setEndDay( new Day( cal ) );
      }
      // Eras are checked in bundle order, and the first one containing the day is used.
      if ( dayPassed.isBetween( iEras[i].getStartDay(), iEras[i].getEndDay() ) )
      {
        iYear = dayPassed.getYear();
        iFirstYear = iEras[i].getStartDay().getYear();

        // Years are counted from 1 at the era's start year. The first year gives "name GANEN
        // symbol", the GANEN symbol taking the place of the number and NEN symbol. E.g. for an era
        // starting in 1989, a day in 1995 gives 1995 - 1989 + 1 = 7, so the result is "name 7 NEN
        // symbol".
        if ( iYear == iFirstYear )
          isResult = iEras[i].getEraName().concat(" ").concat(isSymbols[GANEN]);
        else
          isResult = iEras[i].getEraName().concat(" ").concat(String.valueOf(iYear-iFirstYear+1)).concat(" ").concat(isSymbols[NEN]);
        break;
      }
    }
    // Null when no era contains the day.
    return( isResult );
  }

}
