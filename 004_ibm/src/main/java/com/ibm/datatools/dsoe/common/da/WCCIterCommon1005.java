/*
 * A named SQLJ iterator over eleven columns of one row: three int identifiers (TASKID, INSTID,
 * WLID), two statement-text columns, MESSAGE_ID, four tokens and DESCRIPTION. Both constructors
 * resolve every column position by name after the superclass stores the result set. A query that
 * lacks any of the eleven columns therefore fails at construction, not on the first read.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1005 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int taskIdIndex;
	private int instIdIndex;
	private int wlIdIndex;
	private int stmtTextIndex;
	private int stmtTextLongIndex;
	private int messageIdIndex;
	private int token1Index;
	private int token2Index;
	private int token3Index;
	private int token4Index;
	private int descriptionIndex;

	public WCCIterCommon1005(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Each constructor sets the indexes on its own, so adding a column means adding a lookup
		// to both.
		taskIdIndex = findColumn("TASKID");
		instIdIndex = findColumn("INSTID");
		wlIdIndex = findColumn("WLID");
		stmtTextIndex = findColumn("STMT_TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		messageIdIndex = findColumn("MESSAGE_ID");
		token1Index = findColumn("TOKEN_1");
		token2Index = findColumn("TOKEN_2");
		token3Index = findColumn("TOKEN_3");
		token4Index = findColumn("TOKEN_4");
		descriptionIndex = findColumn("DESCRIPTION");
	}

	public WCCIterCommon1005(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		taskIdIndex = findColumn("TASKID");
		instIdIndex = findColumn("INSTID");
		wlIdIndex = findColumn("WLID");
		stmtTextIndex = findColumn("STMT_TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		messageIdIndex = findColumn("MESSAGE_ID");
		token1Index = findColumn("TOKEN_1");
		token2Index = findColumn("TOKEN_2");
		token3Index = findColumn("TOKEN_3");
		token4Index = findColumn("TOKEN_4");
		descriptionIndex = findColumn("DESCRIPTION");
	}

	/**
	 * The three int getters use the no-null read, so a SQL NULL identifier raises an SQLException;
	 * the String getters return null instead.
	 */
	public int TASKID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(taskIdIndex);
	}

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(instIdIndex);
	}

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(wlIdIndex);
	}

	public String STMT_TEXT() throws java.sql.SQLException {
		// STMT_TEXT is read as a String, not a Clob, so the full text comes back as one String
		// value.
		return resultSet.getString(stmtTextIndex);
	}

	public String STMT_TEXT_LONG() throws java.sql.SQLException {
		// Reads only STMT_TEXT_LONG; it does not depend on the STMT_TEXT getter.
		return resultSet.getString(stmtTextLongIndex);
	}

	public String MESSAGE_ID() throws java.sql.SQLException {
		return resultSet.getString(messageIdIndex);
	}

	public String TOKEN_1() throws java.sql.SQLException {
		return resultSet.getString(token1Index);
	}

	public String TOKEN_2() throws java.sql.SQLException {
		return resultSet.getString(token2Index);
	}

	public String TOKEN_3() throws java.sql.SQLException {
		return resultSet.getString(token3Index);
	}

	public String TOKEN_4() throws java.sql.SQLException {
		return resultSet.getString(token4Index);
	}

	public String DESCRIPTION() throws java.sql.SQLException {
		return resultSet.getString(descriptionIndex);
	}

}
