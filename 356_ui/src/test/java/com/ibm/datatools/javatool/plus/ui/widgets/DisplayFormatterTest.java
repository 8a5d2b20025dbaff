/*
 * Formats a saved data set's name and save time, joined by a given separator, with a given date
 * format.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfoImpl;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** A saved performance data set is named with the time it was saved. */
class DisplayFormatterTest {

	@Test
	void aSavedSetShowsItsSaveTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// UTC keeps the expected text the same in every time zone.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// 86,400,000 ms is exactly one day past the epoch, so the formatted time is midnight of
		// the epoch's next day.
		DataInfoImpl saved = new DataInfoImpl("nightly", 86_400_000L, "/tmp/nightly");
		assertEquals("nightly - 1970-01-02 00:00", DisplayFormatter.format(saved, " - ", format));
	}
}
