package com.syrerio.uif.controls.calendar;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Small helpers the calendar tests share. */
class CalendarTestHelp {
	interface Step {
		void run() throws Exception;
	}

	/** Runs the step on the event thread and rethrows what it throws. */
	static void edt(Step step) throws Exception {
		// A Runnable cannot throw checked exceptions, so the step's exception is kept here and
		// rethrown unwrapped on the caller's thread. Errors such as failed assertions still reach
		// invokeAndWait.
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
	}

	/** The cell showing the day of month in the calendar's month. */
	static JLabel cell(ICalendar cal, int dayOfMonth) {
		for (int i = 0; i < cal.ivCells.length; i++) {
			// Cells with no day are skipped. Returns null when no cell shows that day.
			if (cal.ivCellDays[i] != null && cal.ivCellDays[i].ivDayOfMonth == dayOfMonth) {
				return cal.ivCells[i];
			}
		}
		return null;
	}

	/** A left click on the day's cell, as the user makes it. */
	static void click(ICalendar cal, int dayOfMonth) {
		JLabel cell = cell(cal, dayOfMonth);
		// One left click at 5,5 inside the cell, dispatched straight to the cell's own listeners.
		cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
	}

	/** The component of that name inside the container. */
	static Component named(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			// Depth-first: a child's subtree is searched before its later siblings.
			if (child instanceof Container && named((Container) child, name) != null) {
				return named((Container) child, name);
			}
		}
		return null;
	}

	/** The first component of the class inside the container. */
	static <T> T find(Container c, Class<T> type) {
		// Depth-first: a matching container is returned before any of its children are looked at.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
