package com.syrerio.uif.controls;

/**
 * Registration of frame manager listeners.
 */
public interface UFFrameManagerEventSource {

   /**
    * A listener added here receives frameManagerEvent calls until it is removed.
    */
   void addUFFrameManagerListener(UFFrameManagerListener faEvtLsn);

   void removeUFFrameManagerListener(UFFrameManagerListener faEvtLsn);
}
