/*
 * Wraps a SQLJ runtime result set as a named iterator over 23 columns: an int INSTID, two
 * timestamps, and the 20 counter and float columns that WCCV8Iter35 also reads, without its
 * exception count and begin/end times. Construction binds each name to a position once. Accessors
 * then read the base iterator's current row by those positions, so the query's column order is
 * free but every name must appear.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter36 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Tells the SQLJ runtime the cursor is holdable, so it stays open when the transaction
	 * commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Sets 22 of the 23 positions. INSTID is taken from its own field initializer, which runs
	 * after super(resultSet) and before this body.
	 */
	public WCCV8Iter36(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Must stay after super(resultSet), because findColumn needs the result set the base
		// iterator holds. It must also follow the field initializers, whose "= 0" values would
		// otherwise reset these positions.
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
	}

	/**
	 * Binds the same columns as the first constructor; fetchSize and maxRows only go to the base
	 * iterator.
	 */
	public WCCV8Iter36(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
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
	}

	/**
	 * A SQL NULL in INSTID raises an SQLException from the NoNull getter instead of yielding 0.
	 */
	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	// resolved right after super(), before the constructor bodies run
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Plain timestamp getter: a NULL value comes back as a null reference rather than throwing.
	 */
	public java.sql.Timestamp STAT_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(STAT_TSNdx);
	}

	/**
	 * A placeholder 0 that each constructor body replaces. Adding a column of this kind means
	 * adding a findColumn line to both constructors.
	 */
	private int STAT_TSNdx = 0;

	public java.sql.Timestamp EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(EXPLAIN_TSNdx);
	}

	private int EXPLAIN_TSNdx = 0;

	/**
	 * From here through STAT_PGRP every int accessor uses the NoNull getter, so rows with a
	 * missing counter cannot be read through this iterator.
	 */
	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	private int STAT_EXECNdx = 0;

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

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
	 * STAT_ELAP and the seven float columns after it also use a NoNull getter, so missing values
	 * throw rather than read as 0.0f.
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

	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	private int STAT_RIDLIMTNdx = 0;

	/**
	 * Last column bound by both constructors. It throws on NULL like the other int counters.
	 */
	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	private int STAT_RIDSTORNdx = 0;

}
