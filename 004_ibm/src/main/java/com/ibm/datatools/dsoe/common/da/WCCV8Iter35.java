/*
 * Wraps a SQLJ runtime result set as a named iterator over 23 columns: thirteen int counters,
 * eight float measures and two timestamps. Each constructor hands the result set to the base
 * iterator and then turns each column name into a position with findColumn. Each accessor reads
 * the row the base iterator currently stands on, using that cached position. Binding is by name,
 * so the column order of the query does not matter, but every listed name must be present.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter35 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Read by the SQLJ runtime as the holdability setting, so the cursor behind this iterator
	 * stays open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Resolves every column position once, so accessors do no name lookup per row. A name the
	 * result set lacks makes findColumn throw, and the iterator is never built.
	 */
	public WCCV8Iter35(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// These assignments must come after super(resultSet), since findColumn works on the result
		// set the base iterator now holds. They also follow the field initializers, whose "= 0"
		// values they overwrite.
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
	 * Binds exactly the same columns as the one-argument constructor. The fetch size and row cap
	 * are only passed on to the base iterator and do not change which columns are read.
	 */
	public WCCV8Iter35(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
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
	 * Reads through the NoNull getter, which raises an SQLException for a SQL NULL instead of
	 * returning 0. A null counter in the data therefore surfaces here as an error.
	 */
	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	// resolved right after super(), before the constructor bodies run
	private int STAT_EXECNdx = findColumn("STAT_EXEC");

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	/**
	 * Starts at 0 from this initializer and gets its real position in the constructor body. A new
	 * column here needs both a field and a findColumn line in each constructor, unlike STAT_EXEC,
	 * which is resolved in its own initializer.
	 */
	private int STAT_GPAGNdx = 0;

	public int STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	private int STAT_SYNRNdx = 0;

	public int STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	private int STAT_WRITNdx = 0;

	public int STAT_EROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	private int STAT_EROWNdx = 0;

	public int STAT_PROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	private int STAT_PROWNdx = 0;

	public int STAT_SORT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	private int STAT_SORTNdx = 0;

	public int STAT_INDX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	private int STAT_INDXNdx = 0;

	public int STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	private int STAT_RSCNNdx = 0;

	public int STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	private int STAT_PGRPNdx = 0;

	/**
	 * Float columns also go through a NoNull getter, so a SQL NULL throws rather than reading as
	 * 0.0f.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	private int STAT_ELAPNdx = 0;

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	private int STAT_CPUNdx = 0;

	public float STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	private int STAT_SUS_SYNIONdx = 0;

	public float STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	private int STAT_SUS_LOCKNdx = 0;

	public float STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	private int STAT_SUS_SWITNdx = 0;

	public float STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	private int STAT_SUS_GLCKNdx = 0;

	public float STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	private int STAT_SUS_OTHRNdx = 0;

	public float STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	private int STAT_SUS_OTHWNdx = 0;

	/**
	 * Back to int columns: STAT_RIDLIMT, STAT_RIDSTOR and EXCEPTION_COUNT all throw on a SQL NULL,
	 * like the other int accessors.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	private int STAT_RIDLIMTNdx = 0;

	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	private int STAT_RIDSTORNdx = 0;

	public int EXCEPTION_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
	}

	private int EXCEPTION_COUNTNdx = 0;

	/**
	 * Timestamps use the plain getter, so a SQL NULL comes back as a null reference, which callers
	 * must check before use.
	 */
	public java.sql.Timestamp BEGINTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	private int BEGINTSNdx = 0;

	/**
	 * Same null rule as BEGINTS. Nothing here checks that ENDTS falls after BEGINTS.
	 */
	public java.sql.Timestamp ENDTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}

	private int ENDTSNdx = 0;

}
