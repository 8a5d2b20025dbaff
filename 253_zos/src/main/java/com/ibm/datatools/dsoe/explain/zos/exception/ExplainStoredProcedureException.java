/*
 * A DSOEException subtype with no fields; its three constructors pass a cause, a cause plus
 * OSCMessage, or nothing to the parent.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * DESC: It is a DSOEException for the explain stored procedure.
 *
 */

public class ExplainStoredProcedureException extends DSOEException {

	public ExplainStoredProcedureException(){
		// Delegates to the two-argument constructor with both arguments null.
		this(null, null);
	}
	
	public ExplainStoredProcedureException(Throwable exception) {
		super(exception);
	}

	public ExplainStoredProcedureException(Throwable exception, OSCMessage message) {
		// The message is passed alongside the cause.
		super(exception, message);
	}
}
