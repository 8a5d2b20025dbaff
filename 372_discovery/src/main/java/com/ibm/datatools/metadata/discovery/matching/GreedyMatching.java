package com.ibm.datatools.metadata.discovery.matching;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;

/**
 * Greedy one-to-one matching: taking the pairs best first, a pair is kept when neither its
 * source nor its target element is matched yet.
 */
public class GreedyMatching implements MatchingAlgorithm {

	public DiscoveredMapping[] solve(DiscoveredMapping[] measurements) {
		if (measurements == null)
			return null;
		DiscoveredMapping[] sorted = (DiscoveredMapping[]) measurements.clone();
		Arrays.sort(sorted, new DiscoveredMappingComparator());
		HashSet usedSources = new HashSet();
		HashSet usedTargets = new HashSet();
		ArrayList chosen = new ArrayList();
		for (int i = 0; i < sorted.length; i++) {
			DiscoveredMapping m = sorted[i];
			Integer src = Integer.valueOf(m.fSrcOrdinal);
			Integer tgt = Integer.valueOf(m.fTgtOrdinal);
			if (usedSources.contains(src) || usedTargets.contains(tgt))
				continue;
			usedSources.add(src);
			usedTargets.add(tgt);
			chosen.add(m);
		}
		return (DiscoveredMapping[]) chosen.toArray(new DiscoveredMapping[chosen.size()]);
	}
}
