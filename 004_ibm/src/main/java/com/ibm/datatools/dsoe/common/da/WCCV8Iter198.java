/*
 * Exposes each row of a query result as typed accessors named after its six columns, on top of the
 * SQLJ runtime's result-set iterator. Column positions are looked up by name once, while the
 * iterator is built, and kept in int fields. Each accessor then reads the row the iterator
 * currently stands on at its stored position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter198 extends ResultSetIterImpl implements
		NamedIterator {

	public static final boolean holdability = true;

	public WCCV8Iter198(RTResultSet rtrs) throws SQLException {

		super(rtrs);

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SECTNOINdx = findColumn("SECTNOI");
		STAT_EXECNdx = findColumn("STAT_EXEC");
		STAT_ELAPNdx = findColumn("STAT_ELAP");
		STAT_CPUNdx = findColumn("STAT_CPU");
	}

	/**
	 * Performs the same lookups as the one-argument constructor and also passes fetch size and row
	 * limit to the superclass, so a column added to the iterator must be looked up in both
	 * constructors.
	 */
	public WCCV8Iter198(RTResultSet crs, int fetchSize, int maxRows)
			throws SQLException {

		super(crs, fetchSize, maxRows);

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SECTNOINdx = findColumn("SECTNOI");
		STAT_EXECNdx = findColumn("STAT_EXEC");
		STAT_ELAPNdx = findColumn("STAT_ELAP");
		STAT_CPUNdx = findColumn("STAT_CPU");
	}

	public int INSTID() throws SQLException {

		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {

		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	public int SECTNOI() throws SQLException {

		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public int STAT_EXEC() throws SQLException {

		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public float STAT_ELAP() throws SQLException {

		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {

		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	// Column position values

	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Assigned in the constructors, unlike INSTIDNdx, whose field initializer runs right after
	 * super returns and before the remaining constructor statements.
	 */
	private int LAST_EXPLAIN_TSNdx;

	private int SECTNOINdx;

	private int STAT_EXECNdx;

	private int STAT_ELAPNdx;

	private int STAT_CPUNdx;
}
