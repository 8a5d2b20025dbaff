/*
 * Reads rows with six named columns, four text and two int, each through its own accessor. The
 * constructors resolve each column position once by label. Each accessor then reads the current
 * row at its cached position, so it is valid only after the inherited next() has moved onto a row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter43 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter43(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		PLANNAMENdx = findColumn("PLANNAME");
		COLLIDNdx = findColumn("COLLID");
		PKGNAMENdx = findColumn("PKGNAME");
		VERSIONNdx = findColumn("VERSION");
		// If the query returns no column with this exact label, findColumn throws and no iterator
		// is built.
		SECTNOINdx = findColumn("SECTNOI");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV8Iter43(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		PLANNAMENdx = findColumn("PLANNAME");
		COLLIDNdx = findColumn("COLLID");
		PKGNAMENdx = findColumn("PKGNAME");
		VERSIONNdx = findColumn("VERSION");
		SECTNOINdx = findColumn("SECTNOI");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	private int PLANNAMENdx;

	public String PLANNAME() throws java.sql.SQLException {
		return resultSet.getString(PLANNAMENdx);
	}

	private int COLLIDNdx;

	public String COLLID() throws java.sql.SQLException {
		return resultSet.getString(COLLIDNdx);
	}

	private int PKGNAMENdx;

	public String PKGNAME() throws java.sql.SQLException {
		return resultSet.getString(PKGNAMENdx);
	}

	private int VERSIONNdx;

	public String VERSION() throws java.sql.SQLException {
		return resultSet.getString(VERSIONNdx);
	}

	private int SECTNOINdx;

	public int SECTNOI() throws java.sql.SQLException {
		// Read with getIntNoNull, since the int result has no way to represent SQL NULL.
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	private int STMT_TEXT_IDNdx;

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
