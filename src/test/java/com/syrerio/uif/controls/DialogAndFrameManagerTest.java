/*
 * Tests dialog listener dispatch and last-action tracking, the find dialog answered from a Swing
 * timer, frame manager events and window arrangement, drag and drop between frames, Alt+F4 inside
 * a panel, and wizard page validation. The frame manager is reached through static methods and
 * outlives each test, so a @BeforeEach step disposes any frame it still lists before every test.
 * The package-level find helper defined here is also imported by ControlsTest.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.controls.dnd.DragInfo;
import com.syrerio.uif.controls.dnd.DropTarget;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue 3: dialog events, find dialog, frame manager events and layouts, drag and drop, Alt+F4, wizard veto. */
class DialogAndFrameManagerTest {

	/**
	 * Depth-first search that checks each child's name before descending into it and returns the
	 * first match, or null; children with no name never match because equals is called on the
	 * wanted name.
	 */
	static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) return child;
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	@BeforeEach
	void noManagedFrames() {
		if (UFFrameManager.getManager() != null) {
			// The list is copied first so the loop stays stable if disposing a frame removes it
			// from the manager's list.
			for (Object f : new Vector(UFFrameManager.getWindowList())) ((UFFrame) f).dispose();
		}
	}

	@Test
	void okBroadcastsToListenersAndCancelOrCloseDoNot() {
		UFFrame frame = new UFFrame("owner");
		List<UFDialogEvent> got = new ArrayList<>();
		List<UFDialogEvent> removedGot = new ArrayList<>();
		UFDialog ok = new UFDialog(frame, false);
		ok.addUFDialogListener(got::add);
		UFDialogListener removed = removedGot::add;
		ok.addUFDialogListener(removed);
		ok.removeUFDialogListener(removed);
		((AbstractButton) find(ok, "okButton")).doClick();
		assertEquals(UFDialog.OK_PRESSED, ok.getLastAction());
		// OK fires exactly one apply-changes event, with the dialog as its source, and only to
		// listeners still registered.
		assertEquals(1, got.size());
		assertEquals(UFDialogEvent.EVT_APPLY_CHANGES, got.get(0).getType());
		assertSame(ok, got.get(0).getSource());
		assertTrue(removedGot.isEmpty());

		UFDialog cancel = new UFDialog(frame, false);
		cancel.addUFDialogListener(got::add);
		assertEquals(UFDialog.NO_ACTION, cancel.getLastAction());
		((AbstractButton) find(cancel, "cancelButton")).doClick();
		assertEquals(UFDialog.CANCEL_PRESSED, cancel.getLastAction());

		UFDialog closed = new UFDialog(frame, false);
		closed.addUFDialogListener(got::add);
		closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
		assertEquals(UFDialog.CANCEL_PRESSED, closed.getLastAction());
		// Neither Cancel nor the window-closing event adds to the list; both record
		// CANCEL_PRESSED.
		assertEquals(1, got.size());
		frame.dispose();
	}

	@Test
	void listenersAreKeyedByEventClass() {
		UFDialog d = new UFDialog(new UFFrame(), false);
		List<UFDialogEvent> got = new ArrayList<>();
		d.addUFDialogListener(got::add);
		// Delivering this event to a dialog listener would throw ClassCastException.
		UFFrameManagerEvent other = new UFFrameManagerEvent(d);
		other.initFrameAdded(null);
		d.getEventTracker().broadcast(other);
		assertTrue(got.isEmpty());
		d.fireApplyChanges();
		// fireApplyChanges still reaches the dialog listener, so only the foreign event class was
		// kept away.
		assertEquals(1, got.size());
	}

	/**
	 * showFindDialog does not return until the dialog closes, so a repeating 100 ms timer on the
	 * event thread finds the showing dialog, puts the text in its field, clicks the named button
	 * and stops itself; "older" is seeded first so the history shows whether the text was stored.
	 */
	private static boolean answerFindDialog(String text, String button) throws Exception {
		UFFrame frame = new UFFrame("finder");
		frame.setLocation(10, 10);
		UFFindParameters params = new UFFindParameters();
		params.addChoice("older");
		Timer t = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof UFFindTextDialog && w.isShowing()) {
					UFFindTextDialog d = (UFFindTextDialog) w;
					((JComboBox) d.searchText).setSelectedItem(text);
					((AbstractButton) find(d, button)).doClick();
					((Timer) e.getSource()).stop();
				}
			}
		});
		t.start();
		boolean rc = UFFindTextDialog.showFindDialog(frame, params);
		// After OK the typed text heads the history; after Cancel "older" stays first.
		assertEquals(rc ? text : "older", params.getChoice(0));
		frame.dispose();
		return rc;
	}

	@Test
	void findDialogStoresTextOnOkOnly() throws Exception {
		assertTrue(answerFindDialog("needle", "okButton"));
		assertFalse(answerFindDialog("ignored", "cancelButton"));
	}

	@Test
	void frameManagerTellsListenersWithTheFrame() {
		UFFrameManager.startFrameManager();
		UFFrameManager manager = UFFrameManager.getManager();
		List<String> log = new ArrayList<>();
		UFFrameManagerListener l = e -> log.add(e.getType() + ":" + ((UFFrame) e.getData()).getTitle());
		manager.addUFFrameManagerListener(l);
		// A frame built with true joins the manager at once, while B joins only through
		// makeManaged; both log FRAME_ADDED.
		UFFrame a = new UFFrame("A", true);
		UFFrame b = new UFFrame("B");
		b.makeManaged();
		manager.sendReceivedFocusEvent(a);
		manager.sendClosingEvent(b);
		UFFrameManager.unmanageFrame(b);
		a.dispose();
		manager.removeUFFrameManagerListener(l);
		// With the listener removed, C's add and delete are not logged.
		new UFFrame("C", true).dispose();
		// Events carry the frame as their data; unmanageFrame and disposing a managed frame both
		// log FRAME_DELETED.
		assertEquals(List.of(
				UFFrameManagerEvent.FRAME_ADDED + ":A", UFFrameManagerEvent.FRAME_ADDED + ":B",
				UFFrameManagerEvent.FRAME_RECEIVED_FOCUS + ":A", UFFrameManagerEvent.FRAME_CLOSING + ":B",
				UFFrameManagerEvent.FRAME_DELETED + ":B", UFFrameManagerEvent.FRAME_DELETED + ":A"), log);
		b.dispose();
	}

	@Test
	void tileCascadeAndBringToFrontMoveManagedFrames() throws Exception {
		// On the event thread, so no window event from the X server moves a frame between the steps.
		SwingUtilities.invokeAndWait(() -> {
			UFFrame main = new UFFrame("main", true);
			main.setBounds(100, 50, 200, 100);
			UFFrame one = new UFFrame("one", true);
			UFFrame two = new UFFrame("two", true);
			one.setSize(200, 100);
			two.setSize(200, 100);
			try {
				UFFrameManager.tileWindowsVertical();
				// Main sits at 100, 50; vertical tiling leaves x at 100 and steps y by 20 per
				// frame, giving 70 and 90.
				assertEquals(new Point(100, 70), one.getLocation());
				assertEquals(new Point(100, 90), two.getLocation());
				UFFrameManager.cascadeWindows();
				// Cascading steps both coordinates by 20 from 20, 20.
				assertEquals(new Point(20, 20), one.getLocation());
				assertEquals(new Point(40, 40), two.getLocation());
				UFFrameManager.tileWindowsHorizontal();
				// Horizontal tiling keeps y at 50 and steps x by 20 from main's 100, giving 120
				// and 140.
				assertEquals(new Point(120, 50), one.getLocation());
				assertEquals(new Point(140, 50), two.getLocation());
				assertTrue(two.isShowing());
				UFFrameManager.bringToFront(main);
				assertTrue(main.isShowing());
			} finally {
				main.dispose();
				one.dispose();
				two.dispose();
			}
		});
	}

	/**
	 * Drop target covering a fixed screen rectangle that accepts only data equal to "payload" and
	 * logs each callback with the point taken relative to the rectangle's top-left; for example
	 * 3010, 3010 in a rectangle at 3000, 3000 logs 10, 10.
	 */
	static class Target implements DropTarget {
		final String name;
		final Rectangle area;
		final List<String> log;

		Target(String name, Rectangle area, List<String> log) {
			this.name = name;
			this.area = area;
			this.log = log;
		}

		public boolean contained(Point p) { return area.contains(p); }
		public boolean dropAccept(DragInfo di, Point p) { return "payload".equals(di.getData()); }
		public void dropEnter(DragInfo di, Point p) { log.add(name + " enter " + p.x + "," + p.y); }
		public void dropOver(DragInfo di, Point p) { log.add(name + " over " + p.x + "," + p.y); }
		public void dropLeave(DragInfo di, Point p) { log.add(name + " leave"); }
		public void drop(DragInfo di, Point p) { log.add(name + " drop " + di.getData()); }
		public void dropCancel(DragInfo di, Point p) { log.add(name + " cancel"); }
		public Point getRelativePosition(Point p) { return new Point(p.x - area.x, p.y - area.y); }
	}

	@Test
	void dragHandsInfoToTheTargetUnderThePoint() {
		List<String> log = new ArrayList<>();
		UFFrame a = new UFFrame("A", true);
		UFFrame b = new UFFrame("B", true);
		// A spans x 3000 to 3100 and B spans 3200 to 3300, so every point below falls in exactly
		// one target.
		a.setBounds(3000, 3000, 100, 100);
		b.setBounds(3200, 3000, 100, 100);
		a.registerDropTarget(new Target("a", a.getBounds(), log));
		b.registerDropTarget(new Target("b", b.getBounds(), log));
		try {
			a.dragBegin(new DragInfo("payload"), new Point(3010, 3010));
			a.dragOver(new Point(3020, 3030));
			// The drag started in A crosses into B: A gets leave, B gets enter at 10, 5, and
			// dragEnd drops on B.
			a.dragOver(new Point(3210, 3005));
			a.dragEnd();
			a.dragBegin(new DragInfo("payload"), new Point(3205, 3005));
			// Starting inside B enters it at 5, 5, and cancelling calls dropCancel on B.
			a.dragCancel();
			// A target that refuses the data is not entered.
			a.dragBegin(new DragInfo("other"), new Point(3010, 3010));
			a.dragEnd();
			assertEquals(List.of("a enter 10,10", "a over 20,30", "a leave", "b enter 10,5", "b drop payload",
					"b enter 5,5", "b cancel"), log);
		} finally {
			a.dispose();
			b.dispose();
		}
	}

	@Test
	void altF4InsidePanelClosesItsWindow() {
		JDialog window = new JDialog();
		UFGroupBox box = new UFGroupBox("Group");
		window.getContentPane().add(box);
		List<String> closing = new ArrayList<>();
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { closing.add("closing"); }
		});
		KeyStroke altF4 = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK);
		// The group box's Alt+F4 action is taken from its key bindings and invoked directly, so
		// the dialog never has to be shown; the listener must see one closing event.
		box.getActionForKeyStroke(altF4).actionPerformed(new ActionEvent(box, ActionEvent.ACTION_PERFORMED, null));
		assertEquals(List.of("closing"), closing);
		window.dispose();
	}

	/**
	 * Wizard page whose validity the test sets through the valid field.
	 */
	static class Page extends JPanel implements UFValidatableWizardPage {
		boolean valid;
		public boolean isPageValid() { return valid; }
	}

	@Test
	void invalidWizardPageStaysAndValidPageFlips() {
		UFWizard wizard = new UFWizard();
		Page first = new Page();
		wizard.addPage(first);
		wizard.addPage(new JPanel());
		List<String> actions = new ArrayList<>();
		wizard.addActionListener(e -> actions.add(e.getActionCommand()));
		AbstractButton next = (AbstractButton) find(wizard, "WizardNext");
		next.doClick();
		// An invalid page keeps the wizard on index 0 and fires no action.
		assertEquals(0, wizard.getCurrentPageIndex());
		assertTrue(actions.isEmpty());
		first.valid = true;
		next.doClick();
		assertEquals(1, wizard.getCurrentPageIndex());
		assertEquals(List.of("next"), actions);
		// Once the valid page moves on, one "next" action fires and the button on the last page
		// carries the "finish" command.
		assertEquals("finish", next.getActionCommand());
	}
}
