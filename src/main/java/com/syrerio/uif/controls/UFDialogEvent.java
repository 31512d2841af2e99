/*
 * UFDialog's fireApplyChanges broadcasts this event to listeners registered under this class's
 * name, and delivery hands it to each listener's dialogEvent.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class UFDialogEvent extends UFEvent {

	private final static String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Software, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

	public static final int EVT_APPLY_CHANGES = 1;

	public UFDialogEvent(Object source) {
		super(source);
	}

	public void deliver(UFEventListener listener) {
		((UFDialogListener)listener).dialogEvent(this);
	}


	public void setApplyChangesEvent() {
		// Sets the type to EVT_APPLY_CHANGES, which UFFindTextDialog checks through getType before
		// it saves the search text.
		setInfo(EVT_APPLY_CHANGES, "Apply dialog changes", null);
		return;
	}
}
