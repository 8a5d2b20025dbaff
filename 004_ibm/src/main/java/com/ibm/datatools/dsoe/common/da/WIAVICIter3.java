/*
 * Named iterator over rows labelled IID, DCARDF, IKEY_COL_NOS and DCOLGROUPCOLNO, with positions
 * resolved once per constructor, so a failed label lookup surfaces at construction. IID and DCARDF
 * use NoNull getters and raise an SQLException on SQL NULL; the two String columns return null
 * instead.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIter3
   extends sqlj.runtime.ref.ResultSetIterImpl
   implements sqlj.runtime.NamedIterator
{
	public static final boolean holdability = true;
 public WIAVICIter3(sqlj.runtime.profile.RTResultSet resultSet)
   throws java.sql.SQLException
 {
   super(resultSet);
   IIDNdx = findColumn("IID");
   DCARDFNdx = findColumn("DCARDF");
   IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
   DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
 }
 public WIAVICIter3(
   sqlj.runtime.profile.RTResultSet resultSet, 
   int fetchSize, 
   int maxRows
 )
   throws java.sql.SQLException
 {
   // Keep this label list identical to the one-argument constructor's; the base class takes
   // fetchSize and maxRows.
   super(resultSet, fetchSize, maxRows);
   IIDNdx = findColumn("IID");
   DCARDFNdx = findColumn("DCARDF");
   IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
   DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
 }
 public int IID()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(IIDNdx);
 }
 private int IIDNdx;
 public double DCARDF()
   throws java.sql.SQLException
 {
   return resultSet.getDoubleNoNull(DCARDFNdx);
 }
 private int DCARDFNdx;
 public String IKEY_COL_NOS()
   throws java.sql.SQLException
 {
   return resultSet.getString(IKEY_COL_NOSNdx);
 }
 private int IKEY_COL_NOSNdx;
 public String DCOLGROUPCOLNO()
   throws java.sql.SQLException
 {
   return resultSet.getString(DCOLGROUPCOLNONdx);
 }
 private int DCOLGROUPCOLNONdx;
}
