package com.ibm.datatools.metadata.discovery.matching;

import java.util.Comparator;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;

/**
 * Orders discovered pairs best first: by the sum of their distances (an unknown distance counts
 * as the largest, 1.0); pairs of equal sums compare as equal, so they share a rank.
 */
public class DiscoveredMappingComparator implements Comparator {

	public static double measure(DiscoveredMapping m) {
		double sum = 0.0;
		for (int i = 0; i < m.getNumWeights(); i++)
			sum += m.getWeight(i);
		return sum;
	}

	public int compare(Object o1, Object o2) {
		return Double.compare(measure((DiscoveredMapping) o1), measure((DiscoveredMapping) o2));
	}
}
