/*
 * A three-column row reader: both constructors resolve HAS_PRED, HASHKEY and TYPE to positions
 * once, and the getters read the current row by those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("deprecation")
class WCCV9Iter65 extends ResultSetIterImpl implements NamedIterator {

	public WCCV9Iter65(sqlj.runtime.profile.RTResultSet rtRS)
			throws java.sql.SQLException {
		super(rtRS);
		// Lookup order has no effect, since each field keeps its own resolved position; both
		// constructors must list all three.
		hasPredIndex = findColumn("HAS_PRED");
		hashkeyIndex = findColumn("HASHKEY");
		typeIndex = findColumn("TYPE");
	}

	public WCCV9Iter65(sqlj.runtime.profile.RTResultSet rtRS, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(rtRS, fetchSize, maxRows);
		hasPredIndex = findColumn("HAS_PRED");
		hashkeyIndex = findColumn("HASHKEY");
		typeIndex = findColumn("TYPE");
	}

	private int hashkeyIndex;

	private int hasPredIndex;

	private int typeIndex;

	/**
	 * Returned as text, so a NULL flag gives null rather than a default.
	 */
	public String HAS_PRED() throws java.sql.SQLException {
		return resultSet.getString(hasPredIndex);
	}

	/**
	 * The only primitive getter here; it uses the NoNull read, so a NULL key cannot be returned as
	 * a number.
	 */
	public int HASHKEY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(hashkeyIndex);
	}

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(typeIndex);
	}

	public static final boolean holdability = true;
}
