/*
 * Reads rows carrying INSTID, LAST_EXPLAIN_TS, SCHEMA, TEXT, STMT_TEXT_LONG, TYPE, PATHSCHEMAS,
 * DYNAMICRULES and CURSQLID from a result set by column name. Each constructor resolves every name
 * to a column index once, and each accessor then reads that index from the row the result set is
 * on. Callers must move the iterator onto a row before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter28 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator's cursor as holdable, so it stays open across commits.
	 */
	public static final boolean holdability = true;

	public WCCV10Iter28(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// INSTIDNdx is already set here, because field initializers run right after super and
		// before this body. These eight lookups resolve the rest.
		this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		this.SCHEMANdx = findColumn("SCHEMA");
		this.TEXTNdx = findColumn("TEXT");
		this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		this.TYPENdx = findColumn("TYPE");
		this.PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		this.DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		this.CURSQLIDNdx = findColumn("CURSQLID");
	}

	public WCCV10Iter28(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		this.SCHEMANdx = findColumn("SCHEMA");
		this.TEXTNdx = findColumn("TEXT");
		this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		this.TYPENdx = findColumn("TYPE");
		this.PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		this.DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		this.CURSQLIDNdx = findColumn("CURSQLID");
	}

	public int INSTID() throws SQLException {
		// getIntNoNull raises an SQLException when the column is SQL NULL instead of returning 0,
		// so INSTID and TYPE must be non-null in every row read.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
	}

	public String SCHEMA() throws SQLException {
		return this.resultSet.getString(this.SCHEMANdx);
	}

	public String TEXT() throws SQLException {
		return this.resultSet.getString(this.TEXTNdx);
	}

	public Clob STMT_TEXT_LONG() throws SQLException {
		// The column comes back as a Clob whose content is read through the Clob API; it is null
		// when the column is SQL NULL.
		return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
	}

	public int TYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.TYPENdx);
	}

	public String PATHSCHEMAS() throws SQLException {
		return this.resultSet.getString(this.PATHSCHEMASNdx);
	}

	public String DYNAMICRULES() throws SQLException {
		return this.resultSet.getString(this.DYNAMICRULESNdx);
	}

	public String CURSQLID() throws SQLException {
		return this.resultSet.getString(this.CURSQLIDNdx);
	}

	/**
	 * This is the only index set by a field initializer, so both constructors get it without
	 * naming it; the others stay 0 until a constructor body assigns them.
	 */
	private int INSTIDNdx = findColumn("INSTID");
	private int CURSQLIDNdx;
	private int DYNAMICRULESNdx;
	private int PATHSCHEMASNdx;
	private int TYPENdx;
	private int STMT_TEXT_LONGNdx;
	private int TEXTNdx;
	private int SCHEMANdx;
	private int LAST_EXPLAIN_TSNdx;
}
