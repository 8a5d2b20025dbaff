/*
 * Round-trips timestamps, times and dates through DateTimeFormat under a given server time zone.
 */
package com.ibm.datatools.dsws.rt.common;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class DateTimeFormatTest {

	@Test
	void timestampToXmlAndBack() throws Exception {
		DateTimeFormat gmt = new DateTimeFormat(null);
		Timestamp ts = gmt.parseDateTime("2010-03-04T05:06:07.120Z");
		// The .120 fraction is 120,000,000 nanoseconds.
		assertEquals(120000000, ts.getNanos());
		String xml = new DateTimeFormat("GMT").format(ts);
		assertEquals("2010-03-04T05:06:07.120Z", xml);
		assertEquals(ts, gmt.parseDateTime(xml));
	}

	@Test
	void zoneInTextWinsOverServerZone() throws Exception {
		DateTimeFormat server = new DateTimeFormat("GMT");
		// 12:00 at +02:00 is 10:00 in the server's zone
		assertEquals(java.sql.Time.valueOf("10:00:00"), server.parseTime("12:00:00+02:00"));
		// Without a zone in the text, the server's GMT zone applies and the time stays 12:00.
		assertEquals(java.sql.Time.valueOf("12:00:00"), server.parseTime("12:00:00"));
	}

	@Test
	void dateKeepsItsDay() throws Exception {
		// The date keeps its day even in a zone behind GMT.
		assertEquals(java.sql.Date.valueOf("2009-12-31"), new DateTimeFormat("America/New_York").parseDate("2009-12-31"));
	}
}
