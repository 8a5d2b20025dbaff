/*
 * Named SQLJ iterator over rows with twenty-four columns, from NAME and COLNO through TYPESCHEMA
 * and TYPENAME. Each constructor passes the result set to ResultSetIterImpl, then stores the
 * 1-based position of every name so that per-row reads skip the name lookup. Callers move the
 * cursor with next() and then call accessors, each of which reads one stored position from the
 * current row. COLNO, LENGTH, SCALE, CCSID, KEYSEQ, LENGTH2 and PARTKEY_COLSEQ are ints and
 * COLCARDF is a double; all eight throw on SQL NULL. STATSTIME and the String accessors return
 * null instead.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter3 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Holdable, so the cursor is kept open across commits while rows remain.
    */
   public static final boolean holdability = true;
   /**
    * Every Ndx field is set once in a constructor and read by one accessor. With NAME selected
    * first and COLNO second, NAMENdx is 1 and COLNONdx is 2.
    */
   private int NAMENdx;
   private int COLNONdx;
   private int COLTYPENdx;
   private int LENGTHNdx;
   private int SCALENdx;
   private int NULLSNdx;
   private int CCSIDNdx;
   private int DEFAULTNdx;
   private int DEFAULTVALUENdx;
   private int HIGH2KEYNdx;
   private int LOW2KEYNdx;
   private int COLCARDFNdx;
   private int STATSTIMENdx;
   private int STATS_FORMATNdx;
   private int UPDATESNdx;
   private int KEYSEQNdx;
   private int FOREIGNKEYNdx;
   private int FLDPROCNdx;
   private int COLSTATUSNdx;
   private int LENGTH2Ndx;
   private int PARTKEY_COLSEQNdx;
   private int PARTKEY_ORDERINGNdx;
   private int TYPESCHEMANdx;
   private int TYPENAMENdx;
   
   public   EPIter3(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
   {
      // Must run before findColumn, which consults the result set held by the superclass.
      super(resultSet);
      // All twenty-four names must be present in the query. Any that is missing makes findColumn
      // throw and aborts construction.
      NAMENdx = findColumn("NAME");
      COLNONdx = findColumn("COLNO");
      COLTYPENdx = findColumn("COLTYPE");
      LENGTHNdx = findColumn("LENGTH");
      SCALENdx = findColumn("SCALE");
      NULLSNdx = findColumn("NULLS");
      CCSIDNdx = findColumn("CCSID");
      DEFAULTNdx = findColumn("DEFAULT");
      DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
      HIGH2KEYNdx = findColumn("HIGH2KEY");
      LOW2KEYNdx = findColumn("LOW2KEY");
      COLCARDFNdx = findColumn("COLCARDF");
      STATSTIMENdx = findColumn("STATSTIME");
      STATS_FORMATNdx = findColumn("STATS_FORMAT");
      UPDATESNdx = findColumn("UPDATES");
      KEYSEQNdx = findColumn("KEYSEQ");
      FOREIGNKEYNdx = findColumn("FOREIGNKEY");
      FLDPROCNdx = findColumn("FLDPROC");
      COLSTATUSNdx = findColumn("COLSTATUS");
      LENGTH2Ndx = findColumn("LENGTH2");
      PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
      PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
      TYPESCHEMANdx = findColumn("TYPESCHEMA");
      TYPENAMENdx = findColumn("TYPENAME");
   }
   
   /**
    * Repeats the same twenty-four lookups and forwards fetchSize and maxRows to the superclass.
    * Adding a column means adding its lookup to both constructors, or the copy missing it leaves
    * the index at 0.
    */
   public   EPIter3(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      NAMENdx = findColumn("NAME");
      COLNONdx = findColumn("COLNO");
      COLTYPENdx = findColumn("COLTYPE");
      LENGTHNdx = findColumn("LENGTH");
      SCALENdx = findColumn("SCALE");
      NULLSNdx = findColumn("NULLS");
      CCSIDNdx = findColumn("CCSID");
      DEFAULTNdx = findColumn("DEFAULT");
      DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
      HIGH2KEYNdx = findColumn("HIGH2KEY");
      LOW2KEYNdx = findColumn("LOW2KEY");
      COLCARDFNdx = findColumn("COLCARDF");
      STATSTIMENdx = findColumn("STATSTIME");
      STATS_FORMATNdx = findColumn("STATS_FORMAT");
      UPDATESNdx = findColumn("UPDATES");
      KEYSEQNdx = findColumn("KEYSEQ");
      FOREIGNKEYNdx = findColumn("FOREIGNKEY");
      FLDPROCNdx = findColumn("FLDPROC");
      COLSTATUSNdx = findColumn("COLSTATUS");
      LENGTH2Ndx = findColumn("LENGTH2");
      PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
      PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
      TYPESCHEMANdx = findColumn("TYPESCHEMA");
      TYPENAMENdx = findColumn("TYPENAME");
   }
   
   public   String NAME() throws SQLException
   {
      return resultSet.getString(NAMENdx);
   }
   
   public   int COLNO() throws SQLException
   {
      return resultSet.getIntNoNull(COLNONdx);
   }
   
   public   String COLTYPE() throws SQLException
   {
      return resultSet.getString(COLTYPENdx);
   }
   
   /**
    * LENGTH, like the other int accessors here, goes through getIntNoNull, so a NULL throws
    * instead of giving 0.
    */
   public   int LENGTH() throws SQLException
   {
      return resultSet.getIntNoNull(LENGTHNdx);
   }
   
   public   int SCALE() throws SQLException
   {
      return resultSet.getIntNoNull(SCALENdx);
   }
   
   /**
    * NULLS is read as a String and comes back null if the column itself is SQL NULL.
    */
   public   String NULLS() throws SQLException
   {
      return resultSet.getString(NULLSNdx);
   }
   
   public   int CCSID() throws SQLException
   {
      return resultSet.getIntNoNull(CCSIDNdx);
   }
   
   public   String DEFAULT() throws SQLException
   {
      return resultSet.getString(DEFAULTNdx);
   }
   
   public   String DEFAULTVALUE() throws SQLException
   {
      return resultSet.getString(DEFAULTVALUENdx);
   }
   
   /**
    * HIGH2KEY and LOW2KEY are both read with getString, and each returns null for SQL NULL.
    */
   public   String HIGH2KEY() throws SQLException
   {
      return resultSet.getString(HIGH2KEYNdx);
   }
   
   public   String LOW2KEY() throws SQLException
   {
      return resultSet.getString(LOW2KEYNdx);
   }
   
   /**
    * The only double column here. A NULL COLCARDF throws rather than reading as 0.0.
    */
   public   double COLCARDF() throws SQLException
   {
      return resultSet.getDoubleNoNull(COLCARDFNdx);
   }
   
   /**
    * Returns null when STATSTIME is NULL, unlike the numeric accessors.
    */
   public   Timestamp STATSTIME() throws SQLException
   {
      return resultSet.getTimestamp(STATSTIMENdx);
   }
   
   public   String STATS_FORMAT() throws SQLException
   {
      return resultSet.getString(STATS_FORMATNdx);
   }
   
   public   String UPDATES() throws SQLException
   {
      return resultSet.getString(UPDATESNdx);
   }
   
   /**
    * A NULL KEYSEQ throws, so rows where it can be NULL need another way to read it.
    */
   public   int KEYSEQ() throws SQLException
   {
      return resultSet.getIntNoNull(KEYSEQNdx);
   }
   
   public   String FOREIGNKEY() throws SQLException
   {
      return resultSet.getString(FOREIGNKEYNdx);
   }
   
   public   String FLDPROC() throws SQLException
   {
      return resultSet.getString(FLDPROCNdx);
   }
   
   public   String COLSTATUS() throws SQLException
   {
      return resultSet.getString(COLSTATUSNdx);
   }
   
   public   int LENGTH2() throws SQLException
   {
      return resultSet.getIntNoNull(LENGTH2Ndx);
   }
   
   /**
    * A NULL PARTKEY_COLSEQ throws in the same way as KEYSEQ and LENGTH2.
    */
   public   int PARTKEY_COLSEQ() throws SQLException
   {
      return resultSet.getIntNoNull(PARTKEY_COLSEQNdx);
   }
   
   public   String PARTKEY_ORDERING() throws SQLException
   {
      return resultSet.getString(PARTKEY_ORDERINGNdx);
   }
   
   public   String TYPESCHEMA() throws SQLException
   {
      return resultSet.getString(TYPESCHEMANdx);
   }
   
   public   String TYPENAME() throws SQLException
   {
      // TYPENAME is the last column resolved by the constructors and returns null for SQL NULL.
      return resultSet.getString(TYPENAMENdx);
   }
   
}
