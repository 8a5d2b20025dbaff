/*
 * A named SQLJ iterator over INSTID and BIND_TIME. The column positions are looked up once, when
 * the iterator is built. If the query lacks either column, findColumn throws, so a mismatched
 * SELECT fails before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter86 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int instIdIndex;
	private int bindTimeIndex;

	public WCCIter86(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		instIdIndex = findColumn("INSTID");
		bindTimeIndex = findColumn("BIND_TIME");
	}

	public WCCIter86(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		instIdIndex = findColumn("INSTID");
		bindTimeIndex = findColumn("BIND_TIME");
	}

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(instIdIndex);
	}

	public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException {
		// Unlike the INSTID getter, this returns null when BIND_TIME is SQL NULL.
		return resultSet.getTimestamp(bindTimeIndex);
	}

}
