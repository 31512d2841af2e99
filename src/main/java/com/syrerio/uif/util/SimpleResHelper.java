package com.syrerio.uif.util;

/**
 * Reads strings from the resource bundle its subclass names.
 */
public abstract class SimpleResHelper {

	protected abstract String getBundleName();

	public String getString(String key) {
		// The bundle is looked up on each call, for the default locale at that moment.
		return UFResourceLoader.getString(UFResourceLoader.getBundle(getBundleName()), key);
	}

}
