/*
 * Checks that the sampling threshold from the preferences is read as a long.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The statistics advisor's parameters as the preferences pass them.
 */
class SAParametersTest {

	@Test
	void takesASamplingThresholdBeyondTheIntRange() throws Exception {
		Properties configuration = new Properties();
		// 3000000000 exceeds the int maximum of 2147483647, so it can only be read as a long.
		configuration.setProperty("SAMPLING.THRESHOLD", "3000000000");
		SAParameters parameters = new SAParameters();
		parameters.load(configuration, false);
		assertEquals(3000000000L, parameters.getSamplingThreshold());
	}
}
