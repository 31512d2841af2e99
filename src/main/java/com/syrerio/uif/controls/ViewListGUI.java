package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The "View Tasks" button of the status panel. Pressing it pops up the titles of the frames
 * UFFrameManager manages; choosing one brings that frame to front.
 */
public class ViewListGUI extends JButton implements PropertyChangeListener {

    /**
     * Constructs the button.
     *
     * @param context Context whose Locale changes reload the texts; may be null.
     */
    public ViewListGUI(BeanContext context) {
        super();
        setName("ViewListGUI");
        // The texts are loaded before the context is set, so the button has a label even when
        // context is null.
        loadResources();
        setContext(context);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showList();
            }
        });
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
            // From here on, each Locale change on this context reloads the label.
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
            loadResources();
        }
    }

    private void loadResources() {
        generalResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.GeneralResources");
        setText(UFResourceLoader.getString(UFFrame.getParentWindow(this), generalResources, "ViewTasksButton"));
    }

    private void showList() {
        // Nothing pops up while no manager exists or no frame is managed.
        if (null == UFFrameManager.getManager()) {
            return;
        }
        // Read only after a manager is known to exist.
        Vector frames = UFFrameManager.getWindowList();
        if (frames.size() > 0) {
            JPopupMenu popup = new JPopupMenu();
            for (int x = 0; x < frames.size(); x++) {
                // Every element of the window list must be a UFFrame. Being final, each item keeps
                // its own frame.
                final UFFrame frame = (UFFrame)frames.elementAt(x);
                JMenuItem item = new JMenuItem(frame.getTitle());
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // This is the frame from when the popup was built. Frames added later
                        // appear only on the next press.
                        UFFrameManager.bringToFront(frame);
                    }
                });
                popup.add(item);
            }
            // The popup opens above the button, its height upward from the top edge.
            popup.show(this, 0, -popup.getPreferredSize().height);
        }
    }

    private transient ResourceBundle generalResources;
    private BeanContext ivContext;
}
