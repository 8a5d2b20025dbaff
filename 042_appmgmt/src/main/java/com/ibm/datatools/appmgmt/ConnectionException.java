/*
 * Checked exception carrying a message together with the underlying cause.
 */
package com.ibm.datatools.appmgmt;

public class ConnectionException extends Exception 
{
	private static final long serialVersionUID = 4536649151280949854L;

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
