package com.ibm.datatools.core.connection.polling;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Event that indicates that the state of the polling connection has changed
 *
 */
public interface IPollingConnectionChangeEvent {

	/**
	 * Polling connection state
	 */
	public enum PollingConnectionState {

		/**
		 * Connection polling is valid 
		 */
		CONNECTION_VALID,

		/**
		 * Connection polling has failed
		 */
		CONNECTION_INVALID,

		/**
		 * Connection polling is not enabled
		 */
		NOT_POLLING,

		/**
		 * Attempts to reconnect a polling connection has failed
		 */
		RECONNECT_FAILED,

		/**
		 * Attempts to manually reconnect a polling connection has failed
		 */
		MANUAL_RECONNECT_FAILED
	};

	/**
	 * Return the state of the polling connection after this event has fired
	 * @return The polling connection state
	 * @see PollingConnectionState
	 */
	public PollingConnectionState getPollingConnectionState();

	/**
	 * Get the <code>IPollingConnection</code> object whose state has changed
	 * @return The associated <code>IPollingConnection</code> object
	 */
	IPollingConnection getPollingConnection();

	/**
	 * Return the connection profile associated with the <code>IPollingConnection</code> object
	 * @return The <code>IConenctionProfile</code> object to which the polling connection belongs
	 */
	IConnectionProfile getConnectionProfile();
	
	/**
	 * Get the exception that caused the state change to occur
	 * @return the exception that caused the state change
	 */
	public Exception getException();
}
