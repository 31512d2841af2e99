package com.syrerio.uif.util;

import java.awt.Window;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads the library's resource bundles, which are ListResourceBundle classes, and reads their
 * entries.
 */
public class UFResourceLoader {

    /**
     * The locale the library uses: the default locale.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static ListResourceBundle getBundle( String name ) {
        return getBundle( name, getLocale() );
    }

    public static ListResourceBundle getBundle( String name, Locale locale ) {
        // This throws MissingResourceException when no bundle is found, and ClassCastException
        // when the bundle found is not a ListResourceBundle, such as a properties file.
        return (ListResourceBundle) ResourceBundle.getBundle( name, locale );
    }

    /**
     * The bundle for the window's locale, or for getLocale() when the window is null.
     */
    public static ListResourceBundle getBundle( Window w, String name ) {
        return getBundle( name, w == null ? getLocale() : w.getLocale() );
    }

    public static String getString( ResourceBundle rb, String key ) {
        // A missing key throws MissingResourceException.
        return rb.getString( key );
    }

    /**
     * The bundle was already chosen for the window's locale, so the entry is read from it as it is.
     */
    public static String getString( Window w, ResourceBundle rb, String key ) {
        return getString( rb, key );
    }

    /**
     * The IString array stored under the key.
     */
    public static IString[] getIStringArray( ResourceBundle rb, String key ) {
        // This throws ClassCastException when the entry is not an IString array.
        return (IString[]) rb.getObject( key );
    }
}
