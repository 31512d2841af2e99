package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFExceptionHandler;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This ICalendarField control is a calendar date field: a text field for the date
 * next to a calendar button.  You can enable or disable the control:
 * setEnabled(boolean).  You can also set the locale; if no locale is given, the
 * default calendar preferences are used.  To be notified of date selections, use
 * addPropertyChangeListener(PropertyChangeListener listener).  To get the date, use
 * getDate().  A CalendarPrefs object or Locale object can also be put into the
 * constructor.  This control comes with a default size:
 * Dimension size = icf.getMinimumSize();
 * icf.setSize(size);
 * Furthermore, you can make it non-editable.  To prevent the user from choosing a date
 * earlier than a given day, use setConstrainDate(Date).
 */
public class ICalendarField extends JPanel implements ItemListener 
{
  private static final String COPYRIGHT =
	"Licensed Materials-Property of Acme Inc, 5697-B83\n\n" +
	"(C)Copyright Acme Inc 1997,1998,1999\n" +
	"(C)Copyright Widgetworks, an Acme Inc company 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Inc";
  /** the calendar button */
  private ICalendarButton calButton;
  /** the text field for the date */  
  private JTextField dateField;
  /**
   * Created on the first addPropertyChangeListener call and null until then, so itemStateChanged
   * and removePropertyChangeListener check it before use.
   */
  private PropertyChangeSupport listeners;
  /** a reference to the calendar preferences */
  private CalendarPrefs cp;

  public ICalendarField()
    {
    cp = new CalendarPrefs();
    init();
  }
      
  public ICalendarField( CalendarPrefs cp )
  {
    this.cp = cp;
    init();
  }
      
  public ICalendarField( CalendarPrefs cp, Date initialDate )
  {
    this.cp = cp;
    init();
    // setDate must come after init, because it writes into dateField and calButton, which init
    // creates.
    setDate(initialDate);
  }

  public ICalendarField( Locale calLocale )
  {
    cp = new CalendarPrefs( calLocale );
    init();
  }

  public ICalendarField( Locale calLocale, boolean assignDate )
  {
    cp = new CalendarPrefs( calLocale );
    init();
    if ( assignDate )
      setDate( calButton.getDate() );
  }
  
  public ICalendarField( boolean isEurope, boolean isLimitedPopup, Locale calLocale, TimeZone calTZ )
  {
    cp = new CalendarPrefs( calLocale );
    cp.ivLimitPopup = isLimitedPopup;
    cp.ivCalTZ = calTZ;
    init();
  }
  
  /**
   *  This constructor is compatible with the initial date
   *
   *  @param calLocale Locale in which the button should appear.
   *  @param initialDate Initial value to display in text box
   */
  public ICalendarField( Locale calLocale, Date initialDate )
  {
    cp = new CalendarPrefs( calLocale );
    init();
    // Must follow init, since setDate writes into the components init creates.
    setDate(initialDate);
  }

  private void init()
  {
    // Two equal cells, filled in add order: the text field on the left, the button on the right.
    setLayout( new GridLayout(1,2) );
    calButton = new ICalendarButton( cp );
    calButton.addItemListener( this );

    dateField = new JTextField(8);

    add( dateField );
    add( calButton );
  }


  public void setEditable( boolean edit )
  {
    dateField.setEditable( edit );
  }

  public void setEnabled( boolean enable )
  {
    calButton.setEnabled( enable );
    dateField.setEnabled( enable );
  }

  public void setLocale( Locale aLocale )
  {
    // Reads the date before the locale changes, because getDate parses the text with
    // cp.ivCalLocale. Text written in the old locale's short format could fail to parse, or parse
    // differently, once the new locale is set. setDate then rewrites the text in the new format.
    Date tmpDate = getDate();
    cp.ivCalLocale = aLocale;
    setDate( tmpDate );
    calButton.setLocale( aLocale );
    dateField.setLocale( aLocale );
  }
 
  public Locale getLocale( )
  {
    return cp.ivCalLocale;
  }

  public boolean isEditable()
  {
    return( dateField.isEditable() );
  }
  
  /**
   * Receives ItemEvent from ICalendarButton
   * 
   * @see ItemListener
   */
  public void itemStateChanged( ItemEvent iEvent ) 
    {
    Day selectedDay = null;
    Hashtable selectedItems = (Hashtable)iEvent.getItem();
    // Get only first click value.
    if (selectedItems != null) {
      Enumeration elements = selectedItems.elements();
      if ( elements.hasMoreElements() )
        selectedDay = (Day)elements.nextElement();
    }
  	if (selectedDay != null) {
      // false, so the day is not pushed back to the button that just reported it.
      setDay(selectedDay, false);
      // With a null old value, PropertyChangeSupport fires on every selection, even when the same
      // day is picked again.
      String oldValue = null;
      if ( listeners != null )
        listeners.firePropertyChange( "Date", oldValue,ICalendar.DayToDate( selectedDay ) );
	} else
      dateField.setText( "" );
    }

  public void autoDismiss( boolean auto ) 
    {
    calButton.autoDismiss( auto );
    }

  public void dismiss() 
    {
    calButton.dismiss();
    }

  public void setDay(Day day)
  {
    setDay(day,true);
 	
  }
 	
  /**
   *  Shows the day in the text field and, if requested, passes it on to the calendar button.
   */
  private void setDay(Day day, boolean updateCalendar)
  {
  	// A null day leaves both the text and the button unchanged.
  	if(day==null)
  		return;
    // This is the same short locale format that parseInputDate reads, so getDate can parse back
    // what is shown here.
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,cp.ivCalLocale);
    dateField.setText( df.format( ICalendar.DayToDate( day ) ) );
    if (updateCalendar)
      calButton.setDay(day);
  }
  

  public void setDate( Date date )
  {
    setDay(ICalendar.DateToDay( date ));    
  }

  public void setDate( String date )
  {
    // A null string is ignored. An unparsable string also leaves the field unchanged, because
    // parseInputDate returns null for it.
    if( date == null)
	  return;
    Date inputDate = parseInputDate( date );
    if( inputDate != null )
      setDay( ICalendar.DateToDay( inputDate ) );
  }  

  public Date getDate()
  { 
    // An empty field returns null without calling the parser, so nothing is reported to the
    // exception handler.
    if( dateField.getText() == null || dateField.getText().equals(""))
	  return null;
    else
	  return parseInputDate( dateField.getText() );
  }

  public String toString()
  {
    return dateField.getText();
  }

  public void addPropertyChangeListener( PropertyChangeListener listener )
  {
    if ( listeners == null )
      listeners = new PropertyChangeSupport( this );
    listeners.addPropertyChangeListener( listener );
  }

  public void removePropertyChangeListener( PropertyChangeListener listener )
  {
    if ( listeners != null )
      listeners.removePropertyChangeListener( listener );
  }

  /**
   *  Parses a date string in the short date format of the calendar locale
   *  into a Date object; returns null if it cannot be parsed.
  */
  private Date parseInputDate( String strInDate )
  {
    Date outDate = null;
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,cp.ivCalLocale);
    // Parsing uses the default time zone, the one setDay formats in and ICalendar converts days
    // with, so the parsed date is the shown day's midnight.
    df.setTimeZone(TimeZone.getDefault());
    try {
      outDate = df.parse(strInDate);
    } catch (Exception exc) {
      outDate = null;
      // Parse failures are reported to the handler rather than thrown. The null result means "no
      // date" to callers.
      UFExceptionHandler.GeneralExceptionHandler( exc, true, "ICalendarField( ) caught: " + exc );
    }

    return( outDate ); 
  }
  
  public Dimension getMinimumSize()
  {
    // Minimum and preferred sizes are the same fixed 120 x 32 pixels.
    return( new Dimension( 120, 32 ) );
  }
  public Dimension getPreferredSize()
  {
    return( new Dimension( 120, 32 ) );
  }

  /**
   *  Set lower limit for day to be disabled
   *
   *  @param constrainDate Earliest date to choose; all earlier days will become disabled
   */   
  public void setConstrainDate( Date constrainDate )
  {
	calButton.setConstrainDate(constrainDate);  
  }
  
}
