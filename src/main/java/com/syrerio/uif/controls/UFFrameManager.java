package com.syrerio.uif.controls;

import com.syrerio.uif.controls.dnd.DragInfo;
import com.syrerio.uif.controls.dnd.DragWindow;
import com.syrerio.uif.controls.dnd.DropTarget;
import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Single shared manager held in theManager and created on first use. ivFrames holds each managed
 * frame at most once. Index 0 is the first frame added unless focusGained has since moved another
 * frame there.
 */
public class UFFrameManager implements UFFrameManagerEventSource {
   /**
    * Frame manager class.  Used to keep track of the various UFFrames in the application. Operates
    * as a singleton.<p>
    * The class also provides a variety of methods useful in handling the frames a user of an
    * application has opened.  These include bring-to-top, window listing, cascading, and tiling of
    * windows, as well as support for drag and drop requests.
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
    * Default constructor,  creates an Application Frame Manager.
    */
   public UFFrameManager() {
      ivComponent = UIFTraceLoader.COMP_UIF;
      uftb = UIFTraceLoader.loadTraceBean();
      // The drag window needs an owner frame. ivDummyFrame, created by the field initializers
      // before this body runs, serves as owner and is never shown.
      ivDragIcon = new DragWindow(ivDummyFrame);
      ivDragIcon.setVisible(false);
   }
   /**
    * Returns the reference to the Application Frame Manager.  Used when message
    * calls need to be made.
    *
    * @return the Application Frame Manager if it exists, null otherwise.
    */
   public static UFFrameManager getManager() {
      // return the reference to the one-and-only UFFrameManager
      return(theManager);
   }
   /**
    * Instantiates the Application Frame Manager.
    */
   public static void startFrameManager() {
      // Needed only by callers that want getManager to return non-null before any frame is
      // managed. manageFrame creates the instance the same way.
      if (theManager == null) {
         theManager = new UFFrameManager();
      }
   }
   /**
    * Adds the frame to the window list, creating the manager if needed.
    *
    * @param frame  the frame to add
    */
   public static void manageFrame(UFFrame frame) {
      if (theManager == null) {
         theManager = new UFFrameManager();
      }
      // The membership check keeps the list free of duplicates and sends FRAME_ADDED once per
      // frame.
      if (!theManager.ivFrames.contains(frame)){
         theManager.ivFrames.addElement(frame);
         theManager.sendAddedEvent(frame);
      }
   }
   /**
    * Removes the frame from the window list.
    *
    * @param frame  the frame to remove
    */
   public static void unmanageFrame(UFFrame frame) {
      // Unknown frames, or a call before any manager exists, are ignored. Calling dispose after
      // makeUnmanaged therefore sends FRAME_DELETED only once.
      if (theManager != null && theManager.ivFrames.contains(frame)) {
         theManager.ivFrames.removeElement(frame);
         theManager.sendDeletedEvent(frame);
      }
   }
   private void sendAddedEvent(UFFrame newFrame)
   {
      UFFrameManagerEvent faevent = new UFFrameManagerEvent(this);
      faevent.initFrameAdded(newFrame);
      broadcastEvent(faevent);
   }
   private void sendDeletedEvent(UFFrame goner)
   {
      UFFrameManagerEvent faevent = new UFFrameManagerEvent(this);
      faevent.initFrameDeleted(goner);
      broadcastEvent(faevent);
   }
   public void sendReceivedFocusEvent(UFFrame frame)
   {
      // Only listed frames produce a focus event, although UFFrame calls this from windowActivated
      // for every frame.
      if (null != theManager && theManager.ivFrames.contains(frame))
      {
         UFFrameManagerEvent faevent = new UFFrameManagerEvent(this);
         faevent.initFrameReceivedFocus(frame);
         broadcastEvent(faevent);
      }
   }
   /**
    * Sends an event saying that the frame is closing.
    */
   public void sendClosingEvent(UFFrame frame)
   {
      if (null != theManager)
      {
         UFFrameManagerEvent faevent = new UFFrameManagerEvent(this);
         faevent.initFrameClosing(frame);
         broadcastEvent(faevent);
      }
   }
   /**
    * Returns the list of managed frames.
    */
   public static Vector getWindowList() {
      // The manager's own Vector is returned, so changes made through it change the managed list.
      return(theManager.ivFrames);
   }
   /**
    * Does the actual work of bringing the frame to the top.
    */
   public static void bringToFront(UFFrame frame) {
      // show comes first so the window is displayed when toFront and requestFocus act on it.
      frame.show();
      frame.toFront();
      frame.requestFocus();
   }
   /**
    * Tiles the windows horizontally. Assumes that the 0th position is the main window and doesn't
    * tile it.
    */
   public static void tileWindowsHorizontal() {
      // Frame 0 stays in place and anchors the row. Example: with frame 0 at (100, 50), frames 1
      // to 3 go to (120, 50), (140, 50) and (160, 50). getLocation returns a new Point, so
      // changing loc never moves frame 0.
      if (theManager.ivFrames.size() > 1) {
         int incr = 20;
         Point loc = ((UFFrame)theManager.ivFrames.elementAt(0)).getLocation();
         Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
         for (int i = 1; i < theManager.ivFrames.size(); i++) {
            if (loc.x + incr + 20 <= sc.width) {
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x + incr, loc.y);
            } else {
               // The frame that wraps goes to x 20 on a line 20 pixels lower, and the next one to
               // x 40. Past the bottom, y restarts at 20.
               incr = 0;
               loc.x = 20;
               if (loc.y + 20 >= sc.height) {
                  loc.y = 0;
               }
               loc.y = loc.y + 20;
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x, loc.y);
            }
            // Unlike the vertical and cascade layouts, this goes through bringToFront, so hidden
            // frames are shown.
            bringToFront((UFFrame)theManager.ivFrames.elementAt(i));
            incr += 20;
         }
      } else {
         // only frame is the master window, nothing to tile!
      }
   }
   /**
    * Tiles the windows vertically.  Assumes that the 0th position is the main window and doesn't
    * tile it.
    */
   public static void tileWindowsVertical() {
      // Same as the horizontal layout with the axes swapped: frames step 20 pixels down from frame
      // 0 and wrap to y 20 in a column 20 pixels further right. Hidden frames are raised but not
      // shown.
      if (theManager.ivFrames.size() > 1) {
         int incr = 20;
         Point loc = ((UFFrame)theManager.ivFrames.elementAt(0)).getLocation();
         Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
         for (int i = 1; i < theManager.ivFrames.size(); i++) {
            if (loc.y + incr + 20 <= sc.height) {
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x, loc.y + incr);
            } else {
               incr = 0;
               loc.y = 20;
               if (loc.x + 20 >= sc.width) {
                  loc.x = 0;
               }
               loc.x = loc.x + 20;
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x, loc.y);
            }
            ((UFFrame)theManager.ivFrames.elementAt(i))
                                         .toFront();
            ((UFFrame)theManager.ivFrames.elementAt(i))
                                         .requestFocus();
            incr += 20;
         }
      } else {
         // only frame is the master window, nothing to tile!
      }
   }
   /**
    * Cascades the windows.  Assumes that the 0th position is the main window and doesn't
    * cascade it.
    */
   public static void cascadeWindows() {
      // Positions start from (0, 0), not from frame 0, stepping 20 pixels on both axes: frames 1
      // to 3 go to (20, 20), (40, 40) and (60, 60).
      if (theManager.ivFrames.size() > 1) {
         int vincr = 20;
         int hincr = 20;
         Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
         Point loc = new Point();
         for (int i = 1; i < theManager.ivFrames.size(); i++) {
            if (loc.x + hincr + 20 >= sc.width || loc.y + vincr + 20 >= sc.height) {
               // If only the bottom is reached, y restarts at 20 while x keeps growing. Otherwise
               // x restarts at 20. Example: on a 1024x768 screen, frame 38 lands at (760, 20).
               if (loc.x + hincr + 20 < sc.width) {
                  vincr = 0;
                  loc.y = 20;
               } else {
                  hincr = 0;
                  loc.x = 20;
               }
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x + hincr, loc.y + vincr);
            } else {
               ((UFFrame)theManager.ivFrames.elementAt(i))
                                            .setLocation(loc.x + hincr,
                                                         loc.y +  vincr);
            }
            ((UFFrame)theManager.ivFrames.elementAt(i))
                                         .toFront();
            ((UFFrame)theManager.ivFrames.elementAt(i))
                                         .requestFocus();
            hincr += 20;
            vincr += 20;
         }
      } else {
         // only frame is the master window, nothing to cascade!
      }
   }
   /************************* UFFrameManagerEventSource interface implementation **************/
   public void addUFFrameManagerListener(UFFrameManagerListener faEvtLsn)
   {
      // The string is UFFrameManagerEvent's fully qualified class name. Keep it matching
      // removeUFFrameManagerListener and the class name.
      addEventListener(faEvtLsn, "com.syrerio.uif.controls.UFFrameManagerEvent");
   }
   public void removeUFFrameManagerListener(UFFrameManagerListener faEvtLsn)
   {
      removeEventListener(faEvtLsn, "com.syrerio.uif.controls.UFFrameManagerEvent");
   }
   /************************* Event broadcast methods *****************************************/
   protected void broadcastEvent(UFEvent evt)
   {
      getEventTracker().broadcast(evt);
   }
   protected void addEventListener(UFEventListener listener,
                                   String eventName)
   {
      getEventTracker().register(listener, eventName);
   }
   protected void removeEventListener(UFEventListener listener,
                                      String eventName)
   {
      getEventTracker().unregister(listener, eventName);
   }
   public UFEventTracker getEventTracker()
   {
      return(ivTracker);
   }
   /**
    * Implements the drop request initial logic.
    */
   public void dragBegin(DragInfo di, Point p)
   {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrameManager::dragBegin( )");
      // The info and position are kept for dragOver, dragEnd and dragCancel, which receive only a
      // point or nothing. The wait cursor goes on frame 0 only, and dragEnd or dragCancel resets
      // it.
      ivDragInfo = di;
      ivDragPos = p;
      ((UFFrame)ivFrames.elementAt(0)).setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      DropTarget ivTarg = locateDropTarget(ivDragInfo, p);
      // Is the dropTgt changing?
      if (ivTarg != ivDropTgt)
      {
         // Yes, set to the new one and let it know.
         ivDropTgt = ivTarg;
         ivDropTgt.dropEnter(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
      }
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrameManager::dragBegin( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent, UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrameManager::dragBegin( ) was: "+(end - start)+" milliseconds");
   }
   /**
    * Implements the drop internal logic.
    */
   public void dragOver(Point p)
   {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrameManager::dragOver( )");
      ivDragPos = p;
      // Base our logic on the point passed in.
      DropTarget ivTarg = locateDropTarget(ivDragInfo, p);
      // Is the dropTgt changing?
      if (ivTarg == ivDropTgt)
      {
         // Nope.  Just tell current guy.
         if (null != ivDropTgt)
         {
            ivDropTgt.dropOver(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
         }
      }
      else
      {
         // On a change of target, the old one gets dropLeave before the new one gets dropEnter.
         // Each receives the current point converted by its own getRelativePosition. Moving onto
         // no target leaves ivDropTgt null.
         if (null != ivDropTgt)
         {
            // Tell it we're leaving.
            ivDropTgt.dropLeave(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
            ivDropTgt = null;
         }
         // Now try to pick up the new target.
         if (null != ivTarg)
         {
            // Set to the new one and let it know.
            ivDropTgt = ivTarg;
            ivDropTgt.dropEnter(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
         }
      }
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrameManager::dragOver( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent, UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrameManager::dragOver( ) was: "+(end - start)+" milliseconds");
   }
   /**
    * Implements the drop end logic.
    */
   public void dragEnd()
   {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrameManager::dragEnd( )");
      // drop is sent only while a target is current. The info and target are then cleared so the
      // next dragBegin starts fresh, but ivDragPos keeps its last value.
      if (null != ivDropTgt)
      {
         ivDropTgt.drop(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
      }
      ((UFFrame)ivFrames.elementAt(0)).setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      ivDragInfo = null;
      ivDropTgt = null;
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrameManager::dragEnd( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent, UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrameManager::dragEnd( ) was: "+(end - start)+" milliseconds");
   }
   /**
    * Implements the drop cancel logic.
    */
   public void dragCancel()
   {
      // Tell our current guy we're leaving.
      if (null != ivDropTgt)
      {
         ivDropTgt.dropCancel(ivDragInfo, ivDropTgt.getRelativePosition(ivDragPos));
      }
      ((UFFrame)ivFrames.elementAt(0)).setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      ivDragInfo = null;
      ivDropTgt = null;
   }
   public DropTarget locateDropTarget(DragInfo di, Point p)
   {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrameManager::locateDropTarget( )");
      DropTarget ivRet = null;
      Enumeration e = ivFrames.elements();
      UFFrame ivFrame;
      // Loop through all frames looking for one containing the point.
      while (e.hasMoreElements())
      {
         ivFrame = (UFFrame)e.nextElement();
         // Frames are tested in list order, not stacking order, and the first whose bounds contain
         // p wins. A top-level frame's bounds are in screen coordinates, so p must be too.
         if (ivFrame.getBounds().contains(p.x, p.y)) {
            ivRet = ivFrame.locateDropTarget(di, p);
            break;
         }
      }
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrameManager::locateDropTarget( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent, UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrameManager::locateDropTarget( ) was: "+(end - start)+" milliseconds");
      return(ivRet);
   }
   /**
    * Called when a frame received focus, it needs to move itself to the front of the list.
    */
   public void moveToTopIndex(UFFrame frame)
   {
      // Frames not in the list are ignored. The others keep their relative order behind the moved
      // frame.
      if (ivFrames.contains(frame))
      {
         ivFrames.removeElement(frame);
         ivFrames.insertElementAt(frame, 0);
      }
   }
   /**
    * Tracing ID.
    */
   private int ivComponent;
   private UFTraceBean uftb;
   /**
    * Vector containing a collection of UFFrame references.
    */
   private Vector ivFrames = new Vector();
   /**
    * One-and-only instance of the frame manager.
    */
   private static UFFrameManager theManager = null;
   private UFEventTracker ivTracker = new UFEventTracker(this);
   /**
    * Stores information about the current drag source.
    */
   private DragInfo ivDragInfo;
   /**
    * Points to our current drop target during a DnD.
    */
   private DropTarget ivDropTgt;
   /**
    * Information about the current drag position.
    */
   private Point ivDragPos;
   /**
    * Dummy frame used to construct a dummy DragWindow,
    */
   private Frame ivDummyFrame = new Frame();
   /**
    * Drag window created hidden when the manager is constructed.
    */
   private DragWindow ivDragIcon;
}
