/*
 * Turns a five-column result set (ROUTINEID, SCHEMA, SPECIFICNAME, CARDINALITY and RESULT_COLS)
 * into a named SQLJ iterator. Its constructors look up each column's position once, and its
 * accessors read the current row by that position.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter915 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	final public static boolean holdability = true;

	private int ROUTINEIDNdx, SCHEMANdx, SPECIFICNAMENdx, CARDINALITYNdx,
			RESULT_COLSNdx;

	public EPIter915(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		ROUTINEIDNdx = findColumn("ROUTINEID");
		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");
	}

	/**
	 * fetchSize and maxRows go only to the superclass; column resolution matches the other
	 * constructor.
	 */
	public EPIter915(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		ROUTINEIDNdx = findColumn("ROUTINEID");
		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");
	}

	/**
	 * ROUTINEID, CARDINALITY and RESULT_COLS are read as int with NoNull calls, which throw an
	 * SQLException on SQL NULL. SCHEMA and SPECIFICNAME come back as null instead.
	 */
	public int ROUTINEID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(ROUTINEIDNdx);
	}

	public String SCHEMA() throws java.sql.SQLException {
		return resultSet.getString(SCHEMANdx);
	}

	public String SPECIFICNAME() throws java.sql.SQLException {
		return resultSet.getString(SPECIFICNAMENdx);
	}

	public int CARDINALITY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(CARDINALITYNdx);
	}

	public int RESULT_COLS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(RESULT_COLSNdx);
	}

}
