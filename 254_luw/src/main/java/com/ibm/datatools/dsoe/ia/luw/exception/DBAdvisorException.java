package com.ibm.datatools.dsoe.ia.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * DBAdvisorException is to indicate the error exists in DB Advisor.
 *
 */
public class DBAdvisorException extends DSOEException {
	
	/**
	 * Wraps a cause and a message, the way the other DSOEException subclasses here do.
	 */
	public DBAdvisorException(Throwable exception, OSCMessage msg) {
		super(exception, msg);
	}

}
