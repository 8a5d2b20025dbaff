/*
 * Wraps a SQLJ result set as a named iterator whose accessors read the current row's columns by
 * label. Each constructor hands the result set to the superclass first, then calls findColumn once
 * per label and caches the position in an index field. Every accessor then reads that cached
 * position from the same result set, so column lookup happens only once per iterator and not on
 * every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter902 extends ResultSetIterImpl implements NamedIterator
{
	public static final boolean holdability = true;
	private int DTBOWNERNdx;
	private int DTBNAMENdx;
	private int DCARDFNdx;
	private int DCOLGROUPCOLNONdx;
	private int DNUMCOLUMNSNdx;
	private int DSTATSTIMENdx;

	public IAIter902(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);

		// The lookups must follow the super call, because findColumn works against the result set
		// that the superclass now holds.
		this.DTBOWNERNdx = findColumn("DTBOWNER");
		this.DTBNAMENdx = findColumn("DTBNAME");
		this.DCARDFNdx = findColumn("DCARDF");
		this.DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
		this.DNUMCOLUMNSNdx = findColumn("DNUMCOLUMNS");
		this.DSTATSTIMENdx = findColumn("DSTATSTIME");
	}

	public IAIter902(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		// Same lookups as the single-argument constructor, but fetchSize and maxRows are passed on
		// to the superclass first.
		super(resultSet, fetchSize, maxRows);

		this.DTBOWNERNdx = findColumn("DTBOWNER");
		this.DTBNAMENdx = findColumn("DTBNAME");
		this.DCARDFNdx = findColumn("DCARDF");
		this.DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
		this.DNUMCOLUMNSNdx = findColumn("DNUMCOLUMNS");
		this.DSTATSTIMENdx = findColumn("DSTATSTIME");
	}

	public String DTBOWNER()
			throws SQLException
	{
		return this.resultSet.getString(this.DTBOWNERNdx);
	}

	public String DTBNAME()
			throws SQLException
	{
		return this.resultSet.getString(this.DTBNAMENdx);
	}

	public double DCARDF()
			throws SQLException
	{
		// Returns a primitive double, unlike the String and Timestamp accessors, so it can never
		// hand back null for this column.
		return this.resultSet.getDoubleNoNull(this.DCARDFNdx);
	}

	public String DCOLGROUPCOLNO()
			throws SQLException
	{
		return this.resultSet.getString(this.DCOLGROUPCOLNONdx);
	}

	public int DNUMCOLUMNS()
			throws SQLException
	{
		// Like DCARDF, the result is a primitive int, so no null can come back from it.
		return this.resultSet.getIntNoNull(this.DNUMCOLUMNSNdx);
	}

	public Timestamp DSTATSTIME()
			throws SQLException
	{
		return this.resultSet.getTimestamp(this.DSTATSTIMENdx);
	}
}
