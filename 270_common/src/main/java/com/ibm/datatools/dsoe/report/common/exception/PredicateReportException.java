package com.ibm.datatools.dsoe.report.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the predicate part of a query report cannot be written; carries the cause and a message.
 */
public class PredicateReportException extends QueryReportException {

	public PredicateReportException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
