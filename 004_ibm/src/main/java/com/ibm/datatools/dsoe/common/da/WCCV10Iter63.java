/*
 * Wraps a database result set as a SQLJ named iterator so callers can read each row's columns
 * through typed accessor methods instead of by position. The constructors run first. They hand the
 * result set to the ResultSetIterImpl superclass, then look up every column by name once and cache
 * its position in a matching index field. A caller then advances the cursor with the inherited
 * next(). While next() returns true, each accessor reads one column of the current row through the
 * shared resultSet, using its cached index. Text, large-object and timestamp columns come back as
 * objects that are null for SQL NULL, while numeric columns come back as primitives through the
 * SQLJ NoNull getters.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Turns off compiler warnings for the whole class; it changes nothing at run time.
 */
@SuppressWarnings("all")
class WCCV10Iter63 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Marks the iterator as holdable: under the SQLJ/JDBC holdability setting the cursor stays open
    * across a commit instead of being closed by it. Being static and final, it is the same for
    * every instance.
    */
   public static final boolean holdability = true;
   /**
    * Each field ending in Ndx, this one included, holds the 1-based position of one column in the
    * result set. Only the constructors write these fields and the accessors only read them, so
    * each name lookup happens once per iterator rather than once per value read.
    */
   private int INSTIDNdx;

   public int INSTID() throws java.sql.SQLException
   {
      // INSTID is returned as a primitive int, which cannot carry SQL NULL. getIntNoNull is the
      // SQLJ runtime getter that reports a NULL column by throwing an SQLException (an
      // SQLNullException) instead of returning 0, so a caller must either be sure the column is
      // never NULL or catch that exception. The same holds for every accessor here that uses
      // getIntNoNull, getLongNoNull or getFloatNoNull.
      return resultSet.getIntNoNull(INSTIDNdx);
   }


   private int QUALIFIERNdx;

   public String QUALIFIER() throws java.sql.SQLException
   {
      // String columns are read with the plain JDBC getString, which returns null for SQL NULL, so
      // callers of this and the other String accessors must handle null separately from an empty
      // string.
      return resultSet.getString(QUALIFIERNdx);
   }


   private int TEXTNdx;

   public String TEXT() throws java.sql.SQLException
   {
      // TEXT is read as an ordinary String, whereas the statement text column just below is read
      // as a Clob.
      return resultSet.getString(TEXTNdx);
   }


   private int STMT_TEXT_LONGNdx;

   public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
   {
      // The long statement text comes back as a java.sql.Clob handle rather than a String. Its
      // contents are read through that handle's JDBC methods, and the accessor returns null when
      // the column is SQL NULL.
      return resultSet.getClob(STMT_TEXT_LONGNdx);
   }


   private int LITERALSNdx;

   public String LITERALS() throws java.sql.SQLException
   {
      return resultSet.getString(LITERALSNdx);
   }


   private int PLANNAMENdx;

   public String PLANNAME() throws java.sql.SQLException
   {
      return resultSet.getString(PLANNAMENdx);
   }


   private int COLLIDNdx;

   public String COLLID() throws java.sql.SQLException
   {
      return resultSet.getString(COLLIDNdx);
   }


   private int PKGNAMENdx;

   public String PKGNAME() throws java.sql.SQLException
   {
      return resultSet.getString(PKGNAMENdx);
   }


   private int VERSIONNdx;

   public String VERSION() throws java.sql.SQLException
   {
      return resultSet.getString(VERSIONNdx);
   }


   private int SECTNOINdx;

   public int SECTNOI() throws java.sql.SQLException
   {
      // Like INSTID, SECTNOI is an int read through getIntNoNull, so a NULL in this column
      // surfaces as an exception from this call.
      return resultSet.getIntNoNull(SECTNOINdx);
   }


   private int REOPTNdx;

   public String REOPT() throws java.sql.SQLException
   {
      return resultSet.getString(REOPTNdx);
   }


   private int PRIMAUTHNdx;

   public String PRIMAUTH() throws java.sql.SQLException
   {
      return resultSet.getString(PRIMAUTHNdx);
   }


   private int CURSQLIDNdx;

   public String CURSQLID() throws java.sql.SQLException
   {
      return resultSet.getString(CURSQLIDNdx);
   }


   private int BIND_ISONdx;

   public String BIND_ISO() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_ISONdx);
   }


   private int BIND_CDATANdx;

   public String BIND_CDATA() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_CDATANdx);
   }


   private int BIND_DYNRLNdx;

   public String BIND_DYNRL() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_DYNRLNdx);
   }


   private int BIND_DEGRENdx;

   public String BIND_DEGRE() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_DEGRENdx);
   }


   private int BIND_SQLRLNdx;

   public String BIND_SQLRL() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_SQLRLNdx);
   }


   private int BIND_CHOLDNdx;

   public String BIND_CHOLD() throws java.sql.SQLException
   {
      return resultSet.getString(BIND_CHOLDNdx);
   }


   private int CACHED_TSNdx;

   public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException
   {
      // Timestamp columns use getTimestamp, which returns null for SQL NULL. CACHED_TS,
      // LAST_UPDATE_TS and LAST_EXPLAIN_TS are the only date-time reads in the class.
      return resultSet.getTimestamp(CACHED_TSNdx);
   }


   private int LAST_UPDATE_TSNdx;

   public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
   {
      return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
   }


   private int LAST_EXPLAIN_TSNdx;

   public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
   {
      return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
   }


   private int STAT_EXECNdx;

   public int STAT_EXEC() throws java.sql.SQLException
   {
      // The STAT_ counters without a B suffix are read as int, whose range ends at 2,147,483,647.
      // The B-suffixed accessors further down read their columns as long instead.
      return resultSet.getIntNoNull(STAT_EXECNdx);
   }


   private int STAT_GPAGNdx;

   public int STAT_GPAG() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_GPAGNdx);
   }


   private int STAT_SYNRNdx;

   public int STAT_SYNR() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_SYNRNdx);
   }


   private int STAT_WRITNdx;

   public int STAT_WRIT() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_WRITNdx);
   }


   private int STAT_EROWNdx;

   public int STAT_EROW() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_EROWNdx);
   }


   private int STAT_PROWNdx;

   public int STAT_PROW() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_PROWNdx);
   }


   private int STAT_SORTNdx;

   public int STAT_SORT() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_SORTNdx);
   }


   private int STAT_INDXNdx;

   public int STAT_INDX() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_INDXNdx);
   }


   private int STAT_RSCNNdx;

   public int STAT_RSCN() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_RSCNNdx);
   }


   private int STAT_PGRPNdx;

   public int STAT_PGRP() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_PGRPNdx);
   }


   private int STAT_ELAPNdx;

   public float STAT_ELAP() throws java.sql.SQLException
   {
      // STAT_ELAP is the first float-valued column. getFloatNoNull returns a 32-bit float, which
      // carries about seven significant decimal digits, and like the int getter it throws on SQL
      // NULL rather than returning 0.
      return resultSet.getFloatNoNull(STAT_ELAPNdx);
   }


   private int STAT_CPUNdx;

   public float STAT_CPU() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_CPUNdx);
   }


   private int STAT_SUS_SYNIONdx;

   public float STAT_SUS_SYNIO() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
   }


   private int STAT_SUS_LOCKNdx;

   public float STAT_SUS_LOCK() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
   }


   private int STAT_SUS_SWITNdx;

   public float STAT_SUS_SWIT() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
   }


   private int STAT_SUS_GLCKNdx;

   public float STAT_SUS_GLCK() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
   }


   private int STAT_SUS_OTHRNdx;

   public float STAT_SUS_OTHR() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
   }


   private int STAT_SUS_OTHWNdx;

   public float STAT_SUS_OTHW() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
   }


   private int STAT_RIDLIMTNdx;

   public int STAT_RIDLIMT() throws java.sql.SQLException
   {
      // STAT_RIDLIMT and STAT_RIDSTOR close the int group; both use getIntNoNull like STAT_EXEC.
      return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
   }


   private int STAT_RIDSTORNdx;

   public int STAT_RIDSTOR() throws java.sql.SQLException
   {
      return resultSet.getIntNoNull(STAT_RIDSTORNdx);
   }


   private int AVG_STAT_GPAGNdx;

   public float AVG_STAT_GPAG() throws java.sql.SQLException
   {
      // Every AVG_STAT_ accessor returns float through getFloatNoNull, even where the matching
      // STAT_ accessor returns int, so a fractional value is kept: a column holding 2.5 reads back
      // as 2.5f here.
      return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
   }


   private int AVG_STAT_SYNRNdx;

   public float AVG_STAT_SYNR() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
   }


   private int AVG_STAT_WRITNdx;

   public float AVG_STAT_WRIT() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
   }


   private int AVG_STAT_EROWNdx;

   public float AVG_STAT_EROW() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
   }


   private int AVG_STAT_PROWNdx;

   public float AVG_STAT_PROW() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
   }


   private int AVG_STAT_SORTNdx;

   public float AVG_STAT_SORT() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
   }


   private int AVG_STAT_INDXNdx;

   public float AVG_STAT_INDX() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
   }


   private int AVG_STAT_RSCNNdx;

   public float AVG_STAT_RSCN() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
   }


   private int AVG_STAT_PGRPNdx;

   public float AVG_STAT_PGRP() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
   }


   private int AVG_STAT_ELAPNdx;

   public float AVG_STAT_ELAP() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
   }


   private int AVG_STAT_CPUNdx;

   public float AVG_STAT_CPU() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
   }


   private int AVG_STAT_SUS_SYNIONdx;

   public float AVG_STAT_SUS_SYNIO() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
   }


   private int AVG_STAT_SUS_LOCKNdx;

   public float AVG_STAT_SUS_LOCK() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
   }


   private int AVG_STAT_SUS_SWITNdx;

   public float AVG_STAT_SUS_SWIT() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
   }


   private int AVG_STAT_SUS_GLCKNdx;

   public float AVG_STAT_SUS_GLCK() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
   }


   private int AVG_STAT_SUS_OTHRNdx;

   public float AVG_STAT_SUS_OTHR() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
   }


   private int AVG_STAT_SUS_OTHWNdx;

   public float AVG_STAT_SUS_OTHW() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
   }


   private int AVG_STAT_RIDLIMTNdx;

   public float AVG_STAT_RIDLIMT() throws java.sql.SQLException
   {
      // AVG_STAT_RIDLIMT is a float although STAT_RIDLIMT is an int. A float represents every
      // whole number up to 16,777,216 exactly, but above that neighbouring whole numbers can
      // merge: 16,777,217 reads back as 16,777,216.
      return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
   }


   private int AVG_STAT_RIDSTORNdx;

   public float AVG_STAT_RIDSTOR() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
   }


   private int STMT_TOKENNdx;

   public String STMT_TOKEN() throws java.sql.SQLException
   {
      // STMT_TOKEN, GROUP_MEMBER and LITERAL_REPL go back to the String pattern, so each may
      // return null.
      return resultSet.getString(STMT_TOKENNdx);
   }


   private int GROUP_MEMBERNdx;

   public String GROUP_MEMBER() throws java.sql.SQLException
   {
      return resultSet.getString(GROUP_MEMBERNdx);
   }


   private int LITERAL_REPLNdx;

   public String LITERAL_REPL() throws java.sql.SQLException
   {
      return resultSet.getString(LITERAL_REPLNdx);
   }


   private int STAT_EXECBNdx;

   public long STAT_EXECB() throws java.sql.SQLException
   {
      // The B-suffixed STAT_ accessors read their columns with getLongNoNull into a 64-bit long,
      // which holds values up to 9,223,372,036,854,775,807, where the int accessors above stop at
      // 2,147,483,647. A NULL still throws rather than returning 0.
      return resultSet.getLongNoNull(STAT_EXECBNdx);
   }


   private int STAT_GPAGBNdx;

   public long STAT_GPAGB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_GPAGBNdx);
   }


   private int STAT_SYNRBNdx;

   public long STAT_SYNRB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_SYNRBNdx);
   }


   private int STAT_WRITBNdx;

   public long STAT_WRITB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_WRITBNdx);
   }


   private int STAT_EROWBNdx;

   public long STAT_EROWB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_EROWBNdx);
   }


   private int STAT_PROWBNdx;

   public long STAT_PROWB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_PROWBNdx);
   }


   private int STAT_SORTBNdx;

   public long STAT_SORTB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_SORTBNdx);
   }


   private int STAT_INDXBNdx;

   public long STAT_INDXB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_INDXBNdx);
   }


   private int STAT_RSCNBNdx;

   public long STAT_RSCNB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_RSCNBNdx);
   }


   private int STAT_PGRPBNdx;

   public long STAT_PGRPB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_PGRPBNdx);
   }


   private int STAT_RIDLIMTBNdx;

   public long STAT_RIDLIMTB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_RIDLIMTBNdx);
   }


   private int STAT_RIDSTORBNdx;

   public long STAT_RIDSTORB() throws java.sql.SQLException
   {
      return resultSet.getLongNoNull(STAT_RIDSTORBNdx);
   }


   private int STAT_SUS_LATCHNdx;

   public float STAT_SUS_LATCH() throws java.sql.SQLException
   {
      // The last five accessors, STAT_SUS_LATCH through STAT_SUS_LOG, are floats read with
      // getFloatNoNull, like STAT_SUS_SYNIO and the other STAT_SUS_ accessors above.
      return resultSet.getFloatNoNull(STAT_SUS_LATCHNdx);
   }


   private int STAT_SUS_PLATCHNdx;

   public float STAT_SUS_PLATCH() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_PLATCHNdx);
   }


   private int STAT_SUS_DRAINNdx;

   public float STAT_SUS_DRAIN() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_DRAINNdx);
   }


   private int STAT_SUS_CLAIMNdx;

   public float STAT_SUS_CLAIM() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_CLAIMNdx);
   }


   private int STAT_SUS_LOGNdx;

   public float STAT_SUS_LOG() throws java.sql.SQLException
   {
      return resultSet.getFloatNoNull(STAT_SUS_LOGNdx);
   }




   /**
    * Builds the iterator over the result set of a query that has already run, then resolves every
    * column name once. A name missing from the result set makes the findColumn lookup fail with an
    * SQLException, so construction fails outright rather than an accessor failing later.
    */
   public WCCV10Iter63(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
   {
      // super must run first: it stores the result set in the inherited resultSet field, which
      // every accessor reads.
      super(resultSet);
      // Example: if the SELECT list puts QUALIFIER first and INSTID third, findColumn("INSTID")
      // returns 3 and INSTID() then reads column 3 of the current row. The order of these
      // assignments does not affect the result.
      INSTIDNdx = findColumn("INSTID");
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
      STMT_TOKENNdx = findColumn("STMT_TOKEN");
      GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
      LITERAL_REPLNdx = findColumn("LITERAL_REPL");
      STAT_EXECBNdx = findColumn("STAT_EXECB");
      STAT_GPAGBNdx = findColumn("STAT_GPAGB");
      STAT_SYNRBNdx = findColumn("STAT_SYNRB");
      STAT_WRITBNdx = findColumn("STAT_WRITB");
      STAT_EROWBNdx = findColumn("STAT_EROWB");
      STAT_PROWBNdx = findColumn("STAT_PROWB");
      STAT_SORTBNdx = findColumn("STAT_SORTB");
      STAT_INDXBNdx = findColumn("STAT_INDXB");
      STAT_RSCNBNdx = findColumn("STAT_RSCNB");
      STAT_PGRPBNdx = findColumn("STAT_PGRPB");
      STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
      STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
      STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
      STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
      STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
      STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
      // After this last lookup every index field holds a position, so any accessor may be called
      // once next() has placed the cursor on a row.
      STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
   }

   /**
    * Same as the first constructor, except that fetchSize and maxRows are handed to the superclass
    * constructor along with the result set. Nothing in this class reads them again.
    */
   public WCCV10Iter63(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
   {
      super(resultSet, fetchSize, maxRows);
      // This list repeats the first constructor's lookups name for name. A column added to or
      // removed from the iterator must be changed in both constructors and needs its own index
      // field and accessor; otherwise the constructor that was missed leaves that index at its
      // default of 0.
      INSTIDNdx = findColumn("INSTID");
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
      STMT_TOKENNdx = findColumn("STMT_TOKEN");
      GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
      LITERAL_REPLNdx = findColumn("LITERAL_REPL");
      STAT_EXECBNdx = findColumn("STAT_EXECB");
      STAT_GPAGBNdx = findColumn("STAT_GPAGB");
      STAT_SYNRBNdx = findColumn("STAT_SYNRB");
      STAT_WRITBNdx = findColumn("STAT_WRITB");
      STAT_EROWBNdx = findColumn("STAT_EROWB");
      STAT_PROWBNdx = findColumn("STAT_PROWB");
      STAT_SORTBNdx = findColumn("STAT_SORTB");
      STAT_INDXBNdx = findColumn("STAT_INDXB");
      STAT_RSCNBNdx = findColumn("STAT_RSCNB");
      STAT_PGRPBNdx = findColumn("STAT_PGRPB");
      STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
      STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
      STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
      STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
      STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
      STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
      // This is the final lookup; its column is the one read by STAT_SUS_LOG().
      STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
   }


}
