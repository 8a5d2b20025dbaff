package com.ibm.datatools.dsoe.sa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/** A saved statistics analysis whose XML content cannot be read back. */
public class InvalidSAXMLContentException extends DSOEException {

	private static final long serialVersionUID = 1L;

	public InvalidSAXMLContentException(Throwable exception) {
		this(exception, null);
	}

	public InvalidSAXMLContentException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
