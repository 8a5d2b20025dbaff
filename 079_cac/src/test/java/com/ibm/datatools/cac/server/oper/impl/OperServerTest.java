package com.ibm.datatools.cac.server.oper.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The time between two metric samples, from which the per-second rates are computed. */
class OperServerTest {

	@Test
	void samplesAcrossAMonthEndAreSecondsApart() {
		OperServer server = new OperServer();

		assertEquals(2, server.timestampDifferenceIn("2024-01-31-23.59.59.000", "2024-02-01-00.00.01.000", false));
	}
}
