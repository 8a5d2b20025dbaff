package com.ibm.datatools.dsoe.explain.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * CatalogInfoException class
 */
public class CatalogInfoException extends DSOEException {
	/**
	 * Constructor
	 */
	public CatalogInfoException() {
		// Delegates to the two-argument constructor with no cause and no message, so both reach
		// DSOEException as null.
		this(null, null);
	}

	/**
	 * Inject the exception.
	 * 
	 * @param exception
	 */
	public CatalogInfoException(Throwable exception) {
		// Keeps the cause only; no OSCMessage is attached.
		super(exception);
	}

	/**
	 * Inject the exception, and the error message.
	 * 
	 * @param exception
	 *            , the exception when explaining
	 * @param message
	 *            , user defined message
	 */
	public CatalogInfoException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
