/*
 * A one-column row reader: it resolves NODE_DATA once at construction and returns that column from
 * the current row as a string.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV9Iter66 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	public WCCV9Iter66(sqlj.runtime.profile.RTResultSet rtRS)
			throws java.sql.SQLException {
		super(rtRS);
		nodeDataIndex = findColumn("NODE_DATA");

	}

	public WCCV9Iter66(sqlj.runtime.profile.RTResultSet rtRS, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(rtRS, fetchSize, maxRows);
		nodeDataIndex = findColumn("NODE_DATA");

	}

	private int nodeDataIndex;

	@SuppressWarnings("deprecation")
	public String NODE_DATA() throws java.sql.SQLException {
		// Reads the column as a String at the cached index, so a NULL value comes back as null.
		return resultSet.getString(nodeDataIndex);
	}

	public static final boolean holdability = true;

}
