package com.syrerio.uif.controls;

import javax.swing.DefaultListModel;

/**
 * The list model of a ListWithControls, filled and edited by its callers.
 */
public class EditableListModel extends DefaultListModel {

	/**
	 * Starts empty; items are added and removed through the DefaultListModel methods.
	 */
	public EditableListModel() {
		super();
	}

}
