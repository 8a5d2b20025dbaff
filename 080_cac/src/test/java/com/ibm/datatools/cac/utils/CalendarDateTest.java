package com.ibm.datatools.cac.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The date dialogs read an instant's fields in the local zone or, for none, in GMT, months 1 to
 * 12 (as the log positions the server takes are written).
 */
class CalendarDateTest {

	private static int[] fields(CalendarDate d) {
		return new int[] { d.getYear(), d.getMonth(), d.getDayOfMonth(), d.getHours(), d.getMinutes(), d.getSeconds() };
	}

	@Test
	void anInstantInGmtAndInAnotherZone() {
		long t = 1709251199000L; // 2024-02-29 23:59:59 GMT
		assertArrayEquals(new int[] { 2024, 2, 29, 23, 59, 59 }, fields(CalendarDate.of(t, null)));
		assertArrayEquals(new int[] { 2024, 3, 1, 0, 59, 59 }, fields(CalendarDate.of(t, TimeZone.getTimeZone("Europe/Paris"))));
	}
}
