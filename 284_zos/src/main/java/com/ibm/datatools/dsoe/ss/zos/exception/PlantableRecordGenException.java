package com.ibm.datatools.dsoe.ss.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the PLAN_TABLE records of the service SQL cannot be made.
 */
public class PlantableRecordGenException extends ServiceSQLException {

	public PlantableRecordGenException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
