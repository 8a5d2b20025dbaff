/*
 * Exposes the BIND_TIME column of a result set as a named iterator, resolving its position once at
 * construction and reading it per row on demand.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIterV8cmA1 extends ResultSetIterImpl implements NamedIterator{

	public static final boolean holdability = true;
	  private int bindTimeIndex;
	  public WIAWIAIterV8cmA1(RTResultSet resultSet)
	    throws SQLException
	  {
	    super(resultSet);
	    this.bindTimeIndex = 
	      findColumn("BIND_TIME");
	  }
	  public WIAWIAIterV8cmA1(RTResultSet resultSet, int fetchSize, int maxRows)
	    throws SQLException
	  {
	    super(resultSet, fetchSize, maxRows);
	    this.bindTimeIndex = 
	      findColumn("BIND_TIME");
	  }
	  public Timestamp BIND_TIME() throws SQLException
	  {
	    // A Timestamp can carry SQL NULL as a null reference, so a plain getTimestamp is used here
	    // instead of a no-null variant.
	    return this.resultSet.getTimestamp(this.bindTimeIndex);
	  }
	
}
