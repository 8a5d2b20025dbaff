package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMDiagMessage extends TAMObject{

	/**
	 * 
	 * @return the serial message ID for the diagnosed message
	 */
	public int getID();

	/**
	 * 
	 * @return the message code for the diagnosed issue
	 */
	public int getCode();

	/**
	 * 
	 * @return the schema of the object which the issue is related to
	 */
	public String getObjSchema();
	
	/**
	 * 
	 * @return the creator of the object which the issue is related to
	 */
	public String getObjName();
	
	/**
	 * 
	 * @return the contents of the message for diagnosed issue
	 */
	public String[] getMessageTokens();

	/**
	 * 
	 * @return the statement id to which the issue is related, if no statement
	 * related, the value is 0, if cannot be identified, the value is -1
	 */
	public int getStmtID();
	
}
