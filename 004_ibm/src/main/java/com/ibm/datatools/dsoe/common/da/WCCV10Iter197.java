/*
 * Reads INSTID and LAST_EXPLAIN_TS from each row through a named SQLJ iterator; both constructors
 * resolve each column's position by name once, and the accessors read the current row at that
 * cached position.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter197 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter197(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }

  public WCCV10Iter197(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }

  public int INSTID() throws java.sql.SQLException
  {
    // Throws rather than returning 0 when INSTID is SQL NULL, since an int cannot hold null.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  public static final boolean holdability = true;
}
