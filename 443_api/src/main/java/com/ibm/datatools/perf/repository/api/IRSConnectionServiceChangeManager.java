package com.ibm.datatools.perf.repository.api;

/**
 * This interface can be implemented by a class implementing
 * com.ibm.datatools.perf.repository.api.profile.IConnectionServiceChangeManager
 * from the com.ibm.datatools.perf.repository.api.profile project.
 *
 */
public interface IRSConnectionServiceChangeManager {

	/**
	 * Registers a listener to be told through connectionChanged when the repository connection
	 * changes.
	 */
	public void addListener(IRSConnectionServiceChangeListener listener);
	
	/**
	 * Unregisters a listener that was added with addListener.
	 */
	public void removeListener(IRSConnectionServiceChangeListener listener);
}
