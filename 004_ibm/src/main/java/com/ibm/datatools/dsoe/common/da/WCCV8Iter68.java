/*
 * Named SQLJ iterator over rows with two timestamps, an int status and two strings. Each
 * constructor first hands the result set to the superclass. The initializers then map each column
 * name to its index, and the accessors use those indexes to read the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter68 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter68(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter68(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public Timestamp BEGINTS() throws SQLException {
		return this.resultSet.getTimestamp(this.BEGINTSNdx);
	}

	public Timestamp ENDTS() throws SQLException {
		return this.resultSet.getTimestamp(this.ENDTSNdx);
	}

	/**
	 * getIntNoNull returns a primitive int, so a SQL NULL STATUS raises an exception instead of
	 * coming back as a number.
	 */
	public int STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.STATUSNdx);
	}

	public String DETAIL() throws SQLException {
		return this.resultSet.getString(this.DETAILNdx);
	}

	public String DESCRIPTION() throws SQLException {
		return this.resultSet.getString(this.DESCRIPTIONNdx);
	}

	public static final boolean holdability = true;
	private int BEGINTSNdx = this.findColumn("BEGINTS");
	private int ENDTSNdx;
	private int STATUSNdx;
	private int DETAILNdx;
	private int DESCRIPTIONNdx;

	{
		// The block runs after the BEGINTS field initializer, in textual order, and before either
		// constructor body, so every index is set before the first row is read.
		this.ENDTSNdx = this.findColumn("ENDTS");
		this.STATUSNdx = this.findColumn("STATUS");
		this.DETAILNdx = this.findColumn("DETAIL");
		this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
	}
}
