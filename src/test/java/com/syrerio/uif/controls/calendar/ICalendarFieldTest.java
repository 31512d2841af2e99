/*
 * Checks ICalendarField, a text field paired with an ICalendarButton, both reached through find.
 * getDate parses text in the locale's short date format, and the set methods write formatted text.
 * A locale change reformats that text. A day picked in the popup replaces the text and fires a
 * "Date" property change. Text that cannot be parsed makes getDate return null and prints the
 * ParseException on standard error.
 */
package com.syrerio.uif.controls.calendar;

import static com.syrerio.uif.controls.calendar.CalendarTestHelp.*;
import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ICalendarFieldTest {

	/**
	 * Day takes a one-based month, so date(2025, 12, 25) is December 25.
	 */
	private static java.util.Date date(int y, int m, int d) {
		return ICalendar.DayToDate(new Day(y, m, d));
	}

	@Test
	void typedShortDateIsReadBackAndBadTextReported() throws Exception {
		edt(() -> {
			ICalendarField field = new ICalendarField(Locale.US);
			JTextField text = find(field, JTextField.class);
			// The US short pattern is M/d/yy; the two-digit 25 is read back as 2025.
			text.setText("12/25/25");
			assertEquals(date(2025, 12, 25), field.getDate());

			PrintStream err = System.err;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Standard error is redirected to capture the parse failure's message and restored in
			// finally, so a failed assertion cannot leave it redirected for later tests.
			System.setErr(new PrintStream(out, true));
			try {
				text.setText("not a date");
				assertNull(field.getDate());
			} finally {
				System.setErr(err);
			}
			assertTrue(out.toString().contains("ICalendarField( ) caught: java.text.ParseException"));
		});
	}

	@Test
	void setDateAndSetDayShowTheDate() throws Exception {
		edt(() -> {
			ICalendarField field = new ICalendarField(Locale.US);
			JTextField text = find(field, JTextField.class);
			ICalendarButton button = find(field, ICalendarButton.class);
			field.setDate(date(2025, 12, 25));
			assertEquals("12/25/25", text.getText());
			// Text given as a string is shown exactly as given.
			field.setDate("1/2/26");
			assertEquals("1/2/26", text.getText());
			field.setDay(new Day(2026, 3, 4));
			assertEquals("3/4/26", text.getText());
			assertEquals(new Day(2026, 3, 4), button.getDay());
			field.setLocale(Locale.GERMANY);
			// A locale change reformats the current date into the German short pattern: day,
			// month, two-digit year.
			assertEquals("04.03.26", text.getText());
			assertEquals(Locale.GERMANY, field.getLocale());

			// A calendar zone far from the default one changes neither the shown day nor the date.
			java.util.TimeZone far = java.util.TimeZone.getTimeZone(
					java.util.TimeZone.getDefault().getRawOffset() <= 0 ? "Pacific/Kiritimati" : "Etc/GMT+12");
			ICalendarField zoned = new ICalendarField(false, false, Locale.US, far);
			zoned.setDate("12/13/26");
			// toString returns the field's shown text.
			assertEquals("12/13/26", zoned.toString());
			assertEquals(date(2026, 12, 13), zoned.getDate());
			zoned.setLocale(Locale.GERMANY);
			assertEquals("13.12.26", zoned.toString());
		});
	}

	@Test
	void dayChosenInPopupFillsFieldAndFiresDate() throws Exception {
		// The frame is created on the test thread and disposed on the event thread in finally.
		JFrame frame = new JFrame();
		try {
			// The list is filled on the event thread and read after edt returns.
			List<PropertyChangeEvent> events = new ArrayList<>();
			edt(() -> {
				ICalendarField field = new ICalendarField(Locale.US, date(2025, 12, 10));
				field.addPropertyChangeListener(events::add);
				// Days before December 8 are disabled in the popup.
				field.setConstrainDate(date(2025, 12, 8));
				frame.add(field);
				frame.pack();
				frame.setVisible(true);
				ICalendarButton button = find(field, ICalendarButton.class);
				button.doClick();
				click(button.cal, 7);   // before the constrain day: not chosen
				button.doClick();
				// Clicking the disabled 7th selects nothing, so closing the popup leaves the
				// original 10th.
				assertEquals("12/10/25", find(field, JTextField.class).getText());
				button.doClick();
				click(button.cal, 8);
				button.doClick();
				assertEquals("12/8/25", find(field, JTextField.class).getText());
			});
			// The last property change is named "Date" and carries the newly chosen date.
			assertEquals("Date", events.get(events.size() - 1).getPropertyName());
			assertEquals(date(2025, 12, 8), events.get(events.size() - 1).getNewValue());
		} finally {
			edt(frame::dispose);
		}
	}
}
