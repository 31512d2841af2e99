/*
 * A JPanel whose every constructor runs pInit. pInit names the panel and binds Alt+F4 to an
 * ALT_F4_Listener. Subclasses that call setName after super, as UFGroupBox does, replace that
 * name.
 */
package com.syrerio.uif.controls;

import java.awt.LayoutManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class UFPanel extends JPanel
{

    public UFPanel()
    {
        super();
        pInit();
    }

    public UFPanel(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
        pInit();
    }

    public UFPanel(LayoutManager layout)
    {
        super(layout);
        pInit();
    }

    public UFPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        pInit();
    }

    private void pInit()
    {
        setName("UFPanel");
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires the action while focus is on this panel or any
        // component inside it, not only on the panel itself.
        registerKeyboardAction(
            new ALT_F4_Listener(),
            KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }


    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
