/*
 * Reads one int column and two string columns from each row of a query result. All three column
 * positions are resolved by name in either constructor and then reused for every row the caller
 * steps to with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGV8CMIter3 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int idIndex;
	/**
	 * Each index is the 1-based column position that findColumn returned, fixed for the iterator's
	 * life.
	 */
	private int keyColNosIndex;
	private int viUniqueRuleIndex;

	public WIACIGV8CMIter3(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.idIndex = this.findColumn("ID");
		this.keyColNosIndex = this.findColumn("KEY_COL_NOS");
		this.viUniqueRuleIndex = this.findColumn("VI_UNIQUE_RULE");
	}

	public WIACIGV8CMIter3(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.idIndex = this.findColumn("ID");
		this.keyColNosIndex = this.findColumn("KEY_COL_NOS");
		this.viUniqueRuleIndex = this.findColumn("VI_UNIQUE_RULE");
	}

	public int ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.idIndex);
	}

	/**
	 * This and VI_UNIQUE_RULE read through getString, so a SQL NULL comes back as null rather than
	 * raising an error as ID would.
	 */
	public String KEY_COL_NOS() throws SQLException {
		return this.resultSet.getString(this.keyColNosIndex);
	}

	public String VI_UNIQUE_RULE() throws SQLException {
		return this.resultSet.getString(this.viUniqueRuleIndex);
	}
}
