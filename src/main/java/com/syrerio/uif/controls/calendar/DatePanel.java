package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.SortedFilteredTableModel;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * DatePanel is the date tab of the calendar options dialog: a table of the
 * countries of the available locales, sorted; choosing a row sets the calendar's locale.
 */
class DatePanel extends JPanel implements ListSelectionListener {

    private JTable tCountries;
    private SortedFilteredTableModel countryModel;
    private CalendarPrefs cp;

    /**
     * Constructor
     */
    public DatePanel(CalendarPrefs cp) {
        this.cp = cp;
        // Loaded without a window, unlike the status panel buttons.
        ListResourceBundle r =
                UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");

        // Column order matches LocaleCountryRowFormatter: display name, then country code.
        String[] columns = {UFResourceLoader.getString(r,"calCountry"),
                            UFResourceLoader.getString(r,"calCountryCode")};
        // addRow takes a com.syrerio.uif.util.Comparable, so LocaleCountry rows are ordered by its
        // compareTo.
        countryModel = new SortedFilteredTableModel(columns, new LocaleCountryRowFormatter());

        Locale[] locales = Locale.getAvailableLocales();
        Hashtable added = new Hashtable();
        for (int i=0; i < locales.length; i++) {
            // Locales without a country are skipped, e.g. "fr" alone, while "fr_FR" is kept.
            if (locales[i].getCountry().length() > 0) {
                // Each row shows its language and country, e.g. "French (France)".
                Locale rowLocale = new Locale(locales[i].getLanguage(), locales[i].getCountry());
                LocaleCountry lc = new LocaleCountry(rowLocale.getDisplayName(),
                        rowLocale.getLanguage(), rowLocale.getCountry());
                // One row per language and country; scripts and variants would only repeat it.
                if (!added.containsKey(lc.toString())) {
                    added.put(lc.toString(), lc);
                    countryModel.addRow(lc);
                }
            }
        }

        tCountries = new JTable(countryModel);
        // With single selection, getSelectedRow names the one chosen row, and each
        // setRowSelectionInterval below replaces the previous one.
        tCountries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(5, 5, 5, 5));
        add(new JScrollPane(tCountries));

        // Select the prefs' country before listening, so setup does not write back into cp.
        for (int i=0; i < countryModel.getRowCount(); i++) {
            LocaleCountry lc = (LocaleCountry)countryModel.getRowBean(i);
            // Both country and language must match, so "en_US" does not select "es_US".
            if (lc.getCountry().equals(cp.ivCalLocale.getCountry())
                    && lc.getLanguage().equals(cp.ivCalLocale.getLanguage())) {
                tCountries.setRowSelectionInterval(i, i);
                // The matched row scrolls into view as the dialog opens.
                tCountries.scrollRectToVisible(tCountries.getCellRect(i, 0, true));
            }
        }
        tCountries.getSelectionModel().addListSelectionListener(this);
    }

    /**
     * The chosen row's language and country become the prefs' locale.
     */
    public void valueChanged(ListSelectionEvent e) {
        int row = tCountries.getSelectedRow();
        // getSelectedRow is -1 when the selection is cleared; cp then keeps its locale.
        if (row >= 0) {
            LocaleCountry lc = (LocaleCountry)countryModel.getRowBean(row);
            // Only language and country are kept; the script and variant of the old locale are
            // dropped.
            cp.ivCalLocale = new Locale(lc.getLanguage(), lc.getCountry());
        }
    }
}
