/*
 * Wraps a SQLJ result set that has one SIZE column. Each constructor looks up that column's
 * position by name once, and every row read then uses the stored position.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter155 
   extends sqlj.runtime.ref.ResultSetIterImpl
   implements sqlj.runtime.NamedIterator
{
   private int SIZENdx;

   public WCCV8Iter155(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException
   {
      super(resultSet);

      SIZENdx = findColumn("SIZE");
   }

   public WCCV8Iter155(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException
   {
      super(resultSet, fetchSize, maxRows);

      SIZENdx = findColumn("SIZE");
   }

   public static final boolean holdability = true;

   public int SIZE()
      throws java.sql.SQLException
   {
      // Uses the NoNull getter, so a SQL NULL in SIZE raises an SQLException instead of coming
      // back as 0.
      return resultSet.getIntNoNull(SIZENdx);
   }

}
