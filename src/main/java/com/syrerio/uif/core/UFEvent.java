package com.syrerio.uif.core;

import java.util.EventObject;

/**
 * Base of the library's events. Each event carries a type code, a text and a data object, set
 * together by setInfo, and delivers itself to a listener of its own kind.
 */
public abstract class UFEvent extends EventObject {

	public UFEvent(Object source) {
		super(source);
	}

	/**
	 * Stores the type code, the text label and the data (for example the frame concerned).
	 */
	public void setInfo(int type, String text, Object data) {
		// The three values are set only together. Before setInfo, the type is 0 and the text and
		// data are null.
		ivType = type;
		ivText = text;
		ivData = data;
	}

	public int getType() {
		return ivType;
	}

	public String getText() {
		return ivText;
	}

	public Object getData() {
		return ivData;
	}

	/**
	 * Calls the listener method that handles this kind of event.
	 */
	public abstract void deliver(UFEventListener listener);

	private int ivType;
	private String ivText;
	private Object ivData;
}
