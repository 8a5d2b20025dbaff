package com.ibm.datatools.dsoe.report.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the table part of a query report (tables, columns, indexes of the statement) cannot be written; carries the cause and a message.
 */
public class TableReportException extends QueryReportException {

	public TableReportException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
