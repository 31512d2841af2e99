package com.syrerio.uif.controls;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JWindow;

/**
 * Extends the Swing JWindow with a UFFrame as owner.
 */
public class UFWindow extends JWindow {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, " +
                                            "5697-B83\n\n" +
                                            "(C)Copyright Acme Inc 1997,1998,1999\n" +
                                            "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n" +
                                            "All rights reserved\n\n" +
                                            "US Government Users Restricted Rights:\n" +
                                            "	Use, duplication, or disclosure restricted\n" +
                                            "	by GSA ADP Schedule Contract with Acme Inc";

    /**
     * Creates a window with the given parent
     *
     * @param owner - window's parent
     */
    public UFWindow(UFFrame owner) {
        // The frame owns this window.
        super(owner);
        setName("UFWindow");
    }

    /**
     * Packs and centers the window on the screen.
     *
     * @param window The window to center.
     */
    public static void center(Window window) {
        if (window != null) {
            // Packing first makes getSize return the preferred size used in the centring.
            window.pack();
            Dimension wSize = window.getSize();
            Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres against the default screen size. For example, a 1024x768 screen and a
            // 400x300 window give (312, 234). A window larger than the screen gets a negative
            // origin.
            int x = (sSize.width / 2) - (wSize.width / 2);
            int y = (sSize.height / 2) - (wSize.height / 2);
            window.setLocation(x, y);
        }
    }

}
