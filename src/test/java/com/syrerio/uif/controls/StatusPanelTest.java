/*
 * Tests UFStatusPanel: status text and its newest-first history popup, the task popup listing
 * managed frames, the ticking time field, pane order, resetting the status when the context's
 * locale changes, and the view list when no frame manager exists. show puts a panel in a visible
 * 600 by 80 frame on the event thread, and tearDown closes any popup left open and disposes that
 * frame. press clicks a button on the event thread and reads the shown popup from the menu
 * selection path.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.core.beancontext.BeanContext;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StatusPanelTest {

    /**
     * Set by show; each test calls show at most once, so this is the only frame tearDown must
     * dispose.
     */
    private JFrame frame;

    @AfterEach
    void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Clearing the path closes a popup press opened, so the next test's path check does
            // not read a stale popup.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            if (frame != null) {
                frame.dispose();
            }
        });
    }

    private UFStatusPanel show(UFStatusPanel panel) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.getContentPane().add(panel);
            frame.setSize(600, 80);
            frame.setVisible(true);
        });
        return panel;
    }

    private static Component named(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = named((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String status(UFStatusPanel panel) {
        return ((UFStatusField) named(panel, "statusField")).getText();
    }

    /** Presses the button; returns the popup it shows, or null. */
    private static JPopupMenu press(Component button) throws Exception {
        JPopupMenu[] popup = new JPopupMenu[1];
        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) button).doClick();
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            // The first element of the selection path is the popup the click opened; an empty path
            // means nothing popped up.
            popup[0] = path.length > 0 ? (JPopupMenu) path[0] : null;
        });
        return popup[0];
    }

    private static List<String> texts(JPopupMenu popup) {
        List<String> texts = new ArrayList<>();
        for (Component item : popup.getComponents()) {
            // Every popup child is cast to JMenuItem, so a popup holding any other component would
            // fail here.
            texts.add(((JMenuItem) item).getText());
        }
        return texts;
    }

    @Test
    void panelShowsStatusListTasksAndTime() throws Exception {
        UFFrame task = new UFFrame("Task A", true);
        try {
            UFStatusPanel panel = show(new UFStatusPanel(true, true, true, new BeanContext()));
            assertEquals("Ready", status(panel));
            panel.addStatus("Saving");
            panel.addStatus("Saved");
            assertEquals("Saved", status(panel));
            // The history lists the newest status first.
            assertEquals(Arrays.asList("Saved", "Saving"), texts(press(named(panel, "StatusListGUI"))));

            JPopupMenu tasks = press(named(panel, "ViewListGUI"));
            int index = texts(tasks).indexOf("Task A");
            assertTrue(index >= 0);
            // Clicking the frame's entry in the task popup must bring the frame to showing.
            SwingUtilities.invokeAndWait(() -> ((JMenuItem) tasks.getComponent(index)).doClick());
            assertTrue(task.isShowing());

            // The time field ticks: its seconds change within a couple of seconds.
            UFStatusField time = (UFStatusField) named(panel, "ivDateTime");
            String first = time.getText();
            assertFalse(first.isEmpty());
            // Polls every 50 ms for at most 60 tries, about three seconds.
            for (int i = 0; i < 60 && first.equals(time.getText()); i++) {
                Thread.sleep(50);
            }
            assertNotEquals(first, time.getText());

            // Split pane (date/time + status) is pane 0; added components follow it.
            JLabel extra = new JLabel("extra");
            panel.add(extra);
            panel.initSplitPosition();
            assertSame(extra, panel.getPane(1));
        } finally {
            SwingUtilities.invokeAndWait(task::dispose);
        }
    }

    @Test
    void blankStatusRestoresReadyAndNullChangesNothing() throws Exception {
        UFStatusPanel panel = show(new UFStatusPanel(true, true, false, false, null));
        panel.addStatus("Busy");
        panel.addStatus(null);
        // A null status changes nothing and keeps "Busy".
        assertEquals("Busy", status(panel));
        panel.addStatus("   ");
        // Text of spaces only counts as blank and restores "Ready".
        assertEquals("Ready", status(panel));
        // Neither the null nor the blank text was recorded.
        assertEquals(Arrays.asList("Busy"), texts(press(named(panel, "StatusListGUI"))));
    }

    @Test
    void insertPlacesComponentAtPositionOrAppends() {
        UFStatusPanel panel = new UFStatusPanel();
        JLabel a = new JLabel(), b = new JLabel(), c = new JLabel(), d = new JLabel();
        panel.add(a);
        panel.add(b);
        panel.insert(c, 1);
        // An index past the end appends, so d goes last.
        panel.insert(d, 9);
        assertSame(a, panel.getPane(0));
        assertSame(c, panel.getPane(1));
        assertSame(b, panel.getPane(2));
        assertSame(d, panel.getPane(3));
        // The no-argument panel has no built-in pane at index 0, and an index past the last pane
        // gives null.
        assertNull(panel.getPane(4));
    }

    @Test
    void localeChangeOnContextClearsStatus() {
        BeanContext given = new BeanContext();
        UFStatusPanel fromConstructor = new UFStatusPanel(false, false, false, given);
        fromConstructor.addStatus("Busy");
        given.setLocale(Locale.FRENCH);
        // A locale change on the context given to the constructor resets the status to "Ready".
        assertEquals("Ready", status(fromConstructor));

        BeanContext later = new BeanContext();
        UFStatusPanel fromSetter = new UFStatusPanel(true, true, true, false, null);
        fromSetter.setContext(later);
        fromSetter.addStatus("Busy");
        later.setLocale(Locale.GERMAN);
        // A context set later through setContext has the same effect.
        assertEquals("Ready", status(fromSetter));
    }

    @Test
    void viewListWithNoManagerPopsUpNothing() throws Exception {
        Field manager = UFFrameManager.class.getDeclaredField("theManager");
        manager.setAccessible(true);
        Object saved = manager.get(null);
        // The private static manager field is nulled by reflection so the panel sees no manager,
        // and restored in finally so later tests keep the real one.
        manager.set(null, null);
        try {
            UFStatusPanel panel = show(new UFStatusPanel(false, false, true, false, null));
            // With no manager, pressing the view list button leaves the selection path empty.
            assertNull(press(named(panel, "ViewListGUI")));
        } finally {
            manager.set(null, saved);
        }
    }
}
