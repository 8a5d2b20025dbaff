// Stand-in for com.ibm.db2pm.server.master.PESCServerNotRespondingException of the product maker's performance monitor libraries: the monitor server does not answer.
package com.ibm.db2pm.server.master;

public class PESCServerNotRespondingException extends Exception {

	private static final long serialVersionUID = 1L;

	public PESCServerNotRespondingException(String message) {
		super(message);
	}

	public PESCServerNotRespondingException(String message, Throwable cause) {
		super(message, cause);
	}
}
