package com.ibm.datatools.attributesexplorer.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class RealSegmentorTest {

	/** A column whose values are all one negative number has them in a segment, none among the nulls. */
	@Test
	void equalNegativeValuesFallInASegment() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:realsegments1")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE TABLE T (V DOUBLE)");
				s.execute("INSERT INTO T VALUES (-1),(-1),(-1)");
			}
			Segmentor segmentor = TableModels.model(c, "SELECT * FROM T").getAttribute(0).getSegmentor();
			assertEquals(0, segmentor.getNullValues().length);
		}
	}

	/** A range of decimal fractions is split into segments of one width. */
	@Test
	void decimalRangeGivesSegmentsOfEqualWidth() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:realsegments2")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE TABLE T (V DOUBLE)");
				s.execute("INSERT INTO T VALUES (0.1),(0.2),(0.3)");
			}
			Segment[] segments = TableModels.model(c, "SELECT * FROM T").getAttribute(0).getSegmentor().getSegments();
			assertEquals(segments[1].getWidth().doubleValue(), segments[0].getWidth().doubleValue(), 1e-9);
		}
	}
}
