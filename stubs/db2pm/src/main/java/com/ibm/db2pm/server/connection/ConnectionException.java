// Stand-in for com.ibm.db2pm.server.connection.ConnectionException of the product maker's performance monitor libraries: a connection plug-in could not reach its server.
package com.ibm.db2pm.server.connection;

public class ConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
