package com.ibm.datatools.metadata.discovery.matching;

/**
 * The matching strategy of a discovery run, by name: "Greedy" (the default) or the name of a
 * strategy in DiscoveryPlugin.MatchingAlgoIndex.
 */
public class MatchingStrategyConfig {

	public static final String GREEDY = "Greedy"; //$NON-NLS-1$

	private String fAlgorithmName;

	public MatchingStrategyConfig(String algorithmName) {
		fAlgorithmName = algorithmName;
	}

	/** A new configuration of the greedy strategy. */
	public static MatchingStrategyConfig getDefaultConfig() {
		return new MatchingStrategyConfig(GREEDY);
	}

	public String getAlgorithmName() {
		return fAlgorithmName;
	}
}
