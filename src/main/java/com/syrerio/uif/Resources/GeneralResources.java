package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * General texts shared by the dialogs and the status panel.
 */
public class GeneralResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * ViewListGUI reads ViewTasksButton and StatusListGUI reads StatusListToolTip from this
	 * bundle, by its class name.
	 */
	static final Object[][] contents = {
		{"OKButton", "OK"},
		{"CancelButton", "Cancel"},
		{"ApplyButton", "Apply"},
		{"ReadyText", "Ready"},
		{"ViewTasksButton", "View Tasks"},
		{"StatusListToolTip", "Previous status messages"},
	};
}
