/*
 * Exposes STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, QUALIFIER, BIND_DYNRL, CURSQLID and LENGTH from
 * each row of a SQLJ result set through getters of the same names. Column positions are cached in
 * int fields during construction. STMT_ID's position is found by its field initializer, which Java
 * runs after super() returns and before either constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter2 extends ResultSetIterImpl implements
		NamedIterator {
	/**
	 * Tells the SQLJ runtime that the cursor is holdable, so it stays open across commits.
	 */
	public static final boolean holdability = true;

	private int cachedTSIndex;

	private int explainTSIndex;

	private int hashKeyIndex;

	private int qualifierIndex;

	private int bindDynrlIndex;

	private int curSQLIDIndex;

	private int lengthIndex;

	public WCCV11Iter2(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		cachedTSIndex = findColumn("CACHED_TS");
		explainTSIndex = findColumn("EXPLAIN_TS");
		hashKeyIndex = findColumn("HASHKEY");
		qualifierIndex = findColumn("QUALIFIER");
		bindDynrlIndex = findColumn("BIND_DYNRL");
		curSQLIDIndex = findColumn("CURSQLID");
		lengthIndex = findColumn("LENGTH");
	}

	public WCCV11Iter2(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// Passes the fetch size and row cap to the superclass, then makes the same seven lookups,
		// so both constructors must list the same columns.
		super(resultSet, fetchSize, maxRows);
		cachedTSIndex = findColumn("CACHED_TS");
		explainTSIndex = findColumn("EXPLAIN_TS");
		hashKeyIndex = findColumn("HASHKEY");
		qualifierIndex = findColumn("QUALIFIER");
		bindDynrlIndex = findColumn("BIND_DYNRL");
		curSQLIDIndex = findColumn("CURSQLID");
		lengthIndex = findColumn("LENGTH");
	}

	private int stmtIDIndex = findColumn("STMT_ID");

	public int STMT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtIDIndex);
	}

	/**
	 * The timestamp and string getters return null for SQL NULL, while the int getters use the
	 * NoNull variants, which throw SQLException instead.
	 */
	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(cachedTSIndex);
	}

	public java.sql.Timestamp EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(explainTSIndex);
	}

	public int HASHKEY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(hashKeyIndex);
	}

	public String QUALIFIER() throws java.sql.SQLException {
		return resultSet.getString(qualifierIndex);
	}

	public String BIND_DYNRL() throws java.sql.SQLException {
		return resultSet.getString(bindDynrlIndex);
	}

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(curSQLIDIndex);
	}

	public int LENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(lengthIndex);
	}
}
