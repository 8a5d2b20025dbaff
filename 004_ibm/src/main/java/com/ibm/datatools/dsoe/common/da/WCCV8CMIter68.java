/*
 * Exposes five columns of each row through typed accessors: two timestamps, an int status and two
 * strings. Each constructor maps every column name to its position once, and every accessor then
 * reads the current row at that position, so a caller first advances the cursor with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter68 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Declares the cursor holdable, so it stays open across a commit.
   */
  public static final boolean holdability = true;

  private int BEGINTSNdx;

  private int ENDTSNdx;

  private int STATUSNdx;

  private int DETAILNdx;

  private int DESCRIPTIONNdx;

  public WCCV8CMIter68(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
    STATUSNdx = findColumn("STATUS");
    DETAILNdx = findColumn("DETAIL");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
  }

  public WCCV8CMIter68(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
    STATUSNdx = findColumn("STATUS");
    DETAILNdx = findColumn("DETAIL");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
  }

  public Timestamp BEGINTS() throws SQLException
  {
    return resultSet.getTimestamp(BEGINTSNdx);
  }

  public Timestamp ENDTS() throws SQLException
  {
    return resultSet.getTimestamp(ENDTSNdx);
  }

  public int STATUS() throws SQLException
  {
    // getIntNoNull returns a primitive int, so a SQL NULL STATUS raises an SQLException instead of
    // reading as zero.
    return resultSet.getIntNoNull(STATUSNdx);
  }

  public String DETAIL() throws SQLException
  {
    return resultSet.getString(DETAILNdx);
  }

  public String DESCRIPTION() throws SQLException
  {
    return resultSet.getString(DESCRIPTIONNdx);
  }

}
