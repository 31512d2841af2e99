package com.syrerio.uif.controls;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel holding a list in a scroll pane, with a button panel below it.
 */
public class ListWithControls extends JPanel {

	private EditableListModel model_ = new EditableListModel();
	/**
	 * The list and model_ start on the same model.
	 */
	private JList list_ = new JList(model_);
	private JPanel buttonPanel_ = new JPanel();

	public ListWithControls() {
		super(new BorderLayout());
		add(new JScrollPane(list_), BorderLayout.CENTER);
		add(buttonPanel_, BorderLayout.SOUTH);
	}

	public JList getList() {
		return list_;
	}

	public EditableListModel getModel() {
		return model_;
	}

	/**
	 * The list shows the given model from now on.
	 */
	public void setModel(EditableListModel model) {
		// Both are updated together so getModel returns the model the list shows.
		model_ = model;
		list_.setModel(model);
	}

	public JPanel getButtonPanel() {
		return buttonPanel_;
	}

}
