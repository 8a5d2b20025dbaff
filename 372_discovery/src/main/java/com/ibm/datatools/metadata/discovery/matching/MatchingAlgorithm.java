package com.ibm.datatools.metadata.discovery.matching;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;

/**
 * A matching strategy: chooses, among the scored pairs of a discovery run, the pairs reported
 * as best matches. Strategies other than the greedy one are registered by name in
 * DiscoveryPlugin.MatchingAlgoIndex.
 */
public interface MatchingAlgorithm {

	/** The chosen pairs of the given ones (sorted best first). */
	DiscoveredMapping[] solve(DiscoveredMapping[] measurements);
}
