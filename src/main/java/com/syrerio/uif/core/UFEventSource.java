package com.syrerio.uif.core;

/**
 * An object that broadcasts UFEvents through its tracker.
 */
public interface UFEventSource {

	/**
	 * The tracker holding this source's listeners, which delivers its events.
	 */
	UFEventTracker getEventTracker();
}
