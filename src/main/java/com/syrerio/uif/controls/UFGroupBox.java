/*
 * A UFPanel with a titled border that shows the title passed to the constructor, so it keeps
 * UFPanel's Alt+F4 keyboard binding.
 */
package com.syrerio.uif.controls;

import javax.swing.border.TitledBorder;

public class UFGroupBox extends UFPanel
{

    public UFGroupBox(String strTitle)
    {
        super();
        // Overwrites the name "UFPanel" that the superclass constructor has just set.
        setName("UFGroupBox");

        setBorder(new TitledBorder(strTitle));

    }

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
