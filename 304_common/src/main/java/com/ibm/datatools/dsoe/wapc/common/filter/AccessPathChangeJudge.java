/*
 * Turns a map of comparison conditions, keyed by CompFilterKeys names, into flags that choose
 * which access path change checks apply to a statement entry. updateCondition only ever sets flags
 * to true. Calling it again with another map therefore adds to the earlier settings rather than
 * replacing them.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntryJudge;

import java.util.HashMap;

public class AccessPathChangeJudge implements StatementEntryJudge {
	protected boolean APCF_ISCAN_2_RSCAN = false;
	protected boolean APCF_MATCHING_2_SCREENING = false;
	protected boolean APCF_INDEX_NO_DECREASE = false;
	protected boolean APCF_NLJ_2_SMJ = false;
	protected boolean APCF_HASH_NOT_USED = false;
	protected boolean APCF_PARALLELISM_NOT_USED = false;
	
	/**
	 * Set when the caller asks to compare everything, or when no detail flag ended up true.
	 */
	protected boolean skipDetailCheck = false;
	protected boolean byPass4CostIncrease = false;
	protected boolean byPass4AccessPlanNotChanged = false;
	
	@Override
	public boolean match(StatementEntry entry) {
		return false;
	}
	
	@Override
	public void updateCondition(HashMap<String, CompCondition> condMap) {
		// APCF_COMPARE_ALL only needs to be present; its right side is not read.
		if (condMap.containsKey(CompFilterKeys.APCF_COMPARE_ALL.name()))
			skipDetailCheck = true;
		// Each detail flag needs both the key and a right side equal to the exact lowercase string
		// "true"; "TRUE" or "false" leave it unchanged.
		if (condMap.containsKey(CompFilterKeys.APCF_HASH_NOT_USED.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_HASH_NOT_USED.name()).getRhs()))
			this.APCF_HASH_NOT_USED = true;
		if (condMap.containsKey(CompFilterKeys.APCF_INDEX_NO_DECREASE.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_INDEX_NO_DECREASE.name()).getRhs()))
			this.APCF_INDEX_NO_DECREASE = true;
		if (condMap.containsKey(CompFilterKeys.APCF_ISCAN_2_RSCAN.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_ISCAN_2_RSCAN.name()).getRhs()))
			this.APCF_ISCAN_2_RSCAN = true;
		if (condMap.containsKey(CompFilterKeys.APCF_MATCHING_2_SCREENING.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_MATCHING_2_SCREENING.name()).getRhs()))
			this.APCF_MATCHING_2_SCREENING = true;
		if (condMap.containsKey(CompFilterKeys.APCF_NLJ_2_SMJ.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_NLJ_2_SMJ.name()).getRhs()))
			this.APCF_NLJ_2_SMJ = true;		
		if (condMap.containsKey(CompFilterKeys.APCF_PARALLELISM_NOT_USED.name()) && "true".equals(condMap.get(CompFilterKeys.APCF_PARALLELISM_NOT_USED.name()).getRhs()))
			this.APCF_PARALLELISM_NOT_USED = true;
		
		// Either cost-increase key sets the same bypass flag.
		if (condMap.containsKey(CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE.name()))
			byPass4CostIncrease = true;
		if (condMap.containsKey(CompFilterKeys.CCF_COST_INCREASE.name()))
			byPass4CostIncrease = true;
		if (condMap.containsKey(CompFilterKeys.CCF_AP_NOT_CHANGE.name()))
			byPass4AccessPlanNotChanged = true;
		
		// Runs after the map is read. For example, a map holding only APCF_NLJ_2_SMJ with right
		// side "false" leaves all six flags false, so skipDetailCheck becomes true; a flag set by
		// an earlier call prevents this.
		if ((APCF_ISCAN_2_RSCAN || APCF_MATCHING_2_SCREENING || APCF_INDEX_NO_DECREASE ||APCF_NLJ_2_SMJ|| APCF_HASH_NOT_USED || APCF_PARALLELISM_NOT_USED) == false) 
			skipDetailCheck = true;
	}

}
