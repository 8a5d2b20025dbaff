/*
 * Checks that cloning a WSAParameters keeps what load read from a Properties set: sampling
 * switched off and a 30-day obsolete-statistics threshold.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The advisor runs on a clone of the parameters that its preferences initialized.
 */
class WSAParametersTest {

	@Test
	void aCloneKeepsTheLoadedSamplingAndObsoleteStatisticsSettings() throws Exception {
		Properties configuration = new Properties();
		configuration.setProperty("COMMON_ENABLE_SAMPLING", "false");
		configuration.setProperty("COMMON_OBSOLETE_DAYS", "30");
		WSAParameters parameters = new WSAParameters();
		parameters.load(configuration, false);

		// The assertions read only the clone, so a clone that fell back to defaults for either
		// setting fails the test.
		WSAParameters clone = (WSAParameters) parameters.clone();

		assertFalse(clone.isEnableSampling());
		assertEquals(30, clone.getDaysOfObsoleteStatistics());
	}
}
