package com.syrerio.uif.controls;

import com.syrerio.uif.util.Comparable;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * A table model over beans kept sorted by their compareTo. A RowFormatter turns each bean into
 * the cell values of its row.
 */
public class SortedFilteredTableModel extends AbstractTableModel
{

    /**
     * Turns a bean into the cell values of its row, one per column.
     */
    public interface RowFormatter
    {
        Object[] toRowData(Object rowDataBean);
    }

    /**
     * Both are kept as given. The column count comes from columnNames, and each formatted row must
     * have at least that many values.
     */
    public SortedFilteredTableModel(String[] columnNames, RowFormatter formatter)
    {
        columnNames_ = columnNames;
        formatter_ = formatter;
    }

    /**
     * Inserts the bean at its sorted place: after every bean that does not compare greater, so
     * equal beans keep their order of adding.
     */
    public void addRow(Comparable bean)
    {
        int index = 0;
        // A linear scan, one compareTo per row passed. With rows A(1), B(2), B'(2), C(3), adding
        // B''(2) stops at C, so it goes in at index 3.
        while (index < beans_.size() && ((Comparable)beans_.elementAt(index)).compareTo(bean) <= 0)
            index++;
        beans_.insertElementAt(bean, index);
        // The row is formatted once here. A bean changed afterwards keeps showing its old cell
        // values.
        rows_.insertElementAt(formatter_.toRowData(bean), index);
        // Fired only after both vectors hold the row, so listeners read consistent data.
        fireTableRowsInserted(index, index);
    }

    public Object getRowBean(int row)
    {
        return beans_.elementAt(row);
    }

    public int getRowCount()
    {
        return beans_.size();
    }

    public int getColumnCount()
    {
        return columnNames_.length;
    }

    public String getColumnName(int column)
    {
        return columnNames_[column];
    }

    public Object getValueAt(int row, int column)
    {
        // A formatted row shorter than the column count throws ArrayIndexOutOfBoundsException
        // here.
        return ((Object[])rows_.elementAt(row))[column];
    }

    ////////////////////////////////////////////////////////////////
    // Data members
    ////////////////////////////////////////////////////////////////

    protected String[] columnNames_;

    /**
     * Row data must be built by this formatter; beans_ and rows_ stay the same length only because
     * addRow inserts into both at one index.
     */
    protected RowFormatter formatter_;

    /** The beans in sorted order. */
    protected Vector beans_ = new Vector();

    /** Parallel to beans_: the formatted cell values of each row. */
    protected Vector rows_ = new Vector();
}
