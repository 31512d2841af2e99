/*
 * Stores rows in parallel vectors: data_ holds each row's cell array and keys_ holds its key,
 * which may be null. keyTable_ maps each non-null key to its row position, so insertRow and
 * removeRow renumber the keys of the rows after the change before they alter the vectors. Every
 * change ends with one TableModelEvent sent to the listeners in the order they were added.
 * UFMclb's listener scrolls INSERT rows into view and repaints after DELETE.
 */
package com.syrerio.uif.controls;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * <h3>Overview</h3>
 * <p>The default table model used by UFMclb. Each row is an Object[]
 * of cell values, optionally associated with a lookup key.</p>
 */
public class UFMclbTableModel implements TableModel
{

    public UFMclbTableModel()
    {
        super();
    }

    /**
     * Ignores a listener that is already registered, so no listener gets an event twice.
     */
    public void addTableModelListener(TableModelListener l)
    {
        if (!listeners_.contains(l))
            listeners_.addElement(l);
    }

    public void removeTableModelListener(TableModelListener l)
    {
        listeners_.removeElement(l);
    }
    
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    public int getRowCount()
    {
        return data_.size();
    }

    public Object getValueAt(int row, int column)
    {
        // Columns past the end of a shorter row throw ArrayIndexOutOfBoundsException; rows are not
        // padded to a common width.
        return ((Object[])data_.elementAt(row))[column];
    }

    public void setValueAt(Object value, int row, int column)
    {
        ((Object[])data_.elementAt(row))[column] = value;
        // This constructor form reports an UPDATE for all columns of that single row.
        notifyAll( new TableModelEvent(this, row));
    }

    public Class getColumnClass(int column)
    {
        return null;
    }

    public String getColumnName(int column)
    {
        return null;
    }

    /**
     * The column count comes from the first row's length only, so an empty model has zero columns.
     */
    public int getColumnCount()
    {
        int cols = 0;
        if (data_.size() > 0)
        {
            cols = ((Object[])data_.elementAt(0)).length;
        }
        return cols;
    }

    /**
     * Appends the row and key together so the two vectors stay aligned. A key already in keyTable_
     * is remapped to the new row's index.
     */
    public void addRow(Object[] row, Object key)
    {
        data_.addElement(row);
        keys_.addElement(key);
        int index = keys_.size()-1;
        if(key!=null) keyTable_.put(key,new Integer(index));
        notifyAll( new TableModelEvent(this, index, index, 
            TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    public void addRow(Object[] row)
    {
        addRow(row,null);
    }

    /**
     * An index equal to the row count appends. Example: keys [a, b, c], inserting x at 1 remaps b
     * to 2 and c to 3, maps x to 1, and gives keys [a, x, b, c].
     */
    public void insertRow(Object[] row, int index, Object key)
    {
        if (index > getRowCount())
            throw new IndexOutOfBoundsException("nrows=" + getRowCount() + 
                ", " + "index=" + index);
        // shift the stored indices of the following keys
        for(int i=index; i<keys_.size(); i++)
        {
            if(keys_.elementAt(i)!=null)
                keyTable_.put(keys_.elementAt(i), new Integer(i+1));
        }
        // The loop above has already moved the old occupant of index, so this mapping is not
        // overwritten.
        if(key!=null) keyTable_.put(key,new Integer(index));
        data_.insertElementAt(row, index);
        keys_.insertElementAt(key,index);
        notifyAll( new TableModelEvent(this, index, index, 
            TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    public void insertRow(Object[] row, int index)
    {
        insertRow(row,index,null);
    }

    public void replaceRow(Object[] row, int index)
    {
        if (index > getRowCount() - 1)
            throw new IndexOutOfBoundsException("nrows=" + getRowCount() + 
                ", " + "index=" + index);

        data_.setElementAt(row, index);
        notifyAll( new TableModelEvent(this, index, index, 
            TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
    }

    /**
     * Only indices above the last row are checked here; a negative index fails inside Vector.
     */
    public void removeRow(int index)
    {
        if (index > getRowCount() - 1)
            throw new IndexOutOfBoundsException("nrows=" + getRowCount() +
                ", " + "index=" + index);
        // Example: keys [a, b, c], removing 0 drops a from keyTable_ and remaps b to 0 and c to 1.
        Object key = keys_.elementAt(index);
        if(key!=null) keyTable_.remove(key);
        // shift the stored indices of the following keys
        for(int i=index+1; i<keys_.size(); i++)
        {
            if(keys_.elementAt(i)!=null)
                keyTable_.put(keys_.elementAt(i), new Integer(i-1));
        }
        data_.removeElementAt(index);
        keys_.removeElementAt(index);
        notifyAll( new TableModelEvent(this, index, index, 
            TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }

    /**
     * An empty model fires nothing. Otherwise one DELETE event covers the whole former range, for
     * example rows 0 to 4 when there were five.
     */
    public void removeAllRows()
    {
        int nRows = data_.size();
        if (nRows > 0)
        {
            data_.removeAllElements();
            keys_.removeAllElements();
            keyTable_.clear();
            notifyAll(new TableModelEvent(this, 0, nRows-1, 
                TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
        }
    }

    /**
     * Returns null for a row that was added without a key.
     */
    public Object getRowKey(int index)
    {
        if (index > getRowCount() - 1)
            throw new IndexOutOfBoundsException("nrows=" + getRowCount() +
                ", " + "index=" + index);
                
        return keys_.elementAt(index);
    }
    
    /**
     * Returns -1 when the key is unknown. A null key throws NullPointerException, because
     * Hashtable does not accept null.
     */
    public int getRowIndex(Object key)
    {
        Integer index = (Integer)keyTable_.get(key);
        if(index==null)
            return -1;
        return index.intValue();
    }

    ////////////////////////////////////////////////////////////////
    // Protected methods
    ////////////////////////////////////////////////////////////////

    protected void notifyAll(TableModelEvent e)
    {
        // Overloads Object.notifyAll by taking an argument; it dispatches the event and has
        // nothing to do with monitor wakeups.
        for (int i=0; i < listeners_.size(); i++)
            ((TableModelListener)listeners_.elementAt(i)).tableChanged(e);
    }

    ////////////////////////////////////////////////////////////////
    // Data members
    ////////////////////////////////////////////////////////////////

    protected Vector data_ = new Vector();
    
    /**
     * Parallel to data_: entry i is the key of row i, or null.
     */
    protected Vector keys_ = new Vector();
    
    /**
     * Maps each non-null key to an Integer row index; it must be kept in step with keys_ whenever
     * rows shift.
     */
    protected Hashtable keyTable_ = new Hashtable();
    
    /**
     * Registered TableModelListeners, without duplicates.
     */
    protected Vector listeners_ = new Vector();

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
