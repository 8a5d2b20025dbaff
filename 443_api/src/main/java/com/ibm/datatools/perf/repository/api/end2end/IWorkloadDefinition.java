package com.ibm.datatools.perf.repository.api.end2end;

import java.io.Serializable;
import java.util.Locale;

/**
 * Interface for common workload definition.
 * 
 *
 */
public interface IWorkloadDefinition extends Serializable {
	/**
	 * Returns the definition name. This may not contain '&lt;&gt;&&quot;%#;'.
	 * 
	 * @return the name
	 */
	public String getName(Locale loc);
	/**
	 * Sets a new definition name. The name may not contain '&lt;&gt;&&quot;%#;'. 
	 * Furthermore its name may not to exceed 240 characters. If such a name 
	 * is provided as argument an IllegalArgumentException is thrown.
	 * 
	 * @param name	the new name for the cluster (group)
	 * @throws IllegalArgumentException	if the name (and user id) is not
	 * 	valid or not available
	 */
	public void setName(String name);
	
	/**
	 * Returns the workload definition threshold or <code>null</code> if the definition
	 * is using only default thresholds
	 * @return the threshold for this definition, {@code} null if no threshold 
	 * set, or the default threshold is used.
	 */
	public E2EThreshold getThreshold();

	/**
	 * allows the runtime check, whether 
	 * or not the default threshold is to be used   
	 * @return
	 */
	public boolean isDefaultTreshold();
	

	/**
	 * Returns the parent group. If this is <code>null</code> this is a top level group.
	 * 
	 * @return the parent group
	 */
	public IWorkloadClusterGroup getParentGroup();
	/**
	 * Returns the current enabled status
	 * 
	 * @return true = enabled
	 */
	public boolean isEnabled();	
	
	/**
	 * Sets an individual threshold for the workload definition.
	 * @param threshold	the individual threshold
	 */
	public void setThreshold(E2EThreshold threshold);

	/**
	 * Returns the database of the workload definition
	 * @return
	 */
	public String getDatabase();
	
	/**
	 * Returns the id of the workload definition
	 * 
	 * @return	the id of the workload definition
	 */
	public int getID();
	
}
