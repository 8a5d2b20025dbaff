/*
 * Reads result rows of 23 columns: thirteen integer columns (the STAT_ counters plus
 * EXCEPTION_COUNT), eight float columns, and the BEGINTS and ENDTS timestamps. Each constructor
 * maps every column name to its position once, and each accessor then does one indexed read on the
 * current row. Every int and float accessor uses a no-null getter, while the timestamps may come
 * back null, so the query must supply a value for every numeric column. The holdability flag keeps
 * the cursor open across commits.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter17 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Marks the cursor as holdable, so a commit issued while rows are still being read does not
	 * close it.
	 */
	public static final boolean holdability = true;

	/**
	 * Columns are matched by name, so their order in the select list does not matter, but every
	 * name or alias must be present. All 23 lookups finish before any row is read.
	 */
	public WCCV8CMIter17(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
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
	 * fetchSize is handed to the superclass as the row-fetch batch hint and maxRows as the cap on
	 * returned rows. The column lookups must stay identical to the ones in the other constructor.
	 */
	public WCCV8CMIter17(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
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
	 * Reads from the row the iterator is positioned on, so next() must have returned true first. A
	 * SQL NULL makes this throw instead of yielding 0.
	 */
	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	/**
	 * First of the eight float columns. Like the ints, it is read with a no-null getter, so a NULL
	 * here fails rather than reading as 0.0f.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR go back to int reads after the float block. If a column's SQL
	 * type changes, the getter here must change with it.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	/**
	 * Also an int no-null read; a row with NULL here stops iteration with an exception.
	 */
	public int EXCEPTION_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
	}

	/**
	 * Timestamps use the plain getter, so NULL arrives as a null reference. Code comparing BEGINTS
	 * with ENDTS must handle that before calling methods on either.
	 */
	public java.sql.Timestamp BEGINTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	public java.sql.Timestamp ENDTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}

	/**
	 * Column positions filled by the constructors. Each stays fixed for the iterator's life and is
	 * used by its accessor on every row.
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
}
