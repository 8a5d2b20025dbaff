package com.ibm.datatools.dsoe.report.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when a statement has no completed parse information that a report or an assessment needs; carries the cause and a message.
 */
public class ParseInfoNotFoundExcetpion extends DSOEException {

	public ParseInfoNotFoundExcetpion(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
