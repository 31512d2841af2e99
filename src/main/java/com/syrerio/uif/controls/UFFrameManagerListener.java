package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

/**
 * Receives the frame added, deleted, focus and closing events of the UFFrameManager.
 */
public interface UFFrameManagerListener extends UFEventListener {

   void frameManagerEvent(UFFrameManagerEvent evt);
}
