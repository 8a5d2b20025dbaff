/*
 * Carries an integer error code with an exception; processThrowable looks that code up among the
 * known errors, and the no-argument constructor leaves it at zero.
 */
package com.ibm.datatools.core.status.ui.exceptionHandler.debugger;

public class SessionManagerException extends Exception {

	private static final long serialVersionUID = -202962799059234545L;
	private int errorCode;
	
	public SessionManagerException(int errCode) {
		super();
		
		errorCode=errCode;
	}
	
	public SessionManagerException() {
		super();
	}
	
	public int getErrorCode(){
		return errorCode;
	}
	
	public void setErrorCode(int errCode){
		errorCode=errCode;
	}
	
	

}
