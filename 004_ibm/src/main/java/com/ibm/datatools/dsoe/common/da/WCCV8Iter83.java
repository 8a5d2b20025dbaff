/*
 * Reads rows of a result set holding two timestamps and twenty int and float statistic columns,
 * and exposes each column as a typed getter looked up by name rather than by position. Each
 * constructor hands the result set to the SQLJ ResultSetIterImpl base and then resolves every
 * column name to its index once. The getters later read the current row through those cached
 * indexes. Callers move between rows with the inherited next() and may read the columns in any
 * order while a row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter83 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Declares the iterator's cursor holdable, which means it is meant to stay open across a
	 * commit; the SQLJ runtime reads this constant, and nothing in the class itself uses it.
	 */
	public static final boolean holdability = true;
	/**
	 * Column indexes resolved by name in the constructors; they stay fixed for the iterator's
	 * life, so no getter call repeats a name lookup.
	 */
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
	private int STAT_CPUNdx;
	private int STAT_ELAPNdx;
	private int STAT_EROWNdx;
	private int STAT_EXECNdx;
	private int STAT_GPAGNdx;
	private int STAT_INDXNdx;
	private int STAT_PGRPNdx;
	private int STAT_PROWNdx;
	private int STAT_RIDLIMTNdx;
	private int STAT_RIDSTORNdx;
	private int STAT_RSCNNdx;
	private int STAT_SORTNdx;
	private int STAT_SUS_GLCKNdx;
	private int STAT_SUS_LOCKNdx;
	private int STAT_SUS_OTHRNdx;
	private int STAT_SUS_OTHWNdx;
	private int STAT_SUS_SWITNdx;
	private int STAT_SUS_SYNIONdx;
	private int STAT_SYNRNdx;
	private int STAT_WRITNdx;

	// constructs
	public WCCV8Iter83(RTResultSet resultSet) throws SQLException {
		// The base must be initialised first, because findColumn below resolves names against the
		// result set it holds.
		super(resultSet);
		// A column name absent from the result set makes findColumn throw SQLException, so the
		// iterator is never built with an unresolved index; the lookup order differs from the
		// field order, and that does not matter.
		this.CACHED_TSNdx = findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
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
	}

	/**
	 * Works like the one-argument constructor, except that fetch and max are passed unchanged to
	 * the base, and the base decides how they are used.
	 */
	public WCCV8Iter83(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.CACHED_TSNdx = findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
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
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public Timestamp CACHED_TS() throws SQLException {
		// Reads the current row, so it is valid only after next() has moved onto a row; an SQL
		// NULL comes back as a null Timestamp.
		return this.resultSet.getTimestamp(this.CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
	}

	public int STAT_EXEC() throws SQLException {
		// A primitive int cannot hold null, so the NoNull form raises an SQLException on an SQL
		// NULL instead of yielding 0.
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

	public float STAT_ELAP() throws SQLException {
		// STAT_ELAP through STAT_SUS_OTHW are read as float through the NoNull form, which
		// likewise raises an SQLException on SQL NULL rather than returning 0.0.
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

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR switch back to int, and the same NoNull rule on SQL NULL
	 * applies.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
	}
}
