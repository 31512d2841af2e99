/*
 * Extends GridBagConstraints with setters that fill its public grid fields in groups: position and
 * span, weights, and fill with anchor. setAll runs the three group setters in turn, so one
 * instance can be given a complete layout in one call.
 */
package com.syrerio.uif.controls;

import java.awt.GridBagConstraints;

public class UFGridBagConstraints extends GridBagConstraints
{

    public UFGridBagConstraints()
    {
        super();

    }

    /**
     * Sets position and span, then weights, then fill and anchor. Each group can also be changed
     * alone through its own setter.
     */
    public void setAll(int nGridx, int nGridy, int nGridw, int nGridh,
        int nWeightx, int nWeighty, int nFill, int nAnchor)
    {
        setBounds(nGridx, nGridy, nGridw, nGridh);
        setWeight(nWeightx, nWeighty);
        setFillNAnchor(nFill, nAnchor);
    }

    public void setBounds(int nGridx, int nGridy, int nGridw, int nGridh)
    {
        gridx = nGridx;
        gridy = nGridy;
        gridwidth = nGridw;
        gridheight = nGridh;
    }

    /**
     * Weights arrive as int and are widened to the double fields, so only whole-number weights
     * such as 0 or 1 can be given here.
     */
    public void setWeight(int nWeightx, int nWeighty)
    {
        weightx = nWeightx;
        weighty = nWeighty;
    }

    public void setFillNAnchor(int nFill, int nAnchor)
    {
        fill = nFill;
        anchor = nAnchor;
    }

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
