package com.ibm.datatools.dsoe.wia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The workload index advisor's settings read from the properties a user gives.
 */
public class WIAConfigurationTest {

	@Test
	void aCacheHitRatioIsTakenAsThePercentageTheIndexCostsUse() throws Exception {
		// the presets are 90, 95 and 99 percent; a fraction means the same percentage
		assertEquals(90.0, cacheHitRatio("90"));
		assertEquals(80.0, cacheHitRatio("0.8"), 1e-9);
	}

	private static double cacheHitRatio(String value) throws Exception {
		Properties p = new Properties();
		p.setProperty("CACHE_HIT_RATIO", value);
		WIAConfiguration config = new WIAConfiguration();
		config.validateConfig(p);
		return config.getCacheHitRatio();
	}
}
