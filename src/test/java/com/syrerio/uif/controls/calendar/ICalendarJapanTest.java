/*
 * Checks ICalendarJapan.getEra, which maps a Day to an era name and year, or to null before the
 * first era. Each pair of dates straddles an era change. An era's first year shows GANNEN with no
 * number; later years show the number followed by NEN.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ICalendarJapanTest {
	private static final String GANNEN = "\u5143\u5e74";
	private static final String NEN = "\u5e74";

	/**
	 * Returns null when getEra does, otherwise its toString.
	 */
	private static String era(int y, int m, int d) {
		Object era = new ICalendarJapan().getEra(new Day(y, m, d));
		return era == null ? null : era.toString();
	}

	@Test
	void eraNameAndYear() {
		assertEquals("Reiwa 7 " + NEN, era(2025, 6, 1));
		assertEquals("Showa 20 " + NEN, era(1945, 8, 15));
	}

	@Test
	void eraBoundariesAndFirstYear() {
		assertNull(era(1868, 1, 24));
		assertEquals("Meiji " + GANNEN, era(1868, 1, 25));
		assertEquals("Meiji 45 " + NEN, era(1912, 7, 29));
		assertEquals("Taisho " + GANNEN, era(1912, 7, 30));
		assertEquals("Showa 64 " + NEN, era(1989, 1, 7));
		assertEquals("Heisei " + GANNEN, era(1989, 1, 8));
		assertEquals("Heisei 31 " + NEN, era(2019, 4, 30));
		assertEquals("Reiwa " + GANNEN, era(2019, 5, 1));
	}
}
