/*
 * A DSOEException subtype with no fields of its own; each constructor only forwards a cause and an
 * optional OSCMessage to its parent.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class CatalogInfoException extends DSOEException {

	public CatalogInfoException(){
		// Chains to the two-argument constructor with a null cause and a null message.
		this(null, null);
	}
	
	/**
	 * @param exception
	 */
	public CatalogInfoException(Throwable exception) {
		super(exception);
	}

	/**
	 * @param exception
	 * @param message
	 */
	public CatalogInfoException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
