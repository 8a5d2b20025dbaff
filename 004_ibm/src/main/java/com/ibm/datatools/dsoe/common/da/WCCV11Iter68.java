/*
 * Named SQLJ iterator over rows with two timestamps, BEGINTS and ENDTS, and three strings, STATUS,
 * DETAIL and DESCRIPTION. Each column name is resolved to an index once when the iterator is
 * built, and each accessor then reads the current row by that index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter68 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter68(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// BEGINTSNdx is already set by its initializer when this body runs. These four lookups are
		// repeated in the other constructor; an index left out of either list keeps its default of
		// 0, which is not a valid JDBC column index.
		ENDTSNdx = findColumn("ENDTS");
		STATUSNdx = findColumn("STATUS");
		DETAILNdx = findColumn("DETAIL");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");

	}

	public WCCV11Iter68(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		ENDTSNdx = findColumn("ENDTS");
		STATUSNdx = findColumn("STATUS");
		DETAILNdx = findColumn("DETAIL");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");

	}

	private int BEGINTSNdx = findColumn("BEGINTS");

	public java.sql.Timestamp BEGINTS() throws SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	private int ENDTSNdx;

	/**
	 * Timestamp and String getters here return null when the column is SQL NULL.
	 */
	public java.sql.Timestamp ENDTS() throws SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}

	private int STATUSNdx;

	public String STATUS() throws SQLException {
		return resultSet.getString(STATUSNdx);
	}

	private int DETAILNdx;

	/**
	 * DETAIL is read as a String here, whereas WCCV11Iter64 reads a DETAIL column as a Blob.
	 */
	public String DETAIL() throws SQLException {
		return resultSet.getString(DETAILNdx);
	}

	private int DESCRIPTIONNdx;

	public String DESCRIPTION() throws SQLException {
		return resultSet.getString(DESCRIPTIONNdx);
	}
}
