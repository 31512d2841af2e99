/*
 * Abstract panel that holds property sheets under keys; subclasses supply storage, lookup, removal
 * and switching through the abstract methods. The convenience addSelection forms all funnel into
 * the three-argument form, with a null predecessor or the sheet as its own key. Listeners take
 * part in a two-step protocol: fireSelectionChangeRequested lets any listener veto a change, and
 * fireSelectionChanged reports a change once made.
 */
package com.syrerio.uif.controls;

import java.util.EventObject;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class UFPropertiesPanel extends JPanel
{

    public static class SelectionEvent extends EventObject
    {

        public SelectionEvent(UFPropertiesPanel source, Object from, Object to)
        {
            super(source);
            // Keeps the source typed as UFPropertiesPanel alongside the Object source kept by
            // EventObject.
            panel = source;
            from_ = from;
            to_ = to;
        }

        public Object getFrom()
        {
            return from_;
        }

        public Object getTo()
        {
            return to_;
        }

        private UFPropertiesPanel panel;

        private Object from_;

        private Object to_;

    }

    public static class SelectionVetoException extends Exception
    {

        public SelectionVetoException()
        {
            super();
        }

    }

    public interface SelectionChangeListener
    {
        void selectionChanged(SelectionEvent e);

        void selectionChangeRequested(SelectionEvent e) throws
            SelectionVetoException;

    }

    public UFPropertiesPanel()
    {
        super();
    }

    public void addSelection(UFPropertySheet ps)
    {
        // The cast to Object selects the (sheet, key) overload. Without it, the (predecessor,
        // sheet) overload is more specific and would make ps its own predecessor.
        addSelection(ps, (Object) ps);
    }

    /**
     * Adds ps after predecessor; ps serves as its own key.
     */
    public void addSelection(UFPropertySheet predecessor, UFPropertySheet ps)
    {
        addSelection(predecessor, ps, ps);
    }

    public abstract void addSelection(UFPropertySheet predecessor, UFPropertySheet ps, Object key);

    public void addSelection(UFPropertySheet ps, Object key)
    {
        // A null predecessor is passed, and the subclass decides what placement that means.
        addSelection(null, ps, key);
    }

    public void addSelectionChangeListener(SelectionChangeListener listener)
    {
        // Ignores a listener that is already registered, so no listener is notified twice.
        if (!changeListeners_.contains(listener))
        {
            changeListeners_.addElement(listener);
        }
    }

    protected void fireSelectionChanged(Object from, Object to)
    {
        // One event object is shared by all listeners in this round.
        SelectionEvent e = new SelectionEvent(this, from, to);

        for (int i = 0; i < changeListeners_.size(); i++)
            ((SelectionChangeListener) changeListeners_.elementAt(i))
                .selectionChanged(e);
    }

    /**
     * Asks every listener to approve the change; returns false as soon as
     * one of them vetoes it.
     */
    protected boolean fireSelectionChangeRequested(Object from, Object to)
    {
        SelectionEvent e = new SelectionEvent(this, from, to);
        boolean ok = true;

        try
        {
            // A veto ends the loop, so listeners after the vetoing one are never asked. Listeners
            // asked before it are not told that the change was refused.
            for (int i = 0; i < changeListeners_.size(); i++)
                ((SelectionChangeListener) 
                    changeListeners_.elementAt(i)).selectionChangeRequested(e);
        }

        catch (SelectionVetoException sve)
        {
            ok = false;
        }

        return ok;
    }

    public abstract UFPropertySheet getPropertySheet(Object key);

    public abstract void removeSelection(Object key);

    public void removeSelectionChangeListener(SelectionChangeListener listener)
    {
        changeListeners_.removeElement(listener);
    }

    public abstract void setSelection(Object key);

    private Vector changeListeners_ = new Vector();

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
