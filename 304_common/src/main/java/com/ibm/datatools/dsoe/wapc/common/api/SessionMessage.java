package com.ibm.datatools.dsoe.wapc.common.api;

import java.sql.Timestamp;

/**
 * A warning or error a comparison session met, with its message ID and tokens.
 */
public interface SessionMessage {

	public enum Type {
		ERROR, WARNING
	}

	public String getMessageID();

	public Timestamp getOccurTime();

	public String[] getTokens();

	public Type getType();

	public int getSessionID();
}
