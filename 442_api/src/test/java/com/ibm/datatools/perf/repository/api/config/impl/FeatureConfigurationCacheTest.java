/*
 * Puts two configurations of one feature into the shared cache under key 7, one after the other,
 * and expects a copy made after the second add to carry 43, not 42. The cache is a singleton, so
 * it is cleared in finally even when the assertion fails.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.examples.ExampleFeatureConfiguration;

/**
 * Copies handed out by the feature configuration cache, as they are made from the configuration last added.
 */
class FeatureConfigurationCacheTest {

	@Test
	void aCopyIsMadeFromTheConfigurationAddedLast() {
		FeatureConfigurationCache cache = FeatureConfigurationCache.getInstance();
		try {
			ExampleFeatureConfiguration first = new ExampleFeatureConfiguration();
			first.setValue("threshold", Integer.valueOf(42));
			cache.addFeatureConfiguration(7, first);
			cache.copy(first, 7);

			ExampleFeatureConfiguration second = new ExampleFeatureConfiguration();
			second.setValue("threshold", Integer.valueOf(43));
			cache.addFeatureConfiguration(7, second);
			assertEquals(Integer.valueOf(43), ((ExampleFeatureConfiguration) cache.copy(second, 7)).getValue("threshold"));
		} finally {
			cache.clearCache();
		}
	}
}
