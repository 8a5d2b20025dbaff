/*
 * Exposes each row of a query result through typed accessors for an instance id, two timestamps, a
 * set of int and float statistics and an EXCEPTION_COUNT column. Both constructors pass the result
 * set to the SQLJ superclass and resolve every column name to a position once. Accessors then read
 * the current row by that position, so they are meaningful only after next() reports a row.
 * Numeric accessors raise an exception on SQL NULL, while the timestamp accessors return null.
 * Compared with WCCV10Iter36 it has no long-typed or B-suffixed columns, and it adds
 * EXCEPTION_COUNT.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Columns are bound by name through NamedIterator, so the SELECT may list them in any order as
 * long as each looked-up name is there.
 */
class WCCV10Iter37 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {

	/**
	 * Every Ndx field must be assigned here and in the other constructor, because an unassigned
	 * one stays 0 and its accessor would then read an invalid position.
	 */
	public WCCV10Iter37(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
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
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");

	}

	/**
	 * Performs the same lookups as the one-argument constructor; fetchSize and maxRows are only
	 * forwarded to the superclass.
	 */
	public WCCV10Iter37(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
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
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");

	}

	/**
	 * Returns INSTID as an int; a SQL NULL raises an exception instead of producing 0.
	 */
	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	private int INSTIDNdx;

	/**
	 * May return null, because the Timestamp getter reports a SQL NULL that way rather than
	 * throwing.
	 */
	public java.sql.Timestamp STAT_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(STAT_TSNdx);
	}

	private int STAT_TSNdx;

	public java.sql.Timestamp EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(EXPLAIN_TSNdx);
	}

	private int EXPLAIN_TSNdx;

	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	private int STAT_EXECNdx;

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	private int STAT_GPAGNdx;

	public int STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	private int STAT_SYNRNdx;

	public int STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	private int STAT_WRITNdx;

	public int STAT_EROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	private int STAT_EROWNdx;

	public int STAT_PROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	private int STAT_PROWNdx;

	public int STAT_SORT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	private int STAT_SORTNdx;

	public int STAT_INDX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	private int STAT_INDXNdx;

	public int STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	private int STAT_RSCNNdx;

	public int STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	private int STAT_PGRPNdx;

	/**
	 * Float return type, so large or very precise values are rounded; for example, 16777217 reads
	 * back as 16777216.0.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	private int STAT_ELAPNdx;

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	private int STAT_CPUNdx;

	public float STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	private int STAT_SUS_SYNIONdx;

	public float STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	private int STAT_SUS_LOCKNdx;

	public float STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	private int STAT_SUS_SWITNdx;

	public float STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	private int STAT_SUS_GLCKNdx;

	public float STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	private int STAT_SUS_OTHRNdx;

	public float STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	private int STAT_SUS_OTHWNdx;

	/**
	 * Read as int here; this class has no long variant of these columns.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	private int STAT_RIDLIMTNdx;

	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	private int STAT_RIDSTORNdx;

	/**
	 * Read with getIntNoNull like the other counters, so a NULL in EXCEPTION_COUNT surfaces as an
	 * exception and a 0 is a stored zero.
	 */
	public int EXCEPTION_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
	}

	private int EXCEPTION_COUNTNdx;

	/**
	 * Marks the cursor as holdable under SQLJ convention, so it is meant to remain open across a
	 * commit while rows are being read.
	 */
	public static final boolean holdability = true;

}
