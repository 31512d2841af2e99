/*
 * Shows a modal dialog for editing one shared CalendarPrefs object through four tabs: style, date,
 * preferences and holidays. Each tab panel receives the same prefs object. The OK, Apply and
 * Cancel buttons are routed through actionPerformed, and closing the window goes to the Cancel
 * path. OK and Apply write the dialog's size and location back into the prefs and, when a calendar
 * was given, copy the abbreviation and type settings into it and call its update. The code of the
 * last action taken is kept so the caller can read it once the modal show returns.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.ListResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * 
 * ICalendarPrefsDialog implements a dialog with four tab's that allows you to 
 * change calendar preferences such as date, weekend, colours, fonts and holidays.
 * 
 */
class ICalendarPrefsDialog extends JDialog  implements ActionListener, WindowListener {
    
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";
    /**
     * Codes returned by getLastAction: NO_ACTION until something happens, then the code for the
     * last OK, Apply or Cancel; closing the window counts as Cancel.
     */
    public static final int NO_ACTION = 0;
    public static final int OK_PRESSED= 1;
    public static final int APPLY_PRESSED = 2;
    public static final int CANCEL_PRESSED = 3;
    private StylePanel stylePanel;
    private DatePanel datePanel;
    private PrefPanel prefPanel;
    private HolidayPanel holidayPanel;
    private ICalendarHoliday calHoliday;
    /**
     * Holiday table for the locale in the prefs, loaded in buildView and handed to the
     * HolidayPanel; onApply replaces it with the panel's current table.
     */
    private Hashtable hHolidays;              
    private CalendarPrefs cp;
    /**
     * Calendar refreshed by Apply and OK; when it is null, only the prefs object is changed.
     */
    private ICalendar myCal = null;
    private int ivLastAction = NO_ACTION;
    
    private JButton okButton;
    private JButton applyButton;
    private JButton cancelButton;

    private ListResourceBundle calRes;
    private ListResourceBundle genRes;
    
    /**
     * Calendar Properties dialog
     */
    public ICalendarPrefsDialog(CalendarPrefs cp, String sTitle, Frame frame) {
        // The third argument makes the dialog modal, so a caller's setVisible(true) blocks until
        // OK, Cancel or a window close hides it.
        super(frame, sTitle, true);
        this.cp = cp;
        pInit();
    }

    /**
     * Calendar Properties dialog
     */
    public ICalendarPrefsDialog(ICalendar cal, String sTitle, Frame frame) {
        super(frame, sTitle, true);
        this.myCal = cal;
        if (myCal != null) {
            this.cp = myCal.getCalendarPrefs();
        }
        pInit();
    }

    /**
     * We didnt want to duplicate init code so all common init code
     * is here.
     */
    private void pInit() {
        try {
            // The prefs are read first, for size and location; onApply and onOK store the current
            // values back, so the next dialog opens where this one was left.
            setSize(cp.ivPrefPanelSize);
            setLocation(cp.ivPrefPanelLocation);

            calRes = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");
            genRes = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

            getContentPane().add(buildView());
		    // pack() lays out the view just added; the stored size then replaces the packed one.
		    pack();
		    setSize(cp.ivPrefPanelSize);
		    
		    addWindowListener(this);
		} catch(Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e,true,"ICalendarPrefsDialog() caught: "+e);
        }
    }

	/**
	 * buttons code
	 */
	public void actionPerformed(ActionEvent e) {
	    // Matches the event source by identity against the three buttons created in buildView.
	    Object src = e.getSource();
    	
	    if (src == okButton) {
	        onOK();
  	    } else if (src == applyButton) {
  	        onApply();
  	    } else if (src == cancelButton) {
  	        onCancel();
  	    }
	}	
    /**
     * Default Close code
     */	
	public void windowClosing(WindowEvent e) {
	    // A title-bar close takes the Cancel path, so getLastAction reports CANCEL_PRESSED.
	    onCancel();
	}
	public void windowOpened(WindowEvent e) {
	}
	public void windowClosed(WindowEvent e) {
	}
	public void windowActivated(WindowEvent e) {
	}
	public void windowDeactivated(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowIconified(WindowEvent e) {
	}
	
    /**
     * build Calendar Properies GUI
     */	
	protected JPanel buildView() {
	    //Reset the last action
        ivLastAction = NO_ACTION;
        // New panels are created on every call, and all of them get the same prefs object, so the
        // tabs share state through it.
        JPanel pReturn = new JPanel();
        pReturn.setName("returnPanel");
        pReturn.setBorder(new EmptyBorder(0,10,0,0));
        pReturn.setLayout(new BoxLayout(pReturn, BoxLayout.Y_AXIS));
        
        JTabbedPane tpPrefs = new JTabbedPane();
        
        stylePanel = new StylePanel(cp);
        tpPrefs.addTab(UFResourceLoader.getString(calRes,"calStyleTab"), stylePanel);
        // Index 0 keeps the style tab selected while the later tabs are added.
        tpPrefs.setSelectedIndex(0);
        // Adding the same tab pane again after each tab is harmless: Container.add first removes a
        // component from its current parent, so the pane appears once.
        pReturn.add(tpPrefs);

        datePanel = new DatePanel(cp);
        tpPrefs.addTab(UFResourceLoader.getString(calRes,"calDateTab"), datePanel);
        tpPrefs.setSelectedIndex(0);
        pReturn.add(tpPrefs);

        prefPanel = new PrefPanel(cp);
        tpPrefs.addTab(UFResourceLoader.getString(calRes,"calPrefTab"), prefPanel);
        tpPrefs.setSelectedIndex(0);
        pReturn.add(tpPrefs);

        // Holidays 
        calHoliday = new ICalendarHoliday();
        // Holidays are loaded for the locale held in the prefs at the time the view is built.
        hHolidays = calHoliday.getHolidays(cp.ivCalLocale);

        holidayPanel = new HolidayPanel(cp, hHolidays);
        tpPrefs.addTab(UFResourceLoader.getString(calRes,"calHolidayTab"), holidayPanel);
        tpPrefs.setSelectedIndex(0);
        pReturn.add(tpPrefs);  

        JPanel p = new JPanel();
        p.setName("p");
        p.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10,10,10,10)));
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The button fields that actionPerformed compares against are assigned only here, so they
        // are set only after buildView has run.
        UFButtonGroup bg = new UFButtonGroup(SwingConstants.HORIZONTAL);
        
        okButton = new JButton(UFResourceLoader.getString(genRes,"OKButton"));
        okButton.setName("okButton");
        okButton.addActionListener(this);
        bg.add(okButton);
        applyButton = new JButton(UFResourceLoader.getString(genRes,"ApplyButton"));
        applyButton.setName("applyButton");
        applyButton.addActionListener(this);
        bg.add(applyButton);
        cancelButton = new JButton(UFResourceLoader.getString(genRes,"CancelButton"));
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(this);
        bg.add(cancelButton);
        bg.setBorder(new EmptyBorder(10,0,0,0));
        pReturn.add(bg);
        return pReturn;
    }
    
    private void onCancel() { 
        // The code is set before hiding, so a caller blocked in the modal setVisible(true) sees
        // CANCEL_PRESSED when it resumes. Nothing here restores the prefs, and PrefPanel writes
        // its selections into them as they change.
        ivLastAction = CANCEL_PRESSED;
        setVisible(false);
        // Focus returns to the owner before dispose releases the dialog's native resources.
        getParent().requestFocus();
        dispose();
    }
    
    private void onApply() {
        // Apply leaves the dialog open. It saves the geometry, reads the holiday table back from
        // its panel, copies the abbreviation and type settings into the calendar, and calls the
        // calendar's update.
        ivLastAction = APPLY_PRESSED;
        cp.ivPrefPanelSize = getSize();
        cp.ivPrefPanelLocation = getLocation();
        
        hHolidays = holidayPanel.getHolidays();
        
        if (myCal != null) {
            myCal.setAbbreviatedDays(cp.ivAbbDays);
            myCal.setAbbreviatedMonths(cp.ivAbbMonths);
            myCal.setType(cp.ivCalSubtype);
            myCal.update();
        }
    }

    private void onOK() {
        // OK saves geometry and pushes settings as Apply does, then hides, refocuses and disposes
        // as Cancel does.
        ivLastAction = OK_PRESSED;
        cp.ivPrefPanelSize = getSize();
        cp.ivPrefPanelLocation = getLocation();
        
        if (myCal != null) {
            myCal.setAbbreviatedDays(cp.ivAbbDays);
            myCal.setAbbreviatedMonths(cp.ivAbbMonths);
            myCal.setType(cp.ivCalSubtype);
            myCal.update();
        }
        
        
        setVisible(false);
        getParent().requestFocus();
        dispose();
    }
    
    /**
     * Intended to be read after the modal dialog returns; the value stays until clearLastAction or
     * the next buildView resets it.
     */
    public int getLastAction() {
        return ivLastAction;
    }
    
    /**
     * Resets the code before a reused dialog is shown again, so an earlier OK is not read as a new
     * one.
     */
    public void clearLastAction() {
        ivLastAction = NO_ACTION;
    }
}
