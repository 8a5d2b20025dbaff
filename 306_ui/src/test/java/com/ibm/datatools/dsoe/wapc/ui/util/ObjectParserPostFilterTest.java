/*
 * Round-trips a WorkloadPostFilter through ObjectParser. fillPostFilter writes it as conditions
 * into a PostFilterImpl, and getWorkloadPostFilter builds a filter of the given database type back
 * from them. For z/OS the access types form three column groups indexed 0 to 2, while for LUW they
 * form a single group addressed as -1. Each test checks which condition keys were written and that
 * every group's array of checked flags comes back equal.
 */
package com.ibm.datatools.dsoe.wapc.ui.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.filter.PostFilterImpl;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.AccessPathFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.WorkloadPostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWAccessPathFilter;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * A workload post filter saved as the comparison's filter conditions (fillPostFilter) and read back
 * (getWorkloadPostFilter) keeps the table access types checked in each column group of its access
 * path filter.
 */
class ObjectParserPostFilterTest {

	/**
	 * Collects the keys of all conditions into a set, so their order and any repeats do not
	 * matter.
	 */
	private static Set<CompFilterKeys> keys(PostFilter filter) {
		Set<CompFilterKeys> keys = new HashSet<CompFilterKeys>();
		for (CompCondition c : filter.getConditions()) {
			keys.add(c.getKey());
		}
		return keys;
	}

	@Test
	void zosAccessTypesComeBackInTheirColumnGroups() throws Exception {
		WorkloadPostFilter vo = new WorkloadPostFilter(DatabaseType.DB2ZOS);
		vo.setName("regressions"); //$NON-NLS-1$
		vo.setWithAccessPathChanged(true);
		vo.setDisplayEstimatedCostThreshold(20);
		// Each array is sized by its column's key array, one flag per access type.
		boolean[] index = new boolean[AccessPathFilter.accessPathFilterColumn2Keys.length];
		index[1] = true; // MATCHINDEX
		boolean[] joins = new boolean[AccessPathFilter.accessPathFilterColumn3Keys.length];
		joins[1] = true; // NLJ
		// Group 0 is set all false, so it must also come back all false.
		vo.setGroupProperties(new boolean[AccessPathFilter.accessPathFilterColumn1Keys.length], 0);
		vo.setGroupProperties(index, 1);
		vo.setGroupProperties(joins, 2);

		PostFilter domain = ObjectParser.fillPostFilter(vo, new PostFilterImpl("regressions")); //$NON-NLS-1$
		Set<CompFilterKeys> saved = keys(domain);
		assertTrue(saved.contains(CompFilterKeys.MATCHINDEX));
		assertTrue(saved.contains(CompFilterKeys.NLJ));
		assertFalse(saved.contains(CompFilterKeys.SORTS));
		// The cost threshold of 20 adds this cost condition alongside the access-type keys.
		assertTrue(saved.contains(CompFilterKeys.CCF_AP_COST_GT_PERCENT));

		WorkloadPostFilter back = ObjectParser.getWorkloadPostFilter(domain, DatabaseType.DB2ZOS);
		assertEquals("regressions", back.getName()); //$NON-NLS-1$
		assertTrue(back.isWithAccessPathChanged());
		assertEquals(20, back.getDisplayEstimatedCostThreshold());
		// Each group is compared element by element with the array that was set.
		assertArrayEquals(new boolean[AccessPathFilter.accessPathFilterColumn1Keys.length], back.getGroupPropertis(0));
		assertArrayEquals(index, back.getGroupPropertis(1));
		assertArrayEquals(joins, back.getGroupPropertis(2));
	}

	@Test
	void luwAccessTypesAreOneGroup() throws Exception {
		WorkloadPostFilter vo = new WorkloadPostFilter(DatabaseType.DB2LUW);
		assertTrue(vo.getAccessPathFilter() instanceof LUWAccessPathFilter);
		vo.setName("hash joins"); //$NON-NLS-1$
		// LUW keeps all access types in one key array; only index 7 is checked, so NLJ must not be
		// written.
		boolean[] types = new boolean[LUWAccessPathFilter.luwAccessPathKeys.length];
		types[7] = true; // HSJ
		// -1 addresses the single LUW group both when setting and when reading back.
		vo.setGroupProperties(types, -1);

		PostFilter domain = ObjectParser.fillPostFilter(vo, new PostFilterImpl("hash joins")); //$NON-NLS-1$
		assertTrue(keys(domain).contains(CompFilterKeys.HSJ));
		assertFalse(keys(domain).contains(CompFilterKeys.NLJ));

		WorkloadPostFilter back = ObjectParser.getWorkloadPostFilter(domain, DatabaseType.DB2LUW);
		assertArrayEquals(types, back.getGroupPropertis(-1));
	}
}
