/*
 * Named iterator over rows labelled TID, SDSSIZE and STYPE; both constructors resolve the three
 * positions once. The two int getters raise an SQLException on SQL NULL, while STYPE returns null.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIter1
   extends sqlj.runtime.ref.ResultSetIterImpl
   implements sqlj.runtime.NamedIterator
{
	public static final boolean holdability = true;
 public WIAVICIter1(sqlj.runtime.profile.RTResultSet resultSet)
   throws java.sql.SQLException
 {
   super(resultSet);
   TIDNdx = findColumn("TID");
   SDSSIZENdx = findColumn("SDSSIZE");
   STYPENdx = findColumn("STYPE");
 }
 public WIAVICIter1(
   sqlj.runtime.profile.RTResultSet resultSet, 
   int fetchSize, 
   int maxRows
 )
   throws java.sql.SQLException
 {
   // Runs the same lookups as above, after passing fetchSize and maxRows to the base class.
   super(resultSet, fetchSize, maxRows);
   TIDNdx = findColumn("TID");
   SDSSIZENdx = findColumn("SDSSIZE");
   STYPENdx = findColumn("STYPE");
 }
 public int TID()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(TIDNdx);
 }
 private int TIDNdx;
 public int SDSSIZE()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(SDSSIZENdx);
 }
 private int SDSSIZENdx;
 public String STYPE()
   throws java.sql.SQLException
 {
   return resultSet.getString(STYPENdx);
 }
 private int STYPENdx;
}
