package com.ibm.datatools.core.connection.polling;

/**
 * Listener for {@link IPollingConnectionChangeEvent}
 *
 */
public interface IPollingConnectionListener {

	/**
	 * Called when the state of the polling connection has changed.  
	 * @param event The <code>IPollingConnectionChangeEvent</code> that was fired
	 */
	void stateChanged (IPollingConnectionChangeEvent event);
}
