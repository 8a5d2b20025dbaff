/*
 * Wraps an SQLJ runtime result set as a named iterator over six columns: SID, TID, CID, CCOL_NO,
 * CLENGTH and WEIGHT. Each constructor looks up every column's position by name once. Each getter
 * then reads that position in the current row, so callers must advance with the inherited next()
 * before reading. Binding by name lets the query list the columns in any order.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm0 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability=true;
	private int SIDNdx;
	private int TIDNdx;
	private int CIDNdx;
	private int CCOL_NONdx;
	private int CLENGTHNdx;
	private int WEIGHTNdx;

	public int SID()
			throws java.sql.SQLException {
		// The NoNull read returns a primitive, so an SQL NULL in this column raises an
		// SQLException rather than coming back as 0.
		return resultSet.getIntNoNull(SIDNdx);
	}

	public int TID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(TIDNdx);
	}

	public int CID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(CIDNdx);
	}

	public int CCOL_NO()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(CCOL_NONdx);
	}

	public int CLENGTH()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(CLENGTHNdx);
	}

	public double WEIGHT()
			throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHTNdx);
	}

	public WIACIEIterV8cm0(RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		SIDNdx = findColumn("SID");
		TIDNdx = findColumn("TID");
		CIDNdx = findColumn("CID");
		CCOL_NONdx = findColumn("CCOL_NO");
		CLENGTHNdx = findColumn("CLENGTH");
		WEIGHTNdx = findColumn("WEIGHT");
	}

	public WIACIEIterV8cm0(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		SIDNdx = findColumn("SID");
		TIDNdx = findColumn("TID");
		CIDNdx = findColumn("CID");
		CCOL_NONdx = findColumn("CCOL_NO");
		CLENGTHNdx = findColumn("CLENGTH");
		WEIGHTNdx = findColumn("WEIGHT");
	}
}
