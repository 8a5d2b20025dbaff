/*
 * Checks the event service's forms: five values map in order, three values leave attribute at 0,
 * and four or zero values are rejected.
 */
package com.ibm.datatools.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EventServiceTest {

	private final IEventService service = new EventService();

	@Test
	void eventsOfThreeAndFiveValues() {
		BasicEvent changed = service.getNewBasicEvent(1L, 2L, 3L, 4L, 5L);
		assertEquals(3L, changed.getAttribute());
		assertEquals(4L, changed.getOldAttribute());
		assertEquals(5L, changed.getImpact());
		// An explicit long array selects the varargs form, as a three-value call.
		BasicEvent plain = service.getNewBasicEvent(new long[] { 7L, 8L, 9L });
		assertEquals(8L, plain.getSubject());
		assertEquals(0L, plain.getAttribute());
		assertEquals(9L, plain.getImpact());
	}

	@Test
	void otherCountsOfValuesAreRefused() {
		assertThrows(IllegalArgumentException.class, () -> service.getNewBasicEvent(1L, 2L, 3L, 4L));
		// The empty call passes a zero-length array, which is not one of the accepted counts.
		assertThrows(IllegalArgumentException.class, () -> service.getNewBasicEvent());
	}
}
