/*
 * Wraps a query result as an iterator with named accessors for ten aggregate columns. Each
 * constructor resolves every column name to its position once, through findColumn, and keeps it in
 * an index field. The accessors then read the current row by that cached index: strings with
 * getString, and numbers as int or double through the NoNull getters. Rows are advanced through
 * the inherited iterator methods, so each accessor reads whichever row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter1 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int L_RETURNFLAGNdx;

	private int L_LINESTATUSNdx;

	private int SUM_QTYNdx;

	private int SUM_BASE_PRICENdx;

	private int SUM_DISC_PRICENdx;

	private int SUM_CHARGENdx;

	private int AVG_QTYNdx;

	private int AVG_PRICENdx;

	private int AVG_DISCNdx;

	private int COUNT_ORDERNdx;

	/**
	 * Example: if SUM_QTY is the third column of the result, SUM_QTYNdx becomes 3 and SUM_QTY()
	 * reads column 3.
	 */
	public TPCH60Iter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		L_RETURNFLAGNdx = findColumn("L_RETURNFLAG");
		L_LINESTATUSNdx = findColumn("L_LINESTATUS");
		SUM_QTYNdx = findColumn("SUM_QTY");
		SUM_BASE_PRICENdx = findColumn("SUM_BASE_PRICE");
		SUM_DISC_PRICENdx = findColumn("SUM_DISC_PRICE");
		SUM_CHARGENdx = findColumn("SUM_CHARGE");
		AVG_QTYNdx = findColumn("AVG_QTY");
		AVG_PRICENdx = findColumn("AVG_PRICE");
		AVG_DISCNdx = findColumn("AVG_DISC");
		COUNT_ORDERNdx = findColumn("COUNT_ORDER");
	}

	/**
	 * Performs the same lookups as the first constructor; fetchSize and maxRows go only to the
	 * superclass.
	 */
	public TPCH60Iter1(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		L_RETURNFLAGNdx = findColumn("L_RETURNFLAG");
		L_LINESTATUSNdx = findColumn("L_LINESTATUS");
		SUM_QTYNdx = findColumn("SUM_QTY");
		SUM_BASE_PRICENdx = findColumn("SUM_BASE_PRICE");
		SUM_DISC_PRICENdx = findColumn("SUM_DISC_PRICE");
		SUM_CHARGENdx = findColumn("SUM_CHARGE");
		AVG_QTYNdx = findColumn("AVG_QTY");
		AVG_PRICENdx = findColumn("AVG_PRICE");
		AVG_DISCNdx = findColumn("AVG_DISC");
		COUNT_ORDERNdx = findColumn("COUNT_ORDER");
	}

	/**
	 * Reads the current row, so the iterator must already be positioned on a row before any
	 * accessor is called.
	 */
	public String L_RETURNFLAG() throws SQLException {
		return resultSet.getString(L_RETURNFLAGNdx);
	}

	public String L_LINESTATUS() throws SQLException {
		return resultSet.getString(L_LINESTATUSNdx);
	}

	public int SUM_QTY() throws SQLException {
		return resultSet.getIntNoNull(SUM_QTYNdx);
	}

	public double SUM_BASE_PRICE() throws SQLException {
		return resultSet.getDoubleNoNull(SUM_BASE_PRICENdx);
	}

	public double SUM_DISC_PRICE() throws SQLException {
		return resultSet.getDoubleNoNull(SUM_DISC_PRICENdx);
	}

	public double SUM_CHARGE() throws SQLException {
		return resultSet.getDoubleNoNull(SUM_CHARGENdx);
	}

	public int AVG_QTY() throws SQLException {
		return resultSet.getIntNoNull(AVG_QTYNdx);
	}

	public double AVG_PRICE() throws SQLException {
		return resultSet.getDoubleNoNull(AVG_PRICENdx);
	}

	public double AVG_DISC() throws SQLException {
		return resultSet.getDoubleNoNull(AVG_DISCNdx);
	}

	public int COUNT_ORDER() throws SQLException {
		return resultSet.getIntNoNull(COUNT_ORDERNdx);
	}
}
