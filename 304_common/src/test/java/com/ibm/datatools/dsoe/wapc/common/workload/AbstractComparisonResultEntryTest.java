/*
 * Checks that the elapsed time shown in the session history subtracts the fractional seconds with
 * a borrow from the seconds.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;

import java.sql.Connection;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/**
 * The elapsed time of a comparison session, as the session history shows it.
 */
class AbstractComparisonResultEntryTest {

	@Test
	void anEndWithASmallerSubMillisecondPartBorrowsFromTheSeconds() {
		// Both abstract methods are stubbed out because only the start and end times are used
		// here.
		AbstractComparisonResultEntry entry = new AbstractComparisonResultEntry() {
			public ComparisonResult getResult(Connection dsoeConnection) {
				return null;
			}

			public void updateDescription(Connection dsoeConnection, String description) {
			}
		};
		entry.setStartTS(Timestamp.valueOf("2024-01-02 03:04:05.0005"));
		// The end is one second later but 0.0003 s earlier in its fraction, so 0.9997 s pass in
		// total.
		entry.setEndTime(Timestamp.valueOf("2024-01-02 03:04:06.0002"));
		assertEquals("00:00:00.9997", entry.getElapsedTime());
	}
}
