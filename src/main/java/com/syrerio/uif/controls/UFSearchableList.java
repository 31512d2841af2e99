/*
 * A list control that adds a search plugin and two icon buttons that select or clear every row.
 * One inner listener handles both buttons' actions and also listens to the list model. Any add,
 * remove or content change in the model re-runs resetButtonStates, which enables both buttons only
 * while the model holds at least one row. setModel moves that data listener from the old model to
 * the new one, so the buttons keep following whichever model is current.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.SimpleResHelper;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Provides searching capabilities and associated controls to lists of objects.
 */
public class UFSearchableList extends ListWithControls {

	private static final String COPYRIGHT = "Licensed Materials-Property of Acme, " + "5697-B83\n\n(C)Copyright Acme "
			+ "Inc 1997,1998,1999\n" + "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n"
			+ "All rights reserved\n\n" + "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n" + "\tby GSA ADP Schedule Contract with Acme Inc";

	/**
	 * Tooltip text for both buttons is looked up through this helper; its anonymous subclass
	 * supplies the bundle name it reads from.
	 */
	private SimpleResHelper res_ = new SimpleResHelper() {
		@Override
		public String getBundleName() {
			return "com.syrerio.uif.Resources.SearchableListResources";
		}
	};

	private JButton selectAllButton_ = new JButton();
	private JButton deselectAllButton_ = new JButton();
	private static final String SELECT_ALL = "sel";
	private static final String DESELECT_ALL = "desel";

	private EventListener listener_ = new EventListener();

	/**
	 * Instantiates the UFSearchableList with default values.
	 */
	public UFSearchableList() {
		super();
		setName("searchableList");
		new ListSearchPlugin(this);

		// Add "select all" button
		selectAllButton_.setName("selectAllButton");
		selectAllButton_.setMargin(new Insets(0, 0, 0, 0));
		// The image path is resolved relative to this class's package by Class.getResource.
		selectAllButton_.setIcon(new ImageIcon(this.getClass().getResource("images/combolist-selall.gif")));
		selectAllButton_.setToolTipText(res_.getString("SelectAllButtonTip"));
		selectAllButton_.setActionCommand(SELECT_ALL);
		selectAllButton_.addActionListener(listener_);

		// Add "deselect all" button
		deselectAllButton_.setMargin(new Insets(0, 0, 0, 0));
		deselectAllButton_.setName("deselectAllButton");
		deselectAllButton_.setIcon(new ImageIcon(this.getClass().getResource("images/combolist-deselall.gif")));
		deselectAllButton_.setToolTipText(res_.getString("DeselectAllButtonTip"));
		deselectAllButton_.setActionCommand(DESELECT_ALL);
		deselectAllButton_.addActionListener(listener_);

		// One row and any number of columns with a 5-pixel horizontal gap, so the two buttons sit
		// side by side at equal width.
		getButtonPanel().setLayout(new GridLayout(1, 0, 5, 0));
		getButtonPanel().add(selectAllButton_);
		getButtonPanel().add(deselectAllButton_);

		// Without this registration the buttons would keep the enablement computed at construction
		// after rows are added or removed.
		getList().getModel().addListDataListener(listener_);

		// Compute button states that depend on other state
		resetButtonStates();

	}

	/**
	 * Controls whether buttons are enabled.
	 */
	protected void resetButtonStates() {
		// For example, an empty model gives size 0, so both buttons are disabled; one row enables
		// both.
		selectAllButton_.setEnabled(getList().getModel().getSize() > 0);
		deselectAllButton_.setEnabled(getList().getModel().getSize() > 0);
	}

	@Override
	public void setModel(EditableListModel model) {
		// The listener must be removed before super.setModel while getModel still returns the old
		// model, or the old model would keep driving these buttons.
		getModel().removeListDataListener(listener_);
		super.setModel(model);
		getModel().addListDataListener(listener_);
		resetButtonStates();
	}

	private class EventListener implements ActionListener, ListDataListener {

		private final String COPYRIGHT = "Licensed Materials-Property of Acme, " + "5697-B83\n\n"
				+ "(C)Copyright Acme Inc 1997,1998,1999\n" + "(C)Copyright Northwind Labs, an Acme "
				+ "subsidiary 1997,1998,1999\n\n" + "All rights reserved\n\n" + "US Government Users Restricted Rights:\n"
				+ "\tUse, duplication, or disclosure restricted\n" + "\tby GSA ADP Schedule Contract with Acme Inc";

		@Override
		public void actionPerformed(ActionEvent e) {
			// Select all/none button handling
			String cmd = e.getActionCommand();

			if (cmd == SELECT_ALL) {
				// Selects from the first to the last row; with 5 rows the interval is indices 0
				// through 4.
				getList().getSelectionModel().setSelectionInterval(0, getList().getModel().getSize() - 1);
			} else if (cmd == DESELECT_ALL) {
				getList().getSelectionModel().clearSelection();
			}
		}

		/**
		 * Insertions, removals and content changes all re-run the same check, because any of them
		 * may change the row count.
		 */
		@Override
		public void intervalAdded(ListDataEvent evt) {
			resetButtonStates();
		}

		@Override
		public void intervalRemoved(ListDataEvent evt) {
			resetButtonStates();
		}

		@Override
		public void contentsChanged(ListDataEvent evt) {
			resetButtonStates();
		}

	}

}
