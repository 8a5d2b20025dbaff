/*
 * A named SQLJ iterator over a message row: MESSAGE_ID, four TOKEN columns, DESCRIPTION and
 * ERROR_TIME. Each constructor resolves all seven column positions by name. The getters read the
 * current row by those positions once next() has moved the cursor.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1003 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int messageIdIndex;
	private int token1Index;
	private int token2Index;
	private int token3Index;
	private int token4Index;
	private int descriptionIndex;
	private int errorTimeIndex;

	public WCCIterCommon1003(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Each constructor sets its indexes on its own, so a new column needs a lookup in both
		// constructors.
		messageIdIndex = findColumn("MESSAGE_ID");
		token1Index = findColumn("TOKEN_1");
		token2Index = findColumn("TOKEN_2");
		token3Index = findColumn("TOKEN_3");
		token4Index = findColumn("TOKEN_4");
		descriptionIndex = findColumn("DESCRIPTION");
		errorTimeIndex = findColumn("ERROR_TIME");
	}

	public WCCIterCommon1003(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		messageIdIndex = findColumn("MESSAGE_ID");
		token1Index = findColumn("TOKEN_1");
		token2Index = findColumn("TOKEN_2");
		token3Index = findColumn("TOKEN_3");
		token4Index = findColumn("TOKEN_4");
		descriptionIndex = findColumn("DESCRIPTION");
		errorTimeIndex = findColumn("ERROR_TIME");
	}

	public String MESSAGE_ID() throws java.sql.SQLException {
		// Every getter except ERROR_TIME returns a String, and ERROR_TIME returns a Timestamp; all
		// of them return null for SQL NULL.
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

	public java.sql.Timestamp ERROR_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(errorTimeIndex);
	}

}
