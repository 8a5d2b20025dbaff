package com.ibm.datatools.dsoe.wapc.ui.filter.model.luw;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.AccessPathFilter;

/**
 * The LUW access path filter: one group (index -1) of the table access types of the LUW access
 * path filter page (access methods, join methods, join types, sorts), each kept as true or false.
 */
public class LUWAccessPathFilter extends AccessPathFilter {

	public static final CompFilterKeys[] luwAccessPathKeys = { CompFilterKeys.RSCAN, CompFilterKeys.INDEXONLY,
			CompFilterKeys.NONMATCHINDEX, CompFilterKeys.LPREFETCH, CompFilterKeys.TEMP, CompFilterKeys.NLJ,
			CompFilterKeys.MSJ, CompFilterKeys.HSJ, CompFilterKeys.FULLOUTER, CompFilterKeys.LEFTOUTER,
			CompFilterKeys.STARJOIN, CompFilterKeys.SORTS, CompFilterKeys.GROUPBY };

	private boolean[] status = new boolean[luwAccessPathKeys.length];

	public static CompCondition getCondition(int index) {
		return new CompCondition(luwAccessPathKeys[index], CompConditionOperator.EQUAL, Boolean.TRUE.toString());
	}

	public void setGroupProperties(boolean[] values, int group) {
		status = values;
	}

	public boolean[] getGroupProperties(int group) {
		return status;
	}
}
