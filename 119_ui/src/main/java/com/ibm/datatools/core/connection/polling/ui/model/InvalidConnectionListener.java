package com.ibm.datatools.core.connection.polling.ui.model;

/**
 * Gets notified when a PollingConnectionList is changed.
 */
public interface InvalidConnectionListener {
	/**
	 * Signals that updates have been made to the <code>PollingConnectionList</code>
	 */
	public void update();
}
