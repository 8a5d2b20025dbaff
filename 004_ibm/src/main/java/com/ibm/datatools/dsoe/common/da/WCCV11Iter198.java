/*
 * Reads rows carrying INSTID, LAST_EXPLAIN_TS, SECTNOI, STAT_EXEC, STAT_ELAP and STAT_CPU through
 * getters of the same names. Each constructor resolves every column name to its position once, so
 * the per-row getters do no name lookup. INSTID is resolved first, by a field initializer that
 * runs after super() and before either constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter198 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	private int lastExplainTSIndex;

	private int sectNoIndex;

	private int statExecIndex;

	private int statElapIndex;

	private int statCPUIndex;

	public WCCV11Iter198(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// If the result set lacks any of these columns, findColumn throws SQLException and
		// construction fails.
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		sectNoIndex = findColumn("SECTNOI");
		statExecIndex = findColumn("STAT_EXEC");
		statElapIndex = findColumn("STAT_ELAP");
		statCPUIndex = findColumn("STAT_CPU");
	}

	public WCCV11Iter198(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// Performs the same lookups as the one-argument constructor, so a column added to one must
		// be added to the other.
		super(resultSet, fetchSize, maxRows);
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		sectNoIndex = findColumn("SECTNOI");
		statExecIndex = findColumn("STAT_EXEC");
		statElapIndex = findColumn("STAT_ELAP");
		statCPUIndex = findColumn("STAT_CPU");
	}

	private int instIDIndex = findColumn("INSTID");

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(instIDIndex);
	}

	public Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(lastExplainTSIndex);
	}

	public int SECTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(sectNoIndex);
	}

	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(statExecIndex);
	}

	/**
	 * The float getters, like the int ones, use the NoNull variants, which reject SQL NULL rather
	 * than yielding zero.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(statElapIndex);
	}

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(statCPUIndex);
	}
}
