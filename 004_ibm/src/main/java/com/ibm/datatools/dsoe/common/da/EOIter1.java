/*
 * Maps rows of a SQLJ result set onto named String accessors whose column names match the
 * SYSIBM.SYSQUERY query that comes first in EOSQLs. Both constructors look up each column's
 * position by name once, and each accessor then reads the current row by that stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EOIter1 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator as holdable; EOIter2 and EOIter3 declare the same.
   */
  public static final boolean holdability = true;
  /**
   * Column positions are found by name in the constructor, so the order of columns in the query
   * does not matter.
   */
  private int VERSIONNdx;
  private int PACKAGENdx;
  private int COLLECTIONNdx;
  private int SELECTIVITY_VALIDNdx;
  private int SELECTVTY_OVERRIDENdx;
  private int OPTION_OVERRIDENdx;
  private int ACCESSPATH_HINTNdx;
  
  public EOIter1(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.ACCESSPATH_HINTNdx = findColumn("ACCESSPATH_HINT");
    this.OPTION_OVERRIDENdx = findColumn("OPTION_OVERRIDE");
    this.SELECTVTY_OVERRIDENdx = findColumn("SELECTVTY_OVERRIDE");
    this.SELECTIVITY_VALIDNdx = findColumn("SELECTIVITY_VALID");
    this.COLLECTIONNdx = findColumn("COLLECTION");
    this.PACKAGENdx = findColumn("PACKAGE");
    this.VERSIONNdx = findColumn("VERSION");
  }
  
  /**
   * Performs the same lookups, passing the fetch size and row limit on to the SQLJ base iterator.
   */
  public EOIter1(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.ACCESSPATH_HINTNdx = findColumn("ACCESSPATH_HINT");
    this.OPTION_OVERRIDENdx = findColumn("OPTION_OVERRIDE");
    this.SELECTVTY_OVERRIDENdx = findColumn("SELECTVTY_OVERRIDE");
    this.SELECTIVITY_VALIDNdx = findColumn("SELECTIVITY_VALID");
    this.COLLECTIONNdx = findColumn("COLLECTION");
    this.PACKAGENdx = findColumn("PACKAGE");
    this.VERSIONNdx = findColumn("VERSION");
  }
  
  /**
   * Reads the current row's column, so the iterator must first be moved onto a row with next().
   */
  public String ACCESSPATH_HINT()
    throws SQLException
  {
    return this.resultSet.getString(this.ACCESSPATH_HINTNdx);
  }
  
  public String OPTION_OVERRIDE()
    throws SQLException
  {
    return this.resultSet.getString(this.OPTION_OVERRIDENdx);
  }
  
  public String SELECTVTY_OVERRIDE()
    throws SQLException
  {
    return this.resultSet.getString(this.SELECTVTY_OVERRIDENdx);
  }
  
  public String SELECTIVITY_VALID()
    throws SQLException
  {
    return this.resultSet.getString(this.SELECTIVITY_VALIDNdx);
  }
  
  public String COLLECTION()
    throws SQLException
  {
    return this.resultSet.getString(this.COLLECTIONNdx);
  }
  
  public String PACKAGE()
    throws SQLException
  {
    return this.resultSet.getString(this.PACKAGENdx);
  }
  
  public String VERSION()
    throws SQLException
  {
    return this.resultSet.getString(this.VERSIONNdx);
  }
}
