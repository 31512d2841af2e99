package com.syrerio.uif.core.beancontext;

import java.beans.PropertyChangeListener;

/**
 * Static helpers for working with a BeanContext.
 */
public class BeanContextHelper {

	/**
	 * Adds the listener to the context's property change listeners.
	 */
	public static void addPropertyChangeListener(BeanContext context, PropertyChangeListener listener) {
		// context must not be null.
		context.addPropertyChangeListener(listener);
	}
}
