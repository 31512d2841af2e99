/*
 * A toggle button that shows a shared ICalendar panel in a popup window and reports the chosen
 * days to item listeners. The first click opens a new popup under or over the button. The next
 * click, while the popup shows, disposes it, copies the calendar's selected days into hDays and
 * sends them in an ItemEvent. The date, day, constraint, locale and multi-select accessors all
 * pass straight through to the calendar built in init.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

public class ICalendarButton extends JToggleButton
	implements WindowListener, ActionListener, ItemSelectable {
	private static final String  COPYRIGHT           = 
"Licensed Materials-Property of Acme, 5697-B83\n\n"
+"(C)Copyright Acme Inc 1997,1998,1999\n"
+"(C)Copyright Widget Works, an Acme company 1997,1998,1999\n\n"
+"All rights reserved\n\n"
+"US Government Users Restricted Rights:\n" 
+"\tUse, duplication, or disclosure restricted\n" 
+"\tby GSA ADP Schedule Contract with Acme Inc";
    private static final String  CAL_IMAGE	= "/com/syrerio/uif/controls/images/calendar-schedule_m.gif";
	/**
	 * Built once in init and added to every new popup, so its selection carries over between
	 * openings.
	 */
	protected ICalendar  cal;
    private Window       win;
    /**
     * Looked up on the first open only, and this button registers as its listener then, so
     * windowActivated fires when focus returns to it.
     */
    private Window       cWin;
    /**
     * When true, reactivation of the containing window calls dismiss; false by default.
     */
    private boolean      fAutoDismiss = false;
	private boolean 	 entered;
	private boolean		 fMulti = false;
	private Vector 		 listeners;
	/**
	 * Filled only when a click closes the popup; it becomes the item of the ItemEvent.
	 */
	protected Hashtable          hDays;
	private CalendarPrefs cp;

	/**
	 * ICalendarButton constructor.
	 */
	public ICalendarButton() {
		cp = new CalendarPrefs(UFResourceLoader.getLocale());
		init();
	}
	public ICalendarButton(CalendarPrefs iCP) {
		cp = iCP;
		init();
	}
	public ICalendarButton(boolean ivPopup, boolean ivLimitPopup, Locale iLocale,
						   TimeZone ivCalTZ) {
		cp = new CalendarPrefs(iLocale);
		cp.ivPopup      = ivPopup;
		cp.ivLimitPopup = ivLimitPopup;
		cp.ivCalTZ      = ivCalTZ;
		init();
	}
	/**
	 * The passed prefs are changed in place before init so the calendar is built with them; setDay
	 * must follow init because cal exists only afterwards.
	 */
	public ICalendarButton(CalendarPrefs iCP, boolean ivHolidays, boolean ivMonthSel,
							boolean ivYearSel, Date dateObj) {
		
		iCP.ivHolidays = ivHolidays;
		iCP.ivMonthSel = ivMonthSel;
		iCP.ivYearSel  = ivYearSel;
		cp = iCP;
	        init();
		setDay(ICalendar.DateToDay(dateObj));
	}
	private void init() {
		setIcon(new ImageIcon(UFImageLoader.getImage(CAL_IMAGE)));
		setBorderPainted(true);
		addActionListener(this);

		// init the calendar object.
		cal = new ICalendar(cp);
	}
	public void actionPerformed(ActionEvent evt) {
		Point   pt;
		Dimension size;

		if (evt.getSource() == this) {
			// A click while the popup shows closes it and publishes the selection; dismiss()
			// closes it without either step.
			if (win != null && win.isShowing()) {
				win.dispose();
				hDays = cal.getSelectedDays();
				fireSelectedDayEvent();
			} else {
				JFrame  frame = new JFrame();

				if (cWin == null) {
					cWin = getContainingWindow(this);
					cWin.addWindowListener(this);
				}
				// A fresh popup is made on each open; the old one was disposed on close.
				win = new UFPopupWindow(frame, cWin);
				win.setLayout(new BorderLayout());
				win.add(cal);
				win.pack();

				pt = getLocationOnScreen();
				size = getSize();
				Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension winSize = win.getSize();

				entered = false;
				win.pack();
				winSize = win.getSize();

				// put the calendar under the button, or above it if it does not fit;
				// shift it left if it would run off the right edge of the screen
				if (pt.x + winSize.width > screen.width) { 
					pt.x -= winSize.width;
				}
				// Goes below the button only if its bottom stays above the screen bottom;
				// otherwise its bottom edge meets the button's top.
				if (pt.y + size.height + winSize.height < screen.height) {
					pt.y += size.height;
				} else {
					pt.y -= winSize.height;
				}
				win.setLocation(pt.x, pt.y);

				win.setVisible(true);
			} 
		}
	}
	public void windowOpened(WindowEvent evt) {}
	public void windowClosed(WindowEvent evt) {}
	public void windowActivated(WindowEvent evt) {
		if (fAutoDismiss) {
			dismiss();
		}
	}
	public void windowDeactivated(WindowEvent evt) {}
	public void windowClosing(WindowEvent evt) {}
	public void windowIconified(WindowEvent evt) {}
	public void windowDeiconified(WindowEvent evt) {}
	public void addItemListener(ItemListener l) {
		if (listeners == null) {
			listeners = new Vector(10, 10);
		}
		listeners.addElement(l);
	}
	public void removeItemListener(ItemListener l) {
		if (listeners != null) {
			listeners.removeElement(l);
		}
	}

	// Events
	// ITEM_STATE_CHANGED
	protected void fireSelectedDayEvent() {
	  // With no listeners no event is built.
	  if (listeners == null || listeners.size() == 0) {
		return;
	  }
	  ItemEvent evt;
	  ItemListener[] targets;

	  // create the event to send
	  evt = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, hDays,
			ItemEvent.SELECTED);

	  // Make a copy of the list, in case targets want to remove themselves
	  // during event delivery.
	  synchronized (listeners) {
		targets = new ItemListener[listeners.size()];
		listeners.copyInto(targets);
	  }

	  // send the event to the listeners
	  for (int i = 0; i < targets.length; i++) {
		targets[i].itemStateChanged(evt);
	  }
	}
	// Public methods
	public void autoDismiss(boolean f) {
		fAutoDismiss =f ;
	}
	/**
	 * Also clears the toggle state so the button no longer looks pressed; hDays and listeners are
	 * left untouched.
	 */
	public void dismiss() {
		if (isSelected()) {
			setSelected(false);
		}
		if (win != null && win.isShowing()) {
			win.setVisible(false);
			win.dispose();
		}
	}
	public Date getDate() {
		return cal.getDate();
	}
	public void setDate(Date date) {
		// Both the selected and the shown date are set, then update makes the panel show them.
		cal.setSelectedDate(date);
		cal.setDate(date);
		cal.update();
	}
	public Day getDay() {
		return cal.getDay();
	}
	public void setDay(Day day) {
		cal.setSelectedDay(day);
		cal.setDay(day);
		cal.update();
	}
	/*
	 * Gets the Window containing the passed Component: the component itself
	 * if it is a Window, otherwise the first parent that is a Window, or null
	 * if there isn't any.
	 */
	private Window getContainingWindow(Component comp) {
	  Component	pComp = comp;
  
	  if (pComp instanceof Window) {
		return (Window) pComp;
	  } else {
		// Walks up the parents until one is a Window; a component outside any window gives null.
		do {
		  pComp = pComp.getParent();
		  if (pComp == null) {
			return null; 
		  }
		} while (!(pComp instanceof Window));
		return (Window) pComp;
	  }
	}
	// Constraints
	public void setConstrainDate(Date d) {
		cal.setConstrainDate(d);
	}
	public void setConstrainDay(Day d) {
		cal.setConstrainDay(d);
	}

	// Locale
	public void setLocale(Locale locale) {
		cal.setLocale(locale);
	}
	public Locale getLocale() {
		// Swing asks for the locale while the button is constructed, before the calendar exists.
		return cal == null ? super.getLocale() : cal.getLocale();
	}

	// MultiSelect
	public void setMultiSelect(boolean multi) {
		fMulti = multi;
		cal.setMultiSelect(fMulti);
	}

}
