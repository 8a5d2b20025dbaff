/*
 * Iterates a result of four numeric columns, ID, WEIGHT, ORIGINAL_COST and EST_COST_1, all
 * returned as int. Positions are resolved once at construction and reused by every accessor call
 * on each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter6 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter6(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		ID = findColumn("ID");
		WEIGHT = findColumn("WEIGHT");
		ORIGINAL_COST = findColumn("ORIGINAL_COST");
		EST_COST_1 = findColumn("EST_COST_1");
	}
	public WIACICIter6(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		// fetchSize and maxRows go only to the base iterator; the column mapping matches the other
		// constructor's.
		super(resultSet, fetchSize, maxRows);
		ID = findColumn("ID");
		WEIGHT = findColumn("WEIGHT");
		ORIGINAL_COST = findColumn("ORIGINAL_COST");
		EST_COST_1 = findColumn("EST_COST_1");
	}
	
	// ACCESSOR METHODS
	
	public int ID() throws SQLException {
		return resultSet.getIntNoNull(ID);
	}
	
	public int WEIGHT() throws SQLException {
		return resultSet.getIntNoNull(WEIGHT);
	}
	
	/**
	 * Cost values come back as int through getIntNoNull; under SQLJ a NULL raises an SQLException
	 * rather than giving 0.
	 */
	public int ORIGINAL_COST() throws SQLException {
		return resultSet.getIntNoNull(ORIGINAL_COST);
	}
	
	public int EST_COST_1() throws SQLException {
		return resultSet.getIntNoNull(EST_COST_1);
	}
	
	// DATA
	
	private int ID;
	private int WEIGHT;
	private int ORIGINAL_COST;
	private int EST_COST_1;
}
