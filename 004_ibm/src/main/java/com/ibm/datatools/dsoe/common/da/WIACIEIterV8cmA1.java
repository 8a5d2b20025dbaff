/*
 * Named iterator over one integer column, IID, of the current row; its position is resolved by
 * name once, in the field initializer that runs right after the superclass constructor.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACIEIterV8cmA1 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    public static final boolean holdability =
       true;

  public WIACIEIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException{
    super(resultSet);
  }
  public WIACIEIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet,int fetchSize,int maxRows) throws java.sql.SQLException{
    super(resultSet,fetchSize,maxRows);
  }

  public int IID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(IIDNdx);
    return __sJT_result;
  }
  private int IIDNdx = findColumn("IID");
}
