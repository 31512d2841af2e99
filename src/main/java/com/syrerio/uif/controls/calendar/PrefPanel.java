/*
 * Builds the preferences tab, which edits the font name, point size and six colour settings of a
 * shared CalendarPrefs. The constructor fills combo boxes from the toolkit font list, the even
 * sizes 6 to 16, and a fixed thirteen-colour palette. It preselects each box from the prefs and
 * then registers itself as their ItemListener. itemStateChanged writes each new selection straight
 * into the prefs, so there is no separate save step. addColours must fill the palette before the
 * colour boxes are built from it.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * PrefPanel is a preferences tab panel use by the calendar options dialog
 * It includes preferences for colors and fonts
 */
class PrefPanel extends JPanel implements ItemListener{

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";
    private JComboBox cbFont;
    private JComboBox cbPoint;

    private JComboBox cbForeColor;
    private JComboBox cbBackColor;
    private JComboBox cbCdColor;
    private JComboBox cbSdColor;
    private JComboBox cbWdColor;
    private JComboBox cbHdColor;

    /**
     * Must match the number of entries added in addColours().
     */
    private static final int NUM_COLOURS=13;

    /**
     * Every colour box is built from this one palette, so a palette position means the same colour
     * in all six boxes and in getColorIndex.
     */
    private Vector vColours = new Vector(NUM_COLOURS);
    private String []fontNames;
    private CalendarPrefs cp;

    /**
     * Constructor 
     */
    public PrefPanel(CalendarPrefs cp) {
        this.cp = cp;
        ListResourceBundle r = 
                UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");

        setLayout(new GridBagLayout());
        
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        p.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calPrefFont")), 
                    new EmptyBorder(0, 5, 5, 5)));
        cbFont = new JComboBox();
        p.add(cbFont);
        try {
            // getFontList is the old AWT call that returns logical font names such as "Serif" or
            // "Dialog".
            fontNames = Toolkit.getDefaultToolkit().getFontList();
        } catch (Exception e) {
            fontNames=null;
        }
        int selectedIndex = -1;
        // Every name is added in array order, so array index i is also combo index i. The equals
        // test is case-sensitive, and the last matching name wins.
        for (int i=0; i < fontNames.length; i++) {
            if (cp.ivFont.equals(fontNames[i])) {
                selectedIndex = i;
            }
            cbFont.addItem(fontNames[i]);    
        }
        
        // When there is no match (-1) or the match is at index 0, the box keeps its default
        // selection, which is the first item added; for a match at 0 that is the same entry.
        if (selectedIndex>0 && selectedIndex<fontNames.length) {
            cbFont.setSelectedIndex(selectedIndex);
        }
        
        // The listener is registered after filling and preselecting, so those programmatic
        // selections do not fire back into the prefs.
        cbFont.addItemListener(this);
        GridBagHelper.addComponent(this, p, 0, 0,1,1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        JPanel pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calPrefPoint")),  
                    new EmptyBorder(0, 5, 5, 5)));
        cbPoint = new JComboBox();
        // Gives six entries, "6" through "16" in steps of 2; the loop stops before 18.
        for (int i=6; i<18; i=i+2) {
            cbPoint.addItem(String.valueOf(i));
        }
        // On a non-editable JComboBox, an item not in the list is ignored. For example, a stored
        // size of 11 leaves "6" selected, and no event reaches the prefs because the listener is
        // not yet registered.
        cbPoint.setSelectedItem(String.valueOf(cp.ivFontPoints));
        pt.add(cbPoint);
        cbPoint.addItemListener(this);
        GridBagHelper.addComponent(this, pt, 1, 0,1,1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);


        // The palette must be filled here, before the six colour boxes below are constructed from
        // it; a second call would append a duplicate set.
        addColours();
        
        // NewLayout
        JPanel pc = new JPanel();
        pc.setBorder(BorderFactory.createTitledBorder(UFResourceLoader.getString(r,"calPrefColour")));
        // One row for each of the six colour settings that follow.
        pc.setLayout(new GridLayout(6,1));

        // Foreground
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrFore")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbForeColor = new JComboBox(vColours);
        // If the stored foreground is Color.red, getColorIndex returns 5 and red is selected. A
        // colour outside the palette gives -1 and leaves the first entry, white, showing; index 0
        // is white as well.
        int x=getColorIndex(cp.ivClrForeGround);
        if (x>0) {
            cbForeColor.setSelectedIndex(x);
        }
        pt.add(cbForeColor);
        cbForeColor.addItemListener(this);
        pc.add(pt);
        
        // Background
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrBack")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbBackColor = new JComboBox(vColours);
        x=getColorIndex(cp.ivClrBackGround);
        if (x>0) {
            cbBackColor.setSelectedIndex(x);
        }
        pt.add(cbBackColor);
        cbBackColor.addItemListener(this);
        pc.add(pt);
        
        // CurrentDay
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrCurrent")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbCdColor = new JComboBox(vColours);
        x=getColorIndex(cp.ivClrCurrentDay);
        if (x>0) {
            cbCdColor.setSelectedIndex(x);
        }
        pt.add(cbCdColor);
        cbCdColor.addItemListener(this);
        pc.add(pt);

        // SelectDay
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrSelected")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbSdColor = new JComboBox(vColours);
        x=getColorIndex(cp.ivClrSelectedDay);
        if (x>0) {
            cbSdColor.setSelectedIndex(x);
        }
        pt.add(cbSdColor);
        cbSdColor.addItemListener(this);
        pc.add(pt);
        
        // Weekend
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrWeekend")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbWdColor = new JComboBox(vColours);
        x=getColorIndex(cp.ivClrWeekend);
        if (x>0) {
            cbWdColor.setSelectedIndex(x);
        }
        pt.add(cbWdColor);
        cbWdColor.addItemListener(this);
        pc.add(pt);

        // Holiday
        pt = new JPanel();
        pt.setLayout(new BorderLayout());
        pt.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(r,"calClrHoliday")),  
                    new EmptyBorder(0, 5, 5, 5)));

        cbHdColor = new JComboBox(vColours);
        x=getColorIndex(cp.ivClrHoliday);
        if (x>0) {
            cbHdColor.setSelectedIndex(x);
        }
        pt.add(cbHdColor);
        cbHdColor.addItemListener(this);
        pc.add(pt);

        GridBagHelper.addComponent(this, pc, 0, 1,2,1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
                
    }
    
    /**
     * The event's state change type is not checked. A combo change fires a deselect and a select
     * event, and both read getSelectedItem, so the same new value is written twice. Each branch
     * updates exactly one prefs field.
     */
    public void itemStateChanged(ItemEvent e) {
        Object src = e.getSource();

        if (src == cbFont) {
            cp.ivFont = (String)cbFont.getSelectedItem();
            return;
        } else if (src == cbPoint) {
            String sSelectedPoint =(String)cbPoint.getSelectedItem();
            // The parse cannot fail, because every item in this box is a numeric string from the
            // size loop.
            Integer iSelectedPoint = new Integer(sSelectedPoint);
            cp.ivFontPoints = iSelectedPoint.intValue();
            return;
        /////////////////////////// colours
        } else if (src == cbForeColor) {
            // The cast holds because the colour boxes contain only ColoredSquare entries from the
            // palette.
            ColoredSquare selected = (ColoredSquare)cbForeColor.getSelectedItem();
            cp.ivClrForeGround = selected.getColor();
            return;
        } else if (src == cbBackColor) {
            ColoredSquare selected = (ColoredSquare)cbBackColor.getSelectedItem();
            cp.ivClrBackGround = selected.getColor();
            return;
        } else if (src == cbCdColor) {
            ColoredSquare selected = (ColoredSquare)cbCdColor.getSelectedItem();
            cp.ivClrCurrentDay = selected.getColor();
            return;
        } else if (src == cbSdColor) {
            ColoredSquare selected = (ColoredSquare)cbSdColor.getSelectedItem();
            cp.ivClrSelectedDay= selected.getColor();
            return;
        } else if (src == cbWdColor) {
            ColoredSquare selected = (ColoredSquare)cbWdColor.getSelectedItem();
            cp.ivClrWeekend = selected.getColor();
            return;
        } else if (src == cbHdColor) {
            ColoredSquare selected = (ColoredSquare)cbHdColor.getSelectedItem();
            cp.ivClrHoliday = selected.getColor();
            return;
        } else if (src == cbForeColor) {
            ColoredSquare selected = (ColoredSquare)cbForeColor.getSelectedItem();
            cp.ivClrForeGround = selected.getColor();
            return;
        }

    } // end itemStateChanged


    /**
     * The order fixes the indices used by getColorIndex and the combos: white is 0, red is 5, blue
     * is 12, thirteen entries in all.
     */
    public void addColours() {
        // why cant I add an Color object to a Combo I don't understand?

        vColours.addElement(new ColoredSquare(Color.white));
        vColours.addElement(new ColoredSquare(Color.lightGray));
        vColours.addElement(new ColoredSquare(Color.gray));        
        vColours.addElement(new ColoredSquare(Color.darkGray));
        vColours.addElement(new ColoredSquare(Color.black));
        vColours.addElement(new ColoredSquare(Color.red));
        vColours.addElement(new ColoredSquare(Color.pink));
        vColours.addElement(new ColoredSquare(Color.orange));
        vColours.addElement(new ColoredSquare(Color.yellow));
        vColours.addElement(new ColoredSquare(Color.green));
        vColours.addElement(new ColoredSquare(Color.magenta));
        vColours.addElement(new ColoredSquare(Color.cyan));
        vColours.addElement(new ColoredSquare(Color.blue));
        
    }

    
    /**
     * Scans the palette linearly and compares with Color.equals, which matches by RGB and alpha
     * value. For example, new Color(255,0,0) matches Color.red at 5, and an unlisted colour
     * returns -1. The argument must be non-null, because its equals method is called.
     */
    public int getColorIndex (Color cColour) {
        int iReturn =0;
        Enumeration eColours = vColours.elements();
        while (eColours.hasMoreElements()) {
            ColoredSquare thisColour = (ColoredSquare)eColours.nextElement();
            // Compare the colours of the squares, not the square references
            if (cColour.equals(thisColour.getColor())){
                return iReturn;
            }
            iReturn++;
        }    
        return -1;
    } // getColorIndex

}  // end PrefPanel
