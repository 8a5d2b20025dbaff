/*
 * Builds the table model over a timestamp column and checks where the first month segment of the
 * date segmentor begins.
 */
package com.ibm.datatools.attributesexplorer.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateSegmentorTest {

	/** Month segments of dates from an afternoon in May start at midnight on the first of May. */
	@Test
	void monthSegmentsStartAtMidnightOnTheFirstOfTheMonth() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:datesegments")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE TABLE T (D TIMESTAMP)");
				// The two values lie in different years, so the range spans several months.
				s.execute("INSERT INTO T VALUES ('2020-05-10 15:00:00'),('2021-03-10 09:00:00')");
			}
			Segment[] segments = TableModels.model(c, "SELECT * FROM T").getAttribute(0).getSegmentor().getSegments();
			// The earliest value is mid-afternoon on the tenth, and the first segment's minimum is
			// midnight on the first of that month. Both sides are read in the JVM's default time
			// zone.
			assertEquals(Timestamp.valueOf("2020-05-01 00:00:00").getTime(), ((Date) segments[0].getMinimum()).getTime());
		}
	}
}
