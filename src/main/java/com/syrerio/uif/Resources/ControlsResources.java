package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Texts of the wizard's button bar and page label.
 */
public class ControlsResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * CancelButton also exists in GeneralResources. Each bundle is read on its own, so both keep
	 * it.
	 */
	static final Object[][] contents = {
		{"BackButton", "< Back"},
		{"NextButton", "Next >"},
		{"FinishButton", "Finish"},
		{"CancelButton", "Cancel"},
		{"HelpButton", "Help"},
		{"PageText", "Page"},
		{"OfText", "of"},
	};
}
