/*
 * Extends JButton with an isFocusTraversable override that returns false, so keyboard focus
 * traversal passes over it. Both constructors give every instance the same component name,
 * NoFocusButton.
 */
package com.syrerio.uif.controls.calendar;

import javax.swing.JButton;

/**
 * The NoFocusButton class extends from JButton to make it
 * not focus traversable. 
 */
public class NoFocusButton extends JButton {

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    public NoFocusButton() {
        super();
        setName("NoFocusButton");
    }

    public NoFocusButton(String sLabel) {
        super(sLabel);
        setName("NoFocusButton");
    }

    /**
     * Returns false whatever the button's enabled or visible state.
     */
    public boolean isFocusTraversable() {
        return false;
    }    

}
