package com.ibm.datatools.perf.repository.api.access.metrics.result;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SingleMetricTest {

	/** A fractional value taken as a Long metric is rounded to the nearest whole number, below zero as above it. */
	@Test
	void longMetricRoundsNegativeValuesToTheNearest() {
		assertEquals(Long.valueOf(3), SingleMetric.createSingleMetric(Double.valueOf(2.7), DataType.Long).getValue());
		assertEquals(Long.valueOf(-3), SingleMetric.createSingleMetric(Double.valueOf(-2.7), DataType.Long).getValue());
	}
}
