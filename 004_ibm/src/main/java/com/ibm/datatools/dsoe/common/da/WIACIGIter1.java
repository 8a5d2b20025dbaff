/*
 * Named iterator over one integer column, ID, of the current row; the position is resolved by name
 * once at construction, and the accessor reads it with getIntNoNull because it returns a primitive
 * int.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACIGIter1 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    public static final boolean holdability =
       true;

  public WIACIGIter1(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException{
    super(resultSet);
  }
  public WIACIGIter1(sqlj.runtime.profile.RTResultSet resultSet,int fetchSize,int maxRows) throws java.sql.SQLException{
    super(resultSet,fetchSize,maxRows);
  }

  public int ID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(IDNdx);
    return __sJT_result;
  }
  private int IDNdx = findColumn("ID");
}
