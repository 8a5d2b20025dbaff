/*
 * Wraps a SQLJ result set as a named iterator over rows holding one identifier, two timestamps, a
 * block of int counters and float measurements, and a group member string. Each column name is
 * turned into an index once, when the iterator is built: INSTID through its field initializer,
 * which Java runs right after the super constructor, and the rest in the constructor body that
 * follows. Per-row accessors then read the current row by stored index. Int and float accessors
 * use NoNull getters, while the timestamp and string accessors pass SQL NULL through as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter15 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator as holdable, so the SQLJ runtime can keep its cursor open across commits.
	 */
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter15(RTResultSet rs) throws SQLException {
		// The result set must be stored before any findColumn call, which is why super(rs) comes
		// first and the INSTID initializer runs before these lines.
		super(rs);
		// Every index assigned here is otherwise left at the int default 0, so a column added to
		// this iterator needs a lookup in both constructors.
		STAT_TSNdx = findColumn("STAT_TS");
		EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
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
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * Same lookups as the one-argument constructor; fetchSize and maxRows only go to the
	 * superclass to tune fetching and cap the rows returned.
	 */
	public WCCV8Iter15(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
		STAT_TSNdx = findColumn("STAT_TS");
		EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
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
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	/**
	 * The only index set by an initializer; the others wait for the constructor body.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Filled in by both constructors, like every index field below it.
	 */
	private int STAT_TSNdx;

	private int EXPLAIN_TSNdx;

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

	private int GROUP_MEMBERNdx;

	// Column Accessors


	public int INSTID() throws SQLException {
		// Throws an SQLException if INSTID is SQL NULL, since getIntNoNull does not return a
		// default.
		return (this.resultSet.getIntNoNull(INSTIDNdx));
	}

	/**
	 * getTimestamp yields null when STAT_TS is SQL NULL, so callers must check it before using the
	 * value.
	 */
	public Timestamp STAT_TS() throws SQLException {
		return this.resultSet.getTimestamp(STAT_TSNdx);
	}

	public Timestamp EXPLAIN_TS() throws SQLException {
		return this.resultSet.getTimestamp(EXPLAIN_TSNdx);
	}

	/**
	 * Each int counter from here through STAT_PGRP uses getIntNoNull, so a NULL counter fails
	 * loudly instead of reading as 0.
	 */
	public int STAT_EXEC() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_EXECNdx));
	}

	public int STAT_GPAG() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_GPAGNdx));
	}

	public int STAT_SYNR() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_SYNRNdx));
	}

	public int STAT_WRIT() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_WRITNdx));
	}

	public int STAT_EROW() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_EROWNdx));
	}

	public int STAT_PROW() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_PROWNdx));
	}

	public int STAT_SORT() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_SORTNdx));
	}

	public int STAT_INDX() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_INDXNdx));
	}

	public int STAT_RSCN() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_RSCNNdx));
	}

	public int STAT_PGRP() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_PGRPNdx));
	}

	/**
	 * The float measurements from here through STAT_SUS_OTHW use getFloatNoNull, raising an
	 * SQLException on SQL NULL instead of returning 0.0.
	 */
	public float STAT_ELAP() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_ELAPNdx));
	}

	public float STAT_CPU() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_CPUNdx));
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_SYNIONdx));
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_LOCKNdx));
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_SWITNdx));
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_GLCKNdx));
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_OTHRNdx));
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_SUS_OTHWNdx));
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR go back to int NoNull reads after the float block.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_RIDLIMTNdx));
	}

	public int STAT_RIDSTOR() throws SQLException {
		return (this.resultSet.getIntNoNull(STAT_RIDSTORNdx));
	}

	/**
	 * getString returns null when GROUP_MEMBER is SQL NULL.
	 */
	public String GROUP_MEMBER() throws SQLException {
		return this.resultSet.getString(GROUP_MEMBERNdx);
	}
}
