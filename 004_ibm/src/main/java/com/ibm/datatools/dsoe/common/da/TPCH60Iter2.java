/*
 * Named SQLJ iterator over rows combining supplier, nation and part columns: account balance,
 * supplier name, nation name, part key, manufacturer, address, phone and comment. All eight column
 * positions are resolved by name while the iterator is being built, and each accessor reads its
 * column from the current row through the cached position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter2 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Set by the field initializer, which Java runs after the superclass constructor and before
	 * the constructor body that resolves the remaining seven.
	 */
	private int sAcctbalIndex = findColumn("S_ACCTBAL");
	private int sNameIndex;
	private int nNameIndex;
	private int pPartkeyIndex;
	private int pMfgrIndex;
	private int sAddressIndex;
	private int sPhoneIndex;
	private int sCommentIndex;
	
	/**
	 * Primitive result, so SQL NULL cannot be returned through it; the NoNull getter is used,
	 * likewise for P_PARTKEY.
	 */
	public double S_ACCTBAL() throws SQLException {
		return resultSet.getDoubleNoNull(this.sAcctbalIndex);
	}
	public String S_NAME() throws SQLException {
		return resultSet.getString(this.sNameIndex);
	}
	public String N_NAME() throws SQLException {
		return resultSet.getString(this.nNameIndex);
	}
	public int P_PARTKEY() throws SQLException {
		return resultSet.getIntNoNull(this.pPartkeyIndex);
	}
	public String P_MFGR() throws SQLException {
		return resultSet.getString(this.pMfgrIndex);
	}
	public String S_ADDRESS() throws SQLException {
		return resultSet.getString(this.sAddressIndex);
	}
	public String S_PHONE() throws SQLException {
		return resultSet.getString(this.sPhoneIndex);
	}
	public String S_COMMENT() throws SQLException {
		return resultSet.getString(this.sCommentIndex);
	}
	public TPCH60Iter2(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.sNameIndex = findColumn("S_NAME");
		this.nNameIndex = findColumn("N_NAME");
		this.pPartkeyIndex = findColumn("P_PARTKEY");
		this.pMfgrIndex = findColumn("P_MFGR");
		this.sAddressIndex = findColumn("S_ADDRESS");
		this.sPhoneIndex = findColumn("S_PHONE");
		this.sCommentIndex = findColumn("S_COMMENT");
	}
	/**
	 * Duplicates the seven lookups; fetch size and row limit are only forwarded.
	 */
	public TPCH60Iter2(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.sNameIndex = findColumn("S_NAME");
		this.nNameIndex = findColumn("N_NAME");
		this.pPartkeyIndex = findColumn("P_PARTKEY");
		this.pMfgrIndex = findColumn("P_MFGR");
		this.sAddressIndex = findColumn("S_ADDRESS");
		this.sPhoneIndex = findColumn("S_PHONE");
		this.sCommentIndex = findColumn("S_COMMENT");
	}
	public static final boolean holdability = true;
}
