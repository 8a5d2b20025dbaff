package com.ibm.datatools.routines.dbservices.makers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *    When an Exception is thrown for an existing server object, this class can be
 *    used to transport information that might be useful for the user or caller.
 */
public class ExistingServerObjectException extends BuildException {

	/**
	 * Carries details about a routine that already exists on the server, for the caller to show
	 * the user.
	 */
	private String existingSpecificName;
	private String existingJarID;
	private String action;
	private ArrayList userMsg = new ArrayList(3);


	ExistingServerObjectException( ) {
		super();
	}

	/**
	 * @param message
	 */
	public ExistingServerObjectException(String message) {
		super(message);
	}

	/**
	 * @param existingSpecificName
	 */
	public void setExistingSpecificName(
		String existingSpecificName) {
		this.existingSpecificName = existingSpecificName;
	}

	public String getExistingSpecificName() {
		return this.existingSpecificName;
	}

	/**
	 * @param existingJarID
	 */
	public void setExistingJarID(
		String existingJarID) {
		this.existingJarID = existingJarID;
	}

	public String getExistingJarID() {
		return this.existingJarID;
	}

	/**
	 * @param action
	 */
	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return this.action;
	}
	
	/**
	 * @param userMessage
	 */
	public void setUserMsg(String userMessage) {
		userMsg.add(userMessage);
	}
	
	/**
	 * Returns the first message added; this throws when no message has been added.
	 */
	public String getUserMsg() {
		return (String) userMsg.get(0);
	}
	
	/**
	 * @param userMessage
	 */
	public void addUserMsg(String userMessage) {
		userMsg.add(userMessage);
	}
	
	public Iterator getUserMsgs() {
		return userMsg.iterator();
	}
}
