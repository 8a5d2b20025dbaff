package com.ibm.datatools.dsoe.wtsa.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * WTSATAMInfoMissingException class for DB2 LUW
 *
 */
public class WTSATAMInfoMissingException extends DSOEException 

{
	 /**
	  * Wraps a cause together with a message to report that input needed by the analysis was
	  * missing.
	  */
	 public WTSATAMInfoMissingException (Throwable exception, OSCMessage message) {

		 super(exception, message);

	}


	/**
	 * Thrown by the engine if input information missed for this analysis.
	 * 
	 * @param exception the underlying cause
	 */
	public WTSATAMInfoMissingException(Throwable exception) 
	{
		super(exception);

	}
}
