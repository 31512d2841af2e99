package com.syrerio.uif.controls.calendar;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JWindow;

/**
 * Borderless popup window (the calendar of an ICalendarButton shows in it). It goes away when
 * its parent window closes.
 */
public class UFPopupWindow extends JWindow {
	private Window ivParent;
	/**
	 * Both events are handled: a parent may be disposed without a closing request, or get a
	 * closing request and stay open.
	 */
	private WindowListener ivCloser = new WindowAdapter() {
		public void windowClosing(WindowEvent evt) {
			dispose();
		}
		public void windowClosed(WindowEvent evt) {
			dispose();
		}
	};

	public UFPopupWindow(Frame owner, Window parent) {
		super(owner);
		ivParent = parent;
		// parent must not be null.
		ivParent.addWindowListener(ivCloser);
	}
	/**
	 * Also stops listening to the parent.
	 */
	public void dispose() {
		// dispose can run more than once, for example on closing and then on closed. Removing an
		// absent listener does nothing.
		ivParent.removeWindowListener(ivCloser);
		super.dispose();
	}
}
