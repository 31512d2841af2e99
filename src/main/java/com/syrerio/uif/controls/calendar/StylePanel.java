package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * StylePanel is the style tab of the calendar options dialog: the calendar type
 * (Gregorian or Japanese) and the abbreviation of day and month names.
 */
class StylePanel extends JPanel implements ItemListener {

    private JRadioButton rbGregorian;
    private JRadioButton rbJapanese;
    private JCheckBox cbAbbDays;
    private JCheckBox cbAbbMonths;
    /**
     * The same prefs object the other panels and the calendar use, so changes take effect there
     * without a separate apply step.
     */
    private CalendarPrefs cp;

    /**
     * Constructor
     */
    public StylePanel(CalendarPrefs cp) {
        this.cp = cp;
        ListResourceBundle r =
                UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");

        setLayout(new GridBagLayout());

        // Calendar type
        JPanel pt = new JPanel();
        pt.setLayout(new GridLayout(2,1));
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calType")),
                    new EmptyBorder(0, 5, 5, 5)));
        // Any subtype other than JAPANESE shows as Gregorian.
        rbGregorian = new JRadioButton(UFResourceLoader.getString(r,"calGregorian"),
                cp.ivCalSubtype != ICalendar.JAPANESE);
        rbJapanese = new JRadioButton(UFResourceLoader.getString(r,"calJapanese"),
                cp.ivCalSubtype == ICalendar.JAPANESE);
        ButtonGroup bg = new ButtonGroup();
        bg.add(rbGregorian);
        bg.add(rbJapanese);
        pt.add(rbGregorian);
        pt.add(rbJapanese);
        // Listeners are added after the initial selection, so setup does not write back into cp.
        rbGregorian.addItemListener(this);
        rbJapanese.addItemListener(this);
        // Column 0, row 0, one cell. Weight x is 1 and weight y is 0, so the group fills the width
        // but takes no spare height.
        GridBagHelper.addComponent(this, pt, 0, 0,1,1, 1, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);

        // Abbreviations
        JPanel pa = new JPanel();
        pa.setLayout(new GridLayout(2,1));
        pa.setBorder(new EmptyBorder(5, 5, 5, 5));
        cbAbbDays = new JCheckBox(UFResourceLoader.getString(r,"calAbbDays"), cp.ivAbbDays);
        cbAbbMonths = new JCheckBox(UFResourceLoader.getString(r,"calAbbMonths"), cp.ivAbbMonths);
        pa.add(cbAbbDays);
        pa.add(cbAbbMonths);
        // As with the radio buttons, these listeners are added after the initial state is set.
        cbAbbDays.addItemListener(this);
        cbAbbMonths.addItemListener(this);
        // The last row takes the spare height, keeping both groups at the top.
        GridBagHelper.addComponent(this, pa, 0, 1,1,1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
    }

    /**
     * Every change is written straight into the shared cp, as PrefPanel does.
     */
    public void itemStateChanged(ItemEvent e) {
        Object src = e.getSource();

        // A switch fires two events, one for the deselected button and one for the selected. Both
        // write the same value, since the value is read from rbJapanese.
        if (src == rbGregorian || src == rbJapanese) {
            // Only these two values are written, so any other subtype becomes GREGORIAN on the
            // first switch.
            cp.ivCalSubtype = rbJapanese.isSelected() ? ICalendar.JAPANESE : ICalendar.GREGORIAN;
        } else if (src == cbAbbDays) {
            cp.ivAbbDays = cbAbbDays.isSelected();
        } else if (src == cbAbbMonths) {
            cp.ivAbbMonths = cbAbbMonths.isSelected();
        }
    }
}
