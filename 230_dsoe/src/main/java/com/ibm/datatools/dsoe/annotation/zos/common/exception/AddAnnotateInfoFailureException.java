package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that adding annotation info failed.
 */
public class AddAnnotateInfoFailureException extends DSOEException {

	/**
	 * The serialVersionUID is fixed so that serialized instances stay compatible while the class
	 * shape is unchanged.
	 */
	private static final long serialVersionUID = 725597057427416653L;

	/**
	 * Constructor Method
	 */
	public AddAnnotateInfoFailureException(Throwable e, OSCMessage message) {
		// Keeps the underlying cause so callers can inspect the root failure alongside the
		// message.
		super(e, message);
	}

}
