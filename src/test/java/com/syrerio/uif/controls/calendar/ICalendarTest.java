/*
 * Exercises ICalendar's month view on the event thread: the title, the weekday header and the day
 * cells with their colours from CalendarPrefs. It also covers month and year navigation, the
 * Japanese type, day selection limited by a constrain day, and the preferences dialog reached from
 * the popup menu. Settings only show after update(), so calendar() and most tests call it after
 * changing the day or the prefs.
 */
package com.syrerio.uif.controls.calendar;

import static com.syrerio.uif.controls.calendar.CalendarTestHelp.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class ICalendarTest {

	/**
	 * Builds a US calendar showing the given day; the month is one-based.
	 */
	private ICalendar calendar(int y, int m, int d) {
		ICalendar cal = new ICalendar(new CalendarPrefs(Locale.US));
		cal.setDay(new Day(y, m, d));
		cal.update();
		return cal;
	}

	@Test
	void monthViewShowsDaysInTheirColours() throws Exception {
		edt(() -> {
			ICalendar cal = calendar(2025, 12, 10);
			CalendarPrefs cp = cal.getCalendarPrefs();
			assertEquals("December 2025", cal.ivTitle.getText());
			// US weeks start on Sunday; 2025-12-01 is a Monday
			assertEquals("Sun", ((JLabel) cal.ivCells[0].getParent().getComponent(0)).getText());
			// December 2025 starts on a Monday, so the first Sunday cell holds no day and the 1st
			// is in cell 1.
			assertNull(cal.ivCellDays[0]);
			assertEquals(new Day(2025, 12, 1), cal.ivCellDays[1]);
			assertEquals(cp.ivClrHoliday, cell(cal, 25).getForeground());   // Christmas Day, from CalendarHolidays
			assertEquals(cp.ivClrWeekend, cell(cal, 6).getForeground());    // Saturday
			assertEquals(cp.ivClrForeGround, cell(cal, 10).getForeground());
			// Prefs are read at update, so these edits change nothing until the call below; after
			// it the 25th loses the holiday colour and the header uses full day names.
			cp.ivHolidays = false;
			cp.ivAbbDays = false;
			cal.update();
			assertEquals(cp.ivClrForeGround, cell(cal, 25).getForeground());
			assertEquals("Sunday", ((JLabel) cal.ivCells[0].getParent().getComponent(0)).getText());

			// Whatever the current date is, its cell takes the current-day colour.
			Day today = new Day(new GregorianCalendar());
			cal.setDay(today);
			cal.update();
			assertEquals(cp.ivClrCurrentDay, cell(cal, today.ivDayOfMonth).getForeground());
		});
	}

	@Test
	void navigatesMonthsAndYears() throws Exception {
		edt(() -> {
			ICalendar cal = calendar(2025, 1, 31);
			cal.ivNext.doClick();
			assertEquals(new Day(2025, 2, 28), cal.getDay());   // the day is kept within the month
			assertEquals("February 2025", cal.ivTitle.getText());
			cal.ivPrev.doClick();
			cal.ivPrev.doClick();
			// Two steps back from February 28 2025 reach December 28 2024.
			assertEquals(new Day(2024, 12, 28), cal.getDay());
			// Index 5 is June; the year 2024 and the day 28 are kept.
			cal.ivMonthChooser.setSelectedIndex(5);
			assertEquals(new Day(2024, 6, 28), cal.getDay());
			// The year chooser keeps the month, so the title becomes June 2030.
			cal.ivYearChooser.setValue(2030);
			assertEquals("June 2030", cal.ivTitle.getText());
		});
	}

	@Test
	void japaneseTypeShowsEraYear() throws Exception {
		edt(() -> {
			ICalendar cal = calendar(2025, 12, 10);
			cal.setType(ICalendar.JAPANESE);
			cal.setAbbreviatedMonths(true);
			cal.update();
			// With the Japanese type, the era and era year follow the abbreviated month in place
			// of the Gregorian year.
			assertEquals("Dec Reiwa 7 \u5e74", cal.ivTitle.getText());
		});
	}

	@Test
	void clicksSelectDaysFromTheConstrainDayOn() throws Exception {
		edt(() -> {
			ICalendar cal = calendar(2025, 12, 10);
			cal.setConstrainDay(new Day(2025, 12, 10));
			click(cal, 9);
			// A day before the constrain day is disabled, and a click on it selects nothing.
			assertTrue(cal.getSelectedDays().isEmpty());
			assertFalse(cell(cal, 9).isEnabled());
			click(cal, 10);
			click(cal, 12);
			// In single-select mode each click replaces the selection: 10 then 12 leaves only the
			// 12th.
			assertEquals(1, cal.getSelectedDays().size());
			assertTrue(cal.getSelectedDays().containsKey(new Day(2025, 12, 12)));
			assertEquals(cal.getCalendarPrefs().ivClrSelectedDay, cell(cal, 12).getBackground());

			cal.setMultiSelect(true);
			// Multi-select keeps the 12th chosen before; the 15th is clicked twice, so 12 and 20
			// remain.
			click(cal, 15);
			click(cal, 20);
			click(cal, 15);   // a second click takes it out again
			Hashtable days = cal.getSelectedDays();
			assertEquals(2, days.size());
			// Each selected Day maps to itself.
			assertEquals(new Day(2025, 12, 20), days.get(new Day(2025, 12, 20)));
			assertTrue(days.containsKey(new Day(2025, 12, 12)));
		});
	}

	@Test
	void rightClickEntryOpensPreferencesDialog() throws Exception {
		JFrame frame = new JFrame();
		try {
			// One-element arrays let the lambdas on the event thread hand values back.
			ICalendar[] cal = new ICalendar[1];
			edt(() -> {
				cal[0] = calendar(2025, 12, 10);
				frame.add(cal[0]);
				frame.pack();
				frame.setVisible(true);
			});
			Dialog[] seen = new Dialog[1];
			// The timer polls every 50 ms on the event thread; the modal dialog's event loop keeps
			// it firing while the doClick below is blocked.
			Timer timer = new Timer(50, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof ICalendarPrefsDialog && w.isShowing()) {
						((Timer) e.getSource()).stop();
						seen[0] = (Dialog) w;
						// the dialog's panels write into the shared prefs; OK pushes them to the calendar
						CalendarPrefs cp = cal[0].getCalendarPrefs();
						cp.ivCalSubtype = ICalendar.JAPANESE;
						cp.ivClrWeekend = Color.green;
						((JButton) named((ICalendarPrefsDialog) w, "okButton")).doClick();
					}
				}
			});
			// The timer is started before the click, because the click does not return until the
			// dialog closes.
			timer.start();
			// The preferences entry is the first item of the calendar's popup menu.
			edt(() -> assertSame(cal[0].ivPrefsItem, cal[0].getComponentPopupMenu().getComponent(0)));
			edt(() -> cal[0].ivPrefsItem.doClick());
			// If no dialog appeared the timer would still be running, so it is stopped here.
			timer.stop();
			// The dialog is owned by the calendar's frame and is no longer showing after OK.
			assertEquals(frame, seen[0].getOwner());
			assertEquals("Calendar Preferences", seen[0].getTitle());
			assertFalse(seen[0].isShowing());
			edt(() -> {
				// OK pushed the edits: the Japanese era year now replaces 2025, and the Saturday
				// 6th is green.
				assertEquals("December Reiwa 7 \u5e74", cal[0].ivTitle.getText());
				assertEquals(Color.green, cell(cal[0], 6).getForeground());
				// Turning ivPopup off removes the popup menu at the next update.
				cal[0].getCalendarPrefs().ivPopup = false;
				cal[0].update();
				assertNull(cal[0].getComponentPopupMenu());
			});
		} finally {
			edt(frame::dispose);
		}
	}
}
