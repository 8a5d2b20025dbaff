package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter175 extends
		sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;
  private int explainStatusIndex;
 public WCCV8Iter175(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
  super(resultSet);
   explainStatusIndex = findColumn("EXPLAIN_STATUS");
 }
 public WCCV8Iter175(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
  super(resultSet,fetchSize,maxRows);
   explainStatusIndex = findColumn("EXPLAIN_STATUS");
 }
 public int EXPLAIN_STATUS() throws java.sql.SQLException {
  // A NULL status raises an SQLException rather than reading as 0.
  return resultSet.getIntNoNull(explainStatusIndex);
 }
}
