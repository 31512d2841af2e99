package com.syrerio.uif.controls;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Adds a search field above the list of a ListWithControls. As the user types, the first item
 * whose text starts with the typed text, ignoring case, is selected and scrolled into view.
 */
public class ListSearchPlugin {

	private ListWithControls owner_;
	private JTextField searchField_ = new JTextField();

	public ListSearchPlugin(ListWithControls owner) {
		owner_ = owner;
		searchField_.setName("searchField");
		searchField_.getDocument().addDocumentListener(new SearchListener());
		// Takes the NORTH spot of the owner's BorderLayout; ListWithControls uses only CENTER and
		// SOUTH.
		owner.add(searchField_, BorderLayout.NORTH);
	}

	/**
	 * Searches the list's current model, so a model set later is searched too. An empty text or
	 * no match leaves the selection as it is.
	 */
	private void search() {
		String text = searchField_.getText();
		if (text.length() == 0)
			return;
		JList list = owner_.getList();
		ListModel model = list.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			// Only the first text.length() characters are compared, ignoring case, so "ap" matches
			// "Apple". An element shorter than the text never matches. A null element is compared
			// as "null".
			if (String.valueOf(model.getElementAt(i)).regionMatches(true, 0, text, 0, text.length())) {
				list.setSelectedIndex(i);
				list.ensureIndexIsVisible(i);
				return;
			}
		}
	}

	/**
	 * Every document change, deletions included, searches again, so shortening the text can move
	 * the selection back to an earlier item.
	 */
	private class SearchListener implements DocumentListener {

		@Override
		public void insertUpdate(DocumentEvent e) {
			search();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			search();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			search();
		}

	}

}
