package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.util.List;

/**
 * Implemented by views whose table content can be saved as a workload.
 */
public interface ISaveWorkloadSupport {
	
	/**
	 * Get a list of all source definition from the current table content 
	 * 
	 * @return a List of all source definition
	 */
	public List<Queries2WorkloadSourceDef> getSourceDef();

}
