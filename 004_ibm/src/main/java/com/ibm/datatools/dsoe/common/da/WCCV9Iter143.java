/*
 * Wraps an SQLJ result set as a named iterator whose row values are read by column name rather
 * than by position. Each constructor looks up the index of all twenty-four expected columns once,
 * and every accessor then reads the current row through its stored index. Callers advance the
 * iterator with next() from the SQLJ base class before calling accessors, because the accessors
 * only read whatever row the result set is on. The STAT_SUS_, STAT_CPU and STAT_ELAP columns are
 * read as float, the other STAT_ columns and EXCEPTION_COUNT as int, and the two timestamps and
 * GROUP_MEMBER as objects that may be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter143 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Resolves each column name to its index once, so accessors skip a name lookup per row; the
	 * order of these lookups does not matter because each sets only its own field.
	 */
	public WCCV9Iter143(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		CACHED_TSNdx = findColumn("CACHED_TS");
		PUSHOUT_TSNdx = findColumn("PUSHOUT_TS");
		STAT_EXECNdx = findColumn("STAT_EXEC");
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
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
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * Performs the same lookups as the one-argument constructor, with fetch size and maximum row
	 * count passed on to the base iterator; both constructors must list the same columns, since an
	 * index field left unset stays 0.
	 */
	public WCCV9Iter143(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		CACHED_TSNdx = findColumn("CACHED_TS");
		PUSHOUT_TSNdx = findColumn("PUSHOUT_TS");
		STAT_EXECNdx = findColumn("STAT_EXEC");
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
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
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * Read by the SQLJ runtime to declare the cursor holdable, so it stays open across a commit.
	 */
	public static final boolean holdability = true;

	private int GROUP_MEMBERNdx;

	/**
	 * May return null when GROUP_MEMBER is SQL NULL, unlike the NoNull numeric accessors below.
	 */
	public String GROUP_MEMBER() throws SQLException {
		return resultSet.getString(GROUP_MEMBERNdx);
	}

	private int STAT_RIDSTORNdx;

	/**
	 * getIntNoNull raises an SQLException instead of returning 0 when the column is SQL NULL, so a
	 * zero returned here is a stored value.
	 */
	public int STAT_RIDSTOR() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	private int STAT_RIDLIMTNdx;

	public int STAT_RIDLIMT() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	private int STAT_SUS_OTHWNdx;

	/**
	 * Float accessors follow the same no-null rule as the int ones, so a NULL in any STAT_SUS_,
	 * STAT_CPU or STAT_ELAP column fails the read rather than arriving as 0.0.
	 */
	public float STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	private int STAT_SUS_OTHRNdx;

	public float STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	private int STAT_SUS_GLCKNdx;

	public float STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	private int STAT_SUS_SWITNdx;

	public float STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	private int STAT_SUS_LOCKNdx;

	public float STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	private int STAT_SUS_SYNIONdx;

	public float STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	private int STAT_CPUNdx;

	public float STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	private int STAT_ELAPNdx;

	public float STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	private int STAT_PGRPNdx;

	public int STAT_PGRP() throws SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	private int STAT_RSCNNdx;

	public int STAT_RSCN() throws SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	private int STAT_INDXNdx;

	public int STAT_INDX() throws SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	private int STAT_SORTNdx;

	public int STAT_SORT() throws SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	private int STAT_PROWNdx;

	public int STAT_PROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	private int STAT_EROWNdx;

	public int STAT_EROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	private int STAT_WRITNdx;

	public int STAT_WRIT() throws SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	private int STAT_SYNRNdx;

	public int STAT_SYNR() throws SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	private int STAT_GPAGNdx;

	public int STAT_GPAG() throws SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	private int EXCEPTION_COUNTNdx;

	public int EXCEPTION_COUNT() throws SQLException {
		return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
	}

	private int STAT_EXECNdx;

	public int STAT_EXEC() throws SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	private int PUSHOUT_TSNdx;

	/**
	 * Returns null when the column is SQL NULL, so callers must check before using the timestamp.
	 */
	public java.sql.Timestamp PUSHOUT_TS() throws SQLException {
		return (java.sql.Timestamp) resultSet.getTimestamp(PUSHOUT_TSNdx);
	}

	private int CACHED_TSNdx;

	/**
	 * Read the same way as PUSHOUT_TS, and like every accessor it reflects only the current row.
	 */
	public java.sql.Timestamp CACHED_TS() throws SQLException {
		return (java.sql.Timestamp) resultSet.getTimestamp(CACHED_TSNdx);
	}

}
