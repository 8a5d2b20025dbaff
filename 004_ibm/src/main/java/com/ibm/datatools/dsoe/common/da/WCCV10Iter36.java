/*
 * Exposes each row of a query result through typed accessors for an instance id, two timestamps
 * and a set of numeric columns read as int, long or float. Each constructor hands the result set
 * to the SQLJ superclass and then looks up every column by name once, storing its position in a
 * matching Ndx field. Each accessor later reads the current row through that stored position, so
 * callers advance with next() and read only while it reports a row. The int, long and float
 * accessors use the NoNull getters, which raise an exception on a SQL NULL instead of returning
 * zero, while the Timestamp accessors return null for NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Implementing NamedIterator means columns are matched by name, so their order in the SELECT does
 * not matter, but every name looked up in the constructors has to be present in the result.
 */
class WCCV10Iter36 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	/**
	 * Doing the lookups once here means each accessor call costs an indexed read rather than a
	 * name search. This list must stay in step with the one in the three-argument constructor and
	 * with the accessors: a field missed here keeps Java's default of 0, which is not a valid
	 * 1-based column position.
	 */
	public WCCV10Iter36(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		// The superclass call has to come first, because Java requires it and because findColumn
		// searches the result set the superclass has just taken over.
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
		STAT_EXECBNdx = findColumn("STAT_EXECB");
		STAT_GPAGBNdx = findColumn("STAT_GPAGB");
		STAT_SYNRBNdx = findColumn("STAT_SYNRB");
		STAT_WRITBNdx = findColumn("STAT_WRITB");
		STAT_EROWBNdx = findColumn("STAT_EROWB");
		STAT_PROWBNdx = findColumn("STAT_PROWB");
		STAT_SORTBNdx = findColumn("STAT_SORTB");
		STAT_INDXBNdx = findColumn("STAT_INDXB");
		STAT_RSCNBNdx = findColumn("STAT_RSCNB");
		STAT_PGRPBNdx = findColumn("STAT_PGRPB");
		STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
		STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
		STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
		STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
		STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
		STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
		STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");

	}

	/**
	 * Performs the same column lookups as the one-argument constructor. The only difference is
	 * that fetchSize and maxRows go to the superclass, which in JDBC terms are a hint for rows per
	 * fetch and a cap on rows returned.
	 */
	public WCCV10Iter36(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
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
		STAT_EXECBNdx = findColumn("STAT_EXECB");
		STAT_GPAGBNdx = findColumn("STAT_GPAGB");
		STAT_SYNRBNdx = findColumn("STAT_SYNRB");
		STAT_WRITBNdx = findColumn("STAT_WRITB");
		STAT_EROWBNdx = findColumn("STAT_EROWB");
		STAT_PROWBNdx = findColumn("STAT_PROWB");
		STAT_SORTBNdx = findColumn("STAT_SORTB");
		STAT_INDXBNdx = findColumn("STAT_INDXB");
		STAT_RSCNBNdx = findColumn("STAT_RSCNB");
		STAT_PGRPBNdx = findColumn("STAT_PGRPB");
		STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
		STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
		STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
		STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
		STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
		STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
		STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");

	}

	/**
	 * Reads INSTID from the current row as an int. A NULL there raises an exception rather than
	 * yielding 0, so a returned 0 is a stored value.
	 */
	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	/**
	 * Position of INSTID in the result set, set by the constructors and read only by INSTID().
	 */
	private int INSTIDNdx;

	/**
	 * Unlike the numeric accessors, the Timestamp getter returns null for a SQL NULL, so callers
	 * must check before using the value.
	 */
	public java.sql.Timestamp STAT_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(STAT_TSNdx);
	}

	private int STAT_TSNdx;

	public java.sql.Timestamp EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(EXPLAIN_TSNdx);
	}

	private int EXPLAIN_TSNdx;

	/**
	 * STAT_EXEC and the int accessors after it return a Java int, so they cannot carry a value
	 * above 2147483647.
	 */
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
	 * STAT_ELAP and the other float accessors return a 32-bit float, which keeps about seven
	 * significant digits. For example, a stored 16777217 comes back as 16777216.0.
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
	 * STAT_RIDLIMT and STAT_RIDSTOR are read as int, while their B-suffixed counterparts further
	 * down are read as long.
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
	 * From STAT_EXECB through STAT_RIDSTORB the columns are read with getLongNoNull. A value such
	 * as 3000000000, which is out of range for the int returned by STAT_EXEC, fits here, and NULL
	 * still raises an exception.
	 */
	public long STAT_EXECB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_EXECBNdx);
	}

	private int STAT_EXECBNdx;

	public long STAT_GPAGB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_GPAGBNdx);
	}

	private int STAT_GPAGBNdx;

	public long STAT_SYNRB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_SYNRBNdx);
	}

	private int STAT_SYNRBNdx;

	public long STAT_WRITB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_WRITBNdx);
	}

	private int STAT_WRITBNdx;

	public long STAT_EROWB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_EROWBNdx);
	}

	private int STAT_EROWBNdx;

	public long STAT_PROWB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_PROWBNdx);
	}

	private int STAT_PROWBNdx;

	public long STAT_SORTB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_SORTBNdx);
	}

	private int STAT_SORTBNdx;

	public long STAT_INDXB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_INDXBNdx);
	}

	private int STAT_INDXBNdx;

	public long STAT_RSCNB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_RSCNBNdx);
	}

	private int STAT_RSCNBNdx;

	public long STAT_PGRPB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_PGRPBNdx);
	}

	private int STAT_PGRPBNdx;

	public long STAT_RIDLIMTB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_RIDLIMTBNdx);
	}

	private int STAT_RIDLIMTBNdx;

	public long STAT_RIDSTORB() throws java.sql.SQLException {
		return resultSet.getLongNoNull(STAT_RIDSTORBNdx);
	}

	private int STAT_RIDSTORBNdx;

	/**
	 * The STAT_SUS_ columns from here to the end are read as floats again, with the same NULL rule
	 * and precision limit as STAT_ELAP.
	 */
	public float STAT_SUS_LATCH() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LATCHNdx);
	}

	private int STAT_SUS_LATCHNdx;

	public float STAT_SUS_PLATCH() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_PLATCHNdx);
	}

	private int STAT_SUS_PLATCHNdx;

	public float STAT_SUS_DRAIN() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_DRAINNdx);
	}

	private int STAT_SUS_DRAINNdx;

	public float STAT_SUS_CLAIM() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_CLAIMNdx);
	}

	private int STAT_SUS_CLAIMNdx;

	public float STAT_SUS_LOG() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOGNdx);
	}

	private int STAT_SUS_LOGNdx;

	/**
	 * By SQLJ convention a true holdability field declares the iterator's cursor holdable, meaning
	 * it is meant to stay open across a commit, so rows can still be read after the caller
	 * commits.
	 */
	public static final boolean holdability = true;

}
