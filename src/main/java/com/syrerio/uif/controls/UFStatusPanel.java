package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * Provides a panel for status.  It can contain a list of status, view tasks and a status field.
 * UFStatusPanel can show either or both the status area and the view tasks area.
 * In addition to those areas, this panel provides a space for the date and time.
 */
public class UFStatusPanel extends UFPanel implements PropertyChangeListener {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, " + "5697-B83\n\n" +
                                            "(C)Copyright Acme Inc 1997,1998,1999\n" + "(C)Copyright Northwind Labs, an Acme subsidiary 1997,1998,1999\n\n" +
                                            "All rights reserved\n\n" + "US Government Users Restricted Rights:\n" +
                                            "	Use, duplication, or disclosure restricted\n" +
                                            "	by GSA ADP Schedule Contract with Acme Inc";

    /**
     * Constructs a new UFStatusPanel with default values.
     */
    public UFStatusPanel() {
        // With every area off, only the empty status grid is added and no context listener is
        // registered.
        this(false, false, false, false, null);
    }

    /**
     * Constructs a new UFStatusPanel that displays the status field.
     *
     * @param bList	If true, displays list of status.
     * @param bTask      If true, displays View Tasks button.
     * @param bDateTime	If true, displays time and date.
     */
    public UFStatusPanel(boolean bList, boolean bTask, boolean bDateTime, BeanContext context) {
        // This always shows the status area; the other flags pass through unchanged.
        this(true, bList, bTask, bDateTime, context);
    }

    /**
     * Constructs a new UFStatusPanel.
     *
     * @param bStatus	If true, displays status panel.
     * @param bList	If true, displays list of status.
     * @param bTask      If true, displays View Tasks button.
     * @param bDateTime	If true, displays time and date.
     */
    public UFStatusPanel(boolean bStatus, boolean bList, boolean bTask, boolean bDateTime, BeanContext context) {
        super();

        long lSTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_CONSTRUCTOR,
                                       "UFStatusPanel");

        // These references are tested for null later to tell which areas were built.
        statusPanel = null;
        ivDateTime = null;
        statusField = null;
        viewListPopup = null;
        statusListPopup = null;

        // Resources are loaded before clearStatus below, which reads the ReadyText string from
        // them.
        generalResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.GeneralResources");

        // If a context was acquired, add the property change listener.
        if (null != context) {
            ivContext = context;
            // The panel follows Locale changes on this context; see propertyChange.
            BeanContextHelper.addPropertyChangeListener(ivContext,this);
        }

        // Set up the status display area.
        setName("UFStatusPanel");
        setLayout(new BorderLayout(0,0));
        // One row with any number of columns; each pane gets an equal share of the width.
        statusPanel = new UFPanel(new GridLayout(1,0,0,0));
        statusPanel.setName("statusPanel");
        statusPanel.setBorder(new EmptyBorder(0,0,0,0));
        add(statusPanel,BorderLayout.CENTER);

        // Determine whether status and date/time are being used.
        boolean bStatVis = false;
        if (bStatus) {
            // The split pane is used only when both status and date/time are shown, with date/time
            // on the left and status on the right.
            bStatVis = bStatus && bDateTime;
        }

        // If status and date/time are being displayed, put them on a split panel.
        if (bStatVis) {
            splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            statusPanel.add(splitPanel);
            splitPanel.setDividerSize(SPLITTER_DIVIDER_SIZE);
        }

        // Add a status panel.
        UFPanel statusArea = null;
        // A horizontal box is built only when both status and the list are shown; it then holds
        // the status field followed by the list button.
        if (bStatus && bList) {
            statusArea = new UFPanel();
            statusArea.setLayout(new BoxLayout(statusArea,BoxLayout.X_AXIS));
            statusArea.setBorder(new EmptyBorder(0,0,0,0));
        }

        if (bStatus) {
            statusField = new UFStatusField();
            statusField.setName("statusField");
            // Shows ReadyText at once, so the field is not blank when first displayed.
            clearStatus();
            statusField.setBorder(new EmptyBorder(0,0,0,0));
            UFPanel statusComponent;
            if (null != statusArea) {
                statusField.setBorder(new EmptyBorder(0,0,0,0));
                statusComponent = statusArea;
            } else {
                statusComponent = statusField;
            }
            if (bStatVis) {
                splitPanel.setRightComponent(statusComponent);
            } else {
                statusPanel.add(statusComponent);
            }
        }

        // Add a button to expand status list.
        if (bList) {
            // This uses the context given to the constructor, which may be null; setContext
            // forwards a later one.
            statusListPopup = new StatusListGUI(ivContext);
            if (null != statusArea) {
                statusArea.add(statusField);
                statusArea.add(statusListPopup);
            } else {
                // Without a status area, the list button stands alone at the west edge.
                add(statusListPopup,BorderLayout.WEST);
            }
        }

        // Add in the view tasks area.
        if (bTask) {
            viewListPopup = new ViewListGUI(ivContext);
            add(viewListPopup, BorderLayout.EAST);
        }

        // Add a date and time display area.
        if (bDateTime) {
            ivDateTime = new UFTimeField(DateFormat.MEDIUM);
            ivDateTime.setName("ivDateTime");
            if (bStatVis) {
                splitPanel.setLeftComponent(ivDateTime);
            } else {
                statusPanel.add(ivDateTime);
            }
        }

        long lFTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_CONSTRUCTOR,
                                       "UFStatusPanel");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         m_iMyComp,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                         "for constructor UFStatusPanel was: " + (lFTime - lSTime) + " milliseconds");
    }

    /**
     * Adds a swing component to the status area.
     */
    public Component add(JComponent pSuppliedComponent) {

        long lSTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_ENTRY,
                                       "UFStatusPanel::add( )");

        statusPanel.add(pSuppliedComponent);

        long lFTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_EXIT,
                                       "UFStatusPanel::add( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         m_iMyComp,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                         "for UFStatusPanel::add( ) was: " + (lFTime - lSTime) + " milliseconds");

        return pSuppliedComponent;
    }

    /**
     * Add a status string.
     *
     * @param status Status text to add to the status list.
     */
    public void addStatus(String status) {
        // Null text, or no status field, changes nothing. Blank or whitespace-only text restores
        // the ReadyText string and is not added to the status list.
        if (status != null && statusField != null) {
            if (status.trim().equals("")) {
                if (statusField != null) {
                    statusField.setText(UFResourceLoader.getString(UFFrame.getParentWindow(this), generalResources,"ReadyText"));
                }
            } else {
                if (statusListPopup != null) {
                    statusListPopup.addStatus(status);
                }
                if (statusField != null) {
                    statusField.setText(status);
                }
            }
        }
    }

    /**
     * Clears the status display
     */
    public void clearStatus() {
        if (statusField != null) {
            statusField.setText(UFResourceLoader.getString(UFFrame.getParentWindow(this),generalResources,"ReadyText"));
        }
    }

    /**
     * Retrieves the swing component contained in a pane.
     * Returns null if there is no component at that index.
     *
     * @param iIndex	The pane index to retrieve the contents of.
     */
    public JComponent getPane(int iIndex){
        JComponent pane = null;
        // Only the upper bound is checked. The index must not be negative, and the component there
        // must be a JComponent.
        if (iIndex < statusPanel.getComponentCount()){
            pane = (JComponent)statusPanel.getComponent(iIndex);
        }
        return pane;
    }

    /**
     * Initializes  split position of the panel to the default value.
     */
    public void initSplitPosition() {

        // If there is a split for the time and date, set it.
        if (splitPanel != null) {
            // 0.5 puts the divider at half the width. JSplitPane applies a proportional location
            // only once the pane has a size, so call this after the panel is shown.
            splitPanel.setDividerLocation(SPLITTER_INITIAL_PERCENTAGE);
        }
    }

    /**
     * Add a swing component to the status area at iPosition location.
     * If iPosition is past the last component, the component is appended.
     *
     * @param	pSuppliedComponent	The component to add.
     * @param	iPosition	The position where to insert the component.
     * @return	The added component.
     */
    public Component insert(JComponent pSuppliedComponent, int iPosition){

        long lSTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_ENTRY,
                                       "UFStatusPanel::add( )");

        // The components are copied, the new one is spliced in, and the panel is refilled so the
        // grid shows the new order. For example, with [A, B], inserting C at position 1 gives [A,
        // C, B] and at position 5 gives [A, B, C]. A negative position makes insertElementAt
        // throw.
        Vector list = new Vector();
        for(int x = 0; x < statusPanel.getComponentCount(); x++){
            list.addElement(statusPanel.getComponent(x));
        }

        if (iPosition < list.size()) {
            list.insertElementAt(pSuppliedComponent, iPosition);
        } else {
            list.addElement(pSuppliedComponent);
        }

        statusPanel.removeAll();
        for(int x = 0; x < list.size(); x++) {
            statusPanel.add((Component)list.elementAt(x));
        }

        long lFTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_EXIT,
                                       "UFStatusPanel::add( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         m_iMyComp,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                         "for UFStatusPanel::add( ) was: " + (lFTime - lSTime) + " milliseconds");
        return pSuppliedComponent;
    }

    /**
     * Overridden method of PropertyChangeListener (to refresh GUI if locale is changed)
     *
     * @param evt the property changed event
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        long lSTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_ENTRY,
                                       "UFStatusPanel::propertyChange( )");
        try {
            // Only a Locale change with a non-null value reloads the resources. clearStatus then
            // replaces any current message with ReadyText in the new locale.
            if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
                generalResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this),"com.syrerio.uif.Resources.GeneralResources");
                clearStatus();
            }
        } catch (Exception cause) {
            // Any failure is passed to the handler rather than thrown back to whatever fired the
            // event.
            UFExceptionHandler.GeneralExceptionHandler( cause,
                                                        true,
                                                        "UFStatusPanel::propertyChange( ) caught: " + cause );
        }

        long lFTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       m_iMyComp,
                                       UIFTraceLoader.TYPE_METHOD_EXIT,
                                       "UFStatusPanel::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         m_iMyComp,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                         "for UFStatusPanel::propertyChange( ) was: " + (lFTime - lSTime) + " milliseconds");
        return;
    }

    /**
     * This method is used to store this component's context for later use.
     *
     * @param	context BeanContext - context to save
     */
    public void setContext(BeanContext context) {

        // Save the context if it was acquired.
        if (null != context) {
            // A null context leaves the previous context and its listener in place. The previous
            // context, the constructor's included, stops notifying this panel.
            if (null != ivContext) {
                ivContext.removePropertyChangeListener(this);
            }
            ivContext = context;
            BeanContextHelper.addPropertyChangeListener(ivContext, this );

            // Pass the context onto any popups.
            if (null != viewListPopup) {
                // Popups created before a context was known receive it here.
                viewListPopup.setContext(ivContext);
            }
            if (null != statusListPopup) {
                statusListPopup.setContext(ivContext);
            }
        }
    }

    // Private variables
    private BeanContext ivContext;
    private int m_iMyComp = UIFTraceLoader.COMP_UIF;
    private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();
    private UFPanel statusPanel;
    private JSplitPane splitPanel;
    private UFTimeField ivDateTime;
    private UFStatusField statusField;
    private ViewListGUI viewListPopup;
    private StatusListGUI statusListPopup;
    private static final int SPLITTER_DIVIDER_SIZE = 3;
    /**
     * A fraction of the split width, not pixels.
     */
    private static final double SPLITTER_INITIAL_PERCENTAGE = 0.5;
    /**
     * Not serialized with the panel.
     */
    private transient ResourceBundle generalResources;
}
