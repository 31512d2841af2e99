package com.syrerio.uif.controls;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel that lays its buttons out in a row (SwingConstants.HORIZONTAL) or a column
 * (SwingConstants.VERTICAL), so glue and struts added between them take effect.
 */
public class UFButtonGroup extends JPanel {

	public UFButtonGroup(int orientation) {
		// Any orientation other than VERTICAL, including values that are neither constant, gives a
		// row.
		setLayout(new BoxLayout(this, orientation == SwingConstants.VERTICAL ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
	}
}
