package com.ibm.datatools.routines.dbservices;

/**
 * What a database service tells its listeners about an action (build, run, drop, get source
 * ...): a code (IActionEventCodes), a message and, for a failure, the exception.
 */
public class ActionEvent {
	protected int myActionEventCode;
	protected String myMessage;
	protected Exception myException;

	public int getActionEventCode() {
		return myActionEventCode;
	}

	public void setActionEventCode(int code) {
		myActionEventCode = code;
	}

	public String getMessage() {
		return myMessage;
	}

	public void setMessage(String message) {
		myMessage = message;
	}

	public Exception getException() {
		return myException;
	}

	public void setException(Exception exception) {
		myException = exception;
	}
}
