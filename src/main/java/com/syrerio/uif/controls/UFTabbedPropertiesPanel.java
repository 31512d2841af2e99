package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The <code>UFTabbedPropertiesPanel</code> can be used to display general information about an object in a tabbed
 * format. The panels are added one at a time at run time through the <code>addSelection</code> method.
 */
public class UFTabbedPropertiesPanel extends UFPropertiesPanel implements ChangeListener {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, " + "5697-B83\n\n" +
                                            "(C)Copyright Acme Inc 1997,1998,1999\n" + "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n" +
                                            "All rights reserved\n\n" + "US Government Users Restricted Rights:\n" +
                                            "	Use, duplication, or disclosure restricted\n" +
                                            "	by GSA ADP Schedule Contract with Acme Inc";

    /**
     * TabbedSheetUI is a <code>UFPropertySheet.UI</code> class.
     */
    protected static class TabbedSheetUI extends UFPropertySheet.UI {

        private String COPYRIGHT = "Licensed Materials-Property of Acme, " + "5697-B83\n\n" +
                                   "(C)Copyright Acme Inc 1997,1998,1999\n" + "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n" +
                                   "All rights reserved\n\n" + "US Government Users Restricted Rights:\n" +
                                   "	Use, duplication, or disclosure restricted\n" +
                                   "	by GSA ADP Schedule Contract with Acme Inc";

        /**
         * Construct TabbedSheetUI.
         *
         * @param panel The parent UFTabbedPropertiesPanel.
         * @param sheet The UFPropertySheet that backs the UI.
         */
        public TabbedSheetUI(UFTabbedPropertiesPanel panel, UFPropertySheet sheet) {
            tabbedPanel = panel;
            sheet_ = sheet;
            this.setLayout(new BorderLayout());
            this.setBorder(new EmptyBorder(5, 5, 5, 5));
            // The sheet's content pane fills this UI, inside a 5-pixel margin on every side.
            this.add(sheet.getContentPane(), BorderLayout.CENTER);
        }

        public UFPropertySheet getPropertySheet() {
            return sheet_;
        }

        /*
        ** override method to set the heading as the tab title
        */
        @Override
        public void setHeading(String heading) {
            int index = tabbedPanel.tabbedPane_.indexOfComponent(this);
            if (index >= 0) {
                tabbedPanel.tabbedPane_.setTitleAt(index, heading);
            }
        }

        /**
         * Tab tips are not updated after the sheet is added; this does nothing.
         *
         * @param tip the tip
         */
        @Override
        public void setTip(String tip) {
        }

        @Override
        public void setIcon(Icon icon) {
            int index = tabbedPanel.tabbedPane_.indexOfComponent(this);
            if (index >= 0) {
                tabbedPanel.tabbedPane_.setIconAt(index, icon);
            }
        }

        private UFTabbedPropertiesPanel tabbedPanel;
        protected UFPropertySheet sheet_;
    }

    /*
    ** create the tabbedpane
    */
    protected JTabbedPane tabbedPane_ = new JTabbedPane();

    protected Component currentSelection_;

    protected Hashtable keyTable_ = new Hashtable();
    protected Hashtable compTable_ = new Hashtable();

    /**
     * Constructs a UFTabbedPropertiesPanel.
     */
    public UFTabbedPropertiesPanel() {
        super();

        tabbedPane_.addChangeListener(this);

        // place the tabbed pane in a panel
        Container pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.add(tabbedPane_, BorderLayout.CENTER);

        this.setLayout(new BorderLayout());
        this.add(pane, BorderLayout.CENTER);
    }

    /**
     * Adds a UFPropertySheet to the properties panel. This method is called during the initialization of contents
     * in the following sequence.<br>
     * <code>
     * UFPropertySheet sheet = new UFPropertySheet();<br>
     * sheet.setHeading("One Heading");<br>
     * sheet.setTip("One Tip");<br>
     * sheet.setIcon(createImageIcon("icon1.gif"));<br>
     * sheet.getContentPane().add(panel1, BorderLayout.CENTER);<br>
     * propPanel.addSelection(afterThat, sheet, "one");
     *
     * @param that       the panel for which sheet should be added after, if null, sheet is added at the very end
     * @param sheet      the property sheet
     * @param key        the panel key (to locate the sheet later by the listener); if null, the sheet itself is used
     */
    public void addSelection(UFPropertySheet that, UFPropertySheet sheet, Object key) {
        // The UI must be set first: the tab added below holds sheet.getUI() itself, and keyToIndex
        // searches for that component.
        sheet.setUI(new TabbedSheetUI(this, sheet));
        if (null == key) {
            // Without a key, the sheet is its own key, so getPropertySheet(sheet) finds it.
            key = sheet;
        }

        int index;
        if (null == that) {
            index = tabbedPane_.getTabCount();
        } else {
            // that must already have been added. compTable_ maps it to its key and keyToIndex maps
            // the key to its tab, so the new tab goes just after it; a tab at index 2 puts the new
            // one at 3.
            index = keyToIndex(compTable_.get(that)) + 1;
        }

        // Both maps are filled before insertTab because inserting the first tab selects it and
        // calls stateChanged, which looks the sheet up in compTable_. Reusing a key replaces its
        // mapping, but the earlier tab stays.
        keyTable_.put(key, sheet);
        compTable_.put(sheet, key);
        // getTip() must not be null; an empty tip becomes null, so the tab has no tooltip.
        tabbedPane_.insertTab(sheet.getHeading(), sheet.getIcon(), sheet.getUI(), (sheet.getTip().equals("")) ? null : sheet.getTip(), index);

    }

    /**
     * Retrieve a <code>UFPropertySheet</code> based on its key.
     *
     * @param key The registered key.
     * @return The <code>UFPropertySheet</code> associated with the key or null if not found.
     */
    public UFPropertySheet getPropertySheet(Object key) {
        return (UFPropertySheet) keyTable_.get(key);
    }

    /**
     * Retrieve the tabbed pane.
     *
     * @return JTabbedPane the tabbed pane.
     */
    public JTabbedPane getTabbedPane() {
        return tabbedPane_;
    }

    /**
     * Converts an object key to the index of the selection in the tabbed pane.
     *
     * @param key Key for the property sheet
     * @return The tab index order
     */
    protected int keyToIndex(Object key) {
        UFPropertySheet sheet = (UFPropertySheet) keyTable_.get(key);
        if (sheet == null) {
            // This is reached for an unknown key; a null key fails earlier because Hashtable
            // rejects null.
            throw new IllegalArgumentException(key.toString());
        }
        int index = tabbedPane_.indexOfComponent(sheet.getUI());
        // All panels added must have a valid tab index. A -1
        // indicates that the index was lost.
        if (index == -1) {
            throw new RuntimeException(sheet.getUI().toString());
        }
        return index;
    }

    /**
     * Removes the selection panel
     *
     * @param key the panel key (added by the selection listener)
     */
    public void removeSelection(Object key) {
        try {
            // Any failure, including an unknown key, is ignored. The key stays in both maps after
            // its tab is removed.
            getTabbedPane().removeTabAt(keyToIndex(key));
        } catch (Exception cause) {
            // Eat exception
        }
    }

    /**
     * Sets the panel matched by the key to be the selected one
     *
     * @param key the panel key (added by the selection listener)
     */
    public void setSelection(Object key) {
        // Throws for an unknown key. A change of index goes through stateChanged and may be
        // vetoed.
        tabbedPane_.setSelectedIndex(keyToIndex(key));
    }

    /**
     * Implementation of ChangeListener that converts comp to key
     *
     * @param e change event.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // find the current selection
        Component comp = tabbedPane_.getSelectedComponent();
        if (null == comp) {
            // Removing the last tab leaves nothing selected, so the next selection is a first one.
            currentSelection_ = null;
            return;
        }
        // Every tab must be a TabbedSheetUI, which holds for tabs added through addSelection.
        Object key = compTable_.get(((TabbedSheetUI) comp).getPropertySheet());
        if (null == currentSelection_) {
            // The first selection is reported without asking listeners for permission.
            fireSelectionChanged(null, key);
            currentSelection_ = comp;
            return;
        }

        // get the previous key
        Object lastKey = compTable_.get(((TabbedSheetUI) currentSelection_).getPropertySheet());
        // Listeners may veto leaving the previous sheet; currentSelection_ moves only when the
        // change is accepted.
        if (fireSelectionChangeRequested(lastKey, key)) {
            fireSelectionChanged(lastKey, key);
            currentSelection_ = comp;
            return;
        }

        // The change was vetoed, so go back to the previous selection.
        // Selecting it again would lead to another stateChanged and another
        // veto, so the listener is removed temporarily to avoid an infinite loop.

        tabbedPane_.removeChangeListener(this);
        tabbedPane_.setSelectedComponent(currentSelection_);
        tabbedPane_.addChangeListener(this);
    }
}
