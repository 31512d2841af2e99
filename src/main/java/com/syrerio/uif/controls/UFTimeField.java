package com.syrerio.uif.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Timer;

/**
 * Status field showing the current date and time, refreshed every second while it is displayed.
 */
public class UFTimeField extends UFStatusField {

    /**
     * Constructs a time field.
     *
     * @param style DateFormat style used for both the date and the time (for example DateFormat.MEDIUM).
     */
    public UFTimeField(int style) {
        super();
        setName("UFTimeField");
        // The same style applies to both parts, e.g. MEDIUM for the date and MEDIUM for the time.
        ivFormat = DateFormat.getDateTimeInstance(style, style);
        // Fires every 1000 ms. A Swing Timer runs its listener on the event dispatch thread, so
        // setText is called there.
        ivTimer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateTime();
            }
        });
        // The field shows a time even before it is displayed and the timer starts.
        updateTime();
    }

    /**
     * Starts the timer once the field is displayed.
     */
    public void addNotify() {
        super.addNotify();
        // Refreshed at once, so the time kept from construction is not shown for up to a second.
        updateTime();
        ivTimer.start();
    }

    /**
     * Stops the timer when the field is removed, so a discarded field is not kept alive by it.
     */
    public void removeNotify() {
        // A field added again is restarted by addNotify.
        ivTimer.stop();
        super.removeNotify();
    }

    private void updateTime() {
        setText(ivFormat.format(new Date()));
    }

    private DateFormat ivFormat;
    private Timer ivTimer;
}
