package com.syrerio.uif.controls.calendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon painting a small square of one colour, so a combo box can list colours.
 */
class ColoredSquare implements Icon {

    private static final int SIZE = 12;
    private Color color;

    public ColoredSquare(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The caller's colour is restored at the end, so its Graphics is left as it was.
        Color old = g.getColor();
        g.setColor(color);
        g.fillRect(x, y, SIZE, SIZE);
        // A black outline keeps white visible on a white list
        g.setColor(Color.black);
        // drawRect covers width + 1 pixels, so SIZE - 1 = 11 outlines exactly the 12 by 12 square
        // filled above.
        g.drawRect(x, y, SIZE - 1, SIZE - 1);
        g.setColor(old);
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }
}
