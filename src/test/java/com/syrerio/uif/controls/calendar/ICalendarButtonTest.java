/*
 * Drives ICalendarButton on the event thread inside a shown frame. Pressing the button opens a
 * UFPopupWindow that holds its ICalendar below the button. Pressing again closes it and fires one
 * item event whose item is a Hashtable keyed by the selected Days, while dismiss closes it without
 * an event. Each test starts with 2025-12-10 set on the button and records the event items in
 * items; the frame is disposed after every test.
 */
package com.syrerio.uif.controls.calendar;

import static com.syrerio.uif.controls.calendar.CalendarTestHelp.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ICalendarButtonTest {
	private JFrame frame;
	private ICalendarButton button;
	/**
	 * JUnit creates a new test instance for each test, so the list starts empty each time.
	 */
	private List<Object> items = new ArrayList<>();

	@BeforeEach
	void show() throws Exception {
		edt(() -> {
			frame = new JFrame();
			button = new ICalendarButton(new CalendarPrefs(Locale.US));
			button.addItemListener(e -> items.add(e.getItem()));
			// The day is set before showing, so the calendar already has it selected when the
			// popup opens.
			button.setDay(new Day(2025, 12, 10));
			frame.add(button);
			frame.setLocation(50, 50);
			frame.pack();
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		edt(frame::dispose);
	}

	/**
	 * Returns the first showing popup among all windows, or null when none is showing; a hidden or
	 * disposed popup therefore counts as closed.
	 */
	private UFPopupWindow popup() {
		for (Window w : Window.getWindows()) {
			if (w instanceof UFPopupWindow && w.isShowing()) {
				return (UFPopupWindow) w;
			}
		}
		return null;
	}

	@Test
	void pressPopsCalendarUpAndPressAgainReportsSelectedDays() throws Exception {
		edt(() -> {
			button.doClick();
			UFPopupWindow win = popup();
			assertSame(button.cal, win.getContentPane().getComponent(0));
			Point at = button.getLocationOnScreen();
			// The popup's top-left corner sits at the button's left edge, directly under its
			// bottom.
			assertEquals(new Point(at.x, at.y + button.getHeight()), win.getLocation());
			click(button.cal, 15);
			// Picking a day alone fires nothing; the event comes when the second press closes the
			// popup.
			assertTrue(items.isEmpty());
			button.doClick();
			assertNull(popup());
			assertEquals(1, items.size());
			Hashtable days = (Hashtable) items.get(0);
			// In single-select mode the pick replaces the preset 10th, so only the 15th is
			// reported.
			assertEquals(1, days.size());
			assertTrue(days.containsKey(new Day(2025, 12, 15)));
		});
	}

	@Test
	void multiSelectReportsEveryChosenDay() throws Exception {
		edt(() -> {
			button.setMultiSelect(true);
			button.doClick();
			click(button.cal, 3);
			click(button.cal, 4);
			button.doClick();
			Hashtable days = (Hashtable) items.get(0);
			assertEquals(3, days.size());   // with the day set before
			assertTrue(days.containsKey(new Day(2025, 12, 3)) && days.containsKey(new Day(2025, 12, 4)));
		});
	}

	@Test
	void dismissClosesWithoutReporting() throws Exception {
		edt(() -> {
			button.doClick();
			button.dismiss();
			assertNull(popup());
			// The toggle is also reset, so the next press opens the popup again.
			assertFalse(button.isSelected());
			// with autoDismiss, activating the button's window closes the popup
			button.doClick();
			button.autoDismiss(true);
			// The frame's window listeners are called directly with an activation event, which is
			// what autoDismiss reacts to.
			for (WindowListener l : frame.getWindowListeners()) {
				l.windowActivated(new WindowEvent(frame, WindowEvent.WINDOW_ACTIVATED));
			}
			assertNull(popup());
			// Neither way of closing fires an item event.
			assertTrue(items.isEmpty());
		});
	}

	@Test
	void datesDaysAndLocaleReachTheCalendar() throws Exception {
		edt(() -> {
			assertEquals(new Day(2025, 12, 10), button.getDay());
			assertTrue(button.cal.getSelectedDays().containsKey(new Day(2025, 12, 10)));
			// setDate takes a java.util.Date; the title follows the new month, and a later locale
			// change re-labels it in German.
			button.setDate(ICalendar.DayToDate(new Day(2026, 3, 4)));
			assertEquals(ICalendar.DayToDate(new Day(2026, 3, 4)), button.getDate());
			assertEquals("March 2026", button.cal.ivTitle.getText());
			button.setLocale(Locale.GERMANY);
			assertEquals(Locale.GERMANY, button.getLocale());
			assertEquals("M\u00e4rz 2026", button.cal.ivTitle.getText());
		});
	}
}
