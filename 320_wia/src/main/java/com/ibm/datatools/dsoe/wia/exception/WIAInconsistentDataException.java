/*
 * Only takes a cause, with no OSCMessage, and passes it to DSOEException.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

public class WIAInconsistentDataException extends DSOEException{

	public WIAInconsistentDataException(Throwable exception) {
		super(exception);
	}

}
