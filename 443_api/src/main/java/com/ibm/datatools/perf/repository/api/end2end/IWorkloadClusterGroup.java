package com.ibm.datatools.perf.repository.api.end2end;

import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.util.Calendar;
import java.util.Locale;

/**
 * Workload cluster group api
 * 
 * 
 */
public interface IWorkloadClusterGroup extends IWorkloadDefinition {
	
	/**
	 * Returns the last edit timestamp of the cluster group.
	 * 
	 * @return Calendar
	 */
	Calendar getLastEditTimestamp();	
	
	/**
	 * Returns the cluster group description
	 * 
	 * @return
	 */
	String getDescription(Locale loc);
	
	/**
	 * Sets a new description for the cluster group
	 */
	void setDescription(String desc);	
	
	/**
	 * Enables or disables a group to separate 
	 * them for the monitoring.
	 * @param b
	 */
	void setEnabled(boolean b);
	
	/**
	 * true if workload cluster group is enabled, and can be assigned,
	 * e.g. during monitoring. if this is not the case, the child clusters
	 * will assigned to the default group Default supervision
	 * 
	 * @return boolean
	 */
	boolean isEnabled();
	/**
	 * Sets the clustering rule of cluster group
	 * @param rule
	 */
	void setClusteringRule(ClusteringRule rule);
	
	/**
	 * @return currently assigned clustering rule
	 */
	ClusteringRule getClusteringRule();	
	
	/**
	 * @return assigned application category
	 */
	ApplicationCategory getApplicationCategory();
	
	/**
	 * checks for duplicate entries for cluster groups with same clustering rule;
	 * this method is used in the clustergroup-UI to prevent unambiguous entries in the
	 * cluster group table. 
	 * @return
	 */
	boolean checkDuplicateGroupWithSameClusteringRuleExisting() throws RSConfigException;
	

}
