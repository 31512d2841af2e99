package com.syrerio.uif.controls;

/**
 * A component that adapts itself to the current look and feel; see UIHelper.update.
 */
public interface UpdatableUI {

    void setMetalLook();

    void setMotifLook();

    void setWindowsLook();
}
