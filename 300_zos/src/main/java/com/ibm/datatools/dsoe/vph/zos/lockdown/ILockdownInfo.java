package com.ibm.datatools.dsoe.vph.zos.lockdown;

import java.util.List;
import java.util.Map;

/**
 * 
 * The interface to retrieve information for performance lockdown, as produced by
 * ZOSPlanLockdownHandler.generateLockdownInfo().<br>
 * 
 *
 */
public interface ILockdownInfo {
	
	/**
	 * Get the INSERT script to generate the hint records from the plan_table for the {@link SQL} of the index-th in the {@link SQLIterator}
	 * 
	 * @param index 0 based index
	 * 
	 * @return INSERT script to insert the hint records into plan_table for the {@link SQL} of the index-th in the {@link SQLIterator}
	 */
	public String getHintScript(int index);
	
	
	/**
	 * Get the hint name from the plan_table for the {@link SQL} of the index-th in the {@link SQLIterator}
	 * 
	 * @param index 0 based index
	 * 
	 * @return hint name from the plan_table for the {@link SQL} of the index-th in the {@link SQLIterator}
	 */
	public String getHintName(int index);
	
	/**
	 * Get the records related to one {@link SQL} of the index-th in the {@link SQLIterator} from the plan_table after the hint is applied
	 * <br><br>
	 * The key in the Map at each row is the same as the name of the plan_table column. 
	 * 
	 * @param index 0 based index
	 * 
	 * @return the list of map as the row of plan_table after hint applied
	 */
	public List<Map<String,String>> getPlanTableRecords(int index);
	
	/**
	 * get the warning messages have been collected during generating the plan hint
	 * 
	 * @return the warning message collected during generating the plan hint
	 */
	public WarningMessage[] getWarningMessages();
	
}
