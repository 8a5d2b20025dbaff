package com.ibm.datatools.dsoe.ui.workload.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks which menu IDs are open per workload, with one map each for the statement, task and
 * history tabs.
 */
public class WorkloadOpeningTabMap {

	public Map<String,String> workloadsStatementMenuMap = new HashMap<String,String>();//store the opening statement tab
	public Map<String,String> workloadsTaskMenuMap = new HashMap<String,String>();//store the opening task tab
	public Map<String,String> workloadsHistoryMenuMap = new HashMap<String,String>();//store the opening history tab

	/**
	 * Removing through values() deletes the key mapping as well. Each map loses at most the first
	 * entry holding this ID, so any duplicates remain.
	 */
	public void removeMenuID(String closingMenuID){
		workloadsStatementMenuMap.values().remove(closingMenuID);						
		workloadsTaskMenuMap.values().remove(closingMenuID);
		workloadsHistoryMenuMap.values().remove(closingMenuID);
	}
	
}
