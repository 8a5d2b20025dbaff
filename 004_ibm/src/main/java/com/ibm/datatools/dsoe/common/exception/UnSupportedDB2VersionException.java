package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The UnSupportedDB2VersionException wraps any exception thrown when a DB2 subsystem running with
 * an unsupported subsystem version is detected.
 */
public class UnSupportedDB2VersionException extends DSOEException{
	/**
	 * The constructor does not use this identifier, so callers build the OSCMessage they pass in.
	 */
	public static final String msgId = "07010101";
    public UnSupportedDB2VersionException(Throwable exception, OSCMessage message)
    {
        super(exception, message);
    }
}
