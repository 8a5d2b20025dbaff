/*
 * Named iterator over rows with BATCH_ID, BEGINTS, ENDTS, STATUS, DETAIL and DESCRIPTION. Both
 * constructors map each column name to its position before any row is read, and the getters use
 * those positions on the current row. BATCH_ID is the only column read as a non-null int; the
 * others come back as timestamps or strings, which are null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1014 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int BATCH_IDNdx;

	private int BEGINTSNdx;

	private int ENDTSNdx;

	private int STATUSNdx;

	private int DETAILNdx;

	private int DESCRIPTIONNdx;

	public WCCIterCommon1014(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Lookups go by name, so their order need not match the field order or the select list;
		// resolving BATCH_ID last changes nothing.
		BEGINTSNdx = findColumn("BEGINTS");
		ENDTSNdx = findColumn("ENDTS");
		STATUSNdx = findColumn("STATUS");
		DETAILNdx = findColumn("DETAIL");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");
		BATCH_IDNdx = findColumn("BATCH_ID");
	}

	public WCCIterCommon1014(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		BEGINTSNdx = findColumn("BEGINTS");
		ENDTSNdx = findColumn("ENDTS");
		STATUSNdx = findColumn("STATUS");
		DETAILNdx = findColumn("DETAIL");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");
		BATCH_IDNdx = findColumn("BATCH_ID");
	}

	public java.sql.Timestamp BEGINTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	public java.sql.Timestamp ENDTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}

	public String STATUS() throws java.sql.SQLException {
		return resultSet.getString(STATUSNdx);
	}

	public String DETAIL() throws java.sql.SQLException {
		return resultSet.getString(DETAILNdx);
	}

	public String DESCRIPTION() throws java.sql.SQLException {
		return resultSet.getString(DESCRIPTIONNdx);
	}

	public int BATCH_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(BATCH_IDNdx);
	}
}
