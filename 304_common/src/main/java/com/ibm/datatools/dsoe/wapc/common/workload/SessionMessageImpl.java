/*
 * Serializable message record for a session, holding the session ID, message ID, up to four
 * tokens, occur time and type. SessionMessageUtil writes these objects to ".ser" files and reads
 * them back. The fixed serialVersionUID lets those files deserialize as long as the class changes
 * stay compatible.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

public class SessionMessageImpl implements SessionMessage, Serializable {
	private static final long serialVersionUID = 2076327648731148487L;

	private int sessionID;

	private String messageID;

	private String[] tokens;

	private Timestamp occurTime;

	private Type type;

	public String getMessageID() {
		return messageID;
	}

	public Timestamp getOccurTime() {
		return this.occurTime;
	}

	public String[] getTokens() {
		return tokens;
	}

	public Type getType() {
		return this.type;
	}

	public int getSessionID() {
		return this.sessionID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public void setTokens(String[] tokens) {
		this.tokens = tokens;
	}

	public void setOccurTime(Timestamp occurTime) {
		this.occurTime = occurTime;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * Drops null tokens and trims the rest. A null array gives an empty array, and {" a ", null,
	 * "b", null} gives {"a", "b"}.
	 */
	public String[] getFiltetedTokens() {
		ArrayList<String> result = new ArrayList<String>();
		if (this.tokens != null) {
			for (String s : tokens) {
				if(s != null){
					result.add(s.trim());
				}
			}
		}
		String[] array=new String[result.size()];
		return result.toArray(array);
	}
}
