/*
 * Typed row reader over an SQL result set whose columns describe captured statements: source type
 * and name, statement text, package and bind settings, timestamps, and execution statistics as
 * totals and averages. Each constructor hands the result set to the SQLJ base iterator, then
 * resolves every expected column name to its position once, so the accessors can read by index
 * afterwards. Callers move between rows with the inherited next() and then call the accessors for
 * the current row. Text, CLOB and timestamp columns come back as objects that may be null, while
 * integer and float columns go through the runtime's no-null getters.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

//------------------------------------------------------------------------------
// CLASS WCCV8CMIter158
//------------------------------------------------------------------------------
//
//  SQLJ iterator definition "WCCV8CMIter158".
//
//------------------------------------------------------------------------------

class WCCV8CMIter158 extends ResultSetIterImpl implements NamedIterator 
{
  // Constructors
   public WCCV8CMIter158(RTResultSet resultSet) throws SQLException
   {
      // The base constructor must run first, because findColumn resolves names against the result
      // set it stores; a column name absent from the query makes findColumn throw SQLException, so
      // the iterator is never built.
      super(resultSet);
      // Indexes are found by column name rather than by position, so the query's SELECT list may
      // order these columns freely; for example, if SRCTYPE is the first selected column this
      // field becomes 1, following JDBC's one-based numbering.
      SRCTYPENdx = findColumn("SRCTYPE");
      QUALIFIERNdx = findColumn("QUALIFIER");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      LITERALSNdx = findColumn("LITERALS");
      PLANNAMENdx = findColumn("PLANNAME");
      COLLIDNdx = findColumn("COLLID");
      PKGNAMENdx = findColumn("PKGNAME");
      VERSIONNdx = findColumn("VERSION");
      SECTNOINdx = findColumn("SECTNOI");
      REOPTNdx = findColumn("REOPT");
      PRIMAUTHNdx = findColumn("PRIMAUTH");
      CURSQLIDNdx = findColumn("CURSQLID");
      BIND_ISONdx = findColumn("BIND_ISO");
      BIND_CDATANdx = findColumn("BIND_CDATA");
      BIND_DYNRLNdx = findColumn("BIND_DYNRL");
      BIND_DEGRENdx = findColumn("BIND_DEGRE");
      BIND_SQLRLNdx = findColumn("BIND_SQLRL");
      BIND_CHOLDNdx = findColumn("BIND_CHOLD");
      CACHED_TSNdx = findColumn("CACHED_TS");
      LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      STAT_EXECNdx = findColumn("STAT_EXEC");
      STAT_GPAGNdx = findColumn("STAT_GPAG");
      STAT_SYNRNdx = findColumn("STAT_SYNR");
      STAT_WRITNdx = findColumn("STAT_WRIT");
      STAT_EROWNdx = findColumn("STAT_EROW");
      STAT_PROWNdx = findColumn("STAT_PROW");
      STAT_SORTNdx = findColumn("STAT_SORT");
      STAT_INDXNdx = findColumn("STAT_INDX");
      STAT_RSCNNdx = findColumn("STAT_RSCN");
      STAT_PGRPNdx = findColumn("STAT_PGRP");
      STAT_ELAPNdx = findColumn("STAT_ELAP");
      STAT_CPUNdx = findColumn("STAT_CPU");
      STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
      STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
      STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
      STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
      STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
      STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
      STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
      STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
      // The averages use the names of the totals with an AVG_ prefix, and each is looked up on its
      // own, so the query must select both the total and the average columns.
      AVG_STAT_GPAGNdx = findColumn("AVG_STAT_GPAG");
      AVG_STAT_SYNRNdx = findColumn("AVG_STAT_SYNR");
      AVG_STAT_WRITNdx = findColumn("AVG_STAT_WRIT");
      AVG_STAT_EROWNdx = findColumn("AVG_STAT_EROW");
      AVG_STAT_PROWNdx = findColumn("AVG_STAT_PROW");
      AVG_STAT_SORTNdx = findColumn("AVG_STAT_SORT");
      AVG_STAT_INDXNdx = findColumn("AVG_STAT_INDX");
      AVG_STAT_RSCNNdx = findColumn("AVG_STAT_RSCN");
      AVG_STAT_PGRPNdx = findColumn("AVG_STAT_PGRP");
      AVG_STAT_ELAPNdx = findColumn("AVG_STAT_ELAP");
      AVG_STAT_CPUNdx = findColumn("AVG_STAT_CPU");
      AVG_STAT_SUS_SYNIONdx = findColumn("AVG_STAT_SUS_SYNIO");
      AVG_STAT_SUS_LOCKNdx = findColumn("AVG_STAT_SUS_LOCK");
      AVG_STAT_SUS_SWITNdx = findColumn("AVG_STAT_SUS_SWIT");
      AVG_STAT_SUS_GLCKNdx = findColumn("AVG_STAT_SUS_GLCK");
      AVG_STAT_SUS_OTHRNdx = findColumn("AVG_STAT_SUS_OTHR");
      AVG_STAT_SUS_OTHWNdx = findColumn("AVG_STAT_SUS_OTHW");
      AVG_STAT_RIDLIMTNdx = findColumn("AVG_STAT_RIDLIMT");
      AVG_STAT_RIDSTORNdx = findColumn("AVG_STAT_RIDSTOR");
      // The order of these lookups does not matter; what matters is that every name exists in the
      // result set.
      SRCNAMENdx = findColumn("SRCNAME");
      INSTIDNdx = findColumn("INSTID");
      EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
   }
   
   /**
    * Performs the same lookups as the one-argument constructor, and the two lists must stay
    * identical; an accessor whose field is not assigned here would read with that field's default
    * index of 0.
    */
   public WCCV8CMIter158(RTResultSet resultSet, int fetchSize, int maxRows) 
                                                                throws SQLException
   {
      // fetchSize and maxRows are handed to the base iterator along with the result set, and the
      // column lookups that follow do not depend on them.
      super(resultSet, fetchSize, maxRows);
      SRCTYPENdx = findColumn("SRCTYPE");
      QUALIFIERNdx = findColumn("QUALIFIER");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      LITERALSNdx = findColumn("LITERALS");
      PLANNAMENdx = findColumn("PLANNAME");
      COLLIDNdx = findColumn("COLLID");
      PKGNAMENdx = findColumn("PKGNAME");
      VERSIONNdx = findColumn("VERSION");
      SECTNOINdx = findColumn("SECTNOI");
      REOPTNdx = findColumn("REOPT");
      PRIMAUTHNdx = findColumn("PRIMAUTH");
      CURSQLIDNdx = findColumn("CURSQLID");
      BIND_ISONdx = findColumn("BIND_ISO");
      BIND_CDATANdx = findColumn("BIND_CDATA");
      BIND_DYNRLNdx = findColumn("BIND_DYNRL");
      BIND_DEGRENdx = findColumn("BIND_DEGRE");
      BIND_SQLRLNdx = findColumn("BIND_SQLRL");
      BIND_CHOLDNdx = findColumn("BIND_CHOLD");
      CACHED_TSNdx = findColumn("CACHED_TS");
      LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      STAT_EXECNdx = findColumn("STAT_EXEC");
      STAT_GPAGNdx = findColumn("STAT_GPAG");
      STAT_SYNRNdx = findColumn("STAT_SYNR");
      STAT_WRITNdx = findColumn("STAT_WRIT");
      STAT_EROWNdx = findColumn("STAT_EROW");
      STAT_PROWNdx = findColumn("STAT_PROW");
      STAT_SORTNdx = findColumn("STAT_SORT");
      STAT_INDXNdx = findColumn("STAT_INDX");
      STAT_RSCNNdx = findColumn("STAT_RSCN");
      STAT_PGRPNdx = findColumn("STAT_PGRP");
      STAT_ELAPNdx = findColumn("STAT_ELAP");
      STAT_CPUNdx = findColumn("STAT_CPU");
      STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
      STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
      STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
      STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
      STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
      STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
      STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
      STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
      AVG_STAT_GPAGNdx = findColumn("AVG_STAT_GPAG");
      AVG_STAT_SYNRNdx = findColumn("AVG_STAT_SYNR");
      AVG_STAT_WRITNdx = findColumn("AVG_STAT_WRIT");
      AVG_STAT_EROWNdx = findColumn("AVG_STAT_EROW");
      AVG_STAT_PROWNdx = findColumn("AVG_STAT_PROW");
      AVG_STAT_SORTNdx = findColumn("AVG_STAT_SORT");
      AVG_STAT_INDXNdx = findColumn("AVG_STAT_INDX");
      AVG_STAT_RSCNNdx = findColumn("AVG_STAT_RSCN");
      AVG_STAT_PGRPNdx = findColumn("AVG_STAT_PGRP");
      AVG_STAT_ELAPNdx = findColumn("AVG_STAT_ELAP");
      AVG_STAT_CPUNdx = findColumn("AVG_STAT_CPU");
      AVG_STAT_SUS_SYNIONdx = findColumn("AVG_STAT_SUS_SYNIO");
      AVG_STAT_SUS_LOCKNdx = findColumn("AVG_STAT_SUS_LOCK");
      AVG_STAT_SUS_SWITNdx = findColumn("AVG_STAT_SUS_SWIT");
      AVG_STAT_SUS_GLCKNdx = findColumn("AVG_STAT_SUS_GLCK");
      AVG_STAT_SUS_OTHRNdx = findColumn("AVG_STAT_SUS_OTHR");
      AVG_STAT_SUS_OTHWNdx = findColumn("AVG_STAT_SUS_OTHW");
      AVG_STAT_RIDLIMTNdx = findColumn("AVG_STAT_RIDLIMT");
      AVG_STAT_RIDSTORNdx = findColumn("AVG_STAT_RIDSTOR");
      SRCNAMENdx = findColumn("SRCNAME");
      INSTIDNdx = findColumn("INSTID");
      EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
   }
   
   
   // Column accessor methods
   public int SRCTYPE() throws SQLException 
   {
      // Reads from the current row, so next() must already have returned true. The no-null getter
      // throws an SQLException subclass when the column is SQL NULL, rather than returning 0.
      return resultSet.getIntNoNull(SRCTYPENdx);
   }
   
   public String QUALIFIER() throws SQLException 
   {
      // String columns are read with getString, which returns null for SQL NULL, so callers must
      // handle null.
      return resultSet.getString(QUALIFIERNdx);
   }
   
   public String TEXT() throws SQLException 
   {
      return resultSet.getString(TEXTNdx);
   }
   
   public Clob STMT_TEXT_LONG() throws SQLException 
   {
      // Returns a Clob handle, not the text itself. Under JDBC the handle stays valid at least for
      // the transaction in which the row was fetched.
      return resultSet.getClob(STMT_TEXT_LONGNdx);
   }
   
   public String LITERALS() throws SQLException 
   {
      return resultSet.getString(LITERALSNdx);
   }
   
   public String PLANNAME() throws SQLException 
   {
      return resultSet.getString(PLANNAMENdx);
   }
   
   public String COLLID() throws SQLException 
   {
      return resultSet.getString(COLLIDNdx);
   }
   
   public String PKGNAME() throws SQLException 
   {
      return resultSet.getString(PKGNAMENdx);
   }
   
   public String VERSION() throws SQLException 
   {
      return resultSet.getString(VERSIONNdx);
   }
   
   public int SECTNOI() throws SQLException 
   {
      // Like SRCTYPE, this is a primitive int, so SQL NULL in this column fails the call instead
      // of giving 0.
      return resultSet.getIntNoNull(SECTNOINdx);
   }
   
   public String REOPT() throws SQLException 
   {
      return resultSet.getString(REOPTNdx);
   }
   
   public String PRIMAUTH() throws SQLException 
   {
      return resultSet.getString(PRIMAUTHNdx);
   }
   
   public String CURSQLID() throws SQLException 
   {
      return resultSet.getString(CURSQLIDNdx);
   }
   
   public String BIND_ISO() throws SQLException 
   {
      // The BIND_ settings through BIND_CHOLD are all nullable strings returned as the driver
      // gives them.
      return resultSet.getString(BIND_ISONdx);
   }
   
   public String BIND_CDATA() throws SQLException 
   {
      return resultSet.getString(BIND_CDATANdx);
   }
   
   public String BIND_DYNRL() throws SQLException 
   {
      return resultSet.getString(BIND_DYNRLNdx);
   }
   
   public String BIND_DEGRE() throws SQLException 
   {
      return resultSet.getString(BIND_DEGRENdx);
   }
   
   public String BIND_SQLRL() throws SQLException 
   {
      return resultSet.getString(BIND_SQLRLNdx);
   }
   
   public String BIND_CHOLD() throws SQLException 
   {
      return resultSet.getString(BIND_CHOLDNdx);
   }
   
   public Timestamp CACHED_TS() throws SQLException 
   {
      // Timestamp columns use getTimestamp and, unlike the numeric columns, return null for SQL
      // NULL.
      return resultSet.getTimestamp(CACHED_TSNdx);
   }
   
   public Timestamp LAST_UPDATE_TS() throws SQLException 
   {
      return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
   }
   
   public Timestamp LAST_EXPLAIN_TS() throws SQLException 
   {
      return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
   }
   
   public int STAT_EXEC() throws SQLException 
   {
      // The STAT_ counters from here through STAT_PGRP are read as int through the no-null getter,
      // so each one rejects SQL NULL.
      return resultSet.getIntNoNull(STAT_EXECNdx);
   }
   
   public int STAT_GPAG() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_GPAGNdx);
   }
   
   public int STAT_SYNR() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_SYNRNdx);
   }
   
   public int STAT_WRIT() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_WRITNdx);
   }
   
   public int STAT_EROW() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_EROWNdx);
   }
   
   public int STAT_PROW() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_PROWNdx);
   }
   
   public int STAT_SORT() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_SORTNdx);
   }
   
   public int STAT_INDX() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_INDXNdx);
   }
   
   public int STAT_RSCN() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_RSCNNdx);
   }
   
   public int STAT_PGRP() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_PGRPNdx);
   }
   
   public float STAT_ELAP() throws SQLException 
   {
      // The elapsed, CPU and suspension statistics are read as float through getFloatNoNull, which
      // also throws on SQL NULL.
      return resultSet.getFloatNoNull(STAT_ELAPNdx);
   }
   
   public float STAT_CPU() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_CPUNdx);
   }
   
   public float STAT_SUS_SYNIO() throws SQLException 
   {
      // The STAT_SUS_ columns through STAT_SUS_OTHW share the float type and the same NULL rule as
      // STAT_ELAP.
      return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
   }
   
   public float STAT_SUS_LOCK() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
   }
   
   public float STAT_SUS_SWIT() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
   }
   
   public float STAT_SUS_GLCK() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
   }
   
   public float STAT_SUS_OTHR() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
   }
   
   public float STAT_SUS_OTHW() throws SQLException 
   {
      return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
   }
   
   public int STAT_RIDLIMT() throws SQLException 
   {
      // STAT_RIDLIMT and STAT_RIDSTOR are read as int again, while their AVG_ counterparts below
      // are read as float.
      return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
   }
   
   public int STAT_RIDSTOR() throws SQLException 
   {
      return resultSet.getIntNoNull(STAT_RIDSTORNdx);
   }
   
   public float AVG_STAT_GPAG() throws SQLException 
   {
      // Every AVG_ accessor returns a float from getFloatNoNull, including the averages of integer
      // counters such as STAT_GPAG, so an average like 2.5 pages is kept rather than truncated.
      return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
   }
   
   public float AVG_STAT_SYNR() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
   }
   
   public float AVG_STAT_WRIT() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
   }
   
   public float AVG_STAT_EROW() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
   }
   
   public float AVG_STAT_PROW() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
   }
   
   public float AVG_STAT_SORT() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
   }
   
   public float AVG_STAT_INDX() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
   }
   
   public float AVG_STAT_RSCN() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
   }
   
   public float AVG_STAT_PGRP() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
   }
   
   public float AVG_STAT_ELAP() throws SQLException 
   {
      // AVG_STAT_ELAP and AVG_STAT_CPU are floats, matching their totals, and follow the same NULL
      // rule.
      return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
   }
   
   public float AVG_STAT_CPU() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
   }
   
   public float AVG_STAT_SUS_SYNIO() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
   }
   
   public float AVG_STAT_SUS_LOCK() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
   }
   
   public float AVG_STAT_SUS_SWIT() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
   }
   
   public float AVG_STAT_SUS_GLCK() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
   }
   
   public float AVG_STAT_SUS_OTHR() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
   }
   
   public float AVG_STAT_SUS_OTHW() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
   }
   
   public float AVG_STAT_RIDLIMT() throws SQLException 
   {
      // AVG_STAT_RIDLIMT is read as float even though STAT_RIDLIMT is read as int, so callers
      // comparing the two must convert one of them.
      return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
   }
   
   public float AVG_STAT_RIDSTOR() throws SQLException 
   {
      return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
   }
   
   public String SRCNAME() throws SQLException 
   {
      // SRCNAME is read as nullable text, like the other String columns.
      return resultSet.getString(SRCNAMENdx);
   }
   
   public int INSTID() throws SQLException 
   {
      // INSTID and EXPLAIN_STATUS are primitive ints, so SQL NULL in either of them makes the call
      // throw.
      return resultSet.getIntNoNull(INSTIDNdx);
   }
   
   public int EXPLAIN_STATUS() throws SQLException 
   {
      return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
   }
   
   /**
    * This iterator attribute comes from the SQLJ declaration; a value of true requests a holdable
    * cursor, one that stays open across commits.
    */
   public final static boolean holdability = true;
   /**
    * Holds one cached column index per accessor. Each is assigned only in the constructors and
    * read only by the accessor with the matching prefix.
    */
   private int SRCTYPENdx, QUALIFIERNdx, TEXTNdx, STMT_TEXT_LONGNdx, 
               LITERALSNdx, PLANNAMENdx, COLLIDNdx, PKGNAMENdx, 
               VERSIONNdx, SECTNOINdx, REOPTNdx, PRIMAUTHNdx, 
               CURSQLIDNdx, BIND_ISONdx, BIND_CDATANdx, BIND_DYNRLNdx, 
               BIND_DEGRENdx, BIND_SQLRLNdx, BIND_CHOLDNdx, 
               CACHED_TSNdx, LAST_UPDATE_TSNdx, LAST_EXPLAIN_TSNdx, 
               STAT_EXECNdx, STAT_GPAGNdx, STAT_SYNRNdx, STAT_WRITNdx, 
               STAT_EROWNdx, STAT_PROWNdx, STAT_SORTNdx, STAT_INDXNdx, 
               STAT_RSCNNdx, STAT_PGRPNdx, STAT_ELAPNdx, STAT_CPUNdx, 
               STAT_SUS_SYNIONdx, STAT_SUS_LOCKNdx, STAT_SUS_SWITNdx, 
               STAT_SUS_GLCKNdx, STAT_SUS_OTHRNdx, STAT_SUS_OTHWNdx, 
               STAT_RIDLIMTNdx, STAT_RIDSTORNdx, AVG_STAT_GPAGNdx, 
               AVG_STAT_SYNRNdx, AVG_STAT_WRITNdx, AVG_STAT_EROWNdx, 
               AVG_STAT_PROWNdx, AVG_STAT_SORTNdx, AVG_STAT_INDXNdx, 
               AVG_STAT_RSCNNdx, AVG_STAT_PGRPNdx, AVG_STAT_ELAPNdx, 
               AVG_STAT_CPUNdx, AVG_STAT_SUS_SYNIONdx, AVG_STAT_SUS_LOCKNdx, 
               AVG_STAT_SUS_SWITNdx, AVG_STAT_SUS_GLCKNdx, AVG_STAT_SUS_OTHRNdx, 
               AVG_STAT_SUS_OTHWNdx, AVG_STAT_RIDLIMTNdx, AVG_STAT_RIDSTORNdx, 
               SRCNAMENdx, INSTIDNdx, EXPLAIN_STATUSNdx;
}
