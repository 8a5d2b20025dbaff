/*
 * Steps through rows holding PERMANENT_INSTID and SNAPSHOT_INSTID integers, with the same layout
 * as WCCV10Iter144. Positions come from findColumn in the constructor; the three-argument form
 * also hands fetchSize and maxRows to the superclass first.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter145 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int PERMANENT_INSTIDNdx,SNAPSHOT_INSTIDNdx;
  public WCCV10Iter145(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    PERMANENT_INSTIDNdx = findColumn("PERMANENT_INSTID");
    SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
  }

  public WCCV10Iter145(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    PERMANENT_INSTIDNdx = findColumn("PERMANENT_INSTID");
    SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
  }

  public int PERMANENT_INSTID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(PERMANENT_INSTIDNdx);
  }
  public int SNAPSHOT_INSTID() throws java.sql.SQLException
  {
    // Both accessors throw an SQLException if the stored value is SQL NULL.
    return resultSet.getIntNoNull(SNAPSHOT_INSTIDNdx);
  }
}
