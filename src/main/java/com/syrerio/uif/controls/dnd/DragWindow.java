package com.syrerio.uif.controls.dnd;

import java.awt.Frame;
import java.awt.Window;

/**
 * The window that stands for the dragged item. It is created hidden.
 */
public class DragWindow extends Window {

   public DragWindow(Frame owner) {
      super(owner);
      // The window stays hidden until a caller shows it.
      setVisible(false);
   }
}
