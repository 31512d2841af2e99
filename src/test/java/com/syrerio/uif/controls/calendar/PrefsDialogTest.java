/*
 * Tests ICalendarPrefsDialog and its StylePanel, DatePanel, PrefPanel and HolidayPanel, plus the
 * sorted country table they use. The dialog's controls write into the calendar's CalendarPrefs.
 * Apply pushes the prefs to the calendar and keeps the dialog open, and OK pushes them and
 * disposes the dialog. Cancel or the close box dispose it and record CANCEL_PRESSED. Helpers find
 * components by type or name, select table rows by locale string, read a day cell's colour, and
 * answer the modal dialog from a timer.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.controls.SortedFilteredTableModel;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;
import javax.swing.*;
import org.junit.jupiter.api.Test;

class PrefsDialogTest {

    // Components of the type under c, depth first.
    static <T> List<T> all(Container c, Class<T> type) {
        // Each component is checked, then searched in turn, so a match's own children are included
        // after it and the order follows the tree.
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(all((Container) k, type));
        }
        return found;
    }

    static JButton button(Container c, String name) {
        // Returns the first button with that name; get throws NoSuchElementException when none
        // exists, which fails the test.
        return all(c, JButton.class).stream().filter(b -> name.equals(b.getName())).findFirst().get();
    }

    static void selectRow(JTable t, String localeName) {
        // Rows are matched by the row bean's toString, such as en_GB; each match replaces the
        // selection, so the last match wins and no match leaves the selection as it was.
        SortedFilteredTableModel m = (SortedFilteredTableModel) t.getModel();
        for (int i = 0; i < m.getRowCount(); i++)
            if (m.getRowBean(i).toString().equals(localeName)) t.setRowSelectionInterval(i, i);
    }

    static Color fg(ICalendar cal, Day day) {
        // Returns the foreground of the cell showing day, or null when the day is not in the view.
        for (int i = 0; i < cal.ivCells.length; i++)
            if (day.equals(cal.ivCellDays[i])) return cal.ivCells[i].getForeground();
        return null;
    }

    // Runs show on the EDT; the modal dialog it opens is answered from a timer inside its loop,
    // and disposed if the answer failed, so a failure never blocks.
    static ICalendarPrefsDialog answer(Runnable show, Consumer<ICalendarPrefsDialog> answer) throws Exception {
        ICalendarPrefsDialog[] d = new ICalendarPrefsDialog[1];
        Throwable[] failed = new Throwable[1];
        // show runs inside invokeAndWait, so this call returns only after the modal dialog has
        // closed.
        SwingUtilities.invokeAndWait(() -> {
            // A single 100 ms shot fired by the modal dialog's own event loop; the last visible
            // prefs dialog found is the one answered, and d[0] stays null if none is showing.
            Timer t = new Timer(100, e -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ICalendarPrefsDialog && w.isVisible()) d[0] = (ICalendarPrefsDialog) w;
                try {
                    answer.accept(d[0]);
                } catch (Throwable x) {
                    // The failure is kept and the dialog disposed so that show, and invokeAndWait
                    // with it, can return.
                    failed[0] = x;
                    if (d[0] != null) d[0].dispose();
                }
            });
            t.setRepeats(false);
            t.start();
            show.run();
        });
        // The answer's failure is rethrown on the test thread, where JUnit sees it.
        if (failed[0] != null) throw new AssertionError(failed[0]);
        return d[0];
    }

    @Test
    void rightClickEntryEditsTheTabsAndApplyAndOkPushThemToTheCalendar() throws Exception {
        CalendarPrefs cp = new CalendarPrefs(Locale.US);
        // Needed so the calendar has the right-click entry used below.
        cp.ivPopup = true;
        ICalendar[] cal = new ICalendar[1];
        SwingUtilities.invokeAndWait(() -> {
            cal[0] = new ICalendar(cp);
            // The frame is never shown; it only gives the calendar a parent window.
            new JFrame().add(cal[0]);
            cal[0].setDay(new Day(2020, 3, 15));
            cal[0].update();
        });
        // A weekday in the shown month, so its cell uses the foreground colour rather than the
        // weekend one.
        Day wednesday = new Day(2020, 3, 11);
        List<Object> seen = new ArrayList<>();
        ICalendarPrefsDialog d = answer(() -> cal[0].ivPrefsItem.doClick(), dlg -> {
            StylePanel style = all(dlg, StylePanel.class).get(0);
            all(style, JRadioButton.class).get(1).doClick();          // Japanese
            all(style, JCheckBox.class).get(0).doClick();             // full day names
            all(style, JCheckBox.class).get(1).doClick();             // short month names
            // en_GB makes Monday the first day of the week, which is checked below.
            selectRow(all(all(dlg, DatePanel.class).get(0), JTable.class).get(0), "en_GB");
            List<JComboBox> combos = all(all(dlg, PrefPanel.class).get(0), JComboBox.class);
            // The font size items are strings.
            combos.get(1).setSelectedItem("16");
            combos.get(2).setSelectedIndex(9);                        // foreground green
            HolidayPanel hol = all(dlg, HolidayPanel.class).get(0);
            all(hol, JCheckBox.class).get(0).doClick();               // holidays off
            // The title is sampled before and after Apply to show that Apply alone reaches the
            // calendar.
            seen.add(cal[0].ivTitle.getText());
            button(dlg, "applyButton").doClick();
            seen.add(dlg.isVisible());
            seen.add(dlg.getLastAction());
            seen.add(cal[0].ivTitle.getText());
            button(dlg, "okButton").doClick();
        });
        // Before Apply the title was still March 2020; Apply left the dialog visible and set
        // APPLY_PRESSED.
        assertEquals(List.of("March 2020", true, ICalendarPrefsDialog.APPLY_PRESSED), seen.subList(0, 3));
        String title = (String) seen.get(3);
        // After Apply the title uses the short month and the Japanese era year instead of 2020.
        assertTrue(title.startsWith("Mar ") && !title.contains("2020"), title);
        assertEquals(ICalendarPrefsDialog.OK_PRESSED, d.getLastAction());
        // OK disposes the dialog, so it is no longer displayable.
        assertFalse(d.isDisplayable());
        assertEquals(ICalendar.JAPANESE, cp.ivCalSubtype);
        assertEquals(new Locale("en", "GB"), cal[0].getLocale());
        assertFalse(cp.ivHolidays);
        SwingUtilities.invokeAndWait(() -> {
            // The second child of the calendar holds the day-name labels; the first one is Monday,
            // in full.
            JLabel firstDayName = (JLabel) ((Container) cal[0].getComponent(1)).getComponent(0);
            assertEquals("Monday", firstDayName.getText());
            assertEquals(Color.green, fg(cal[0], wednesday));
            // Every day cell takes the size chosen in PrefPanel.
            for (JLabel cell : cal[0].ivCells) assertEquals(16, cell.getFont().getSize());
        });
    }

    @Test
    void countryRowsSortByCodeThenNameAndAChosenRowSetsTheLocale() throws Exception {
        // The columns are name and code; the code column shows the country code given third.
        SortedFilteredTableModel m = new SortedFilteredTableModel(new String[] {"name", "code"},
                new LocaleCountryRowFormatter());
        m.addRow(new LocaleCountry("Beta", "xx", "BB"));
        m.addRow(new LocaleCountry("Zeta", "yy", "AA"));
        m.addRow(new LocaleCountry("Alpha", "zz", "BB"));
        assertEquals("code", m.getColumnName(1));
        // Rows sort by code first, AA before BB, then by name, Alpha before Beta.
        assertEquals(List.of("Zeta", "Alpha", "Beta"),
                List.of(m.getValueAt(0, 0), m.getValueAt(1, 0), m.getValueAt(2, 0)));
        assertEquals("AA", m.getValueAt(0, 1));

        CalendarPrefs cp = new CalendarPrefs(Locale.US);
        SwingUtilities.invokeAndWait(() -> {
            // A DatePanel built on cp fills its table with locales in LocaleCountry.compareTo
            // order and selects cp's current locale.
            JTable t = all(new DatePanel(cp), JTable.class).get(0);
            SortedFilteredTableModel dm = (SortedFilteredTableModel) t.getModel();
            assertTrue(dm.getRowCount() > 20);
            for (int i = 0; i + 1 < dm.getRowCount(); i++)
                assertTrue(((LocaleCountry) dm.getRowBean(i)).compareTo((LocaleCountry) dm.getRowBean(i + 1)) <= 0);
            assertEquals("en_US", dm.getRowBean(t.getSelectedRow()).toString());
            assertEquals(Locale.US, cp.ivCalLocale);
            // Selecting a row writes that locale into cp at once.
            selectRow(t, "fr_CA");
            assertEquals(Locale.CANADA_FRENCH, cp.ivCalLocale);
            Set<Object> shown = new HashSet<>();
            for (int i = 0; i < dm.getRowCount(); i++) {
                // Each display name appears once, so selecting by name picks a single locale.
                assertTrue(shown.add(dm.getValueAt(i, 0)), "shown twice: " + dm.getValueAt(i, 0));
                if ("French (France)".equals(dm.getValueAt(i, 0))) t.setRowSelectionInterval(i, i);
            }
            assertEquals(Locale.FRANCE, cp.ivCalLocale);
        });
    }

    @Test
    void aColourPickedInPrefPanelReachesThePrefsAndItsSquareShowsIt() throws Exception {
        CalendarPrefs cp = new CalendarPrefs();
        SwingUtilities.invokeAndWait(() -> {
            // Combo 7 of PrefPanel is the holiday colour, which starts at magenta.
            JComboBox holiday = all(new PrefPanel(cp), JComboBox.class).get(7);
            assertEquals(Color.magenta, ((ColoredSquare) holiday.getSelectedItem()).getColor());
            // Item 12 is blue; only ivClrHoliday changes, and the weekend colour stays red.
            holiday.setSelectedIndex(12);
            assertEquals(Color.blue, cp.ivClrHoliday);
            assertEquals(Color.red, cp.ivClrWeekend);
            ColoredSquare square = (ColoredSquare) holiday.getSelectedItem();
            BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
            // The centre pixel of the painted icon shows the chosen colour.
            square.paintIcon(null, img.getGraphics(), 0, 0);
            assertEquals(Color.blue.getRGB(), img.getRGB(square.getIconWidth() / 2, square.getIconHeight() / 2));
        });
    }

    @Test
    void applyKeepsTheDialogOpenWhileOkCancelAndTheCloseBoxCloseIt() throws Exception {
        CalendarPrefs cp = new CalendarPrefs();
        ICalendar cal = new ICalendar(cp);
        // The title is recorded to compare after the Cancel run.
        String before = cal.ivTitle.getText();
        List<Object> seen = new ArrayList<>();
        ICalendarPrefsDialog[] dlg = new ICalendarPrefsDialog[1];
        // Each run builds a new dialog with no owner window and keeps it in dlg, so the checks
        // after answer see that run's dialog.
        Runnable show = () -> {
            dlg[0] = new ICalendarPrefsDialog(cal, "prefs", null);
            dlg[0].setVisible(true);
        };
        answer(show, d -> {
            // Apply stores the dialog's location into the prefs.
            d.setLocation(50, 60);
            button(d, "applyButton").doClick();
            seen.add(d.isVisible());
            seen.add(d.getLastAction());
            // The short month box is toggled only after Apply, so only Cancel could have pushed it
            // to the title.
            all(all(d, StylePanel.class).get(0), JCheckBox.class).get(1).doClick();
            button(d, "cancelButton").doClick();
        });
        assertEquals(List.of(true, ICalendarPrefsDialog.APPLY_PRESSED), seen);
        assertEquals(new Point(50, 60), cp.ivPrefPanelLocation);
        assertEquals(ICalendarPrefsDialog.CANCEL_PRESSED, dlg[0].getLastAction());
        assertFalse(dlg[0].isDisplayable());
        assertEquals(before, cal.ivTitle.getText());   // Cancel pushes nothing to the calendar

        answer(show, d -> button(d, "okButton").doClick());
        assertEquals(ICalendarPrefsDialog.OK_PRESSED, dlg[0].getLastAction());
        assertFalse(dlg[0].isDisplayable());

        // A closing event from the close box records CANCEL_PRESSED and disposes the dialog, just
        // as Cancel does.
        answer(show, d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        assertEquals(ICalendarPrefsDialog.CANCEL_PRESSED, dlg[0].getLastAction());
        assertFalse(dlg[0].isDisplayable());
    }
}
