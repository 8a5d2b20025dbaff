/*
 * Adapts a SQLJ result set into a named iterator over rows of execution statistics: integer
 * counters, float measures, an exception count and a begin and end timestamp. Both constructors
 * resolve every column name to its position once and store it in a per-column index field. Each
 * accessor then reads that column from whichever row the caller has advanced the cursor to. The
 * accessors are meaningful only while the cursor sits on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter17 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Each field ending in Ndx holds a column position returned by findColumn; it is written only
	 * in the constructors and read only by the accessor of the same name.
	 */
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

	private int EXCEPTION_COUNTNdx;

	private int BEGINTSNdx;

	private int ENDTSNdx;

	public static final boolean holdability = true;

	/**
	 * Resolves all 23 columns by name, so the order of columns in the query's select list does not
	 * matter, only that every name is present.
	 */
	public WCCV9Iter17(RTResultSet resultSet) throws SQLException {
		super(resultSet);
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

		BEGINTSNdx = findColumn("BEGINTS");

		ENDTSNdx = findColumn("ENDTS");
	}

	/**
	 * Performs the same lookups as the one-argument constructor but passes fetchSize and maxRows
	 * to the superclass. A column added to this iterator must be resolved in both constructors, or
	 * its index field keeps its default of 0.
	 */
	public WCCV9Iter17(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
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

		BEGINTSNdx = findColumn("BEGINTS");

		ENDTSNdx = findColumn("ENDTS");
	}

	/**
	 * Counter columns use the NoNull int getter, which returns a primitive and therefore throws on
	 * SQL NULL instead of reporting null.
	 */
	public int STAT_EXEC() throws SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG() throws SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT() throws SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX() throws SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN() throws SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	/**
	 * The columns from STAT_ELAP through STAT_SUS_OTHW are read as float rather than int. Changing
	 * a column's type means changing both the getter used and the accessor's return type.
	 */
	public float STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR go back to int reads after the float block, so the getter
	 * cannot be chosen by position in the list.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	/**
	 * Read the same way as the counters: a NULL here throws rather than returning 0.
	 */
	public int EXCEPTION_COUNT() throws SQLException {
		return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
	}

	/**
	 * Timestamps use the plain getter, so a NULL BEGINTS or ENDTS comes back as null and must be
	 * checked before use, for example before computing ENDTS minus BEGINTS.
	 */
	public Timestamp BEGINTS() throws SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	public Timestamp ENDTS() throws SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}

}
