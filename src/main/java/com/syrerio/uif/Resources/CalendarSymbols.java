package com.syrerio.uif.Resources;

import com.syrerio.uif.util.IString;

import java.util.ListResourceBundle;

/**
 * Calendar symbols: "JapanNen" holds the Japanese first-year symbol (gannen) and year symbol (nen).
 */
public class CalendarSymbols extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Order matters: the first-year symbol is at index 0 and the year symbol at index 1.
	 */
	static final Object[][] contents = {
		{"JapanNen", new IString[] {new IString("\u5143\u5e74"), new IString("\u5e74")}},
	};
}
