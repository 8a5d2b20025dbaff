/*
 * Reads one String LITERALS column per row through a named SQLJ iterator, with the column position
 * looked up by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter24 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter24(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    LITERALSNdx = findColumn("LITERALS");
  }

  public WCCV10Iter24(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    LITERALSNdx = findColumn("LITERALS");
  }

  public String LITERALS() throws java.sql.SQLException
  {
    // Returns null when LITERALS is SQL NULL.
    return resultSet.getString(LITERALSNdx);
  }
  private int LITERALSNdx;
  public static final boolean holdability = true;
}
