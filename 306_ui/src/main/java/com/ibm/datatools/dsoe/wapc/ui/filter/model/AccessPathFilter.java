package com.ibm.datatools.dsoe.wapc.ui.filter.model;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The table access types a post filter keeps, in three column groups as the access path filter
 * page of the tuning UI lays them out: scans, prefetch, sorts and parallelism; index access; joins.
 * A checked type becomes a condition on its key.
 */
public class AccessPathFilter {

	public static final CompFilterKeys[] accessPathFilterColumn1Keys = { CompFilterKeys.SORTS,
			CompFilterKeys.RSCAN, CompFilterKeys.LPREFETCH, CompFilterKeys.SPREFETCH, CompFilterKeys.CPPARALLELISM,
			CompFilterKeys.IOPARALLELISM, CompFilterKeys.SQPARALLELISM, CompFilterKeys.RUNTIMEPARLL };

	public static final CompFilterKeys[] accessPathFilterColumn2Keys = { CompFilterKeys.NONMATCHINDEX,
			CompFilterKeys.MATCHINDEX, CompFilterKeys.NONINDEXONLY, CompFilterKeys.MULTIPLEINDEX,
			CompFilterKeys.LISTINDEX, CompFilterKeys.ONEFETCHINDEX, CompFilterKeys.INDEXONLY };

	public static final CompFilterKeys[] accessPathFilterColumn3Keys = { CompFilterKeys.MSJ, CompFilterKeys.NLJ,
			CompFilterKeys.HBJ, CompFilterKeys.FULLOUTER, CompFilterKeys.LEFTOUTER, CompFilterKeys.STARJOIN,
			CompFilterKeys.INNERJOIN };

	private static final CompFilterKeys[][] GROUPS = { accessPathFilterColumn1Keys, accessPathFilterColumn2Keys,
			accessPathFilterColumn3Keys };

	private final boolean[][] status = { new boolean[accessPathFilterColumn1Keys.length],
			new boolean[accessPathFilterColumn2Keys.length], new boolean[accessPathFilterColumn3Keys.length] };

	/**
	 * The {group, index} of each condition whose key is in a column group; other conditions are
	 * skipped.
	 */
	public static ArrayList<int[]> getGroupAndKeyID(Collection<CompCondition> conditions) {
		ArrayList<int[]> ids = new ArrayList<int[]>();
		for (CompCondition c : conditions) {
			for (int g = 0; g < GROUPS.length; g++) {
				for (int k = 0; k < GROUPS[g].length; k++) {
					if (GROUPS[g][k] == c.getKey()) {
						ids.add(new int[] { g, k });
					}
				}
			}
		}
		return ids;
	}

	public static CompCondition getCondition(int group, int index) {
		return new CompCondition(GROUPS[group][index], CompConditionOperator.EQUAL, Boolean.TRUE.toString());
	}

	public void setGroupProperties(boolean[] values, int group) {
		status[group] = values;
	}

	public boolean[] getGroupProperties(int group) {
		return status[group];
	}
}
