/*
 * Exception whose text is whatever StoredProcedureMsg.getMessage returns for the given message ID;
 * toString returns that text.
 */
package com.ibm.datatools.dsoe.ia.luw.sp;

public class ConfigurationException extends Exception{

	String message = null;

	public ConfigurationException(String messageID){
		message = StoredProcedureMsg.getMessage(messageID);	
	}
	
	public String toString(){
		return message;
	}
}
