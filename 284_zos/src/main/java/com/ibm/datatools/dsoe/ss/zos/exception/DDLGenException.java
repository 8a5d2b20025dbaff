package com.ibm.datatools.dsoe.ss.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the DDL of an object of the service SQL (database, table space, table, index, view, MQT ...) cannot be made.
 */
public class DDLGenException extends ServiceSQLException {

	public DDLGenException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
