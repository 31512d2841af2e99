/*
 * Holds the data for one property sheet: heading, tip, icon and a content panel. It can be linked
 * to a UI view. Each of the three setters stores its value and then forwards it to the view when
 * one is attached, so the view stays in step with later changes.
 */
package com.syrerio.uif.controls;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JPanel;

public class UFPropertySheet
{

    /**
     * Abstract double-buffered view for a sheet; it receives heading, tip and icon updates from
     * the owning UFPropertySheet.
     */
    public abstract static class UI extends JPanel
    {

        public UI()
        {
            super(true);
        }

        public abstract void setHeading(String s);

        public abstract void setTip(String s);

        public abstract void setIcon(Icon ic);

        protected Font getHighlightFont(Font f)
        {
            // Same family, bold, two points larger; for example, a 12-point font becomes bold
            // 14-point.
            return new Font(f.getName(), Font.BOLD, f.getSize() + 2);
        }

        protected Font getNormalFont(Font f)
        {
            return new Font(f.getName(), Font.PLAIN, f.getSize());
        }

    }

    public UFPropertySheet()
    {
        super();
    }

    public UFPropertySheet(String heading, String tip, Icon icon)
    {
        heading_ = heading;
        tip_ = tip;
        icon_ = icon;
    }

    public String getHeading()
    {
        return heading_;
    }

    public String getTip()
    {
        return tip_;
    }

    public Icon getIcon()
    {
        return icon_;
    }

    public void setHeading(String heading)
    {
        heading_ = heading;

        if (ui_ != null)
            ui_.setHeading(heading);
    }

    public void setTip(String tip)
    {
        tip_ = tip;

        if (ui_ != null)
            ui_.setTip(tip);
    }

    public void setIcon(Icon icon)
    {
        icon_ = icon;

        if (ui_ != null)
            ui_.setIcon(icon);
    }

    public JPanel getContentPane()
    {
        return contentPane_;
    }

    /**
     * Only stores the view; values set earlier are not copied into it here.
     */
    public void setUI(UI ui)
    {
        ui_ = ui;
    }

    public UI getUI()
    {
        return ui_;
    }

    /**
     * Null until setUI is called; while it is null, the setters update only the fields.
     */
    protected UI ui_;

    protected String heading_ = "";

    protected String tip_ = "";

    protected Icon icon_;

    /**
     * Each sheet gets its own empty panel for its content.
     */
    protected JPanel contentPane_ = new JPanel();

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n\n" + 
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\n" +
        "All rights reserved\n\nUS Government Users Restricted Rights:\n" + 
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

}
