/*
 * Exception type that carries a cause together with an OSCMessage, passing both straight to the
 * DSOEException constructor.
 */
package com.ibm.datatools.dsoe.wda.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class DBAdvisorException extends DSOEException {
	public DBAdvisorException(Throwable exception, OSCMessage msg)
	{
		super(exception, msg);
	}
	
	
	

}
