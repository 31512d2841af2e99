package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

/**
 * Each event carries one of four codes, set by one init method together with a text label and the
 * frame. deliver casts its target to UFFrameManagerListener, so a listener of another type
 * registered under this event name throws ClassCastException.
 */
public class UFFrameManagerEvent extends UFEvent {
   /**
    * Frame manager event.  Sent from the frame manager when a frame has been added, deleted,
    * received focus or is closing.
    */
   private static final String COPYRIGHT =
   "Licensed Materials-Property of IBM, 5697-B83\n"+
   "\n"+
   "(C)Copyright IBM Corp 1997,1998,1999\n"+
   "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n"+
   "\n"+
   "All rights reserved\n"+
   "\n"+
   "US Government Users Restricted Rights:\n"+
   "\tUse, duplication, or disclosure restricted\n"+
   "\tby GSA ADP Schedule Contract with IBM Corp";
   /**
    * UFEvent when a frame is added to the frame manager.
    */
   public static final int FRAME_ADDED = 1000;
   /**
    * UFEvent when a frame is removed from the frame manager.
    */
   public static final int FRAME_DELETED = 1001;
   /**
    * UFEvent when a frame has received focus.
    */
   public static final int FRAME_RECEIVED_FOCUS = 1002;
   /**
    * UFEvent when a frame is closing.
    */
   public static final int FRAME_CLOSING = 1003;
   /**
    * Default constructor.
    *
    * Arguements<ii>
    * eventOrigin -- the frame manager used as the origin of the event.
    */
   public UFFrameManagerEvent(Object eventOrigin) {
      // The manager builds every event with itself as origin and calls exactly one init method
      // before broadcasting.
      super(eventOrigin);
   }
   /**
    * Activates the listeners for the frame manager event.
    *
    * Arguements<ii>
    * eventTarget -- The frame listener on which the event is being invoked.
    */
   public void deliver(UFEventListener eventTarget) {
      ((UFFrameManagerListener)eventTarget).frameManagerEvent(this);
   }
   /**
    * Initializes the specific information for a frame added event.
    *
    * Arguements<ii>
    * newFrame - the frame performing the action.<p>
    */
   public void initFrameAdded(UFFrame newFrame) {
      setInfo(FRAME_ADDED, "Frame Added", newFrame);
   }
   /**
    * Initializes the specific information for a frame deleted event.
    *
    * Arguements<ii>
    * goner - the frame performing the action.<p>
    */
   public void initFrameDeleted(UFFrame goner) {
      setInfo(FRAME_DELETED, "Frame Deleted", goner);
   }
   /**
    * Initializes the specific information for a frame received focus event.
    *
    * Arguements<ii>
    * frame - the frame performing the action.<p>
    */
   public void initFrameReceivedFocus(UFFrame frame) {
      // Sent only for frames in the manager's list.
      setInfo(FRAME_RECEIVED_FOCUS, "Frame Received Focus", frame);
   }
   /**
    * Initializes the framework for a Frame Closing event.
    */
   public void initFrameClosing(UFFrame frame)
   {
      // Unlike the focus event, sendClosingEvent does not check that the frame is managed.
      setInfo(FRAME_CLOSING, "Frame Closing", frame);
   }
}
