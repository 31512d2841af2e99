package com.syrerio.uif.util;

/**
 *
 * All the fields are inherited - since they are part of a general class:
 * java.lang.Exception
 *
 */

public class UFTraceBeanException extends java.lang.Exception {

    /**
     * Constructs an UFTraceBean exception with a detailed message. A
     * detailed message is a String that describes this particular exception.
     * It is thrown when a trace bean name is already registered.
     * @param s      the detail message
     */

    public UFTraceBeanException(String s) {
        // registerTraceBean passes the already-registered name as the detail message.
        super(s);
    }


    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

}
