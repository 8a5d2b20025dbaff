/*
 * Exception type that passes a message ID through to ChangePlanException; it adds no state of its
 * own.
 */
package com.ibm.datatools.changeplan.exception;

import com.ibm.datatools.changeplan.Copyright;

public class SingleChangeException extends ChangePlanException{
	private static final long serialVersionUID = 5339666876862767311L;
	public SingleChangeException(String messageID) {
		super(messageID);		
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
