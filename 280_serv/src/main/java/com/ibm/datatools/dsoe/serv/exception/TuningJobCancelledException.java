/*
 * Gives cancellation its own DSOEException type, so handlers can catch it separately; constructors
 * pass cause and optional OSCMessage to the superclass.
 */
package com.ibm.datatools.dsoe.serv.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Tuning job is cancelled, throw the exception...
 * 
 */
public class TuningJobCancelledException extends DSOEException 
{

	/**
	 * A fixed value keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = -2457515266102889581L;

	public TuningJobCancelledException(Throwable cause) {
        super(cause);
    }

	public TuningJobCancelledException(Throwable cause, OSCMessage msg) {
        super(cause, msg);
    }
}
