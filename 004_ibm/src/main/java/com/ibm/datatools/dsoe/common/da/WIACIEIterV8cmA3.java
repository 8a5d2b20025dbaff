/*
 * Named iterator over one string column, IKEY_COL_NOS, of the current row; its position is looked
 * up by name once when the iterator is built, and the accessor returns the value read through
 * getString.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACIEIterV8cmA3 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    public static final boolean holdability =
       true;

  public WIACIEIterV8cmA3(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException{
    super(resultSet);
  }
  public WIACIEIterV8cmA3(sqlj.runtime.profile.RTResultSet resultSet,int fetchSize,int maxRows) throws java.sql.SQLException{
    super(resultSet,fetchSize,maxRows);
  }

  public String IKEY_COL_NOS() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(IKEY_COL_NOSNdx);
    return __sJT_result;
  }
  private int IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
}
