/*
 * Reads rows of a catalog column-distribution result set by column name. Both constructors look up
 * each column's position once with findColumn, and each accessor then reads that position from the
 * current row of the wrapped RTResultSet. The six names match the aliases of the third query in
 * WIASCSQLs, and a result set missing any of them fails during construction. Callers move to each
 * row with the inherited iterator methods before calling the accessors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIASCIter2 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Declares the iterator's cursor holdable, so it is meant to stay open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Column positions are resolved once here, so each accessor avoids a name lookup per row.
	 */
	private int DTBOWNERNdx;
	private int DTBNAMENdx;
	private int DCARDFNdx;
	private int DCOLGROUPCOLNONdx;
	private int DNUMCOLUMNSNdx;
	private int DSTATSTIMENdx;

	public WIASCIter2(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		DTBOWNERNdx = findColumn("DTBOWNER");
		DTBNAMENdx = findColumn("DTBNAME");
		DCARDFNdx = findColumn("DCARDF");
		DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
		DNUMCOLUMNSNdx = findColumn("DNUMCOLUMNS");
		DSTATSTIMENdx = findColumn("DSTATSTIME");
	}

	public WIASCIter2(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		DTBOWNERNdx = findColumn("DTBOWNER");
		DTBNAMENdx = findColumn("DTBNAME");
		DCARDFNdx = findColumn("DCARDF");
		DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
		DNUMCOLUMNSNdx = findColumn("DNUMCOLUMNS");
		DSTATSTIMENdx = findColumn("DSTATSTIME");
	}

	public String DTBOWNER() throws SQLException {
		return resultSet.getString(DTBOWNERNdx);
	}

	public String DTBNAME() throws SQLException {
		return resultSet.getString(DTBNAMENdx);
	}

	public double DCARDF() throws SQLException {
		// DCARDF is a primitive double, so it is read with the no-null getter instead of one that
		// could return null.
		return resultSet.getDoubleNoNull(DCARDFNdx);
	}

	public String DCOLGROUPCOLNO() throws SQLException {
		// Returns the HEX() text of the column group numbers made by the query, not the raw binary
		// value.
		return resultSet.getString(DCOLGROUPCOLNONdx);
	}

	public int DNUMCOLUMNS() throws SQLException {
		return resultSet.getIntNoNull(DNUMCOLUMNSNdx);
	}

	public Timestamp DSTATSTIME() throws SQLException {
		return resultSet.getTimestamp(DSTATSTIMENdx);
	}
}
