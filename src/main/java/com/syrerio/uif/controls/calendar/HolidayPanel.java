package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.SortedFilteredTableModel;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

/**
 * HolidayPanel is the holiday tab of the calendar options dialog: whether the
 * calendar shows holidays, and the holidays sorted by name, locales and day.
 */
class HolidayPanel extends JPanel implements ItemListener {

    private JCheckBox cbHolidays;
    private SortedFilteredTableModel holidayModel;
    private Hashtable hHolidays;
    private CalendarPrefs cp;

    /**
     * Constructor; holidays holds ICalendarHoliday values (keyed by start day).
     */
    public HolidayPanel(CalendarPrefs cp, Hashtable holidays) {
        this.cp = cp;
        // The table is kept as given, but the model below is filled from it only once, so later
        // changes to the table do not show in the list.
        this.hHolidays = holidays;
        ListResourceBundle r =
                UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");

        cbHolidays = new JCheckBox(UFResourceLoader.getString(r,"calShowHolidays"), cp.ivHolidays);
        cbHolidays.addItemListener(this);

        String[] columns = {UFResourceLoader.getString(r,"calHolName"),
                            UFResourceLoader.getString(r,"calHolDate"),
                            UFResourceLoader.getString(r,"calHolLocales"),
                            UFResourceLoader.getString(r,"calHolRepeat")};
        // The four values must stay in the order of the columns array above.
        holidayModel = new SortedFilteredTableModel(columns, new SortedFilteredTableModel.RowFormatter() {
            public Object[] toRowData(Object rowDataBean) {
                ICalendarHoliday h = (ICalendarHoliday)rowDataBean;
                return new Object[] {h.getName(), h.getStartDay().toString(), h.getLocaleString(), h.getRepeat()};
            }
        });
        // The model sorts them by ICalendarHoliday.compareTo.
        Enumeration e = holidays.elements();
        while (e.hasMoreElements()) {
            // Every value in the table must be an ICalendarHoliday, or this cast throws
            // ClassCastException.
            holidayModel.addRow((ICalendarHoliday)e.nextElement());
        }

        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(5, 5, 5, 5));
        add(cbHolidays, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(holidayModel)), BorderLayout.CENTER);
    }

    /**
     * The check box is written straight into the shared cp, as PrefPanel does.
     */
    public void itemStateChanged(ItemEvent e) {
        cp.ivHolidays = cbHolidays.isSelected();
    }

    /**
     * Returns the holiday table the panel was given.
     */
    public Hashtable getHolidays() {
        // The same table object as the constructor got, not a copy.
        return hHolidays;
    }
}
