package com.ibm.datatools.perf.repository.api.end2end;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class E2EResponseTimeHistogramBinTest {

	/** A response time bin is labelled in the largest unit below its bound; the last is "over" the one before. */
	@Test
	void binsAreLabelledInTheirUnit() {
		assertEquals("None", E2EResponseTimeHistogramBin.BIN_NONE.toString());
		assertEquals("2 ms", E2EResponseTimeHistogramBin.BIN_2.toString());
		assertEquals("4 s", E2EResponseTimeHistogramBin.BIN_25.toString());
		assertEquals("1.5 min", E2EResponseTimeHistogramBin.BIN_34.toString());
		assertEquals("10 h", E2EResponseTimeHistogramBin.BIN_52.toString());
		assertEquals(">10 h", E2EResponseTimeHistogramBin.BIN_MAX.toString());
		E2EResponseTimeHistogramBin[] thresholds = E2EResponseTimeHistogramBin.getThresholdBins();
		assertEquals(E2EResponseTimeHistogramBin.BIN_52, thresholds[thresholds.length - 1]);
	}

	/** A severity whose threshold is the "None" bin does not bound the threshold of a lower severity. */
	@Test
	void aNoneThresholdDoesNotBoundALowerSeverity() {
		E2EThreshold threshold = new E2EThreshold();
		threshold.setThresholdValue(E2EThresholdSeverity.PROBLEM, E2EResponseTimeHistogramBin.BIN_NONE.getMilliseconds());
		threshold.setThresholdValue(E2EThresholdSeverity.WARNING, E2EResponseTimeHistogramBin.BIN_2.getMilliseconds());
		assertEquals(Integer.valueOf(2), threshold.getThresholdValue(E2EThresholdSeverity.WARNING));
	}
}
