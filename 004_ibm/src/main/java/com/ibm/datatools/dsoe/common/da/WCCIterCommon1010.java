/*
 * Named iterator over rows with ID, WLID, SEQNO, TYPE and STMT_TEXT. It caches each column's
 * position at construction, so the getters read the current row by index instead of by name.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1010 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int IDNdx;

	private int WLIDNdx;

	private int SEQNONdx;

	private int TYPENdx;

	private int STMT_TEXTNdx;

	public WCCIterCommon1010(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// A name the result set lacks makes this lookup throw, so the failure shows up as
		// SQLException from the constructor and not on a later read.
		IDNdx = findColumn("ID");
		WLIDNdx = findColumn("WLID");
		SEQNONdx = findColumn("SEQNO");
		TYPENdx = findColumn("TYPE");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	public WCCIterCommon1010(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		IDNdx = findColumn("ID");
		WLIDNdx = findColumn("WLID");
		SEQNONdx = findColumn("SEQNO");
		TYPENdx = findColumn("TYPE");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	public int ID() throws java.sql.SQLException {
		// All four int getters use the NoNull read, since the primitive return type cannot
		// represent SQL NULL.
		return resultSet.getIntNoNull(IDNdx);
	}

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public int SEQNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SEQNONdx);
	}

	public int TYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TYPENdx);
	}

	public String STMT_TEXT() throws java.sql.SQLException {
		return resultSet.getString(STMT_TEXTNdx);
	}
}
