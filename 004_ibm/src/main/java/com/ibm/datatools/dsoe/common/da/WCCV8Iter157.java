/*
 * Exposes the TASKID column of a SQLJ result set one row at a time. Both constructors resolve the
 * column's position by name, so each read is a plain fetch by index.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter157 
   extends sqlj.runtime.ref.ResultSetIterImpl
   implements sqlj.runtime.NamedIterator
{
   private int TASKIDNdx;

   public WCCV8Iter157(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException
   {
      super(resultSet);

      TASKIDNdx = findColumn("TASKID");
   }

   public WCCV8Iter157(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException
   {
      super(resultSet, fetchSize, maxRows);

      TASKIDNdx = findColumn("TASKID");
   }

   public static final boolean holdability = true;

   public int TASKID()
      throws java.sql.SQLException
   {
      // A NULL TASKID surfaces as an SQLException rather than as a silent 0, because the NoNull
      // getter is used.
      return resultSet.getIntNoNull(TASKIDNdx);
   }

}
