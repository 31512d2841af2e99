package com.syrerio.uif.util;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * Loads images from class-path resources.
 */
public class UFImageLoader {

    public static Image getImage( String resourcePath ) {
        return getImage( resourcePath, false );
    }

    /**
     * With wait, the image is returned fully loaded; otherwise it loads in the background.
     */
    public static Image getImage( String resourcePath, boolean wait ) {
        // The path is relative to this class's package unless it starts with "/". A missing
        // resource gives a null URL.
        java.net.URL url = UFImageLoader.class.getResource( resourcePath );
        if ( wait ) {
            // ImageIcon waits for the image through a MediaTracker.
            return new ImageIcon( url ).getImage();
        }
        // Toolkit.getImage may return a cached image for the same URL.
        return Toolkit.getDefaultToolkit().getImage( url );
    }
}
