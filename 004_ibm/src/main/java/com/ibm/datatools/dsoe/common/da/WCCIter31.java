/*
 * Named iterator over rows of seventeen columns: seven integers, nine strings and one timestamp.
 * Both constructors resolve every column position by name, once, into the matching field. The
 * query may therefore list the columns in any order but must supply all of them, or findColumn
 * throws and no iterator is built. Accessors read the current row by cached index, so next() must
 * have returned true first. The integer accessors throw on SQL NULL, while the string and
 * timestamp accessors return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter31 extends ResultSetIterImpl
  implements NamedIterator
{
  // Holds one cached 1-based column index per accessor; the constructors set these and nothing
  // changes them afterwards.
  private int SRCWLIDNdx;
  private int LOCATIONNdx;
  private int VALUENdx;
  private int OPERATORNdx;
  private int CONDITIONNdx;
  private int QUERY_COUNTNdx;
  private int SRC_DESCRIPTIONNdx;
  private int LASTUPDATETSNdx;
  private int TYPENdx;
  private int SRC_NAMENdx;
  private int SRCIDNdx;
  private int ANALYZE_COUNTNdx;
  private int STATUSNdx;
  private int OWNERNdx;
  private int WL_DESCRIPTIONNdx;
  private int WL_NAMENdx;
  private int WLIDNdx;

  public WCCIter31(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.WLIDNdx = findColumn("WLID");
    this.WL_NAMENdx = findColumn("WL_NAME");
    this.WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.STATUSNdx = findColumn("STATUS");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.SRCIDNdx = findColumn("SRCID");
    this.SRC_NAMENdx = findColumn("SRC_NAME");
    this.TYPENdx = findColumn("TYPE");
    this.LASTUPDATETSNdx = findColumn("LASTUPDATETS");
    this.SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
    this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
    this.CONDITIONNdx = findColumn("CONDITION");
    this.OPERATORNdx = findColumn("OPERATOR");
    this.VALUENdx = findColumn("VALUE");
    this.LOCATIONNdx = findColumn("LOCATION");
    this.SRCWLIDNdx = findColumn("SRCWLID");
  }

  // Passes fetchSize and maxRows to the superclass first, then repeats the same seventeen lookups
  // as the single-argument constructor, so a change to the column list has to be made in both.
  public WCCIter31(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.WLIDNdx = findColumn("WLID");
    this.WL_NAMENdx = findColumn("WL_NAME");
    this.WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.STATUSNdx = findColumn("STATUS");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.SRCIDNdx = findColumn("SRCID");
    this.SRC_NAMENdx = findColumn("SRC_NAME");
    this.TYPENdx = findColumn("TYPE");
    this.LASTUPDATETSNdx = findColumn("LASTUPDATETS");
    this.SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
    this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
    this.CONDITIONNdx = findColumn("CONDITION");
    this.OPERATORNdx = findColumn("OPERATOR");
    this.VALUENdx = findColumn("VALUE");
    this.LOCATIONNdx = findColumn("LOCATION");
    this.SRCWLIDNdx = findColumn("SRCWLID");
  }

  public int WLID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.WLIDNdx);
  }

  public String WL_NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.WL_NAMENdx);
  }

  public String WL_DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.WL_DESCRIPTIONNdx);
  }

  public String OWNER()
    throws SQLException
  {
    return this.resultSet.getString(this.OWNERNdx);
  }

  public int STATUS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STATUSNdx);
  }

  public int ANALYZE_COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ANALYZE_COUNTNdx);
  }

  public int SRCID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SRCIDNdx);
  }

  public String SRC_NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.SRC_NAMENdx);
  }

  // Reads TYPE as an int, unlike the string TYPE column in WCCIter18, so the two iterators are not
  // interchangeable.
  public int TYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }

  public Timestamp LASTUPDATETS()
    throws SQLException
  {
    // The only timestamp column; returns null when the stored value is SQL NULL.
    return this.resultSet.getTimestamp(this.LASTUPDATETSNdx);
  }

  public String SRC_DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.SRC_DESCRIPTIONNdx);
  }

  public int QUERY_COUNT()
    throws SQLException
  {
    // Like the other int accessors, throws on SQL NULL rather than returning 0.
    return this.resultSet.getIntNoNull(this.QUERY_COUNTNdx);
  }

  public String CONDITION()
    throws SQLException
  {
    return this.resultSet.getString(this.CONDITIONNdx);
  }

  public String OPERATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.OPERATORNdx);
  }

  public String VALUE()
    throws SQLException
  {
    return this.resultSet.getString(this.VALUENdx);
  }

  public String LOCATION()
    throws SQLException
  {
    return this.resultSet.getString(this.LOCATIONNdx);
  }

  public int SRCWLID()
    throws SQLException
  {
    // SRCWLID is read through its own cached index, separate from WLID, so the two values in a row
    // are independent columns.
    return this.resultSet.getIntNoNull(this.SRCWLIDNdx);
  }

  // Marks the iterator's cursor as holdable, so it is not closed when the transaction commits.
  public static final boolean holdability = true;
}
