/*
 * Wraps a SQLJ result set as a holdable named iterator over eight columns. Each column's position
 * is looked up by name once, while the iterator is built, and cached in an index field; each
 * accessor then reads the current row at that cached position. TID, TCURRENT_IDX_NO and CID come
 * back as int through the no-null getter. The other columns, including CCOL_NO and CLENGTH, are
 * returned as strings.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIARCAIter0 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int CLENGTHNdx;
	private int CCOL_NONdx;
	private int CCOL_NAMENdx;
	private int CIDNdx;
	private int TCURRENT_IDX_NONdx;
	private int TNAMENdx;
	private int TCREATORNdx;
	/**
	 * The field initializer runs right after the superclass constructor returns, in both
	 * constructors, so TID is resolved first against the result set already handed to the
	 * superclass.
	 */
	private int TIDNdx = super.findColumn("TID");

	public WIARCAIter0(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.TCREATORNdx = super.findColumn("TCREATOR");
		this.TNAMENdx = super.findColumn("TNAME");
		this.TCURRENT_IDX_NONdx = super.findColumn("TCURRENT_IDX_NO");
		this.CIDNdx = super.findColumn("CID");
		this.CCOL_NAMENdx = super.findColumn("CCOL_NAME");
		this.CCOL_NONdx = super.findColumn("CCOL_NO");
		this.CLENGTHNdx = super.findColumn("CLENGTH");
	}

	/**
	 * Repeats the one-argument constructor's lookups; keep the two lists in step when a column is
	 * added, or that column's index stays 0 for one of them.
	 */
	public WIARCAIter0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.TCREATORNdx = super.findColumn("TCREATOR");
		this.TNAMENdx = super.findColumn("TNAME");
		this.TCURRENT_IDX_NONdx = super.findColumn("TCURRENT_IDX_NO");
		this.CIDNdx = super.findColumn("CID");
		this.CCOL_NAMENdx = super.findColumn("CCOL_NAME");
		this.CCOL_NONdx = super.findColumn("CCOL_NO");
		this.CLENGTHNdx = super.findColumn("CLENGTH");
	}

	public int TID() throws SQLException {
		return this.resultSet.getIntNoNull(this.TIDNdx);
	}

	public String TCREATOR() throws SQLException {
		return this.resultSet.getString(this.TCREATORNdx);
	}

	public String TNAME() throws SQLException {
		return this.resultSet.getString(this.TNAMENdx);
	}

	public int TCURRENT_IDX_NO() throws SQLException {
		return this.resultSet.getIntNoNull(this.TCURRENT_IDX_NONdx);
	}

	public int CID() throws SQLException {
		return this.resultSet.getIntNoNull(this.CIDNdx);
	}

	public String CCOL_NAME() throws SQLException {
		return this.resultSet.getString(this.CCOL_NAMENdx);
	}

	public String CCOL_NO() throws SQLException {
		return this.resultSet.getString(this.CCOL_NONdx);
	}

	public String CLENGTH() throws SQLException {
		return this.resultSet.getString(this.CLENGTHNdx);
	}
}
