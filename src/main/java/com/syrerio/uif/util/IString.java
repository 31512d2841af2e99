/*
 * Wraps a plain string for display: getBaseString and toString both return it, and each concat
 * builds a new IString, leaving this one unchanged.
 */
package com.syrerio.uif.util;

import java.io.Serializable;

/**
 * A displayable string, as held in the library's resource bundles.
 */
public class IString implements Serializable {

    public IString() {
        this( "" );
    }

    /**
     * A null base is kept as it is, so a later concat on this object throws NullPointerException.
     */
    public IString( String base ) {
        baseString = base;
    }

    public String getBaseString() {
        return baseString;
    }

    public String toString() {
        return baseString;
    }

    public IString concat( String s ) {
        return new IString( baseString.concat( s ) );
    }

    public IString concat( IString s ) {
        return concat( s.getBaseString() );
    }

    private String baseString;
}
