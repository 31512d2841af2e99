package com.syrerio.uif.controls;

import javax.swing.UIManager;

/**
 * The UIHelper class is an auxiliary class to the UpdatableUI interface and
 * provides support for handling "Look&Feel change" events for Java Swing
 * components.
 */


class UIHelper {

	// these are to add new look&feel value to be handled
	static public final String METAL	= "Metal";
	static public final String MOTIF	= "CDE/Motif";
	static public final String WINDOWS	= "Windows";

   /** For the actual component to be updated, the basic method:
    *     <code>public static void update(UpdatableUI c);</code>is provided.
    */

    public static void update(UpdatableUI component) {
	// The look-and-feel name picks the setter to call. A name matching none of the three constants
	// leaves the component untouched.
	String laf = UIManager.getLookAndFeel().getName();

	// if any new look&feel has to be handled, add other code blocks here.

	if (METAL.equals(laf))
	    component.setMetalLook();
	else if (MOTIF.equals(laf))
	    component.setMotifLook();
	else if (WINDOWS.equals(laf))
	    component.setWindowsLook();

	}
}
