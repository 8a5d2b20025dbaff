/*
 * Named SQLJ iterator over rows of QUANTILENO, LOWVALUE, HIGHVALUE, FREQUENCY and CARDINALITY. The
 * two constructors differ only in forwarding fetchSize and maxRows to ResultSetIterImpl, and both
 * resolve the same four names. QUANTILENO is resolved by its field initializer, which Java runs
 * between super(...) and the constructor body. Accessors read from the row the iterator is
 * currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter35 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int cardinalityIndex;
  private int frequencyIndex;
  private int highValueIndex;
  private int lowValueIndex;
  private int quantileNoIndex = findColumn("QUANTILENO");

  public WSAV8CMIter35(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.lowValueIndex = findColumn("LOWVALUE");
    this.highValueIndex = findColumn("HIGHVALUE");
    this.frequencyIndex = findColumn("FREQUENCY");
    this.cardinalityIndex = findColumn("CARDINALITY");
  }
  public WSAV8CMIter35(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.lowValueIndex = findColumn("LOWVALUE");
    this.highValueIndex = findColumn("HIGHVALUE");
    this.frequencyIndex = findColumn("FREQUENCY");
    this.cardinalityIndex = findColumn("CARDINALITY");
  }
  /**
   * The numeric accessors use NoNull getters, so a NULL in QUANTILENO, FREQUENCY or CARDINALITY
   * surfaces as an SQLException. The two String bounds return null instead.
   */
  public int QUANTILENO() throws SQLException { return this.resultSet.getIntNoNull(this.quantileNoIndex); } 
  public String LOWVALUE() throws SQLException { return this.resultSet.getString(this.lowValueIndex); } 
  public String HIGHVALUE() throws SQLException { return this.resultSet.getString(this.highValueIndex); } 
  public double FREQUENCY() throws SQLException { return this.resultSet.getDoubleNoNull(this.frequencyIndex); } 
  public double CARDINALITY() throws SQLException { return this.resultSet.getDoubleNoNull(this.cardinalityIndex); }

}
