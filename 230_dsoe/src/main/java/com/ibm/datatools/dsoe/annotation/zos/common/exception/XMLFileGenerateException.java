package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that generate XML file failure
 */
public class XMLFileGenerateException extends DSOEException {

	/**
	 * A fixed serialVersionUID keeps serialized forms stable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 8707133929017038743L;

	/**
	 * Constructor Method
	 */
	public XMLFileGenerateException(Throwable e, OSCMessage message) {
		// Wraps the underlying failure, such as an I/O or transform error, together with a
		// message.
		super(e, message);
	}

}
