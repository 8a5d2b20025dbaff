/*
 * Bundles the composite metric config and the matching strategy config used for schema matching.
 * Each constructor fills both, from defaults unless an argument or the algorithm descriptors
 * supply a value.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.matching.MatchingStrategyConfig;
import com.ibm.datatools.metadata.discovery.result.ResultHandlingConfig;

import java.util.ArrayList;

public class SchemaMatchingConfig {
	private CompositeMetricConfig fCompositeMetricConfig;
	private MatchingStrategyConfig fMatchingStrategyConfig;

	public SchemaMatchingConfig(CompositeMetricConfig metricConfig,
			MatchingStrategyConfig matchingAlgoConfig,
			ResultHandlingConfig resultHandlingConfig) {
		// Defaults are set first so that a null argument keeps the default value.
		resetToDefault();
		if (metricConfig != null)
			this.fCompositeMetricConfig = metricConfig;
		if (matchingAlgoConfig != null)
			this.fMatchingStrategyConfig = matchingAlgoConfig;
	}

	public SchemaMatchingConfig() {
		resetToDefault();
	}

	/**
	 * The only constructor that skips resetToDefault; the composite config is built from the
	 * descriptors and session config, and the strategy config is the default.
	 */
	public SchemaMatchingConfig(ArrayList algorithmDescriptors,
			DiscoverySessionConfig discoverySessionConfig) {
		fCompositeMetricConfig = new CompositeMetricConfig(
				algorithmDescriptors, discoverySessionConfig);
		fMatchingStrategyConfig = MatchingStrategyConfig.getDefaultConfig();
	}

	public void resetToDefault() {
		fCompositeMetricConfig = CompositeMetricConfig.getDefaultConfig();
		fMatchingStrategyConfig = MatchingStrategyConfig.getDefaultConfig();
	}

	/**
	 * Same as calling the three-argument constructor with all nulls, so both parts are defaults.
	 */
	public static SchemaMatchingConfig getDefaultConfig() {
		return new SchemaMatchingConfig(null, null, null);
	}

	public CompositeMetricConfig getCompositeMetricConfig() {
		return this.fCompositeMetricConfig;
	}

	public MatchingStrategyConfig getMatchingStrategyConfig() {
		return this.fMatchingStrategyConfig;
	}
}
