/*
 * Named SQLJ iterator reading QUANTILENO, LOWVALUE, HIGHVALUE, FREQUENCY and CARDINALITY from each
 * row by column name. Both constructors store the result set through ResultSetIterImpl first and
 * then cache the column indexes, so the per-row accessors only perform indexed reads.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter37 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int cardinalityIndex;
  private int frequencyIndex;
  private int highValueIndex;
  private int lowValueIndex;
  /**
   * This lookup needs the result set, which super(...) has already stored by the time Java runs
   * field initializers.
   */
  private int quantileNoIndex = findColumn("QUANTILENO");

  public WSAV8CMIter37(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.lowValueIndex = findColumn("LOWVALUE");
    this.highValueIndex = findColumn("HIGHVALUE");
    this.frequencyIndex = findColumn("FREQUENCY");
    this.cardinalityIndex = findColumn("CARDINALITY");
  }
  public WSAV8CMIter37(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.lowValueIndex = findColumn("LOWVALUE");
    this.highValueIndex = findColumn("HIGHVALUE");
    this.frequencyIndex = findColumn("FREQUENCY");
    this.cardinalityIndex = findColumn("CARDINALITY");
  }
  /**
   * QUANTILENO, FREQUENCY and CARDINALITY are read with NoNull getters and throw on SQL NULL.
   * LOWVALUE and HIGHVALUE are Strings and return null.
   */
  public int QUANTILENO() throws SQLException { return this.resultSet.getIntNoNull(this.quantileNoIndex); } 
  public String LOWVALUE() throws SQLException { return this.resultSet.getString(this.lowValueIndex); } 
  public String HIGHVALUE() throws SQLException { return this.resultSet.getString(this.highValueIndex); } 
  public double FREQUENCY() throws SQLException { return this.resultSet.getDoubleNoNull(this.frequencyIndex); }

  public double CARDINALITY() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.cardinalityIndex);
  }
}
