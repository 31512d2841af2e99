/*
 * A JMenuBar that, in addition to lookup by position, can find a menu by its visible text.
 */
package com.syrerio.uif.controls;

import javax.swing.JMenuBar;

public class UFMenuBar extends JMenuBar
{

    public UFMenuBar()
    {
        super();
        setName("UFMenuBar");
    }

    /**
     * Returns the first menu whose text equals nameIn, or null. A match that is a plain JMenu and
     * not a UFMenu throws ClassCastException at the cast.
     */
    public UFMenu getMenu(String nameIn)
    {
        UFMenu ufm = null;
        for(int i = 0; i < getMenuCount(); i++)
        {
            if(getMenu(i).getText().equals(nameIn))
            {
                ufm =(UFMenu)getMenu(i);
                break;
            }
        }
        return ufm;
    }

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
