/*
 * Wraps an SQLJ runtime result set as a named iterator over rows of numeric counters and a
 * begin/end timestamp pair. Each constructor looks up every expected column by name once and keeps
 * its position in a field. Each accessor then reads the current row by that stored position
 * instead of searching by name again. Callers move between rows with the inherited next() from the
 * SQLJ iterator contract, and an accessor returns the value from whichever row is current at the
 * time of the call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * The class is package-private, so only code in this package can create or read it. It extends the
 * SQLJ reference iterator, which supplies the result set, findColumn and row movement.
 */
@SuppressWarnings({"unused","serial"})
class WCCV10Iter17 extends ResultSetIterImpl implements NamedIterator {
	// Marks the iterator as holdable, the SQLJ iterator setting that keeps the cursor open across
	// a commit.
	public static final boolean holdability = true;
	// Each Ndx field is assigned exactly once, in a constructor, and is not changed afterwards. It
	// holds the column position findColumn returned for the column of the same name.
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
	// BEGINTS and ENDTS are the only columns in this iterator that are read as Timestamp.
	private int BEGINTSNdx;
	private int ENDTSNdx;
	// Positions for columns whose names end in B. Those columns are read as long, while the
	// counterpart without the B is read as int. For example, STAT_EXEC goes through getIntNoNull,
	// but STAT_EXECB goes through getLongNoNull.
	private int STAT_EXECBNdx;
	private int STAT_GPAGBNdx;
	private int STAT_SYNRBNdx;
	private int STAT_WRITBNdx;
	private int STAT_EROWBNdx;
	private int STAT_PROWBNdx;
	private int STAT_SORTBNdx;
	private int STAT_INDXBNdx;
	private int STAT_RSCNBNdx;
	private int STAT_PGRPBNdx;
	private int STAT_RIDLIMTBNdx;
	private int STAT_RIDSTORBNdx;
	private int STAT_SUS_LATCHNdx;
	private int STAT_SUS_PLATCHNdx;
	private int STAT_SUS_DRAINNdx;
	private int STAT_SUS_CLAIMNdx;
	private int STAT_SUS_LOGNdx;

	// Resolves all 40 column positions against the given result set. If any named column is
	// absent, findColumn throws SQLException, so construction fails as a whole rather than leaving
	// a field with an unusable index.
	public WCCV10Iter17(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// super must run first so that findColumn has a result set to search.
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
		this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
		this.BEGINTSNdx = findColumn("BEGINTS");
		this.ENDTSNdx = findColumn("ENDTS");
		this.STAT_EXECBNdx = findColumn("STAT_EXECB");
		this.STAT_GPAGBNdx = findColumn("STAT_GPAGB");
		this.STAT_SYNRBNdx = findColumn("STAT_SYNRB");
		this.STAT_WRITBNdx = findColumn("STAT_WRITB");
		this.STAT_EROWBNdx = findColumn("STAT_EROWB");
		this.STAT_PROWBNdx = findColumn("STAT_PROWB");
		this.STAT_SORTBNdx = findColumn("STAT_SORTB");
		this.STAT_INDXBNdx = findColumn("STAT_INDXB");
		this.STAT_RSCNBNdx = findColumn("STAT_RSCNB");
		this.STAT_PGRPBNdx = findColumn("STAT_PGRPB");
		this.STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
		this.STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
		this.STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
		this.STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
		this.STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
		this.STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
		this.STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
	}

	// Performs the same 40 lookups as the one-argument constructor and also passes fetchSize and
	// maxRows to the superclass. Both lookup lists have to change together when a column is added
	// or removed, because callers may use either constructor.
	public WCCV10Iter17(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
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
		this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
		this.BEGINTSNdx = findColumn("BEGINTS");
		this.ENDTSNdx = findColumn("ENDTS");
		this.STAT_EXECBNdx = findColumn("STAT_EXECB");
		this.STAT_GPAGBNdx = findColumn("STAT_GPAGB");
		this.STAT_SYNRBNdx = findColumn("STAT_SYNRB");
		this.STAT_WRITBNdx = findColumn("STAT_WRITB");
		this.STAT_EROWBNdx = findColumn("STAT_EROWB");
		this.STAT_PROWBNdx = findColumn("STAT_PROWB");
		this.STAT_SORTBNdx = findColumn("STAT_SORTB");
		this.STAT_INDXBNdx = findColumn("STAT_INDXB");
		this.STAT_RSCNBNdx = findColumn("STAT_RSCNB");
		this.STAT_PGRPBNdx = findColumn("STAT_PGRPB");
		this.STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
		this.STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
		this.STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
		this.STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
		this.STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
		this.STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
		this.STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
	}

	// Reads STAT_EXEC from the current row as a primitive int. Since an int cannot represent SQL
	// NULL, the NoNull getter raises an SQLException for a null column instead of returning 0.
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

	// STAT_ELAP through STAT_SUS_OTHW are read as float with the same NoNull rule, so a null value
	// surfaces as an exception, never as 0.0f.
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

	// STAT_RIDLIMT and STAT_RIDSTOR return to int reads. Their long counterparts are STAT_RIDLIMTB
	// and STAT_RIDSTORB further down.
	public int STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
	}

	public int EXCEPTION_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.EXCEPTION_COUNTNdx);
	}

	// Unlike the numeric accessors, the Timestamp accessors return null for a SQL NULL column, so
	// callers must check before comparing BEGINTS with ENDTS.
	public Timestamp BEGINTS() throws SQLException {
		return this.resultSet.getTimestamp(this.BEGINTSNdx);
	}

	public Timestamp ENDTS() throws SQLException {
		return this.resultSet.getTimestamp(this.ENDTSNdx);
	}

	// The long accessors use getLongNoNull, so a null column throws. A value outside the int range
	// is preserved here but would not fit the int accessor without the B suffix.
	public long STAT_EXECB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_EXECBNdx);
	}

	public long STAT_GPAGB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_GPAGBNdx);
	}

	public long STAT_SYNRB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_SYNRBNdx);
	}

	public long STAT_WRITB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_WRITBNdx);
	}

	public long STAT_EROWB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_EROWBNdx);
	}

	public long STAT_PROWB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_PROWBNdx);
	}

	public long STAT_SORTB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_SORTBNdx);
	}

	public long STAT_INDXB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_INDXBNdx);
	}

	public long STAT_RSCNB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_RSCNBNdx);
	}

	public long STAT_PGRPB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_PGRPBNdx);
	}

	public long STAT_RIDLIMTB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_RIDLIMTBNdx);
	}

	public long STAT_RIDSTORB() throws SQLException {
		return this.resultSet.getLongNoNull(this.STAT_RIDSTORBNdx);
	}

	// STAT_SUS_LATCH through STAT_SUS_LOG are float reads under the NoNull rule. They have no
	// B-suffixed long counterparts.
	public float STAT_SUS_LATCH() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_LATCHNdx);
	}

	public float STAT_SUS_PLATCH() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_PLATCHNdx);
	}

	public float STAT_SUS_DRAIN() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_DRAINNdx);
	}

	public float STAT_SUS_CLAIM() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_CLAIMNdx);
	}

	// The last accessor. Like every accessor here, it reads only the current row and gives no
	// result until next() has positioned the iterator on a row.
	public float STAT_SUS_LOG() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_LOGNdx);
	}
}
