package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;

/**
 * the TAMDiagMessage which contains one message_text record
 * 
 *
 */
public class TAMDiagMessageImpl implements TAMDiagMessage {

	int code;
	int messageID;
	String[] messageTokens;
	String objName;
	String objSchema;
	int stmtID;

	/**
	 * get the message code
	 * 
	 * @return message code
	 */
	public int getCode() {
		return code;
	}

	public int getID() {
		return messageID;
	}

	/**
	 * Null schema or name fields print as "null.null", and a null token array prints an empty
	 * token line.
	 */
	public String print(String indent) {
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append(indent + "Message ID : " + this.messageID);
		sb.append(lineSeparator);
		sb.append(indent + "code       : " + this.code);
		sb.append(lineSeparator);
		sb.append(indent + "Main object: " + this.objSchema + "."
				+ this.objName);
		sb.append(lineSeparator);
		sb.append(indent + "Stmt ID    : " + this.stmtID);
		sb.append(lineSeparator);
		sb.append(indent + "Msg Tokens : ");
		if (this.messageTokens != null) {
			// Tokens are comma-joined with no spaces, and a null token prints as "null".
			for (int i = 0, max = this.messageTokens.length; i < max; i++) {
				String messageToken = this.messageTokens[i];
				if (i > 0)
					sb.append(",");
				sb.append(messageToken);
			}
		}
		sb.append(lineSeparator);
		return sb.toString();
	}

	/**
	 * @return the messageTokens
	 */
	public String[] getMessageTokens() {
		return messageTokens;
	}

	/**
	 * @return the objName
	 */
	public String getObjName() {
		return objName;
	}

	/**
	 * return the schema name of the subject table.
	 */
	public String getObjSchema() {
		return objSchema;
	}

	/**
	 * @return the stmtID
	 */
	public int getStmtID() {
		return stmtID;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @param messageID
	 *            the messageID to set
	 */
	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	/**
	 * @param messageTokens
	 *            the messageTokens to set
	 */
	public void setMessageTokens(String[] messageTokens) {
		this.messageTokens = messageTokens;
	}

	/**
	 * @param objSchema
	 *            the objSchema to set
	 */
	public void setObjSchema(String objSchema) {
		this.objSchema = objSchema;
	}

	/**
	 * @param objName
	 *            the objName to set
	 */
	public void setObjName(String objName) {
		this.objName = objName;
	}

	
	/**
	 * set the stmt ID
	 * 
	 * @param stmtID
	 */
	public void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}


	private boolean alreadyDisposed = false;

	/**
	 * This runs once. Afterwards the code, message ID and statement ID are -1 and the name fields
	 * are null.
	 */
	public void dispose() {
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;
		code = -1;
		messageID = -1;

		// The array reference is kept and only its elements are cleared, so getMessageTokens still
		// returns an array of the same length.
		if (messageTokens != null) {
			for (int i = 0; i < messageTokens.length; i++) {
				messageTokens[i] = null;
			}
		}
		objName = null;
		objSchema = null;
		stmtID = -1;

	}
}
