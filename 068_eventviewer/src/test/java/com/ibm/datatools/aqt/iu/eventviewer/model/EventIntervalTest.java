/*
 * Checks the start and end of the preset time windows and that a custom window returns the same
 * start calendar it was given.
 */
package com.ibm.datatools.aqt.iu.eventviewer.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class EventIntervalTest {

	@Test
	void theTimeWindowsOfTheEventsShown() {
		long now = System.currentTimeMillis();
		GregorianCalendar from = EventInterval.LAST_7_DAYS.getFromTimestamp();
		// Dividing by 86,400,000 ms per day and rounding absorbs the gap between the two clock
		// reads, so 604,800,005 ms still gives 7.
		long days = Math.round((now - from.getTimeInMillis()) / (24 * 3600 * 1000.0));
		assertEquals(7, days);
		assertNull(EventInterval.LAST_7_DAYS.getToTimestamp());
		assertNull(EventInterval.ALL_EVENTS.getFromTimestamp());

		EventInterval.CustomInterval custom = EventInterval.createCustomInterval();
		GregorianCalendar start = new GregorianCalendar(2024, 0, 1);
		custom.setFromTimestamp(start);
		assertSame(start, custom.getFromTimestamp());
	}
}
