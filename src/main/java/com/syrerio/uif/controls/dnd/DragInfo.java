package com.syrerio.uif.controls.dnd;

/**
 * What is being dragged, handed from the drag source through the frame manager to the drop
 * targets.
 */
public class DragInfo {

   public DragInfo(Object data) {
      // The data is held as given and may be null.
      ivData = data;
   }

   public Object getData() {
      return(ivData);
   }

   private Object ivData;
}
