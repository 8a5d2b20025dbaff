/*
 * Exception, a subtype of DSOEException, for a duplicate bookmark; it holds nothing beyond what
 * the superclass stores.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class BookmarkDuplicateException extends DSOEException {

	private static final long serialVersionUID = -3393770517451670874L;

	/**
	 * Forwards the cause and the message to DSOEException.
	 */
	public BookmarkDuplicateException(Throwable e, OSCMessage message) {
		super(e, message);
	}

}
