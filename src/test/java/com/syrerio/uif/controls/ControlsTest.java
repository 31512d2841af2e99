/*
 * Exercises a group of Swing controls one test at a time: the wizard's paging and button bar, the
 * multi-column list box with its model and renderer, menu insertion and lookup, window centring,
 * the debug stream, the status field, tabbed property sheets with vetoable selection, the find
 * history and bundled images. Inner components are reached by name through the recursive find
 * imported from DialogAndFrameManagerTest, so renaming a component inside a control breaks these
 * lookups. Each test builds its own objects, and the tests that pack a frame dispose it before
 * returning.
 */
package com.syrerio.uif.controls;

import static com.syrerio.uif.controls.DialogAndFrameManagerTest.find;
import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.util.UFImageLoader;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JWindow;

import org.junit.jupiter.api.Test;

/** Issue 4: wizard, multi-column list box, menus, window, debug stream, status field, tabbed sheets, find history, images. */
class ControlsTest {

	@Test
	void wizardLabelsPagesAndButtonsFollowTheShownPage() {
		UFWizard wizard = new UFWizard();
		JLabel pageLabel = (JLabel) find(wizard, "pageLabel");
		assertEquals("< Back", ((javax.swing.JButton) find(wizard, "WizardBack")).getText());
		javax.swing.JButton next = (javax.swing.JButton) find(wizard, "WizardNext");
		JPanel p1 = new JPanel(), p2 = new JPanel(), p3 = new JPanel();
		wizard.addPage(p1);
		wizard.addPage(p3);
		// Inserting p2 at index 1 gives the order p1, p2, p3, so two Next clicks from page 0 land
		// on p3.
		wizard.addPage(p2, 1);
		// The label counts pages from 1, so index 0 of three pages reads "Page 1 of 3".
		assertEquals("Page 1 of 3", pageLabel.getText());
		assertEquals("Next >", next.getText());
		assertFalse(find(wizard, "WizardBack").isEnabled());
		next.doClick();
		next.doClick();
		assertSame(p3, wizard.getCurrentPage());
		assertEquals("Page 3 of 3", pageLabel.getText());
		// On the last page the Next button's text turns to Finish.
		assertEquals("Finish", next.getText());
		assertTrue(find(wizard, "WizardBack").isEnabled());
		((javax.swing.JButton) find(wizard, "WizardBack")).doClick();
		// Back from index 2 goes to index 1, which holds p2 because of the earlier insert.
		assertSame(p2, wizard.getCurrentPage());
		wizard.removePage(p1);
		assertEquals(2, wizard.getPageCount());
		// removePagesToEnd(p3) drops p3 and every page after it, leaving only p2; a single page is
		// also the last one, so Next reads Finish.
		wizard.removePagesToEnd(p3);
		assertEquals(1, wizard.getPageCount());
		assertEquals("Finish", next.getText());
		wizard.addPage(p1);
		// The pages are now p2, p1, and removing from index 1 to the end leaves p2 alone.
		wizard.removePagesToEnd(1);
		assertSame(p2, wizard.getPage(0));
		// An index past the end yields null rather than an exception.
		assertNull(wizard.getPage(1));
		wizard.removePage(0);
		wizard.addPage(p1);
		wizard.removeAllPages();
		// With no pages the label falls to "Page 0 of 0".
		assertEquals("Page 0 of 0", pageLabel.getText());
		JLabel side = new JLabel("side");
		wizard.addWest(side);
		// The west panel exists only while a west component is set, so the name lookup finds it
		// here and loses it after removeWest.
		assertNotNull(find(wizard, "WizardWestPanel"));
		wizard.removeWest();
		assertNull(find(wizard, "WizardWestPanel"));
	}

	@Test
	void wizardShadowLinesRunAcrossTheWholeButtonBar() {
		UFWizard wizard = new UFWizard();
		JFrame frame = new JFrame();
		frame.getContentPane().add(wizard);
		// pack lays out the frame so the button bar's children get real bounds to compare.
		frame.pack();
		Container buttons = (Container) find(wizard, "WizardButtons");
		Component help = find(wizard, "WizardHelp");
		int shadows = 0;
		for (Component c : buttons.getComponents()) {
			// Shadow lines are the Canvas children whose names start with "canvas"; each must end
			// at or past the right edge of Help.
			if (c instanceof Canvas && c.getName().startsWith("canvas")) {
				shadows++;
				assertTrue(c.getX() + c.getWidth() >= help.getX() + help.getWidth(), "line stops short of Help");
			}
		}
		assertEquals(2, shadows);
		// A zero-width Help at x 0 would let the edge check pass for any line, so this guards
		// against an unlaid-out bar.
		assertTrue(help.getWidth() > 0);
		frame.dispose();
	}

	/**
	 * Hands a KEY_PRESSED event straight to each registered KeyListener, so the table needs no
	 * focus; key bindings in an input map are not reached this way.
	 */
	private static void press(UFMclb table, int key) {
		KeyEvent e = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : table.getKeyListeners()) l.keyPressed(e);
	}

	@Test
	void mclbShowsModelRowsInItsColumnsAndPagesTheSelection() {
		UFMclb table = new UFMclb();
		table.addColumn("Name");
		table.addColumn("Size");
		UFMclbTableModel model = (UFMclbTableModel) table.getModel();
		// Each row carries a key, "k0" to "k9", alongside its two cell values.
		for (int i = 0; i < 10; i++) model.addRow(new Object[] {"row" + i, String.valueOf(i)}, "k" + i);
		assertEquals(2, table.getColumnCount());
		assertEquals("Size", table.getColumnModel().getColumn(1).getHeaderValue());
		assertEquals("7", table.getValueAt(7, 1));
		// With three visible rows, the packed scroll pane's viewport holds exactly three row
		// heights, which sets the page size used below.
		table.setVisibleRowCount(3);
		JFrame frame = new JFrame();
		frame.getContentPane().add(new JScrollPane(table));
		frame.pack();
		int page = table.getVisibleRect().height / table.getRowHeight();
		assertEquals(3, page);
		table.setRowSelectionInterval(0, 0);
		// Page Down moves the selection by one page: row 0 to row 3.
		press(table, KeyEvent.VK_PAGE_DOWN);
		assertEquals(3, table.getSelectedRow());
		press(table, KeyEvent.VK_PAGE_DOWN);
		press(table, KeyEvent.VK_PAGE_DOWN);
		press(table, KeyEvent.VK_PAGE_DOWN);
		// From 3 the next three presses go to 6, then 9, then would reach 12 but stop at 9, the
		// last of ten rows.
		assertEquals(9, table.getSelectedRow());
		press(table, KeyEvent.VK_PAGE_UP);
		assertEquals(6, table.getSelectedRow());
		frame.dispose();
	}

	@Test
	void mclbModelKeysShiftWithInsertsAndRemoves() {
		UFMclbTableModel model = new UFMclbTableModel();
		model.addRow(new Object[] {"a"}, "ka");
		model.addRow(new Object[] {"b"}, "kb");
		model.addRow(new Object[] {"c"}, "kc");
		// Inserting at index 1 pushes kb and kc one place down, so their keys now map to 2 and 3.
		model.insertRow(new Object[] {"x"}, 1, "kx");
		assertEquals(1, model.getRowIndex("kx"));
		assertEquals(2, model.getRowIndex("kb"));
		assertEquals(3, model.getRowIndex("kc"));
		// Removing row 0 drops ka, whose lookup then gives -1, and moves every later key up by
		// one.
		model.removeRow(0);
		assertEquals(-1, model.getRowIndex("ka"));
		assertEquals(0, model.getRowIndex("kx"));
		assertEquals(2, model.getRowIndex("kc"));
		assertEquals("kb", model.getRowKey(1));
		// Index 5 lies beyond the three rows, so the keyless insert throws instead of appending.
		assertThrows(IndexOutOfBoundsException.class, () -> model.insertRow(new Object[] {"y"}, 5));
		model.removeAllRows();
		assertEquals(0, model.getRowCount());
	}

	@Test
	void cellRendererShowsStringsIconsAndRadioCells() {
		UFMclb table = new UFMclb();
		UFMclbCellRenderer r = (UFMclbCellRenderer) table.getCellRenderer();
		Icon off = new ImageIcon(new java.awt.image.BufferedImage(1, 1, 1));
		Icon on = new ImageIcon(new java.awt.image.BufferedImage(2, 2, 1));
		// A String shows as text with no icon.
		JLabel l = (JLabel) r.getTableCellRendererComponent(table, "text", false, false, 0, 0);
		assertEquals("text", l.getText());
		assertNull(l.getIcon());
		l = (JLabel) r.getTableCellRendererComponent(table, on, false, false, 0, 0);
		assertSame(on, l.getIcon());
		assertEquals("", l.getText());
		// A two-icon array acts as a radio cell: the first icon when the cell is not selected, the
		// second when it is.
		l = (JLabel) r.getTableCellRendererComponent(table, new Icon[] {off, on}, false, false, 0, 0);
		assertSame(off, l.getIcon());
		l = (JLabel) r.getTableCellRendererComponent(table, new Icon[] {off, on}, true, false, 0, 0);
		assertSame(on, l.getIcon());
		l = (JLabel) r.getTableCellRendererComponent(table, 42, false, false, 0, 0);
		assertEquals("42", l.getText());
		// The icon set by the earlier calls must not linger when a plain value is rendered next,
		// and other objects show their string form.
		assertNull(l.getIcon());
		assertEquals(JLabel.LEADING, l.getHorizontalAlignment());
	}

	@Test
	void menuAddsBeforeItemAndMenuBarFindsMenuByName() {
		UFMenu menu = new UFMenu("File");
		JMenuItem[] items = {new JMenuItem("A"), new JMenuItem("B"), new JMenuItem("C"), new JMenuItem("D")};
		for (JMenuItem i : items) menu.add(i);
		JMenuItem x = new JMenuItem("X");
		// add with an anchor item places the new item in front of that item and returns it, giving
		// A, X, B, C, D.
		assertSame(x, menu.add(x, items[1]));
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < menu.getItemCount(); i++) texts.add(menu.getItem(i).getText());
		assertEquals(List.of("A", "X", "B", "C", "D"), texts);
		UFMenuBar bar = new UFMenuBar();
		bar.add(new UFMenu("Edit"));
		bar.add(menu);
		assertSame(menu, bar.getMenu("File"));
		// Menu lookup by name is case-sensitive.
		assertNull(bar.getMenu("file"));
	}

	@Test
	void windowCenterPlacesItInTheMiddleOfTheScreen() {
		// The place center asks for; without a window manager, X may move the window back to 0,0.
		Point[] placed = new Point[1];
		// Only the first setLocation call is kept, so any later move does not overwrite the point
		// centre asked for.
		JWindow w = new JWindow() {
			public void setLocation(int x, int y) {
				if (placed[0] == null) placed[0] = new Point(x, y);
				super.setLocation(x, y);
			}
		};
		w.getContentPane().add(new JLabel("centred"));
		UFWindow.center(w);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = w.getSize();
		// The expected point is screen centre minus half the window size, with the size read after
		// center returns; a 1920 by 1080 screen and a 100 by 20 window give 910, 530.
		assertEquals(new Point(screen.width / 2 - size.width / 2, screen.height / 2 - size.height / 2), placed[0]);
		w.dispose();
	}

	@Test
	void debugStreamWritesToItsTarget() throws Exception {
		JTextArea area = new JTextArea();
		UFDebugStream toArea = new UFDebugStream(area);
		toArea.write('a');
		toArea.write("bcd".getBytes());
		// Offset 1 with length 5 on a three-byte array is expected to write only "yz" rather than
		// fail.
		toArea.write("xyz".getBytes(), 1, 5);
		assertEquals("abcdyz", area.getText());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new PrintStream(new UFDebugStream(new PrintStream(out)), true).print("hello");
		assertEquals("hello", out.toString());
	}

	@Test
	void statusFieldIgnoresEmptyText() {
		UFStatusField field = new UFStatusField("first");
		field.setText("");
		field.setText(null);
		// Empty and null text leave the earlier text in place.
		assertEquals("first", field.getText());
		field.setText("second");
		assertEquals("second", field.getText());
	}

	@Test
	void tabbedSheetsRenameAndVetoRestoresThePreviousTab() {
		UFTabbedPropertiesPanel panel = new UFTabbedPropertiesPanel();
		UFPropertySheet one = new UFPropertySheet("One", "", null);
		UFPropertySheet two = new UFPropertySheet("Two", "tip", null);
		panel.addSelection(one, "one");
		panel.addSelection(two, "two");
		// Renaming a sheet retitles its tab at once, and setting its icon changes the tab icon.
		two.setHeading("Renamed");
		assertEquals("Renamed", panel.getTabbedPane().getTitleAt(1));
		Icon icon = new ImageIcon(new java.awt.image.BufferedImage(1, 1, 1));
		two.setIcon(icon);
		assertSame(icon, panel.getTabbedPane().getIconAt(1));
		assertSame(two, panel.getPropertySheet("two"));

		List<String> changes = new ArrayList<>();
		// A one-element array lets the listener read a flag the test changes later.
		boolean[] veto = {true};
		panel.addSelectionChangeListener(new UFPropertiesPanel.SelectionChangeListener() {
			public void selectionChanged(UFPropertiesPanel.SelectionEvent e) { changes.add(e.getFrom() + ">" + e.getTo()); }
			public void selectionChangeRequested(UFPropertiesPanel.SelectionEvent e) throws UFPropertiesPanel.SelectionVetoException {
				if (veto[0]) throw new UFPropertiesPanel.SelectionVetoException();
			}
		});
		panel.setSelection("two");
		// A veto from selectionChangeRequested keeps tab 0 selected and stops selectionChanged
		// from firing.
		assertEquals(0, panel.getTabbedPane().getSelectedIndex());
		assertTrue(changes.isEmpty());
		veto[0] = false;
		panel.setSelection("two");
		assertEquals(1, panel.getTabbedPane().getSelectedIndex());
		assertEquals(List.of("one>two"), changes);
		panel.removeSelection("one");
		assertEquals(1, panel.getTabbedPane().getTabCount());
		panel.removeSelection("two");
		assertEquals(0, panel.getTabbedPane().getTabCount());
		panel.addSelection(new UFPropertySheet("Three", "", null), "three");
		// Events name the selection keys; once every sheet is gone, adding one selects it and
		// reports the change from null.
		assertEquals("null>three", changes.get(changes.size() - 1));
	}

	@Test
	void findHistoryKeepsTenMostRecentFirst() {
		UFFindParameters p = new UFFindParameters();
		p.addChoice("a");
		p.addChoice("b");
		p.addChoice("c");
		p.addChoice("b");
		// Re-adding "b" moves it to the front without a duplicate.
		assertEquals(List.of("b", "c", "a"), List.of(p.getChoice(0), p.getChoice(1), p.getChoice(2)));
		p.addChoice("a");
		assertEquals(List.of("a", "b", "c"), List.of(p.getChoice(0), p.getChoice(1), p.getChoice(2)));
		for (int i = 0; i < 10; i++) p.addChoice("n" + i);
		assertEquals(10, p.getChoiceCount());
		assertEquals("n9", p.getChoice(0));
		// The history holds at most ten entries, newest first, so ten new names push out a, b and
		// c.
		assertEquals("n0", p.getChoice(9));
	}

	@Test
	void placeholderImagesLoad() {
		assertEquals(16, UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/find_m.gif", true).getWidth(null));
		assertEquals(16, UFImageLoader.getImage("/com/syrerio/uif/controls/images/calendar-schedule_m.gif", true).getWidth(null));
		// Class.getResource with a relative name resolves against UFSearchableList's package, so
		// these images must sit in that package's images folder.
		assertNotNull(UFSearchableList.class.getResource("images/combolist-selall.gif"));
		assertNotNull(UFSearchableList.class.getResource("images/combolist-deselall.gif"));
	}
}
