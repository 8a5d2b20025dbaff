package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.List;

/**
 * Consolidates the existing indexes of the analysed tables: an existing index whose keys (names
 * and orders) are the leading keys of another existing index of the same table, of at most the
 * maximum keys an index may have, is redundant and is dropped in favour of that index. Unique,
 * clustering, foreign key and disabled indexes are kept.
 */
public class IndexElimination {

	private final WIAInfoHelper helper;

	public IndexElimination(WIAInfoHelper helper) {
		this.helper = helper;
	}

	/**
	 * Whether existing indexes may be dropped: not when the recommendations, all lost below the
	 * performance gain threshold, leave the workload as it was; with none, they stand alone.
	 */
	public boolean isIndexEliminationAllowed(double performanceGainThreshold) {
		return !helper.getInfo().isContainRecommendation() || !helper.checkAllIndexLost(performanceGainThreshold);
	}

	public void consolidateExistingIndexes(int maxKeyPerIndex) {
		for (WIATable table : new ArrayList<WIATable>(helper.getInfo().getTables())) {
			List<WIAExistingIndex> indexes = new ArrayList<WIAExistingIndex>(table.getExistingIndexes());
			List<WIAExistingIndex> dropped = new ArrayList<WIAExistingIndex>();
			for (WIAExistingIndex candidate : indexes) {
				if (candidate.isUnique() || candidate.isClustering() || candidate.isForeignKeyIndex() || candidate.isDisabled())
					continue;
				for (WIAExistingIndex wider : indexes) {
					if (wider == candidate || dropped.contains(wider) || wider.isDisabled()
							|| wider.getKeys().size() > maxKeyPerIndex)
						continue;
					if (isLeadingKeys(candidate.getKeys(), wider.getKeys())) {
						helper.addDropIndex(wider, (WIAExistingIndexImpl) candidate);
						dropped.add(candidate);
						break;
					}
				}
			}
		}
	}

	/** true when the short keys are the first keys of the long ones, in the same order, and fewer */
	private static boolean isLeadingKeys(List<WIAKey> shortKeys, List<WIAKey> longKeys) {
		if (shortKeys.isEmpty() || shortKeys.size() >= longKeys.size())
			return false;
		for (int i = 0; i < shortKeys.size(); i++) {
			WIAKey s = shortKeys.get(i);
			WIAKey l = longKeys.get(i);
			if (!s.getName().equals(l.getName()) || s.getOrdering() != l.getOrdering())
				return false;
		}
		return true;
	}
}
