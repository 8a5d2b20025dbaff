/*
 * Typed iterator over a result with the columns IID, VI_NLEVELS, SID, FREQUENCY, QUALIFITIED_ROWS
 * and TYPE. Each column position is looked up by name once when the iterator is built and cached
 * in a field, so the accessors read the current row by index. Five accessors return ints through
 * getIntNoNull, and TYPE returns a String through getString.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAITGIter10 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * The field initializer runs after the superclass constructor and before either constructor
	 * body, so this lookup comes before the other five.
	 */
	private int IIDNdx = findColumn("IID");
	private int VI_NLEVELSNdx;
	private int SIDNdx;
	private int FREQUENCYNdx;
	private int QUALIFITIED_ROWSNdx;
	private int TYPENdx;

	public WIAITGIter10(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Both constructors repeat the same five lookups, so every index is set whichever
		// constructor builds the iterator.
		VI_NLEVELSNdx = findColumn("VI_NLEVELS");
		SIDNdx = findColumn("SID");
		FREQUENCYNdx = findColumn("FREQUENCY");
		QUALIFITIED_ROWSNdx = findColumn("QUALIFITIED_ROWS");
		TYPENdx = findColumn("TYPE");
	}

	public WIAITGIter10(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		VI_NLEVELSNdx = findColumn("VI_NLEVELS");
		SIDNdx = findColumn("SID");
		FREQUENCYNdx = findColumn("FREQUENCY");
		QUALIFITIED_ROWSNdx = findColumn("QUALIFITIED_ROWS");
		TYPENdx = findColumn("TYPE");
	}

	public static final boolean holdability = true;

	public int IID() throws SQLException {
		return resultSet.getIntNoNull(IIDNdx);
	}

	public int VI_NLEVELS() throws SQLException {
		return resultSet.getIntNoNull(VI_NLEVELSNdx);
	}

	public int SID() throws SQLException {
		return resultSet.getIntNoNull(SIDNdx);
	}

	public int FREQUENCY() throws SQLException {
		return resultSet.getIntNoNull(FREQUENCYNdx);
	}

	public int QUALIFITIED_ROWS() throws SQLException {
		return resultSet.getIntNoNull(QUALIFITIED_ROWSNdx);
	}

	public String TYPE() throws SQLException {
		return resultSet.getString(TYPENdx);
	}

}
