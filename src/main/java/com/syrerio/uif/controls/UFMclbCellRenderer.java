/*
 * Renders table cells by choosing content from the value's type. A String becomes left-aligned
 * text, an Icon is shown alone, a two-icon array becomes a centred pseudo radio button whose icon
 * follows row selection, a JLabel is copied, and anything else goes to the default renderer.
 * getTableCellRendererComponent stores the selection flag before the superclass runs, because the
 * superclass calls setValue, which reads that flag.
 */
package com.syrerio.uif.controls;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class UFMclbCellRenderer extends DefaultTableCellRenderer
{

    public UFMclbCellRenderer()
    {
        super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Must come before the super call: the superclass calls setValue from inside it, and the
        // Icon[] branch there picks its icon from this flag.
        this.isSelected_ = isSelected;
        
        Component comp = super.getTableCellRendererComponent(table, value, 
            isSelected, hasFocus, row, column);
        
        // Replaces any focus border the superclass set, so a focused cell is drawn the same as
        // other cells.
        setBorder(DefaultTableCellRenderer.noFocusBorder);
        
        return comp;
    }

    /**
     * Selection state of the cell being rendered now; it is valid only during one
     * getTableCellRendererComponent call.
     */
    protected boolean isSelected_ = false;

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

    /**
     * Every branch sets icon and alignment as well as text, because this one renderer instance is
     * reused for all cells and would otherwise carry them over from the previous cell.
     */
    protected void setValue(Object aVal)
    {
        // if String
        if (aVal instanceof String)
        {
            setText((String) aVal);
            setIcon(null);
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        else
            // if Icon
            if (aVal instanceof javax.swing.Icon)
            {
                setText("");
                setIcon((javax.swing.Icon) aVal);
                setHorizontalAlignment(SwingConstants.LEFT);
            }
            else
                // if Pseudo-RadioButton.
                if (aVal instanceof Icon[])
                {
                    Icon[] iconSet = (Icon[]) aVal;
                    setText("");
                    // Index 0 is the unselected icon and index 1 the selected one, so the array
                    // must hold at least two icons.
                    setIcon(isSelected_ ? iconSet[1] : iconSet[0]);
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                else
                    // if JLabel (pseudo-rendered with one row of text, and
                    // one single Icon
                    if (aVal instanceof JLabel)
                    {
                        // The JLabel only supplies text, icon and horizontal alignment; its font,
                        // colours and border are not copied.
                        JLabel jl = (JLabel) aVal;
                        setText(jl.getText());
                        setIcon(jl.getIcon());
                        setHorizontalAlignment(jl.getHorizontalAlignment());
                    }
                    else
                    {
                        // otherwise, let the default renderer handle it. The renderer is reused
                        // for every cell, so an earlier icon cell's icon and alignment are reset.
                        setIcon(null);
                        setHorizontalAlignment(SwingConstants.LEADING);
                        super.setValue(aVal);
                    }
    }

}
