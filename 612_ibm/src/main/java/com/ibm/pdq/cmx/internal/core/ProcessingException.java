// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

/** A message a processor can not handle; the request's sender gets it as an error reply. */
public class ProcessingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ProcessingException(String message) {
		super(message);
	}
}
