package com.syrerio.uif.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Makes Page Up and Page Down in a table move the selection by one page: the number of rows the
 * table's visible area shows. The new row is kept within the rows and scrolled into view.
 */
public class PgUpPgDnListener extends KeyAdapter {

    public PgUpPgDnListener( JTable table ) {
        table_ = table;
        table_.addKeyListener( this );
    }

    public void keyPressed( KeyEvent e ) {
        int direction;
        if ( e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ) {
            direction = 1;
        } else if ( e.getKeyCode() == KeyEvent.VK_PAGE_UP ) {
            direction = -1;
        } else {
            return;
        }
        // Consumed, so the table's own paging bindings do not move the selection again.
        e.consume();
        // With no rows there is nothing to select. The key is already consumed either way.
        int rows = table_.getRowCount();
        if ( rows == 0 ) {
            return;
        }
        // Always at least one row, even when the visible area is shorter than a row. For example,
        // 200 px visible with 16 px rows gives a page of 12.
        int page = Math.max( 1, table_.getVisibleRect().height / table_.getRowHeight() );
        // With no selection, getSelectedRow is -1. Page Down then lands on row page - 1, and Page
        // Up clamps to row 0.
        int row = table_.getSelectedRow() + direction * page;
        row = Math.max( 0, Math.min( rows - 1, row ) );
        table_.setRowSelectionInterval( row, row );
        table_.scrollRectToVisible( table_.getCellRect( row, 0, true ) );
    }

    private JTable table_;
}
