/*
 * Maps five columns of a SQLJ result set by name: BEGINTS and ENDTS as timestamps, and STATUS,
 * DETAIL and DESCRIPTION as strings. Both constructors look up every index once, so the accessors
 * are plain positional reads of the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter68 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int DESCRIPTIONNdx;
	private int DETAILNdx;
	private int STATUSNdx;
	private int ENDTSNdx;
	private int BEGINTSNdx;

	/**
	 * A query feeding this iterator must return all five names. For example, if DETAIL is the
	 * fourth selected column, DETAILNdx becomes 4.
	 */
	public WCCV10Iter68(RTResultSet result) throws SQLException {
		super(result);
		this.BEGINTSNdx = findColumn("BEGINTS");
		this.ENDTSNdx = findColumn("ENDTS");
		this.STATUSNdx = findColumn("STATUS");
		this.DETAILNdx = findColumn("DETAIL");
		this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
	}

	public WCCV10Iter68(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.BEGINTSNdx = findColumn("BEGINTS");
		this.ENDTSNdx = findColumn("ENDTS");
		this.STATUSNdx = findColumn("STATUS");
		this.DETAILNdx = findColumn("DETAIL");
		this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
	}

	public Timestamp BEGINTS() throws SQLException {
		return this.resultSet.getTimestamp(this.BEGINTSNdx);
	}

	public Timestamp ENDTS() throws SQLException {
		return this.resultSet.getTimestamp(this.ENDTSNdx);
	}

	public String STATUS() throws SQLException {
		return this.resultSet.getString(this.STATUSNdx);
	}

	/**
	 * DETAIL is read as text here, so a null column yields a null String.
	 */
	public String DETAIL() throws SQLException {
		return this.resultSet.getString(this.DETAILNdx);
	}

	public String DESCRIPTION() throws SQLException {
		return this.resultSet.getString(this.DESCRIPTIONNdx);
	}

}
