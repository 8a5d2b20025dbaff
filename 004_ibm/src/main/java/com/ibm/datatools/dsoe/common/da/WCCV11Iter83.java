/*
 * Reads one row of execution statistics per step from a query result: two timestamps, integer
 * counters and floating-point timings. Each constructor resolves every expected column name to an
 * index once. Each accessor then reads its column from whatever row the inherited cursor is on, so
 * callers must advance the iterator before reading. Because lookups go by name, the query's column
 * order does not matter, but every listed name must be present in the result.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter83 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Declares the iterator holdable, in the SQLJ sense that its cursor is meant to stay open
	 * across a commit.
	 */
	public static final boolean holdability = true;

	/**
	 * Each Ndx field holds the result-set column number found for its column by name; the fields
	 * are set only in the constructors and are not changed afterwards.
	 */
	private int LAST_UPDATE_TSNdx;

	private int CACHED_TSNdx;

	private int STAT_EXECNdx;

	private int STAT_GPAGNdx;

	private int STAT_SYNRNdx;

	private int STAT_WRITNdx;

	private int STAT_EROWNdx;

	private int STAT_PROWNdx;

	private int STAT_SORTNdx;

	private int STAT_INDXNdx;

	private int STAT_RSCNNdx;

	private int STAT_PGRPNdx;

	private int STAT_ELAPNdx;

	private int STAT_CPUNdx;

	private int STAT_SUS_SYNIONdx;

	private int STAT_SUS_LOCKNdx;

	private int STAT_SUS_SWITNdx;

	private int STAT_SUS_GLCKNdx;

	private int STAT_SUS_OTHRNdx;

	private int STAT_SUS_OTHWNdx;

	private int STAT_RIDLIMTNdx;

	private int STAT_RIDSTORNdx;

	/**
	 * Builds the iterator over an already executed result; adding a column means adding a field, a
	 * lookup in both constructors and an accessor.
	 */
	public WCCV11Iter83(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		// The lookups run in a different order from the field declarations, which is harmless
		// because each one is independent and keyed by name.
		CACHED_TSNdx = findColumn("CACHED_TS");

		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");

		STAT_EXECNdx = findColumn("STAT_EXEC");

		STAT_GPAGNdx = findColumn("STAT_GPAG");

		STAT_SYNRNdx = findColumn("STAT_SYNR");

		STAT_WRITNdx = findColumn("STAT_WRIT");

		STAT_EROWNdx = findColumn("STAT_EROW");

		STAT_PROWNdx = findColumn("STAT_PROW");

		STAT_SORTNdx = findColumn("STAT_SORT");

		STAT_INDXNdx = findColumn("STAT_INDX");

		STAT_RSCNNdx = findColumn("STAT_RSCN");

		STAT_PGRPNdx = findColumn("STAT_PGRP");

		STAT_ELAPNdx = findColumn("STAT_ELAP");

		STAT_CPUNdx = findColumn("STAT_CPU");

		STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");

		STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");

		STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");

		STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");

		STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");

		STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");

		STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");

		STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
	}

	/**
	 * Does the same as the one-argument constructor but hands fetchSize and maxRows to the
	 * superclass, so it can tune row fetching and limit how many rows are returned; its column
	 * lookups must stay identical to the other constructor's.
	 */
	public WCCV11Iter83(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		CACHED_TSNdx = findColumn("CACHED_TS");

		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");

		STAT_EXECNdx = findColumn("STAT_EXEC");

		STAT_GPAGNdx = findColumn("STAT_GPAG");

		STAT_SYNRNdx = findColumn("STAT_SYNR");

		STAT_WRITNdx = findColumn("STAT_WRIT");

		STAT_EROWNdx = findColumn("STAT_EROW");

		STAT_PROWNdx = findColumn("STAT_PROW");

		STAT_SORTNdx = findColumn("STAT_SORT");

		STAT_INDXNdx = findColumn("STAT_INDX");

		STAT_RSCNNdx = findColumn("STAT_RSCN");

		STAT_PGRPNdx = findColumn("STAT_PGRP");

		STAT_ELAPNdx = findColumn("STAT_ELAP");

		STAT_CPUNdx = findColumn("STAT_CPU");

		STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");

		STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");

		STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");

		STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");

		STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");

		STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");

		STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");

		STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
	}

	/**
	 * Unlike the numeric accessors, the timestamp reads pass SQL NULL through as a null reference,
	 * so callers must check for it.
	 */
	public java.sql.Timestamp CACHED_TS() throws SQLException {
		java.sql.Timestamp __sJT_st = resultSet.getTimestamp(CACHED_TSNdx);
		return __sJT_st;
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
		java.sql.Timestamp __sJT_st = resultSet
				.getTimestamp(LAST_UPDATE_TSNdx);
		return __sJT_st;
	}

	/**
	 * The integer counters use the NoNull read, which raises an SQLException rather than returning
	 * 0 when the column is NULL.
	 */
	public int STAT_EXEC() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_EXECNdx);
		return __sJT_st;
	}

	public int STAT_GPAG() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_GPAGNdx);
		return __sJT_st;
	}

	public int STAT_SYNR() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_SYNRNdx);
		return __sJT_st;
	}

	public int STAT_WRIT() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_WRITNdx);
		return __sJT_st;
	}

	public int STAT_EROW() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_EROWNdx);
		return __sJT_st;
	}

	public int STAT_PROW() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_PROWNdx);
		return __sJT_st;
	}

	public int STAT_SORT() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_SORTNdx);
		return __sJT_st;
	}

	public int STAT_INDX() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_INDXNdx);
		return __sJT_st;
	}

	public int STAT_RSCN() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_RSCNNdx);
		return __sJT_st;
	}

	public int STAT_PGRP() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_PGRPNdx);
		return __sJT_st;
	}

	/**
	 * The timing and suspension values are read as float with the NoNull variant, so a NULL column
	 * fails the call instead of yielding 0.0.
	 */
	public float STAT_ELAP() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_ELAPNdx);
		return __sJT_st;
	}

	public float STAT_CPU() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_CPUNdx);
		return __sJT_st;
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
		return __sJT_st;
	}

	public float STAT_SUS_LOCK() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
		return __sJT_st;
	}

	public float STAT_SUS_SWIT() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
		return __sJT_st;
	}

	public float STAT_SUS_GLCK() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
		return __sJT_st;
	}

	public float STAT_SUS_OTHR() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
		return __sJT_st;
	}

	public float STAT_SUS_OTHW() throws SQLException {
		float __sJT_st = resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
		return __sJT_st;
	}

	/**
	 * The last two values go back to integer reads, which matches the int return type declared for
	 * them.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_RIDLIMTNdx);
		return __sJT_st;
	}

	public int STAT_RIDSTOR() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(STAT_RIDSTORNdx);
		return __sJT_st;
	}
}
