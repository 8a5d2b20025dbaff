package com.ibm.datatools.dsoe.tap.core.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Class TAPInfoException is the base exception class of the TAP component.
 * 
 * TAPInfoException extends <code>DSOEException</code>
 * @see DSOEException
 */
public class TAPInfoException extends DSOEException {

	/**
	 * Passes a null cause and a null message up the constructor chain.
	 */
	public TAPInfoException() {
		this(null, null);
	}
	/**
	 * @param cause
	 */
	public TAPInfoException(Throwable cause) 
	{
		super(cause);
		
	}

	/**
     * @param cause
     * @param message
     */
    public TAPInfoException(Throwable cause, OSCMessage message) {		
		super(cause,message);
	}

}
