package com.syrerio.uif.controls;

import com.syrerio.uif.util.PgUpPgDnListener;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
<h3>Overview</h3>
<p>A lightweight multi-column listbox implementation backed by a
UFMclbTableModel.</p>
<br>
<h3>Radiobuttons</h3>
<p>It is possibile to create "fake" set of radiobuttons within
a UFMclb if each of the column entry is an array of 2 elements,
the first entry is an Icon object that will be used when the
cell is NOT selected, and the second entry is an Icon object
that will be used when the cell IS selected.</p>
<p>When a row with radio button-type cells is selected, whatever
cell in that row now contain the &quot;selected&quot; Icon.</p>
 */
public class UFMclb extends JTable
{

    /**
     * super() installs the model through setModel below, so a ModelListener is attached before
     * these defaults are applied.
     */
    public UFMclb()
    {
        super(new UFMclbTableModel());

        //
        // set some default configurations
        //
        this.setShowGrid(false);
        this.setColumnSelectionAllowed(false);
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.getTableHeader().setReorderingAllowed(false);
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Columns are never built from the model. Callers add them with addColumn(String), so a
        // newly set model shows no columns until they do.
        this.setAutoCreateColumnsFromModel(false);

        // Horizontal spacing 0 keeps cells in a row touching. The vertical spacing is kept because
        // every height calculation below adds it once per row.
        this.setIntercellSpacing(new Dimension(0, this
            .getIntercellSpacing().height));
        
        // add page up/down support
        new PgUpPgDnListener(this);
    }

    /**
     * Keeps the enclosing viewport's background matching the table, so the empty area below the
     * last row looks like the rows.
     */
    public void paint(Graphics g)
    {
        // if the viewport's bgcolor is not the same as the JTable's then
        // update the viewport's bgcolor
        if ( getParent().getBackground() != this.getBackground() &&
             getParent() instanceof JViewport )
        {    
            getParent().setBackground(this.getBackground());
        }

        super.paint(g);
    }

    /**
     * Used only for columns added after it is set; existing columns keep the renderer they were
     * given.
     */
    public TableCellRenderer getCellRenderer()
    {
        return cellRenderer_;
    }

    public void setCellRenderer(TableCellRenderer renderer)
    {
        cellRenderer_ = renderer;
    }

    /**
     * Each call moves the ModelListener from the old model to a new one on the new model, so
     * inserts on the new model scroll into view and deletes repaint.
     */
    public void setModel(TableModel model)
    {
        if (modelListener_ != null)
            getModel().removeTableModelListener(modelListener_);
        super.setModel(model);
        modelListener_ = new ModelListener();
        getModel().addTableModelListener(modelListener_);
    }

    public TableColumn addColumn(String header)
    {
        // The model index is the current column count, so columns map to model columns in the
        // order added: the third call shows model column 2.
        TableColumn tc = new TableColumn(getColumnModel().getColumnCount());
        tc.setCellRenderer(cellRenderer_);
        tc.setHeaderValue(header);
        addColumn(tc);
        return tc;
    }

    /**
     * Throws when index is past the last row. The scroll is deferred with invokeLater so it runs
     * after pending layout, such as a row just inserted.
     */
    public void ensureIndexIsVisible(int index)
    {
        if (index > getRowCount() - 1)
            throw new IndexOutOfBoundsException("rows=" + getRowCount() + 
                ", " + "index=" + index);
        SwingUtilities.invokeLater(new ScrollbarAdjuster(index));
    }

    public int getVisibleRowCount()
    {
        return visibleRowCount_;
    }

    public void setVisibleRowCount(int count)
    {
        visibleRowCount_ = count;
    }

    /**
     * Preferred height covers every row: 10 rows of height 16 with spacing 1 give 170.
     */
    public Dimension getPreferredSize()
    {
        Dimension dim = super.getPreferredSize();
        dim.height = getRowCount() * ( getRowHeight() +
                                       getIntercellSpacing().height );

        return dim;
    }

    /**
     * The minimum is the viewport size, so the table never asks for fewer than visibleRowCount_
     * rows.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredScrollableViewportSize();
    }

    /**
     * With the default 6 rows, height 16 and spacing 1 this gives 102. The width stays the table's
     * preferred width.
     */
    public Dimension getPreferredScrollableViewportSize()
    {
        // height = visible rows * (getRowHeight() + getIntercellSpacing().height)
        Dimension dim = super.getPreferredSize();
        dim.height = visibleRowCount_ * ( getRowHeight() + 
                                          getIntercellSpacing().height );

        return dim;
    }

    /**
     * One scroll step is exactly one row pitch, whatever the orientation or direction.
     */
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
    {
        return getRowHeight() + getIntercellSpacing().height;
    }

    /**
     * The renderer refresh is deferred because JTable's constructor calls updateUI before this
     * class's field initializers have set cellRenderer_.
     */
    public void updateUI()
    {
        super.updateUI();
        // update the cell renderer too
        SwingUtilities.invokeLater(new UIUpdater());
    }

    ////////////////////////////////////////////////////////////////
    // Inner classes
    ////////////////////////////////////////////////////////////////

    protected class UIUpdater implements Runnable
    {

        public void run()
        {
            // The instanceof test also skips a null renderer.
            if (cellRenderer_ instanceof JComponent)
                ((JComponent) cellRenderer_).updateUI();
        }

    }

    protected class ScrollbarAdjuster implements Runnable
    {

        public ScrollbarAdjuster(int index)
        {
            index_ = index;
        }

        /**
         * The table may have left its scroll pane by the time this runs; it then returns without
         * scrolling.
         */
        public void run()
        {
            // check if the viewport is still active
            if ( getParent() == null ||
                 !( getParent().getParent() instanceof JScrollPane ) )
            {    
                return;
            }
            
            ((JScrollPane)getParent().getParent())
                .getVerticalScrollBar().getModel()
                .setValue(index_ * (getRowHeight() + 
                                    getIntercellSpacing().height));
            // Queued after the scroll so the revalidate and repaint see the new position.
            SwingUtilities.invokeLater(new Repainter());
        }

        private int index_;

    }

    protected class Repainter implements Runnable
    {

        public void run()
        {
            revalidate();
            repaint();
        }

    }

    protected class ModelListener implements TableModelListener
    {

        /**
         * Only DELETE and INSERT are handled here. An insert scrolls to the last inserted row, and
         * only while the table is showing.
         */
        public void tableChanged(TableModelEvent e)
        {
            if (e.getType() == TableModelEvent.DELETE)
            {
                // repaint after the removal has been processed
                SwingUtilities.invokeLater(new Repainter());
            }
            else
                if (e.getType() == TableModelEvent.INSERT)
                    if (isShowing())
                        ensureIndexIsVisible(e.getLastRow());
        }

    }

    ////////////////////////////////////////////////////////////////
    // Data members
    ////////////////////////////////////////////////////////////////

    protected TableCellRenderer cellRenderer_ = new UFMclbCellRenderer();
    // No initializer: JTable's constructor calls setModel, which sets this before the fields
    // are initialized.
    private ModelListener modelListener_;

    /**
     * Number of rows the viewport is sized for.
     */
    private int visibleRowCount_ = 6;

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
