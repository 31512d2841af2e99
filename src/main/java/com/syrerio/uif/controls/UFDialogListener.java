package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

/**
 * Receives the apply-changes events of a UFDialog.
 */
public interface UFDialogListener extends UFEventListener {

	void dialogEvent(UFDialogEvent evt);
}
