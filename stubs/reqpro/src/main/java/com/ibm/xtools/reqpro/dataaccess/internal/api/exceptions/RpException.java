// Stands in for the requirements repository client's RpException (com.ibm.xtools.reqpro.dataaccess.internal.api.
// exceptions): a repository request failed.
package com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions;

public class RpException extends Exception {
	private static final long serialVersionUID = 1L;

	public RpException(String message) {
		super(message);
	}
}
