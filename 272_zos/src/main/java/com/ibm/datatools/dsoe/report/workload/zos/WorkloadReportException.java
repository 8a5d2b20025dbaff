/*
 * Checked exception raised when building a table report fails, carrying the cause and a message
 * with inserts.
 */
package com.ibm.datatools.dsoe.report.workload.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WorkloadReportException  extends DSOEException {

	
	public WorkloadReportException(Throwable cause, OSCMessage message) {
		super(cause,message) ;
	}

}
