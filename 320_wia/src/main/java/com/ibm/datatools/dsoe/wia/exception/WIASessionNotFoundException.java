/*
 * Defines no fields or overrides; construction requires both a cause and an OSCMessage, which go
 * to DSOEException unchanged.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Session does not exist exception
 * 
 *
 */
public class WIASessionNotFoundException extends DSOEException{

	public WIASessionNotFoundException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
