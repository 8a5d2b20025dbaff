/*
 * A named SQLJ iterator that exposes the OWNER column of the current row as a String. The column
 * position is looked up once by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter92 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int ownerIndex;

	public WCCIter92(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		ownerIndex = findColumn("OWNER");
	}

	public WCCIter92(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		ownerIndex = findColumn("OWNER");
	}

	public String OWNER() throws java.sql.SQLException {
		// Returns null when OWNER is SQL NULL.
		return resultSet.getString(ownerIndex);
	}

}
