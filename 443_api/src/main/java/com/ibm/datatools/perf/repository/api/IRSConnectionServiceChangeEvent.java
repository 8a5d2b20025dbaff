package com.ibm.datatools.perf.repository.api;

/**
 * This interface can be implemented by a class implementing
 * com.ibm.datatools.perf.repository.api.profile.IConnectionServiceChangeEvent
 * from the com.ibm.datatools.perf.repository.api.profile project.
 *
 */
public interface IRSConnectionServiceChangeEvent {
	
	/**
	 * Get the previous used repository database URL.
	 * 
	 * @return the repository database URL
	 */
	public String getPreviousConnectionUrl();

	/**
	 *  Get the currently used repository database URL.
	 *  
	 *  @return the repository database URL.
	 */
	public String getCurrentConnectionUrl();
	
	/**
	 * Get the previous user name.
	 * 
	 * @return the user name
	 */
	public String getPreviousUserName();

	/**
	 * Get the current user name.
	 * 
	 * @return the user name
	 */
	public String getCurrentUserName();
}
