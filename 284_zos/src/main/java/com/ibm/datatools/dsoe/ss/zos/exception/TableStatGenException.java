package com.ibm.datatools.dsoe.ss.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the catalog statistics updates of a table of the service SQL cannot be made.
 */
public class TableStatGenException extends ServiceSQLException {

	public TableStatGenException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
