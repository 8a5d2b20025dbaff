/*
 * Exposes one integer column, INSTID, per row through an SQLJ named iterator; its position is
 * found by name in the constructor, and a SQL NULL INSTID throws instead of reading as 0.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter134 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int INSTIDNdx;
  public WCCV10Iter134(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
  }

  public WCCV10Iter134(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
  }

  public int INSTID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }
}
