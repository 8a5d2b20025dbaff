package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.UnSupportedDB2VersionException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * QA Exception which means that the DB2 version is not supported
 */
public class QAUnsupportedDB2VersionException extends UnSupportedDB2VersionException {

	/**
	 * Subclasses UnSupportedDB2VersionException, so handlers for that type also catch this one.
	 */
	private static final long serialVersionUID = -1437750278797142091L;

	/**
	 * constructor method
	 */
	public QAUnsupportedDB2VersionException(Throwable exception, OSCMessage msg) {
		// The cause and message go straight to the parent version exception.
		super(exception, msg);

	}

}
