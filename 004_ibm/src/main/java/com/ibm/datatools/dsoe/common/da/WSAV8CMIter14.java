/*
 * Typed SQLJ named iterator over rows with BEGINTIME, ENDTIME and STATUS columns, where the first
 * two are read as timestamps and the last as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter14 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter14(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    // Each column position is resolved by name once, so the accessors read by index.
    BEGINTIMENdx = findColumn("BEGINTIME");
    ENDTIMENdx = findColumn("ENDTIME");
    STATUSNdx = findColumn("STATUS"); }
  private int BEGINTIMENdx;
  private int ENDTIMENdx;
  private int STATUSNdx;
  public Timestamp BEGINTIME() throws SQLException
  { return resultSet.getTimestamp(BEGINTIMENdx); }
  public Timestamp ENDTIME() throws SQLException
  { return resultSet.getTimestamp(ENDTIMENdx); }
  public String STATUS() throws SQLException
  { return resultSet.getString(STATUSNdx); }
  /**
   * Takes a fetch size and a maximum row count for the base class, then repeats the same three
   * lookups.
   */
  public WSAV8CMIter14(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    BEGINTIMENdx = findColumn("BEGINTIME");
    ENDTIMENdx = findColumn("ENDTIME");
    STATUSNdx = findColumn("STATUS"); }
}
