package com.ibm.datatools.perf.repository.api.end2end;

/**
 * Workload cluster
 * 
 *
 */
public interface IWorkloadCluster extends IWorkloadDefinition{	

	/**
	 * Returns the attributes that belong to this cluster.
	 */
	Attribute[] getAttributes();	
	
	/**
	 * @return true if the name of cluster was appended to group name 
	 */
	boolean isNameSet();
}
