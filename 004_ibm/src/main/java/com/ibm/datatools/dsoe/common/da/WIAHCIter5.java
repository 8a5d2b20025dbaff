/*
 * Reads rows of a result set that joins table, index and column details, including index size, a
 * delete CPU figure and key column order. Each constructor looks up every expected column by name
 * once and caches its position in an index field. Each accessor then reads that position from the
 * current row, so calls apply to whichever row the iterator is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAHCIter5 extends ResultSetIterImpl implements NamedIterator {
	public String TBCREATOR() throws SQLException {
		return resultSet.getString(TBCREATORNdx);
	}

	private int TBCREATORNdx;

	public String TBNAME() throws SQLException {
		return resultSet.getString(TBNAMENdx);
	}

	private int TBNAMENdx;

	public String CREATOR() throws SQLException {
		return resultSet.getString(CREATORNdx);
	}

	private int CREATORNdx;

	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int NAMENdx;

	/**
	 * Numeric columns go through getIntNoNull instead of getString, so they come back as a
	 * primitive int.
	 */
	public int TABLE_ID() throws SQLException{
		return resultSet.getIntNoNull(TABLE_IDNdx);
	}
	private int TABLE_IDNdx;

	public int INDEX_SIZE() throws SQLException {
		return resultSet.getIntNoNull(INDEX_SIZENdx);
	}

	private int INDEX_SIZENdx;

	public String RECOMM_DEL_CPU() throws SQLException {
		return resultSet.getString(RECOMM_DEL_CPUNdx);
	}

	private int RECOMM_DEL_CPUNdx;

	public String COL_NAME() throws SQLException {
		return resultSet.getString(COL_NAMENdx);
	}

	private int COL_NAMENdx;

	public int INDEX_ID() throws SQLException{
		return resultSet.getIntNoNull(INDEX_IDNdx);
	}

	private int INDEX_IDNdx;

	public int SEQUENCE() throws SQLException{
		return resultSet.getIntNoNull(SEQUENCENdx);
	}

	private int SEQUENCENdx;

	public String ORDER() throws SQLException {
		return resultSet.getString(ORDERNdx);
	}

	private int ORDERNdx;

	/**
	 * Sets the SQLJ holdability option on this iterator to true.
	 */
	public static final boolean holdability = true;

	/**
	 * Runs all eleven findColumn lookups before any accessor can be used, so every accessor
	 * depends on these lookups having succeeded.
	 */
	public WIAHCIter5(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		TBCREATORNdx = findColumn("TBCREATOR");
		TBNAMENdx = findColumn("TBNAME");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		TABLE_IDNdx = findColumn("TABLE_ID");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
		RECOMM_DEL_CPUNdx = findColumn("RECOMM_DEL_CPU");
		COL_NAMENdx = findColumn("COL_NAME");;
		INDEX_IDNdx = findColumn("INDEX_ID");
		SEQUENCENdx = findColumn("SEQUENCE");
		ORDERNdx = findColumn("ORDER");
	}

	/**
	 * Resolves the same columns as the other constructor, and also hands the fetch size and row
	 * limit to the superclass.
	 */
	public WIAHCIter5(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		TBCREATORNdx = findColumn("TBCREATOR");
		TBNAMENdx = findColumn("TBNAME");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		TABLE_IDNdx = findColumn("TABLE_ID");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
		RECOMM_DEL_CPUNdx = findColumn("RECOMM_DEL_CPU");
		COL_NAMENdx = findColumn("COL_NAME");;
		INDEX_IDNdx = findColumn("INDEX_ID");
		SEQUENCENdx = findColumn("SEQUENCE");
		ORDERNdx = findColumn("ORDER");
	}
}
