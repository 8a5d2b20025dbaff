/*
 * Named iterator over a five-column result set: CARDF, STATSTIME, COLGROUPCOLNO, NAME and
 * NUMCOLUMNS. The constructors pass the result set to the base iterator and resolve each column's
 * position once. The accessors then read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/*
 * Class for SQLJ iterator definition EPIter95
 */

@SuppressWarnings({ "unused", "rawtypes" })
class EPIter95 extends ResultSetIterImpl implements NamedIterator
{
	// Class-level holdability flag, true so that the cursor is declared to stay open across
	// commits.
	public static final boolean holdability = true;

	// Default constructor
	public EPIter95(RTResultSet rs) throws SQLException 
	{
		super(rs);
		cardfIndex = findColumn("CARDF");
		statstimeIndex = findColumn("STATSTIME");
		colgroupcolnoIndex = findColumn("COLGROUPCOLNO");
		nameIndex = findColumn("NAME");
		numcolumnsIndex = findColumn("NUMCOLUMNS");
	}

	// Constructor permitting iterator options
	public EPIter95(RTResultSet rs, int fetchSize, int maxRows) throws SQLException
	{
		super(rs, fetchSize, maxRows);
		cardfIndex = findColumn("CARDF");
		statstimeIndex = findColumn("STATSTIME");
		colgroupcolnoIndex = findColumn("COLGROUPCOLNO");
		nameIndex = findColumn("NAME");
		numcolumnsIndex = findColumn("NUMCOLUMNS");
	}

	// Column Accessor methods
	public double CARDF() throws SQLException
	{
		// CARDF comes back as a primitive double through the NoNull getter, so a NULL value raises
		// an SQLException instead of yielding 0.0.
		return		resultSet.getDoubleNoNull(cardfIndex)	;
	}

	public Timestamp STATSTIME() throws SQLException
	{
		// STATSTIME, COLGROUPCOLNO and NAME return objects and may be null.
		return		resultSet.getTimestamp(statstimeIndex)	;
	}

	public String COLGROUPCOLNO() throws SQLException
	{
		return		resultSet.getString(colgroupcolnoIndex)	;
	}

	public String NAME() throws SQLException
	{
		return		resultSet.getString(nameIndex)	;
	}

	public int NUMCOLUMNS() throws SQLException
	{
		return		resultSet.getIntNoNull(numcolumnsIndex)	;
	}

	// Private data members
	private int cardfIndex;
	private int statstimeIndex;
	private int colgroupcolnoIndex;
	private int nameIndex;
	private int numcolumnsIndex;
}
