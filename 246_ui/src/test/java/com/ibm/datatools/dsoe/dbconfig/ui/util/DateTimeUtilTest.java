/*
 * Checks DateTimeUtil's date conversion and its date and timestamp checks on typed input.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Dates typed into the tuning filters are normalised to the form DB2 compares; an IN list item by item. */
class DateTimeUtilTest {

	@Test
	void normalisesTypedDatesAndChecksTimestamps() {
		// With the IN operator each comma-separated item is padded on its own. So "2020-1-5"
		// becomes "2020-01-05", while "2020-02-03" is kept as it is.
		assertEquals("2020-01-05,2020-02-03", DateTimeUtil.convertDate("2020-1-5,2020-02-03", "IN"));
		assertEquals("2020-01-05", DateTimeUtil.convertDate("2020-1-5", "="));
		assertEquals("", DateTimeUtil.convertDate("yesterday"));
		assertTrue(DateTimeUtil.checkTimestampValid("2020-01-05 10:11:12.000"));
		assertFalse(DateTimeUtil.checkDateValid("5.1.2020"));
	}

	@Test
	void aDateFilterTakesOnlyRealDates() {
		// Unpadded parts pass. Month 13, February 30 and trailing text are all refused.
		assertTrue(DateTimeUtil.checkDateValid("2020-1-5"));
		assertFalse(DateTimeUtil.checkDateValid("2020-13-01"));
		assertFalse(DateTimeUtil.checkDateValid("2020-02-30"));
		assertFalse(DateTimeUtil.checkDateValid("2020-01-05x"));
	}
}
