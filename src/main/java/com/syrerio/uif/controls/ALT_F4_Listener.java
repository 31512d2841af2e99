package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Closes the window holding the event's source as its close box would, by sending it a
 * WINDOW_CLOSING event.
 */
public class ALT_F4_Listener implements ActionListener
{

    public void actionPerformed(ActionEvent e)
    {
        // The event source must be a Component. Its enclosing window is the one closed.
        Window window = SwingUtilities.getWindowAncestor((Component)e.getSource());
        // A source that is not inside a window leaves nothing to close.
        if (window != null)
        {
            // Sending WINDOW_CLOSING leaves the outcome to the window's own close handling instead
            // of disposing of it here.
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
    }

}
