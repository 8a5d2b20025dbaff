/*
 * Orders mappings by source ordinal, then by target ordinal; for example (1,5) comes before (2,0),
 * and (2,0) before (2,3).
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import java.util.Comparator;

public class PairOrderComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		DiscoveredMapping m1 = (DiscoveredMapping) o1;
		DiscoveredMapping m2 = (DiscoveredMapping) o2;
		if ((m1.fSrcOrdinal < m2.fSrcOrdinal)
				|| ((m1.fSrcOrdinal == m2.fSrcOrdinal) && (m1.fTgtOrdinal < m2.fTgtOrdinal)))
			return -1;
		if ((m1.fSrcOrdinal > m2.fSrcOrdinal)
				|| ((m1.fSrcOrdinal == m2.fSrcOrdinal) && (m1.fTgtOrdinal > m2.fTgtOrdinal)))
			return 1;
		// Equal ordinals compare as equal, whatever the locators or measurements.
		return 0;
	}
}
