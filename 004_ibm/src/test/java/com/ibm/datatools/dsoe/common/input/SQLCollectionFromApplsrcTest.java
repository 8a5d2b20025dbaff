/*
 * Checks that the iterator of a generic application source turns one result row into one SQL. The
 * statement text comes from STMT_TEXT, and other columns are kept as attributes under their column
 * names.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Statements of a generic application source, one a row, with their runtime statistics (an
 * in-memory H2 table stands in for the source).
 */
class SQLCollectionFromApplsrcTest {

	@Test
	void aRowWithoutIntervalAndWithALargeCounterIsRead() throws Exception {
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:applsrc;MODE=DB2");
				Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE APPLSRC (DB2_SUBSYSTEM VARCHAR(8), START_INTERVAL TIMESTAMP, END_INTERVAL TIMESTAMP,"
					+ " COLLID VARCHAR(128), PKGNAME VARCHAR(128), STAT_EXEC BIGINT, STMT_TEXT VARCHAR(2000))");
			// The counter 3000000000 exceeds the int maximum of 2147483647, and both interval
			// timestamps are NULL.
			s.execute("INSERT INTO APPLSRC VALUES ('DB2A', NULL, NULL, 'C1', 'P1', 3000000000, 'SELECT * FROM T1')");
			SQLIterator it = new SQLCollectionFromApplsrc(s.executeQuery("SELECT * FROM APPLSRC"), null, null, false).iterator();
			assertTrue(it.hasNext());
			SQL sql = it.next();
			assertEquals("SELECT * FROM T1", sql.getText());
			// The counter comes back as a long and is not cut to an int.
			assertEquals(3000000000L, sql.getAttr("STAT_EXEC"));
			// A NULL column gives a null attribute.
			assertNull(sql.getAttr("START_INTERVAL"));
			assertFalse(it.hasNext());
		}
	}
}
