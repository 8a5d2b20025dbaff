/*
 * Holds nothing beyond what DSOEException keeps; the constructor forwards the cause and OSCMessage
 * unchanged to the superclass.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * no authorization on the database
 * 
 *
 */
public class WIANoAuthorizationException extends DSOEException{

	public WIANoAuthorizationException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
