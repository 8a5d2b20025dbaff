/*
 * Wraps a result set of the integer columns TID, TQBLOCKNO and TTABNO as a named iterator. Both
 * constructors look up each column's position by name once, and the accessors then read that
 * position from whichever row the inherited cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIterV8cmA0 extends ResultSetIterImpl implements NamedIterator{

	public static final boolean holdability = true;
	  private int ttabnoIndex;
	  private int tqblocknoIndex;
	  private int tidIndex;
	  public WIAWIAIterV8cmA0(RTResultSet resultSet)
	    throws SQLException
	  {
	    super(resultSet);
	    this.tidIndex = 
	      findColumn("TID");
	    this.tqblocknoIndex = 
	      findColumn("TQBLOCKNO");
	    this.ttabnoIndex = 
	      findColumn("TTABNO");
	  }
	  public WIAWIAIterV8cmA0(RTResultSet resultSet, int fetchSize, int maxRows)
	    throws SQLException
	  {
	    super(resultSet, fetchSize, maxRows);
	    this.tidIndex = 
	      findColumn("TID");
	    this.tqblocknoIndex = 
	      findColumn("TQBLOCKNO");
	    this.ttabnoIndex = 
	      findColumn("TTABNO");
	  }
	  public int TID() throws SQLException
	  {
	    // A primitive int cannot hold null, so this read goes through getIntNoNull rather than a
	    // nullable getter; the other two accessors take the same path.
	    return this.resultSet.getIntNoNull(this.tidIndex);
	  }
	  public int TQBLOCKNO() throws SQLException
	  {
	    return this.resultSet.getIntNoNull(this.tqblocknoIndex);
	  }
	  public int TTABNO() throws SQLException
	  {
	    return this.resultSet.getIntNoNull(this.ttabnoIndex);
	  }
	
}
