/*
 * Reads rows carrying KEYSEQ, COLNO and the other columns through STATS_FORMAT from a result set,
 * with one typed accessor for each. Positions are looked up by name once: KEYSEQ in its field
 * initializer and the rest in the constructor body. After that, every accessor reads the current
 * row of the inherited resultSet. The caller advances with next() and reads only while positioned
 * on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class EPIter1017 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * Fields are declared in the reverse of the order the constructors fill them, which has no
   * effect. Only the lookup sequence matters, and it runs KEYSEQ first, then COLNO through
   * STATS_FORMAT as listed in the constructor.
   */
  private int STATS_FORMATNdx;
  private int LOW2KEYNdx;
  private int HIGH2KEYNdx;
  private int CARDFNdx;
  private int STATSTIMENdx;
  private int DERIVED_FROMNdx;
  private int SUBTYPENdx;
  private int CCSIDNdx;
  private int NULLSNdx;
  private int SCALENdx;
  private int LENGTH2Ndx;
  private int LENGTHNdx;
  private int TYPENAMENdx;
  private int ORDERINGNdx;
  private int COLNONdx;
  /**
   * The only index set at its declaration; it runs after super(...) returns and before the body of
   * either constructor.
   */
  private int KEYSEQNdx = findColumn("KEYSEQ");

  /**
   * Resolves the other fifteen column names against the result set passed in, in the order listed.
   * The second constructor repeats the same list and must be kept in step with this one.
   */
  public EPIter1017(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.COLNONdx = findColumn("COLNO");
    this.ORDERINGNdx = findColumn("ORDERING");
    this.TYPENAMENdx = findColumn("TYPENAME");
    this.LENGTHNdx = findColumn("LENGTH");
    this.LENGTH2Ndx = findColumn("LENGTH2");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
    this.SUBTYPENdx = findColumn("SUBTYPE");
    this.DERIVED_FROMNdx = findColumn("DERIVED_FROM");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CARDFNdx = findColumn("CARDF");
    this.HIGH2KEYNdx = findColumn("HIGH2KEY");
    this.LOW2KEYNdx = findColumn("LOW2KEY");
    this.STATS_FORMATNdx = findColumn("STATS_FORMAT");
  }

  public EPIter1017(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.COLNONdx = findColumn("COLNO");
    this.ORDERINGNdx = findColumn("ORDERING");
    this.TYPENAMENdx = findColumn("TYPENAME");
    this.LENGTHNdx = findColumn("LENGTH");
    this.LENGTH2Ndx = findColumn("LENGTH2");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
    this.SUBTYPENdx = findColumn("SUBTYPE");
    this.DERIVED_FROMNdx = findColumn("DERIVED_FROM");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CARDFNdx = findColumn("CARDF");
    this.HIGH2KEYNdx = findColumn("HIGH2KEY");
    this.LOW2KEYNdx = findColumn("LOW2KEY");
    this.STATS_FORMATNdx = findColumn("STATS_FORMAT");
  }

  /**
   * KEYSEQ, COLNO, LENGTH, LENGTH2, SCALE and CCSID are read with getIntNoNull, so each throws on
   * SQL NULL instead of returning 0. If a row can lack them, the query must supply a value.
   */
  public int KEYSEQ()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.KEYSEQNdx);
  }

  public int COLNO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.COLNONdx);
  }

  public String ORDERING()
    throws SQLException
  {
    return this.resultSet.getString(this.ORDERINGNdx);
  }

  public String TYPENAME()
    throws SQLException
  {
    return this.resultSet.getString(this.TYPENAMENdx);
  }

  public int LENGTH()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.LENGTHNdx);
  }

  public int LENGTH2()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.LENGTH2Ndx);
  }

  public int SCALE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SCALENdx);
  }

  /**
   * NULLS is a String column here and is read with getString, so its value is whatever text the
   * row holds, or null.
   */
  public String NULLS()
    throws SQLException
  {
    return this.resultSet.getString(this.NULLSNdx);
  }

  public int CCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.CCSIDNdx);
  }

  public String SUBTYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.SUBTYPENdx);
  }

  public String DERIVED_FROM()
    throws SQLException
  {
    return this.resultSet.getString(this.DERIVED_FROMNdx);
  }

  /**
   * STATSTIME is returned as a Timestamp and is null when the column is NULL, unlike CARDF below,
   * whose getDoubleNoNull throws on NULL.
   */
  public Timestamp STATSTIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.STATSTIMENdx);
  }

  public double CARDF()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.CARDFNdx);
  }

  /**
   * HIGH2KEY and LOW2KEY come back through getString as text, so no numeric conversion happens
   * here; any comparison of them is left to the caller.
   */
  public String HIGH2KEY()
    throws SQLException
  {
    return this.resultSet.getString(this.HIGH2KEYNdx);
  }

  public String LOW2KEY()
    throws SQLException
  {
    return this.resultSet.getString(this.LOW2KEYNdx);
  }

  public String STATS_FORMAT()
    throws SQLException
  {
    return this.resultSet.getString(this.STATS_FORMATNdx);
  }
}
