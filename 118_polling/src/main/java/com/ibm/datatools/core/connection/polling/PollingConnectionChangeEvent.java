/*
 * Carries one polling state change from PollingConnection to its listeners. The connection, its
 * profile and the new state are fixed at construction, while the causing exception is set
 * afterwards and may stay null.
 */
package com.ibm.datatools.core.connection.polling;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class PollingConnectionChangeEvent implements IPollingConnectionChangeEvent {

	private IConnectionProfile connectionProfile;
	private IPollingConnection pollingConnection;
	private PollingConnectionState newState;
	private Exception exception;
	
	public PollingConnectionChangeEvent(IPollingConnection pollingConnection, IConnectionProfile profile, PollingConnectionState newState) {
		this.pollingConnection = pollingConnection;
		this.connectionProfile = profile;
		this.newState = newState;
	}

	@Override
	public PollingConnectionState getPollingConnectionState() {
		return newState;
	}

	@Override
	public IPollingConnection getPollingConnection() {
		return pollingConnection;
	}

	@Override
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Set the exception to pass along to the listener
	 * @param exception
	 */
	public void setException (Exception exception) {
		// PollingConnection sets this right after construction and passes null when no exception
		// caused the change, as with most CONNECTION_VALID events.
		this.exception = exception;
	}

	@Override
	public Exception getException () {
		return exception;
	}
}
