package com.syrerio.uif.core;

import java.util.EventListener;

/**
 * Marker interface of the listeners that a UFEventTracker delivers to.
 */
public interface UFEventListener extends EventListener {
}
