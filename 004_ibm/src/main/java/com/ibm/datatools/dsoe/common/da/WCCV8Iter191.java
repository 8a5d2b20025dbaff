/*
 * Named SQLJ iterator over rows holding a WLID, a STMT_COUNT and two float totals, TOTAL_STAT_CPU
 * and TOTAL_STAT_ELAP. WLID is resolved by its field initializer and the other three in each
 * constructor, all right after super returns.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter191 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter191(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		stmtCountIndex = findColumn("STMT_COUNT");
		totalStatCpuIndex = findColumn("TOTAL_STAT_CPU");
		totalStatElapIndex = findColumn("TOTAL_STAT_ELAP");
	}

	public WCCV8Iter191(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		stmtCountIndex = findColumn("STMT_COUNT");
		totalStatCpuIndex = findColumn("TOTAL_STAT_CPU");
		totalStatElapIndex = findColumn("TOTAL_STAT_ELAP");
	}

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(wlidIndex);
	}

	public int STMT_COUNT()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtCountIndex);
	}

	public float TOTAL_STAT_CPU()
			throws java.sql.SQLException {
		// Reads a primitive float through the no-null getter, so a NULL total is reported as an
		// error instead of coming back as 0.0.
		return resultSet.getFloatNoNull(totalStatCpuIndex);
	}

	public float TOTAL_STAT_ELAP()
			throws java.sql.SQLException {
		return resultSet.getFloatNoNull(totalStatElapIndex);
	}

	private int wlidIndex = findColumn("WLID");

	private int stmtCountIndex;

	private int totalStatCpuIndex;

	private int totalStatElapIndex;

}
