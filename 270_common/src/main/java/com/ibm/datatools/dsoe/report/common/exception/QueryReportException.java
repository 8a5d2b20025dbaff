package com.ibm.datatools.dsoe.report.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when a query report cannot be made: the statement's explain or parse information is missing, or a part of the report fails; carries the cause and a message.
 */
public class QueryReportException extends DSOEException {

	public QueryReportException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
