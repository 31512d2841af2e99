package com.syrerio.uif.controls.dnd;

import java.awt.Point;

/**
 * A place that takes drops. Implementations register with UFFrame.registerDropTarget; the frame
 * manager finds them with contained and dropAccept and then tells them of the drag. Points given to
 * contained and dropAccept are in screen coordinates; the others are converted by
 * getRelativePosition.
 */
public interface DropTarget {

   boolean contained(Point p);

   boolean dropAccept(DragInfo di, Point p);

   void dropEnter(DragInfo di, Point p);

   void dropOver(DragInfo di, Point p);

   void dropLeave(DragInfo di, Point p);

   void drop(DragInfo di, Point p);

   void dropCancel(DragInfo di, Point p);

   /**
    * Converts a screen point into this target's own coordinates, as used by the drop callbacks.
    */
   Point getRelativePosition(Point p);
}
