/*
 * A checked exception whose text lives in errorMsg, read through getErrorMsg, so getMessage stays
 * null.
 */
package com.ibm.datatools.multidimensional.util;

public class MDMException extends Exception {

	String errorMsg = "";
	
	public MDMException(String msg) {
		
		super();
		errorMsg = msg;
		
	}
		
	public String getErrorMsg() {
		
		return errorMsg;
	}
	
}
