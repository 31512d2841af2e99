/*
 * A JMenu with two extra add forms: one inserts an item at a given position and ignores null, the
 * other places an item before an existing item. Both are synchronized on the menu.
 */
package com.syrerio.uif.controls;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class UFMenu extends JMenu
{
    public UFMenu(String strText)
    {
        super(strText);
        setName("UFMenu");
    }

    public synchronized void add(JMenuItem mi, int nIndex)
    {
        if (mi == null)
            return;
        insert(mi, nIndex);
    }

    /**
     * Takes a snapshot of the current items, then re-adds them from that snapshot, adding toAdd
     * just before the item that is identical to beforeThis. toAdd is returned in every case.
     */
    public synchronized JMenuItem add(JMenuItem toAdd, JMenuItem beforeThis)
    {
        Vector items = new Vector();
        int i;

        // store all existing items
        for (i=0; i < this.getItemCount(); i++)
        {
            items.addElement(getItem(i));
        }

        // remove everything
        for (i=0; i < this.getItemCount(); i++)
        {
            remove(0);
        }

        // insert all existing items back in, adding the new item right
        // before beforeThis
        for (i=0; i < items.size(); i++)
        {
            JMenuItem compare = (JMenuItem)items.elementAt(i);

            // Identity, not equals, decides the match. When nothing matches, this loop never adds
            // toAdd.
            if (compare == beforeThis)
            {
                add(toAdd);
            }
            add(compare);
        }

        return toAdd;
    }


    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
