/*
 * Maps a five-column result set to typed accessors through an SQLJ named iterator. The
 * constructors resolve ICREATOR, INAME, IUNIQUERULE, KCOLNO and KORDERING to column positions
 * once. Each accessor then reads the current row at that position. Only KCOLNO is primitive.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter207 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int KCOLNONdx;
	private int IUNIQUERULENdx;
	private int INAMENdx;
	private int ICREATORNdx;
	private int KORDERINGNdx;

	/**
	 * findColumn needs the result set that super has already stored. A missing column name makes
	 * the constructor throw SQLException.
	 */
	public IAIter207(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.ICREATORNdx = findColumn("ICREATOR");

		this.INAMENdx = findColumn("INAME");
		this.IUNIQUERULENdx = findColumn("IUNIQUERULE");
		this.KCOLNONdx = findColumn("KCOLNO");
		this.KORDERINGNdx = findColumn("KORDERING");
	}

	/**
	 * fetchSize and maxRows go straight to the superclass. The column lookups match the other
	 * constructor.
	 */
	public IAIter207(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.ICREATORNdx = findColumn("ICREATOR");

		this.INAMENdx = findColumn("INAME");
		this.IUNIQUERULENdx = findColumn("IUNIQUERULE");
		this.KCOLNONdx = findColumn("KCOLNO");
		this.KORDERINGNdx = findColumn("KORDERING");
	}

	public String ICREATOR() throws SQLException {
		return this.resultSet.getString(this.ICREATORNdx);
	}

	public String INAME() throws SQLException {
		return this.resultSet.getString(this.INAMENdx);
	}

	public String IUNIQUERULE() throws SQLException {
		return this.resultSet.getString(this.IUNIQUERULENdx);
	}

	/**
	 * Uses getIntNoNull, so a NULL KCOLNO raises an SQLException rather than reading as 0.
	 */
	public int KCOLNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.KCOLNONdx);
	}

	public String KORDERING() throws SQLException {
		return this.resultSet.getString(this.KORDERINGNdx);
	}
}
