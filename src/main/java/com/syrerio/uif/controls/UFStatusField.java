package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * UFStatusField is a label with a neutral background, typically used under status areas.
 */
public class UFStatusField extends UFPanel {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, " +
                                            "5697-B83\n\n" +
                                            "(C)Copyright Acme Inc 1997,1998,1999\n" +
                                            "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n" +
                                            "All rights reserved\n\n" +
                                            "US Government Users Restricted Rights:\n" +
                                            "	Use, duplication, or disclosure restricted\n" +
                                            "	by GSA ADP Schedule Contract with Acme Inc";

    /**
     * Constructor with no input parameters.
     * Initialize the status field to centered layout and empty text.
     */
    public UFStatusField() {
        // Centred, with no initial text.
        this("", FlowLayout.CENTER);
    }

    /**
     * Constructor that specifies the layout alignment.
     * Initialize the status field to empty text with the requested alignment.
     *
     * @param iAlignment FlowLayout alignment of the label within the panel
     */
    public UFStatusField(int iAlignment) {
        this("", iAlignment);
    }

    /**
     * Constructor that specifies initial text.
     * Initialize the status field to the requested text with centered layout.
     *
     * @param sLabel Initial status field text
     */
    public UFStatusField(String sLabel) {
        this(sLabel, FlowLayout.CENTER);
    }

    /**
     * Constructor that specifies initial text and layout alignment.
     * Initialize the status field to the requested text with the requested alignment.
     *
     * @param sLabel     Initial status field text
     * @param iAlignment FlowLayout alignment of the label within the panel
     */
    public UFStatusField(String sLabel, int iAlignment) {
        super();

        // Fields declared further down, such as uftb and m_iMyComp, are initialised after super()
        // returns and before this line runs, so tracing is usable here.
        long lSTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_CONSTRUCTOR,
                                       "UFStatusField");

        // Set up the layout
        setLayout(new FlowLayout(iAlignment));
        setBorder(new EmptyBorder(0, 0, 0, 0));

        // Create the label
        fieldLabel = new JLabel();
        // The label is created before setText below, which dereferences it. No border, matching
        // the panel.
        fieldLabel.setBorder(new EmptyBorder(0, 0, 0, 0));

        // Set the label text
        setText(sLabel);

        // Add the label to the panel
        add(fieldLabel);

        long lFTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_CONSTRUCTOR,
                                       "UFStatusField");
        // The elapsed time is the exit value minus the entry value, both returned by traceRecord.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         m_iMyComp,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                         "for constructor UFStatusField was: " + (lFTime - lSTime) + " milliseconds");
    }

    ////////////////////////////////////////////////////////////////////////
    //        Private variables
    ////////////////////////////////////////////////////////////////////////
    //
    private int m_iMyComp = UIFTraceLoader.COMP_UIF;
    /**
     * Loaded once per instance, before any constructor body runs.
     */
    private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();
    private JLabel fieldLabel;

    /**
     * Sets the text for the status field.
     * Updates the JLabel's text; null or empty text is ignored.
     *
     * @param sLabel Status field text
     */
    public void setText(String sLabel) {
        // Null or empty text leaves the previous text in place, so this method cannot blank the
        // label. A field created with "" keeps the empty text the new JLabel starts with.
        if (null != sLabel && !("".equals(sLabel))) {
            fieldLabel.setText(sLabel);
        }
    }

    /**
     * Retrieves the text for the status field.
     * Retrieves the JLabel's text.
     *
     * @return The status field text
     */
    public String getText() {
        return fieldLabel.getText();
    }

    /**
     * Sets the horizontal alignment of the text within the status field.
     * Updates the JLabel's horizontal alignment.
     *
     * @param iHorizontalAlignment Text alignment:
     *                             JLabel.LEFT     - Left justified
     *                             JLabel.CENTER   - Center text
     *                             JLabel.RIGHT    - Right justified
     *                             JLabel.LEADING  - Leading edge
     *                             JLabel.TRAILING - Trailing edge
     */
    public void setAlignment(int iHorizontalAlignment) {
        // This aligns the text inside the label. It is separate from the FlowLayout alignment that
        // places the label within the panel.
        fieldLabel.setHorizontalAlignment(iHorizontalAlignment);
    }

    /**
     * Retrieves the horizontal alignment of the text within the status field.
     * Retrieves the JLabel's horizontal alignment.
     *
     * @return Text alignment:
     *         JLabel.LEFT     - Left justified
     *         JLabel.CENTER   - Center text
     *         JLabel.RIGHT    - Right justified
     *         JLabel.LEADING  - Leading edge
     *         JLabel.TRAILING - Trailing edge
     */
    public int getAlignment() {
        return fieldLabel.getHorizontalAlignment();
    }

}
