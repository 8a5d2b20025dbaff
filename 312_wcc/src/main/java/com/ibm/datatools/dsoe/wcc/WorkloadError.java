package com.ibm.datatools.dsoe.wcc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An error recorded for a workload in the workload error message table: its message ID, up to
 * four message tokens and a description.
 */
public class WorkloadError {
	private String messageID;
	private String token1;
	private String token2;
	private String token3;
	private String token4;
	private String description;

	/**
	 * Reads the error from the current row of a result set with the columns MESSAGE_ID, TOKEN_1 to
	 * TOKEN_4 and DESCRIPTION.
	 */
	public void loadData(ResultSet rs) throws SQLException {
		messageID = rs.getString("MESSAGE_ID");
		token1 = rs.getString("TOKEN_1");
		token2 = rs.getString("TOKEN_2");
		token3 = rs.getString("TOKEN_3");
		token4 = rs.getString("TOKEN_4");
		description = rs.getString("DESCRIPTION");
	}

	public String getMessageID() {
		return messageID;
	}

	public String getToken1() {
		return token1;
	}

	public String getToken2() {
		return token2;
	}

	public String getToken3() {
		return token3;
	}

	public String getToken4() {
		return token4;
	}

	public String getDescription() {
		return description;
	}
}
