/*
 * Names four explain version kinds, each carrying a fixed message ID string that getMessageID
 * returns.
 */
package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Enum message types of zOS
 *
 */
public enum ExplainVersionType {

	CAPTURE ("32000001"), REEXPLAIN ("32000002"), WIA ("32000003"), TEST_CANDIDATE_INDEX ("32000004");
	
	private String messageID;

	private ExplainVersionType(String messageID){
		this.messageID = messageID;
	}

	public String getMessageID() {
		return messageID;
	}

}
