/*
 * Wraps one SQLJ result set as a named iterator whose rows carry the B-prefixed columns plus
 * SPARTITIONS. Each constructor hands the result set to ResultSetIterImpl, then resolves every
 * column name to its position once and keeps it in an index field. Each accessor reads that stored
 * position from the current row. Callers advance with the base class's next() before calling
 * accessors, because every accessor reads whichever row the cursor is on. Int and double accessors
 * use the NoNull getters, so a SQL NULL there raises an SQLException instead of coming back as
 * zero.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter2 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Declares the iterator holdable, so its cursor stays open across a commit made while rows are
    * still being read.
    */
   public static final boolean holdability = true;
   /**
    * Each Ndx field holds the 1-based column position returned by findColumn in the constructor.
    * For example, if BTYPE is the third column of the select list, BTYPENdx is 3 for the life of
    * the iterator, and no accessor repeats the name lookup.
    */
   private int BTYPENdx;
   private int BRECLENGTHNdx;
   private int BPARTKEYCOLNUMNdx;
   private int BNPAGESNdx;
   private int BCARDFNdx;
   private int BSTATSTIMENdx;
   private int BTSNAMENdx;
   private int BDBNAMENdx;
   private int BSPLIT_ROWSNdx;
   private int BALTEREDTSNdx;
   private int BCOLCOUNTNdx;
   private int BEDPROCNdx;
   private int BPCTPAGESNdx;
   private int BKEYCOLUMNSNdx;
   private int BSTATUSNdx;
   private int BPCTROWCOMPNdx;
   private int BENCODING_SCHEMENdx;
   private int BSPACEFNdx;
   private int BAVGROWLENNdx;
   private int BNUM_DEP_MQTSNdx;
   private int SPARTITIONSNdx;
   
   public   EPIter2(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
   {
      // The superclass must receive the result set first, because findColumn looks names up in it.
      super(resultSet);
      // All 21 names are resolved here. A name absent from the query makes findColumn throw, so
      // construction fails rather than an accessor failing later.
      BTYPENdx = findColumn("BTYPE");
      BRECLENGTHNdx = findColumn("BRECLENGTH");
      BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
      BNPAGESNdx = findColumn("BNPAGES");
      BCARDFNdx = findColumn("BCARDF");
      BSTATSTIMENdx = findColumn("BSTATSTIME");
      BTSNAMENdx = findColumn("BTSNAME");
      BDBNAMENdx = findColumn("BDBNAME");
      BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
      BALTEREDTSNdx = findColumn("BALTEREDTS");
      BCOLCOUNTNdx = findColumn("BCOLCOUNT");
      BEDPROCNdx = findColumn("BEDPROC");
      BPCTPAGESNdx = findColumn("BPCTPAGES");
      BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
      BSTATUSNdx = findColumn("BSTATUS");
      BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
      BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
      BSPACEFNdx = findColumn("BSPACEF");
      BAVGROWLENNdx = findColumn("BAVGROWLEN");
      BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
      SPARTITIONSNdx = findColumn("SPARTITIONS");
   }
   
   /**
    * Does the same lookups as the one-argument constructor and passes fetchSize and maxRows to the
    * superclass as the row fetch hint and the cap on rows returned. A column added to only one
    * constructor keeps index 0 in the other.
    */
   public   EPIter2(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      BTYPENdx = findColumn("BTYPE");
      BRECLENGTHNdx = findColumn("BRECLENGTH");
      BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
      BNPAGESNdx = findColumn("BNPAGES");
      BCARDFNdx = findColumn("BCARDF");
      BSTATSTIMENdx = findColumn("BSTATSTIME");
      BTSNAMENdx = findColumn("BTSNAME");
      BDBNAMENdx = findColumn("BDBNAME");
      BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
      BALTEREDTSNdx = findColumn("BALTEREDTS");
      BCOLCOUNTNdx = findColumn("BCOLCOUNT");
      BEDPROCNdx = findColumn("BEDPROC");
      BPCTPAGESNdx = findColumn("BPCTPAGES");
      BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
      BSTATUSNdx = findColumn("BSTATUS");
      BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
      BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
      BSPACEFNdx = findColumn("BSPACEF");
      BAVGROWLENNdx = findColumn("BAVGROWLEN");
      BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
      SPARTITIONSNdx = findColumn("SPARTITIONS");
   }
   
   /**
    * String and Timestamp accessors such as this one return null when the column holds SQL NULL,
    * so callers must check before dereferencing.
    */
   public   String BTYPE() throws SQLException
   {
      return resultSet.getString(BTYPENdx);
   }
   
   /**
    * getIntNoNull throws an SQLException when the value is SQL NULL, so BRECLENGTH does not report
    * a missing value as 0.
    */
   public   int BRECLENGTH() throws SQLException
   {
      return resultSet.getIntNoNull(BRECLENGTHNdx);
   }
   
   public   int BPARTKEYCOLNUM() throws SQLException
   {
      return resultSet.getIntNoNull(BPARTKEYCOLNUMNdx);
   }
   
   /**
    * As with the int accessors, a NULL here throws rather than yielding 0.0.
    */
   public   double BNPAGES() throws SQLException
   {
      return resultSet.getDoubleNoNull(BNPAGESNdx);
   }
   
   public   double BCARDF() throws SQLException
   {
      return resultSet.getDoubleNoNull(BCARDFNdx);
   }
   
   /**
    * Returns null for a NULL timestamp instead of throwing.
    */
   public   Timestamp BSTATSTIME() throws SQLException
   {
      return resultSet.getTimestamp(BSTATSTIMENdx);
   }
   
   public   String BTSNAME() throws SQLException
   {
      return resultSet.getString(BTSNAMENdx);
   }
   
   public   String BDBNAME() throws SQLException
   {
      return resultSet.getString(BDBNAMENdx);
   }
   
   public   String BSPLIT_ROWS() throws SQLException
   {
      return resultSet.getString(BSPLIT_ROWSNdx);
   }
   
   public   Timestamp BALTEREDTS() throws SQLException
   {
      return resultSet.getTimestamp(BALTEREDTSNdx);
   }
   
   public   int BCOLCOUNT() throws SQLException
   {
      return resultSet.getIntNoNull(BCOLCOUNTNdx);
   }
   
   public   String BEDPROC() throws SQLException
   {
      return resultSet.getString(BEDPROCNdx);
   }
   
   public   int BPCTPAGES() throws SQLException
   {
      return resultSet.getIntNoNull(BPCTPAGESNdx);
   }
   
   public   int BKEYCOLUMNS() throws SQLException
   {
      return resultSet.getIntNoNull(BKEYCOLUMNSNdx);
   }
   
   public   String BSTATUS() throws SQLException
   {
      return resultSet.getString(BSTATUSNdx);
   }
   
   public   int BPCTROWCOMP() throws SQLException
   {
      return resultSet.getIntNoNull(BPCTROWCOMPNdx);
   }
   
   public   String BENCODING_SCHEME() throws SQLException
   {
      return resultSet.getString(BENCODING_SCHEMENdx);
   }
   
   public   double BSPACEF() throws SQLException
   {
      return resultSet.getDoubleNoNull(BSPACEFNdx);
   }
   
   public   int BAVGROWLEN() throws SQLException
   {
      return resultSet.getIntNoNull(BAVGROWLENNdx);
   }
   
   public   int BNUM_DEP_MQTS() throws SQLException
   {
      return resultSet.getIntNoNull(BNUM_DEP_MQTSNdx);
   }
   
   /**
    * This is the last column resolved by the constructors. It is read with getIntNoNull, so a NULL
    * value throws like the other int columns.
    */
   public   int SPARTITIONS() throws SQLException
   {
      return resultSet.getIntNoNull(SPARTITIONSNdx);
   }
   
}
