// Stand-in for com.ibm.db2.common.xmlutils.xdr.XdrFileTypeException of the database's client tools (no registry serves it).
package com.ibm.db2.common.xmlutils.xdr;

/**
 * A document that cannot be read as the kind asked for.
 */
public class XdrFileTypeException extends Exception {
	private static final long serialVersionUID = 1L;

	public XdrFileTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
