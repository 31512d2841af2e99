package com.syrerio.uif.controls;

import com.syrerio.uif.controls.dnd.DragInfo;
import com.syrerio.uif.controls.dnd.DropTarget;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Frame that can register with the shared UFFrameManager and passes drag-and-drop calls on to it.
 * Every constructor ends in pInit, which sets the trace fields that makeManaged, makeUnmanaged and
 * dispose use.
 */
public class UFFrame extends JFrame implements FocusListener, WindowListener {
   /**
    * This class extends JFrame to add features associated with normal UIF applications.<p>
    * Features are the ability to center a frame on the screen, get the "best" frame to use
    * as the parent of a dialog or keep a list of managed frames.<p>
    * This class has been enhanced to provide support for DnD.  The "dragBegin", "dragOver",
    * "dragEnd" and "dragCancel" methods are used by the DnD source and target objects to
    * communicate with the application's global frame manager.<p>
    * This class also implements the registration interfaces for drop targets.  These interfaces
    * are used by drop targets to sign up so that they can be included during the location
    * process which occurs during user drags of type UIF DnD.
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
    * Constructs a simple initial UFFrame.
    */
   public UFFrame() {
      super();
      this.setName("UFFrame");
      pInit(false);
   }
   /**
    * Constructs an initial UFFrame with the specified title.
    *
    * @param title  the title for this UFFrame
    */
   public UFFrame(String title) {
      super(title);
      this.setName("UFFrame");
      pInit(false);
   }
   /**
    * Constructs a simple initial UFFrame which may be managed.
    *
    * @param doMake  true if the frame is to be managed
    */
   public UFFrame(boolean doMake) {
      super();
      this.setName("UFFrame");
      pInit(doMake);
   }
   /**
    * Constructs an initial UFFrame with the specified background color.
    *
    * @param bgcolor  background color of the frame
    */
   public UFFrame(Color bgcolor) {
      super();
      this.setName("UFFrame");
      pInit(false);
      setBackground(bgcolor);
   }
   /**
    * Constructs an initial UFFrame with the specified title
    * which may be managed.
    *
    * @param title   the title for this UFFrame
    * @param doMake  true if the frame is to be managed
    */
   public UFFrame(String title, boolean doMake) {
      super(title);
      this.setName("UFFrame");
      pInit(doMake);
   }
   /**
    * Constructs an initial UFFrame with the specified title
    * which may be managed and given a specified background color.
    *
    * @param title    the title for this UFFrame
    * @param doMake   true if the frame is to be managed
    * @param bgcolor  background color for the frame
    */
   public UFFrame(String title, boolean doMake, Color bgcolor) {
      super(title);
      this.setName("UFFrame");
      // The background is set after pInit, so when doMake is true the FRAME_ADDED event has
      // already been broadcast before this constructor finishes.
      pInit(doMake);
      setBackground(bgcolor);
   }
   /**
    * Constructs an initial UFFrame with the specified title and icon.
    *
    * @param title  the title for this UFFrame
    * @param image  the image to use as the frame's icon
    */
   public UFFrame(String title, Image image) {
      super(title);
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(false);
   }
   /**
    * Constructs an initial UFFrame with the specified title, icon and background color.
    *
    * @param title    the title for this UFFrame
    * @param image    the image to use as the frame's icon
    * @param bgcolor  background color for the frame
    */
   public UFFrame(String title, Image image, Color bgcolor) {
      super(title);
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(false);
      setBackground(bgcolor);
   }
   /**
    * Constructs an initial UFFrame with the specified icon which may be managed.
    *
    * @param image   the image to use as the frame's icon
    * @param doMake  true if the frame is to be managed
    */
   public UFFrame(Image image, boolean doMake) {
      super();
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(doMake);
   }
   /**
    * Constructs an initial UFFrame with the specified icon which may be managed and a given
    * background color.
    *
    * @param image    the image to use as the frame's icon
    * @param doMake   true if the frame is to be managed
    * @param bgcolor  background color for the frame
    */
   public UFFrame(Image image, boolean doMake, Color bgcolor) {
      super();
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(doMake);
      setBackground(bgcolor);
   }
   /**
    * Constructs an initial UFFrame with the specified title and icon which may be managed.
    *
    * @param title   the title for this UFFrame
    * @param image   the image to use as the frame's icon
    * @param doMake  true if the frame is to be managed
    */
   public UFFrame(String title, Image image, boolean doMake) {
      super(title);
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(doMake);
   }
   /**
    * Constructs an initial UFFrame with the specified title, icon and background color
    * which may be managed.
    *
    * @param title    the title for this UFFrame
    * @param image    the image to use as the frame's icon
    * @param doMake   true if the frame is to be managed
    * @param bgcolor  background color for the frame
    */
   public UFFrame(String title, Image image, boolean doMake, Color bgcolor) {
      super(title);
      this.setName("UFFrame");
      if (null != image) {
         setIconImage(image);
      }
      pInit(doMake);
      setBackground(bgcolor);
   }
   /**
    * Sets the title-bar icon image for this UFFrame.
    *
    * @param image  the image to use as the frame's icon.
    */
   public void setIconImage(Image image) {
      // A null image is ignored, so the frame keeps whatever icon it already had.
      if (null != image) {
         super.setIconImage(image);
      }
   }
   /**
    * Registers the frame with the frame manager and listens for its focus changes.
    */
   public void makeManaged() {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrame::makeManaged( )");
      // manageFrame ignores a frame that is already in the list, so calling this twice sends
      // FRAME_ADDED only once.
      UFFrameManager.manageFrame(this);
      // Only this method adds the focus listener. A frame managed through a constructor flag is
      // never moved to index 0 by focusGained.
      addFocusListener(this);
      // makeUnmanaged drops the window listener that pInit added; it is put back here, once.
      removeWindowListener(this);
      addWindowListener(this);
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrame::makeManaged( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrame::makeManaged( ) was: "+(end - start)+" milliseconds");
   }
   /**
    * Removes the frame from the frame manager and stops listening for its focus and window
    * events.
    */
   public void makeUnmanaged() {
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_METHOD_ENTRY,
                   "UFFrame::makeUnmanaged( )");
      // unmanageFrame does nothing for a frame that is not in the list, so this is harmless on an
      // unmanaged frame.
      UFFrameManager.unmanageFrame(this);
      removeFocusListener(this);
      // This drops the window listener that pInit added; makeManaged adds it back.
      removeWindowListener(this);
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_METHOD_EXIT,
                 "UFFrame::makeUnmanaged( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFFrame::makeUnmanaged( ) was: "+(end - start)+" milliseconds");
   }
   /**
    * Performs common initialization of a frame.
    */
   private void pInit(boolean doMake) {
      // Dispose of the frame when it is closed from the system menu.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      // Setup the trace fields.
      ivComponent = UIFTraceLoader.COMP_UIF;
      // makeManaged, makeUnmanaged and dispose all trace through uftb, so this must be set before
      // any of them can run.
      uftb = UIFTraceLoader.loadTraceBean();
      // Add a listener for window-level events.
      addWindowListener(this);
      // Name the various panes.
      getRootPane().setName("rootPane");
      getLayeredPane().setName("layeredPane");
      getContentPane().setName("contentPane");
      // If this is to be a managed frame, handle any processing associated with this state.
      if (doMake) {
         // Only the list entry is made here. Unlike makeManaged, no focus listener is added.
         UFFrameManager.manageFrame(this);
      }
   }
   /**
    * Performs cleanup for a frame prior to its destruction.
    *
    */
   public void dispose() {
      // Setup tracing.
      long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, ivComponent,
                   UIFTraceLoader.TYPE_DESTRUCTOR,
                   "UFFrame");
      // Unregister for focus changed events.
      removeFocusListener(this);
      // Unregister for window events.
      removeWindowListener(this);
      // Tell the manager the frame has gone away.
      UFFrameManager.unmanageFrame(this);
      // Do the cleanup requested by the JDK.
      super.dispose();
      // Conclude tracing.
      long end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ivComponent,
                 UIFTraceLoader.TYPE_DESTRUCTOR,
                 "UFFrame");
      // The reported time includes unmanaging, which for a managed frame broadcasts FRAME_DELETED
      // to every manager listener.
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, ivComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for destructor UFFrame was: "+(end - start)+" milliseconds");
   }
   /**
    * Call after containment hierarchy and layout is established.  Will center this frame on the
    * screen.
    */
   public void center() {
      // First cause the layout to occur.
      pack();
      // Get the dimension values for this frame.
      Dimension ivSize = getSize();
      // Get screen dimensions.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Make sure this window is at least visible.
      if (ivSize.width > screenSize.width || ivSize.height > screenSize.height) {
         // When both dimensions exceed the screen, only the width is reduced. The new width is
         // half the screen width, not half the frame width. Example: on a 1024x768 screen a packed
         // 1200x500 frame becomes 512x500 at (256, 134).
         if (ivSize.width > screenSize.width) {
            // The width is too large, cut it in half to bring it in.
            setSize(screenSize.width / 2, ivSize.height);
            // Center using the new width.
            setLocation(screenSize.width / 2 - getSize().width / 2,
                        screenSize.height / 2 - ivSize.height / 2);
         }
         else {
            // The height is too large, cut it in half for now.
            setSize(ivSize.width, screenSize.height / 2);
            // Center using the new height.
            setLocation(screenSize.width / 2 - ivSize.width / 2,
                        screenSize.height / 2 - getSize().height / 2);
         }
      }
      else {
         // Example: on a 1024x768 screen a 400x300 frame lands at (312, 234). Integer division
         // drops odd pixels.
         setLocation(screenSize.width / 2 - ivSize.width / 2,
                     screenSize.height / 2 - ivSize.height / 2);
      }
   }
   /**
    * Call after containment hierarchy and layout is established.  Will size and center this frame
    * on the screen.
    */
   public void center(int width,
                      int height) {
      // First set the size as requested.
      setSize(width, height);
      // Get screen dimensions.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Unlike center(), this neither packs nor checks the size against the screen. Example: on a
      // 1024x768 screen, 800x600 is placed at (112, 84).
      setLocation(screenSize.width / 2 - width / 2,
                  screenSize.height / 2 - height / 2);
   }
   /**
    * Attempt to locate "best" frame to use as a parent to a dialog.  Will attempt to find using
    * the parent hierarchy of the comp passed in.  If comp is null, or the top level parent isn't
    * a Window, null will be returned.
    */
   public static Window getTopLevelParent(Component comp) {
      // Returns null for a null comp, or when the outermost container is not a Window, such as a
      // component not yet added to one.
      Window ivRet = null;
      // See if we have an argument.
      if (null != comp) {
         // AWT reports a window's owner as its parent, so this walk passes owned dialogs and ends
         // at the outermost owner. Frame is a subclass of Window, so the test below accepts any
         // Window.
         Component tmp;
         // Traverse any parents until we find its true parent.
         for (tmp = comp; tmp.getParent() != null; tmp = tmp.getParent()) {}
         // Accept either a Frame or a Window as the top parent.
         if (tmp instanceof Frame || tmp instanceof Window) {
            ivRet = (Window)tmp;
         }
      }
      return(ivRet);
   }
   /**
    * Attempt to locate "best" frame to use as a parent of a dialog.  Will search the parent
    * hierarchy of the passed Component and return whatever the closest parent is.<p>
    * Note that a Frame is a just a special type of Window.
    */
   public static Window getParentWindow(Component comp) {
      Window parent = null;
      // See if we have an argument.
      if (null != comp) {
         // The search starts with comp itself, so a Window argument is returned unchanged.
         // Otherwise the nearest enclosing Window is returned, which for content of a dialog is
         // the dialog, not its owner.
         Component tmp = comp;
         boolean found = false;
         for (; !found && null != tmp; ) {
            if (tmp instanceof Frame || tmp instanceof Window) {
               parent = (Window)tmp;
               found = true;
            }
            else {
               // Keep on searching.
               tmp = tmp.getParent();
            }
         }
      }
      return(parent);
   }
   /************************ java.awt.event.WindowListener implementation ********************/
   /**
    * Implements the java.awt.event.WindowListener method "windowClosing".
    */
   public void windowClosing(WindowEvent ie) {
   }
   /**
    * Implements the java.awt.event.WindowListener method "windowClosed".
    */
   public void windowClosed(WindowEvent ie) {
   }
   /**
    * Implements the java.awt.event.WindowListener method "windowDeiconified".
    *
    * @param ie  the <code>WindowEvent</code> that triggered this function.
    */
   public void windowDeiconified(WindowEvent ie) {
   }
   /**
    * Implements the java.awt.event.WindowListener method "windowIconified".
    */
   public void windowIconified(WindowEvent ie) {
   }
   /**
    * Implements the java.awt.event.WindowListener method "windowActivated".
    */
   public void windowActivated(WindowEvent ie) {
      // The manager exists only after startFrameManager or the first manageFrame.
      // sendReceivedFocusEvent also skips frames not in its list, so unmanaged frames send
      // nothing.
      if (null != UFFrameManager.getManager()) {
         UFFrameManager.getManager().sendReceivedFocusEvent(this);
      }
   }
   /**
    * Implements the java.awt.event.WindowListener method "windowDeactivated".
    */
   public void windowDeactivated(WindowEvent ie) {}
   /**
    * Implements the java.awt.event.WindowListener method "windowOpened".
    */
   public void windowOpened(WindowEvent ie) {}
   /************************** end java.awt.event.WindowListener implementation **************/
   /******************************** start UIF drag and drop additions ***********************/
   public void dragBegin(DragInfo di, Point p)
   {
      // The manager is captured here and reused by dragOver, dragEnd and dragCancel. If dragBegin
      // has not run on this frame, those calls do nothing.
      ivManager = UFFrameManager.getManager();
      if (null != ivManager)
      {
         ivManager.dragBegin(di, p);
      }
   }
   public void dragOver(Point p)
   {
      if (null != ivManager)
      {
         ivManager.dragOver(p);
      }
   }
   public void dragEnd()
   {
      if (null != ivManager)
      {
         ivManager.dragEnd();
      }
   }
   public void dragCancel()
   {
      if (null != ivManager)
      {
         ivManager.dragCancel();
      }
   }
   /**
    * Targets are tried in registration order, and the first whose bounds contain the point
    * decides. If it rejects the data, the search stops with null, so a later overlapping target is
    * never asked.
    */
   public DropTarget locateDropTarget(DragInfo di, Point p)
   {
      Enumeration e = ivDropTargets.elements();
      DropTarget ivTarg;
      DropTarget ivRet  = null;
      while (e.hasMoreElements())
      {
         ivTarg = (DropTarget)e.nextElement();
         // Is the point contained by the bounds.
         if (ivTarg.contained(p))
         {
            // Now check the data.
            if (ivTarg.dropAccept(di, p))
            {
               ivRet = ivTarg;
            }
            break;
         }
      }
      return(ivRet);
   }
   /**
    * Registers a drop target so that it can be included during the location process.
    */
   public void registerDropTarget(DropTarget target)
   {
      // No duplicate check is made here.
      ivDropTargets.addElement(target);
   }
   /**
    * Unregisters a drop target so that it no longer participates during the location process.
    */
   public void unregisterDropTarget(DropTarget target)
   {
      // removeElement removes only the first occurrence, so a target registered twice needs two
      // calls.
      ivDropTargets.removeElement(target);
   }
   /******************************** end UIF drag and drop additions *************************/
   /******************************** java.awt.FocusListener support **************************/
   public void focusGained(FocusEvent fe)
   {
      if (null != UFFrameManager.getManager())
      {
         // Keeps the most recently focused managed frame at index 0. The manager uses that frame
         // for the drag cursor and searches it first for drop targets.
         UFFrameManager.getManager().moveToTopIndex(this);
      }
   }
   public void focusLost(FocusEvent fe)
   {
   }
   /******************************** end java.awt.FocusListener support **********************/
   /**
    * Tracing ID.
    */
   private int ivComponent;
   private UFTraceBean uftb;
   /**
    * Delegates DnD responsibilities.
    */
   private UFFrameManager ivManager;
   /**
    * List of drop targets known to this frame.
    */
   private Vector ivDropTargets = new Vector();
}
