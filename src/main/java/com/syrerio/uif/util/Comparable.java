package com.syrerio.uif.util;

/**
 * Ordering of beans, as used by the sorted table model: negative, zero or positive as this bean
 * sorts before, with or after the other.
 */
public interface Comparable {

    /**
     * This is the library's own interface, not java.lang.Comparable.
     */
    int compareTo( Comparable other );
}
