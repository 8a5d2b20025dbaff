/*
 * Wraps a result set whose rows carry CARDF, STATSTIME, key-group, frequency and quantile columns,
 * with one typed accessor per column. CARDF's position is found by its field initializer and the
 * other ten in the constructor body, all once per iterator. The accessors then read the current
 * row of the inherited resultSet. Double and int columns use the NoNull getters and throw on NULL,
 * while String and Timestamp columns return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class EPIter1018 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int HIGHVALUENdx;
  private int LOWVALUENdx;
  private int QUANTILENONdx;
  private int KEYSEQNdx;
  private int FREQUENCYFNdx;
  private int COLVALUENdx;
  private int TYPENdx;
  private int NUMKEYSNdx;
  private int KEYGROUPKEYNONdx;
  private int STATSTIMENdx;
  /**
   * Runs after super(...) in either constructor and before its body, so CARDF is resolved first
   * even though it is declared last.
   */
  private int CARDFNdx = findColumn("CARDF");

  public EPIter1018(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    this.NUMKEYSNdx = findColumn("NUMKEYS");
    this.TYPENdx = findColumn("TYPE");
    this.COLVALUENdx = findColumn("COLVALUE");
    this.FREQUENCYFNdx = findColumn("FREQUENCYF");
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.QUANTILENONdx = findColumn("QUANTILENO");
    this.LOWVALUENdx = findColumn("LOWVALUE");
    this.HIGHVALUENdx = findColumn("HIGHVALUE");
  }

  /**
   * Performs the same ten lookups as the first constructor, in the same order, and also forwards
   * fetchSize and maxRows to the superclass.
   */
  public EPIter1018(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    this.NUMKEYSNdx = findColumn("NUMKEYS");
    this.TYPENdx = findColumn("TYPE");
    this.COLVALUENdx = findColumn("COLVALUE");
    this.FREQUENCYFNdx = findColumn("FREQUENCYF");
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.QUANTILENONdx = findColumn("QUANTILENO");
    this.LOWVALUENdx = findColumn("LOWVALUE");
    this.HIGHVALUENdx = findColumn("HIGHVALUE");
  }

  public double CARDF()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.CARDFNdx);
  }

  public Timestamp STATSTIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.STATSTIMENdx);
  }

  /**
   * KEYGROUPKEYNO is read as a String, not an int, so it is returned as the row's text or null.
   */
  public String KEYGROUPKEYNO()
    throws SQLException
  {
    return this.resultSet.getString(this.KEYGROUPKEYNONdx);
  }

  public int NUMKEYS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.NUMKEYSNdx);
  }

  public String TYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.TYPENdx);
  }

  public String COLVALUE()
    throws SQLException
  {
    return this.resultSet.getString(this.COLVALUENdx);
  }

  /**
   * FREQUENCYF is a double read with getDoubleNoNull, so a NULL frequency raises an exception
   * rather than yielding 0.0.
   */
  public double FREQUENCYF()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.FREQUENCYFNdx);
  }

  public int KEYSEQ()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.KEYSEQNdx);
  }

  /**
   * QUANTILENO, like NUMKEYS and KEYSEQ, uses getIntNoNull, while LOWVALUE and HIGHVALUE below are
   * Strings. A NULL bound is therefore passed through as null, but a NULL quantile number throws.
   */
  public int QUANTILENO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.QUANTILENONdx);
  }

  public String LOWVALUE()
    throws SQLException
  {
    return this.resultSet.getString(this.LOWVALUENdx);
  }

  public String HIGHVALUE()
    throws SQLException
  {
    return this.resultSet.getString(this.HIGHVALUENdx);
  }
}
