/*
 * Wraps a SQLJ result set whose rows carry one instance's statistics and explain timestamps, and
 * exposes each column through a typed accessor. Each column name is resolved to a position once,
 * at construction, and stored in a private index field. Each accessor then reads its stored
 * position from whatever row the iterator currently sits on. A caller builds the iterator over an
 * open result set and advances it with next() before calling the accessors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter15 extends ResultSetIterImpl implements
		NamedIterator {
	/**
	 * Holdability marker the SQLJ runtime reads for this iterator type, asking for a cursor that
	 * can stay open across a commit.
	 */
	public static final boolean holdability = true;

	/**
	 * Each index field holds Java's default of zero until the constructor body assigns it, so none
	 * may be read before construction completes.
	 */
	private int GROUP_MEMBERNdx;

	private int STAT_RIDSTORNdx;

	private int STAT_RIDLIMTNdx;

	private int STAT_SUS_OTHWNdx;

	private int STAT_SUS_OTHRNdx;

	private int STAT_SUS_GLCKNdx;

	private int STAT_SUS_SWITNdx;

	private int STAT_SUS_LOCKNdx;

	private int STAT_SUS_SYNIONdx;

	private int STAT_CPUNdx;

	private int STAT_ELAPNdx;

	private int STAT_PGRPNdx;

	private int STAT_RSCNNdx;

	private int STAT_INDXNdx;

	private int STAT_SORTNdx;

	private int STAT_PROWNdx;

	private int STAT_EROWNdx;

	private int STAT_WRITNdx;

	private int STAT_SYNRNdx;

	private int STAT_GPAGNdx;

	private int STAT_EXECNdx;

	private int EXPLAIN_TSNdx;

	private int STAT_TSNdx;

	/**
	 * Resolved in a field initializer, which Java runs right after super(rtc) returns and before
	 * the constructor body. The result set is therefore already attached when this lookup runs.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Calls the superclass first so that findColumn has a result set to search, then resolves
	 * every remaining column name to its position. This way the accessors do no name lookups per
	 * row.
	 */
	public WCCV9Iter15(RTResultSet rtc) throws SQLException {
		super(rtc);
		this.STAT_TSNdx = findColumn("STAT_TS");
		this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
		this.STAT_EXECNdx = findColumn("STAT_EXEC");
		this.STAT_GPAGNdx = findColumn("STAT_GPAG");
		this.STAT_SYNRNdx = findColumn("STAT_SYNR");
		this.STAT_WRITNdx = findColumn("STAT_WRIT");
		this.STAT_EROWNdx = findColumn("STAT_EROW");
		this.STAT_PROWNdx = findColumn("STAT_PROW");
		this.STAT_SORTNdx = findColumn("STAT_SORT");
		this.STAT_INDXNdx = findColumn("STAT_INDX");
		this.STAT_RSCNNdx = findColumn("STAT_RSCN");
		this.STAT_PGRPNdx = findColumn("STAT_PGRP");
		this.STAT_ELAPNdx = findColumn("STAT_ELAP");
		this.STAT_CPUNdx = findColumn("STAT_CPU");
		this.STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
		this.STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
		this.STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
		this.STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
		this.STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
		this.STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
		this.STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
		this.STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
		this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * Same column resolution as the single-argument constructor; fetchSize and maxRows go only to
	 * the superclass. A new column has to be added in both constructors, or its index stays zero
	 * in one of them.
	 */
	public WCCV9Iter15(RTResultSet rtc, int fetchSize, int maxRows)
			throws SQLException {
		super(rtc, fetchSize, maxRows);
		this.STAT_TSNdx = findColumn("STAT_TS");
		this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
		this.STAT_EXECNdx = findColumn("STAT_EXEC");
		this.STAT_GPAGNdx = findColumn("STAT_GPAG");
		this.STAT_SYNRNdx = findColumn("STAT_SYNR");
		this.STAT_WRITNdx = findColumn("STAT_WRIT");
		this.STAT_EROWNdx = findColumn("STAT_EROW");
		this.STAT_PROWNdx = findColumn("STAT_PROW");
		this.STAT_SORTNdx = findColumn("STAT_SORT");
		this.STAT_INDXNdx = findColumn("STAT_INDX");
		this.STAT_RSCNNdx = findColumn("STAT_RSCN");
		this.STAT_PGRPNdx = findColumn("STAT_PGRP");
		this.STAT_ELAPNdx = findColumn("STAT_ELAP");
		this.STAT_CPUNdx = findColumn("STAT_CPU");
		this.STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
		this.STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
		this.STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
		this.STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
		this.STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
		this.STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
		this.STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
		this.STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
		this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * Uses the NoNull getter because the return type is a primitive int and cannot carry SQL NULL.
	 */
	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	/**
	 * Returns an object type, so a SQL NULL timestamp can come back as null rather than a value.
	 */
	public Timestamp STAT_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.STAT_TSNdx);
	}

	public Timestamp EXPLAIN_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.EXPLAIN_TSNdx);
	}

	public int STAT_EXEC() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
	}

	public int STAT_GPAG() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
	}

	public int STAT_EROW() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
	}

	public int STAT_PROW() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
	}

	public int STAT_SORT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
	}

	public int STAT_INDX() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
	}

	public int STAT_RSCN() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
	}

	/**
	 * The elapsed, CPU and suspension columns are read as primitive floats through the NoNull
	 * getter, unlike the integer counters above.
	 */
	public float STAT_ELAP() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
	}

	public int STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
	}

	/**
	 * The only String column; like the timestamps, it can be null when the column holds SQL NULL.
	 */
	public String GROUP_MEMBER() throws SQLException {
		return this.resultSet.getString(this.GROUP_MEMBERNdx);
	}
}
