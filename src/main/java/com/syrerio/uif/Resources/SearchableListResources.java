package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Tool tips of the searchable list's buttons.
 */
public class SearchableListResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys must keep the names the searchable list asks for.
	 */
	static final Object[][] contents = {
		{"SelectAllButtonTip", "Select all"},
		{"DeselectAllButtonTip", "Deselect all"},
	};
}
