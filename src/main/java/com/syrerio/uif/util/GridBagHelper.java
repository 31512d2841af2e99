package com.syrerio.uif.util;

import com.syrerio.uif.controls.UFGridBagConstraints;

import java.awt.Component;
import java.awt.Container;

/**
 * Adds components to a GridBagLayout container in one call.
 */
public class GridBagHelper {

    /**
     * Adds comp to cont under constraints set by UFGridBagConstraints.setAll, arguments in the
     * same order.
     */
    public static void addComponent(Container cont, Component comp, int gridx, int gridy,
        int gridwidth, int gridheight, int weightx, int weighty, int fill, int anchor)
    {
        // Weights are whole numbers here: 0 takes no spare space and 1 takes a share.
        UFGridBagConstraints gbc = new UFGridBagConstraints();
        gbc.setAll(gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor);
        cont.add(comp, gbc);
    }
}
