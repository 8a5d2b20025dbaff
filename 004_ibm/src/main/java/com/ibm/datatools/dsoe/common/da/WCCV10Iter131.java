/*
 * Wraps a result set as an SQLJ named iterator over the columns PROFILEID, WLID, CONDITION and
 * VALUE. Either constructor maps each name to its column position once, so the accessors only
 * index into the current row, which next() must have reached first.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter131 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int PROFILEIDNdx,WLIDNdx,CONDITIONNdx,VALUENdx;
  public WCCV10Iter131(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    PROFILEIDNdx = findColumn("PROFILEID");
    WLIDNdx = findColumn("WLID");
    CONDITIONNdx = findColumn("CONDITION");
    VALUENdx = findColumn("VALUE");
  }

  public WCCV10Iter131(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    PROFILEIDNdx = findColumn("PROFILEID");
    WLIDNdx = findColumn("WLID");
    CONDITIONNdx = findColumn("CONDITION");
    VALUENdx = findColumn("VALUE");
  }

  public int PROFILEID() throws java.sql.SQLException
  {
    // Unlike the two String accessors, a SQL NULL here raises an SQLException from getIntNoNull
    // rather than yielding 0.
    return resultSet.getIntNoNull(PROFILEIDNdx);
  }
  public int WLID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(WLIDNdx);
  }
  public String CONDITION() throws java.sql.SQLException
  {
    return resultSet.getString(CONDITIONNdx);
  }
  public String VALUE() throws java.sql.SQLException
  {
    return resultSet.getString(VALUENdx);
  }
}
