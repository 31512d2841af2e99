/*
 * Tests UFSearchableList: typing in its search field selects the first matching item without
 * regard to case and scrolls to it, the two buttons select or clear all items, and the buttons
 * stay enabled only while the current model has items. Every test body runs on the event thread
 * through withList, which builds a fresh list and looks up its field and buttons by component name
 * before running the body.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SearchableListTest {

	private UFSearchableList list_;
	private JTextField field_;
	private JButton selAll_;
	private JButton deselAll_;

	/**
	 * Fills the four fields anew for each test body, so no list state carries between tests.
	 */
	private void withList(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			list_ = new UFSearchableList();
			field_ = (JTextField) find(list_, "searchField");
			selAll_ = (JButton) find(list_, "selectAllButton");
			deselAll_ = (JButton) find(list_, "deselectAllButton");
			r.run();
		});
	}

	private static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static EditableListModel model(String... items) {
		EditableListModel m = new EditableListModel();
		for (String item : items)
			m.addElement(item);
		return m;
	}

	@Test
	void typingSelectsAndScrollsAndButtonsSelectAll() throws Exception {
		withList(() -> {
			JFrame frame = new JFrame();
			try {
				frame.add(list_);
				for (int i = 0; i < 40; i++)
					list_.getModel().addElement("item " + i);
				list_.getModel().addElement("Zebra");
				frame.pack();
				JList list = list_.getList();
				// Forty items do not fit the packed list, so Zebra at index 40 starts out of view.
				assertTrue(list.getLastVisibleIndex() < 40);

				field_.setText("zE");
				// "zE" matches Zebra despite the case difference, and the list scrolls it into
				// view.
				assertEquals(40, list.getSelectedIndex());
				assertTrue(list.getLastVisibleIndex() >= 40);

				ResourceBundle res = ResourceBundle.getBundle("com.syrerio.uif.Resources.SearchableListResources");
				assertEquals(res.getString("SelectAllButtonTip"), selAll_.getToolTipText());
				assertEquals(res.getString("DeselectAllButtonTip"), deselAll_.getToolTipText());
				selAll_.doClick();
				assertEquals(41, list.getSelectedIndices().length);
				deselAll_.doClick();
				assertTrue(list.isSelectionEmpty());
			} finally {
				frame.dispose();
			}
		});
	}

	@Test
	void searchIgnoresCaseKeepsSelectionWithoutMatchAndFollowsNewModel() throws Exception {
		withList(() -> {
			JList list = list_.getList();
			list_.setModel(model("beta", "Alpha", "alphabet"));
			field_.setText("AL");
			// "AL" matches both Alpha and alphabet; the first, index 1, is chosen.
			assertEquals(1, list.getSelectedIndex());
			field_.setText("ALPHAB");
			assertEquals(2, list.getSelectedIndex());
			field_.setText("x");
			// A text with no match leaves the last selection in place.
			assertEquals(2, list.getSelectedIndex());

			list_.setModel(model("gamma", "Delta"));
			field_.setText("del");
			// After setModel the search runs over the new model.
			assertEquals(1, list.getSelectedIndex());
		});
	}

	@Test
	void buttonsEnabledOnlyWhileModelHasItems() throws Exception {
		withList(() -> {
			assertFalse(selAll_.isEnabled() || deselAll_.isEnabled());
			list_.getModel().addElement("a");
			assertTrue(selAll_.isEnabled() && deselAll_.isEnabled());
			list_.getModel().removeElement("a");
			assertFalse(selAll_.isEnabled() || deselAll_.isEnabled());

			EditableListModel old = list_.getModel();
			EditableListModel swapped = model("b");
			list_.setModel(swapped);
			assertTrue(selAll_.isEnabled() && deselAll_.isEnabled());
			swapped.removeAllElements();
			assertFalse(selAll_.isEnabled() || deselAll_.isEnabled());
			old.addElement("c");
			// After the swap the buttons follow only the new model, so items added to the old
			// model no longer enable them.
			assertFalse(selAll_.isEnabled() || deselAll_.isEnabled());
		});
	}

}
