/*
 * Gives typed access to nine columns in each row of an SQLJ result set, from INSTID to CURSQLID.
 * Each constructor looks up every column's position by name once and keeps it in an index field.
 * Callers move the cursor with the inherited iterator methods, and each accessor then reads the
 * current row at its stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter28 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Marks this iterator type as holdable, which in JDBC terms lets its cursor stay open across a
	 * commit.
	 */
	public static final boolean holdability = true;
	private int CURSQLIDNdx;
	private int DYNAMICRULESNdx;
	private int PATHSCHEMASNdx;
	private int TYPENdx;
	private int STMT_TEXT_LONGNdx;
	private int TEXTNdx;
	private int SCHEMANdx;
	private int LAST_EXPLAIN_TSNdx;
	/**
	 * Java runs the super call first, then the INSTIDNdx field initializer, then these eight
	 * lookups. Every index is therefore set before any accessor can run, and column order in the
	 * SELECT does not matter.
	 */
	public WCCV8Iter28(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	/**
	 * Performs the same lookups as the one-argument constructor; fetchSize and maxRows are passed
	 * only to the superclass.
	 */
	public WCCV8Iter28(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	private int INSTIDNdx = findColumn("INSTID");
	public int INSTID() throws SQLException {
		// getIntNoNull returns a primitive int, so an INSTID that is SQL NULL cannot come back as
		// null the way the String and Timestamp accessors can.
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	public String SCHEMA() throws SQLException {
		return resultSet.getString(SCHEMANdx);
	}

	public String TEXT() throws SQLException {
		return resultSet.getString(TEXTNdx);
	}

	/**
	 * Hands back the Clob object exactly as the result set supplies it; reading its text is left
	 * to the caller.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	public int TYPE() throws SQLException {
		// TYPE is read as a primitive int, the same way as INSTID.
		return resultSet.getIntNoNull(TYPENdx);
	}

	public String PATHSCHEMAS() throws SQLException {
		return resultSet.getString(PATHSCHEMASNdx);
	}

	public String DYNAMICRULES() throws SQLException {
		return resultSet.getString(DYNAMICRULESNdx);
	}

	public String CURSQLID() throws SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}

}
