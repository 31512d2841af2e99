package com.syrerio.uif.core.beancontext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

/**
 * Context shared by a group of components. It holds a Locale and tells its property change
 * listeners when it changes, under the name "Locale".
 */
public class BeanContext {

	public Locale getLocale() {
		return ivLocale;
	}

	/**
	 * Sets the locale and tells the listeners, unless the new locale equals the old one.
	 */
	public void setLocale(Locale locale) {
		Locale old = ivLocale;
		ivLocale = locale;
		// ivLocale is set first, so listeners reading getLocale see the new value.
		ivSupport.firePropertyChange("Locale", old, locale);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		ivSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		ivSupport.removePropertyChangeListener(listener);
	}

	/**
	 * The default locale at the time this context is created.
	 */
	private Locale ivLocale = Locale.getDefault();
	private PropertyChangeSupport ivSupport = new PropertyChangeSupport(this);
}
