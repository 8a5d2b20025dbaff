/*
 * Lets callers read rows of an SQLJ result set through typed getters for 22 named columns: two
 * timestamps, twelve int counters and eight float measures. Both constructors turn every column
 * name into its position once, and each getter then reads the current row at that stored position
 * without another name lookup. The caller must move the iterator onto a row with next() before
 * calling any getter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter83 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Constant that SQLJ reads as this iterator's holdability setting; true asks for a cursor that
	 * stays open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Resolves all 22 column names against the wrapped result set. If any one is absent,
	 * findColumn throws SQLException and no iterator is built. The lookup list here must stay the
	 * same as the one in the other constructor, or some getters would read position 0.
	 */
	public WCCV8CMIter83(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		CACHED_TSNdx = this.findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
		STAT_EXECNdx = this.findColumn("STAT_EXEC");
		STAT_GPAGNdx = this.findColumn("STAT_GPAG");
		STAT_SYNRNdx = this.findColumn("STAT_SYNR");
		STAT_WRITNdx = this.findColumn("STAT_WRIT");
		STAT_EROWNdx = this.findColumn("STAT_EROW");
		STAT_PROWNdx = this.findColumn("STAT_PROW");
		STAT_SORTNdx = this.findColumn("STAT_SORT");
		STAT_INDXNdx = this.findColumn("STAT_INDX");
		STAT_RSCNNdx = this.findColumn("STAT_RSCN");
		STAT_PGRPNdx = this.findColumn("STAT_PGRP");
		STAT_ELAPNdx = this.findColumn("STAT_ELAP");
		STAT_CPUNdx = this.findColumn("STAT_CPU");
		STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
		STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
	}

	/**
	 * Same column resolution as the one-argument constructor. fetchSize and maxRows go to the
	 * superclass unchanged, which sets how rows are fetched and capped before any lookup runs.
	 */
	public WCCV8CMIter83(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		CACHED_TSNdx = this.findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
		STAT_EXECNdx = this.findColumn("STAT_EXEC");
		STAT_GPAGNdx = this.findColumn("STAT_GPAG");
		STAT_SYNRNdx = this.findColumn("STAT_SYNR");
		STAT_WRITNdx = this.findColumn("STAT_WRIT");
		STAT_EROWNdx = this.findColumn("STAT_EROW");
		STAT_PROWNdx = this.findColumn("STAT_PROW");
		STAT_SORTNdx = this.findColumn("STAT_SORT");
		STAT_INDXNdx = this.findColumn("STAT_INDX");
		STAT_RSCNNdx = this.findColumn("STAT_RSCN");
		STAT_PGRPNdx = this.findColumn("STAT_PGRP");
		STAT_ELAPNdx = this.findColumn("STAT_ELAP");
		STAT_CPUNdx = this.findColumn("STAT_CPU");
		STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
		STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
	}

	/**
	 * Column positions, each set once by name in a constructor and never changed afterwards. The
	 * declaration order differs from the lookup order, which is harmless because each field is
	 * matched by name.
	 */
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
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

	/**
	 * getTimestamp returns null when the column holds SQL NULL, so callers must check for null
	 * before using the value.
	 */
	public Timestamp CACHED_TS() throws SQLException {
		return this.resultSet.getTimestamp(CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	/**
	 * Int columns use the NoNull getter because a primitive int cannot hold null. Under SQLJ, a
	 * SQL NULL here raises an SQLException instead of quietly becoming 0.
	 */
	public int STAT_EXEC() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	/**
	 * The eight float columns from here on behave like the int ones above: a SQL NULL raises an
	 * exception rather than returning 0.0f.
	 */
	public float STAT_ELAP() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return this.resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	/**
	 * The last two columns go back to the int NoNull getter, so they follow the same null rule as
	 * the earlier counters.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}
}
