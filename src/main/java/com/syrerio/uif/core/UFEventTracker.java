package com.syrerio.uif.core;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps the listeners of an event source, keyed by the class name of the event they receive, and
 * delivers each broadcast event to the listeners registered under its class name.
 */
public class UFEventTracker {

	public UFEventTracker(Object source) {
		ivSource = source;
	}

	/**
	 * Registers the listener under the event name; registering it twice under one name has no
	 * further effect.
	 */
	public synchronized void register(UFEventListener listener, String eventName) {
		// The name must be the event's fully qualified class name. broadcast looks up
		// evt.getClass().getName(), so registering under a superclass name receives no subclass
		// events.
		Vector listeners = (Vector)ivListeners.get(eventName);
		if (listeners == null) {
			listeners = new Vector();
			ivListeners.put(eventName, listeners);
		}
		if (!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public synchronized void unregister(UFEventListener listener, String eventName) {
		// An emptied list stays in the table.
		Vector listeners = (Vector)ivListeners.get(eventName);
		if (listeners != null) {
			listeners.removeElement(listener);
		}
	}

	/**
	 * Delivers the event to the listeners registered under its class name, in registration order.
	 * A copy of the list is used, so a listener may unregister itself while it is called.
	 */
	public void broadcast(UFEvent evt) {
		Object[] targets;
		synchronized (this) {
			Vector listeners = (Vector)ivListeners.get(evt.getClass().getName());
			if (listeners == null) {
				return;
			}
			// Delivery runs outside the lock, so listeners can register or unregister while they
			// are called.
			targets = listeners.toArray();
		}
		for (int i = 0; i < targets.length; i++) {
			evt.deliver((UFEventListener)targets[i]);
		}
	}

	private Object ivSource;
	private Hashtable ivListeners = new Hashtable();
}
