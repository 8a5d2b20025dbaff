/*
 * Named SQLJ iterator reading NAME as an int and three short columns, POINTSKEWREASONS,
 * RANGESKEWREASONS and CORRELATIONREASONS, from each row. The column indexes are resolved by name
 * when the iterator is built, so the accessors can be called in any order on the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter8 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int correlationReasonsIndex;
  private int rangeSkewReasonsIndex;
  private int pointSkewReasonsIndex;
  /**
   * Runs after super(...) has stored the result set, which findColumn searches.
   */
  private int nameIndex = findColumn("NAME");

  public WSAV8CMIter8(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.pointSkewReasonsIndex = findColumn("POINTSKEWREASONS");
    this.rangeSkewReasonsIndex = findColumn("RANGESKEWREASONS");
    this.correlationReasonsIndex = findColumn("CORRELATIONREASONS");
  }
  public WSAV8CMIter8(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.pointSkewReasonsIndex = findColumn("POINTSKEWREASONS");
    this.rangeSkewReasonsIndex = findColumn("RANGESKEWREASONS");
    this.correlationReasonsIndex = findColumn("CORRELATIONREASONS");
  }
  /**
   * NAME is read as a non-null int. A SQL NULL in this column raises an SQLException instead of
   * returning 0.
   */
  public int NAME() throws SQLException { return this.resultSet.getIntNoNull(this.nameIndex); } 
  /**
   * Each short accessor uses a NoNull getter, so every one of the three columns must be non-NULL
   * on rows that callers read.
   */
  public short POINTSKEWREASONS() throws SQLException { return this.resultSet.getShortNoNull(this.pointSkewReasonsIndex); } 
  public short RANGESKEWREASONS() throws SQLException { return this.resultSet.getShortNoNull(this.rangeSkewReasonsIndex); } 
  public short CORRELATIONREASONS() throws SQLException { return this.resultSet.getShortNoNull(this.correlationReasonsIndex); }

}
