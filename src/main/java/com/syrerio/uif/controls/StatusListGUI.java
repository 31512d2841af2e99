package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Small arrow button of the status panel. It records each status given to addStatus and, when
 * pressed, pops up the recorded statuses above itself, newest first.
 */
public class StatusListGUI extends BasicArrowButton implements PropertyChangeListener {

    /**
     * Constructs the button.
     *
     * @param context Context whose Locale changes reload the texts; may be null.
     */
    public StatusListGUI(BeanContext context) {
        super(SwingConstants.NORTH);
        setName("StatusListGUI");
        // The texts are loaded before the context is set, so the tool tip exists even when context
        // is null.
        loadResources();
        setContext(context);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showList();
            }
        });
    }

    /**
     * Records a status; it is listed first the next time the list pops up.
     *
     * @param status Status text to record.
     */
    public void addStatus(String status) {
        // Inserting at index 0 keeps the newest status first. Nothing removes entries, so the list
        // holds every status since construction.
        ivStatusList.insertElementAt(status, 0);
    }

    /**
     * Listens for Locale changes on the context. A null context is ignored.
     *
     * @param context BeanContext to follow
     */
    public void setContext(BeanContext context) {
        if (null != context) {
            // The context followed before stops notifying this button.
            if (null != ivContext) {
                ivContext.removePropertyChangeListener(this);
            }
            ivContext = context;
            // From here on, each Locale change on this context reloads the tool tip.
            BeanContextHelper.addPropertyChangeListener(context, this);
        }
    }

    /**
     * Reloads the texts when the context's Locale changes.
     *
     * @param evt the property changed event
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
            // The bundle is looked up again, so the tool tip follows the new Locale.
            loadResources();
        }
    }

    /**
     * Keeps the button at its small preferred size inside a box layout.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    private void loadResources() {
        generalResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.GeneralResources");
        setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this), generalResources, "StatusListToolTip"));
    }

    private void showList() {
        // Nothing pops up until a status has been recorded.
        if (ivStatusList.size() > 0) {
            JPopupMenu popup = new JPopupMenu();
            // Index 0 holds the newest status, so it becomes the top item.
            for (int x = 0; x < ivStatusList.size(); x++) {
                popup.add(new JMenuItem((String)ivStatusList.elementAt(x)));
            }
            // A y of minus the popup's height opens it above the button. For example, an 80 pixel
            // tall popup is shown at y = -80, with its bottom edge at the button's top.
            popup.show(this, 0, -popup.getPreferredSize().height);
        }
    }

    /**
     * Strings only, newest at index 0.
     */
    private Vector ivStatusList = new Vector();
    private BeanContext ivContext;
    /**
     * Transient, so the bundle is not written when the button is serialized.
     */
    private transient ResourceBundle generalResources;
}
