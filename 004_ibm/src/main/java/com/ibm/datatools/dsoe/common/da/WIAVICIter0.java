/*
 * Presents a query result as a named iterator in which each accessor returns one column of the
 * current row, located by its label. Both constructors look up all 19 labels once through
 * findColumn and cache the positions in the Ndx fields. The query feeding this iterator must
 * therefore expose every label, and a lookup failure is reported from the constructor rather than
 * from a later read. Callers advance with next() from the base class and read columns only while
 * the iterator is positioned on a row.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIter0
   extends sqlj.runtime.ref.ResultSetIterImpl
   implements sqlj.runtime.NamedIterator
{
	/**
	 * Marks the iterator as holdable, the SQLJ attribute that asks for its cursor to stay open
	 * across a commit.
	 */
	public static final boolean holdability = true;
 public WIAVICIter0(sqlj.runtime.profile.RTResultSet resultSet)
   throws java.sql.SQLException
 {
   super(resultSet);
   IIDNdx = findColumn("IID");
   IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
   IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
   IVI_FIRSTKEYCARDFNdx = findColumn("IVI_FIRSTKEYCARDF");
   IVI_FULLKEYCARDFNdx = findColumn("IVI_FULLKEYCARDF");
   IVI_NLEAFNdx = findColumn("IVI_NLEAF");
   IVI_NLEVELSNdx = findColumn("IVI_NLEVELS");
   IVI_PGSIZENdx = findColumn("IVI_PGSIZE");
   KORDERNdx = findColumn("KORDER");
   OLENGTHNdx = findColumn("OLENGTH");
   OCOLCARDFNdx = findColumn("OCOLCARDF");
   OCOLNONdx = findColumn("OCOLNO");
   TIDNdx = findColumn("TID");
   TVOLATILENdx = findColumn("TVOLATILE");
   TCREATORNdx = findColumn("TCREATOR");
   TNAMENdx = findColumn("TNAME");
   BCARDFNdx = findColumn("BCARDF");
   INDEX_SIZENdx = findColumn("INDEX_SIZE");
   PROPERTIESNdx = findColumn("PROPERTIES");
 }
 /**
  * Runs the same lookups as the one-argument constructor, after passing fetchSize and maxRows to
  * the base class. A label added to only one of the two lists leaves its Ndx field at 0 whenever
  * the other constructor is used.
  */
 public WIAVICIter0(
   sqlj.runtime.profile.RTResultSet resultSet, 
   int fetchSize, 
   int maxRows
 )
   throws java.sql.SQLException
 {
   super(resultSet, fetchSize, maxRows);
   IIDNdx = findColumn("IID");
   IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
   IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
   IVI_FIRSTKEYCARDFNdx = findColumn("IVI_FIRSTKEYCARDF");
   IVI_FULLKEYCARDFNdx = findColumn("IVI_FULLKEYCARDF");
   IVI_NLEAFNdx = findColumn("IVI_NLEAF");
   IVI_NLEVELSNdx = findColumn("IVI_NLEVELS");
   IVI_PGSIZENdx = findColumn("IVI_PGSIZE");
   KORDERNdx = findColumn("KORDER");
   OLENGTHNdx = findColumn("OLENGTH");
   OCOLCARDFNdx = findColumn("OCOLCARDF");
   OCOLNONdx = findColumn("OCOLNO");
   TIDNdx = findColumn("TID");
   TVOLATILENdx = findColumn("TVOLATILE");
   TCREATORNdx = findColumn("TCREATOR");
   TNAMENdx = findColumn("TNAME");
   BCARDFNdx = findColumn("BCARDF");
   INDEX_SIZENdx = findColumn("INDEX_SIZE");
   PROPERTIESNdx = findColumn("PROPERTIES");
 }
 public int IID()
   throws java.sql.SQLException
 {
   // The NoNull getters for int and double cannot return SQL NULL in a primitive, so a NULL in
   // such a column raises an SQLException instead of yielding 0.
   return resultSet.getIntNoNull(IIDNdx);
 }
 private int IIDNdx;
 public String IVI_UNIQUE_RULE()
   throws java.sql.SQLException
 {
   // The String getters return null for a SQL NULL, so callers of IVI_UNIQUE_RULE, IKEY_COL_NOS,
   // KORDER, TVOLATILE, TCREATOR, TNAME and PROPERTIES must handle null.
   return resultSet.getString(IVI_UNIQUE_RULENdx);
 }
 private int IVI_UNIQUE_RULENdx;
 public String IKEY_COL_NOS()
   throws java.sql.SQLException
 {
   return resultSet.getString(IKEY_COL_NOSNdx);
 }
 private int IKEY_COL_NOSNdx;
 public double IVI_FIRSTKEYCARDF()
   throws java.sql.SQLException
 {
   // The value is read as a double, so a value beyond int range is kept; callers that narrow it to
   // an int must watch for overflow.
   return resultSet.getDoubleNoNull(IVI_FIRSTKEYCARDFNdx);
 }
 private int IVI_FIRSTKEYCARDFNdx;
 public double IVI_FULLKEYCARDF()
   throws java.sql.SQLException
 {
   return resultSet.getDoubleNoNull(IVI_FULLKEYCARDFNdx);
 }
 private int IVI_FULLKEYCARDFNdx;
 public int IVI_NLEAF()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(IVI_NLEAFNdx);
 }
 private int IVI_NLEAFNdx;
 public int IVI_NLEVELS()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(IVI_NLEVELSNdx);
 }
 private int IVI_NLEVELSNdx;
 public int IVI_PGSIZE()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(IVI_PGSIZENdx);
 }
 private int IVI_PGSIZENdx;
 public String KORDER()
   throws java.sql.SQLException
 {
   return resultSet.getString(KORDERNdx);
 }
 private int KORDERNdx;
 public int OLENGTH()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(OLENGTHNdx);
 }
 private int OLENGTHNdx;
 public double OCOLCARDF()
   throws java.sql.SQLException
 {
   return resultSet.getDoubleNoNull(OCOLCARDFNdx);
 }
 private int OCOLCARDFNdx;
 public int OCOLNO()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(OCOLNONdx);
 }
 private int OCOLNONdx;
 public int TID()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(TIDNdx);
 }
 private int TIDNdx;
 public String TVOLATILE()
   throws java.sql.SQLException
 {
   return resultSet.getString(TVOLATILENdx);
 }
 private int TVOLATILENdx;
 public String TCREATOR()
   throws java.sql.SQLException
 {
   return resultSet.getString(TCREATORNdx);
 }
 private int TCREATORNdx;
 public String TNAME()
   throws java.sql.SQLException
 {
   return resultSet.getString(TNAMENdx);
 }
 private int TNAMENdx;
 public double BCARDF()
   throws java.sql.SQLException
 {
   return resultSet.getDoubleNoNull(BCARDFNdx);
 }
 private int BCARDFNdx;
 public int INDEX_SIZE()
   throws java.sql.SQLException
 {
   return resultSet.getIntNoNull(INDEX_SIZENdx);
 }
 private int INDEX_SIZENdx;
 public String PROPERTIES()
   throws java.sql.SQLException
 {
   return resultSet.getString(PROPERTIESNdx);
 }
 private int PROPERTIESNdx;
}
