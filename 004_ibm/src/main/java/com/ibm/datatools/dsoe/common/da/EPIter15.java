/*
 * Wraps an SQLJ result set as a named iterator over rows holding a routine id, schema, specific
 * name, cardinality and result column count. Names become positions once at construction, and the
 * int accessors use NoNull getters, so NULL there raises an SQLException.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter15 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int RESULT_COLSNdx, CARDINALITYNdx, SPECIFICNAMENdx, SCHEMANdx;
	/**
	 * A field initializer runs after super() and before the constructor body, so neither
	 * constructor repeats this lookup.
	 */
	private int ROUTINEIDNdx = findColumn("ROUTINEID");

	public EPIter15(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");

	}

	public EPIter15(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);

		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");

	}

	public int ROUTINEID() throws SQLException {
		return resultSet.getIntNoNull(ROUTINEIDNdx);
	}

	public String SCHEMA() throws SQLException {
		return resultSet.getString(SCHEMANdx);
	}

	public String SPECIFICNAME() throws SQLException {
		return resultSet.getString(SPECIFICNAMENdx);
	}

	public int CARDINALITY() throws SQLException {
		return resultSet.getIntNoNull(CARDINALITYNdx);
	}

	public int RESULT_COLS() throws SQLException {
		return resultSet.getIntNoNull(RESULT_COLSNdx);
	}

}
