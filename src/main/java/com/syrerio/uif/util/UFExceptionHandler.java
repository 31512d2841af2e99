package com.syrerio.uif.util;

/**
 * Reports exceptions that the library catches.
 */
public class UFExceptionHandler {

    /**
     * Writes the message to System.err, followed by the cause's stack trace when printTrace is true.
     */
    public static void GeneralExceptionHandler( Exception cause, boolean printTrace, String message ) {
        System.err.println( message );
        if ( printTrace && cause != null ) {
            // printStackTrace also writes to System.err. The message is printed even when cause is
            // null.
            cause.printStackTrace();
        }
    }
}
