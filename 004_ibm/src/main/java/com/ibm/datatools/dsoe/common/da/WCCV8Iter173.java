/*
 * Lets callers step through a query's rows and read INSTID as an int; the column is found by name
 * once when the iterator is built, and a NULL value raises an SQLException instead of reading as
 * 0.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter173 extends
		sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;
  private int instIdIndex;
 public WCCV8Iter173(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
  super(resultSet);
   instIdIndex = findColumn("INSTID");
 }
 public WCCV8Iter173(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
  super(resultSet,fetchSize,maxRows);
   instIdIndex = findColumn("INSTID");
 }
 public int INSTID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(instIdIndex);
 }
}
