package com.ibm.datatools.perf.repository.api;

/**
 * This interface can be implemented by a class implementing
 * com.ibm.datatools.perf.repository.api.profile.IConnectionServiceChangeListener
 * from the com.ibm.datatools.perf.repository.api.profile project.
 *
 */
public interface IRSConnectionServiceChangeListener {

	/**
	 * Called with an event carrying both the previous and the current connection URL and user
	 * name, so a listener can compare them.
	 */
	public void connectionChanged(IRSConnectionServiceChangeEvent event);
}
