/*
 * Adds no state of its own; its one constructor hands the cause and OSCMessage to DSOEException.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIADatabaseException extends DSOEException{

	public WIADatabaseException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
