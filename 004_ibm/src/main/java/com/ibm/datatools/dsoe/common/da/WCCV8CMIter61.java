/*
 * Wraps a SQLJ result set as a named iterator that gives one typed accessor per expected column of
 * each row. Each constructor passes the result set to ResultSetIterImpl, then looks up every
 * column name once and stores its position in a private index field. The accessors read the
 * current row by those stored positions, so a caller advances with next() and calls accessors only
 * while it sits on a row. Integer and float columns go through the NoNull getters, while String,
 * Timestamp and Clob columns come back as objects that can be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Columns are bound by name rather than by position, so the select list of the query feeding this
 * iterator may list its columns in any order. It must still contain every name the constructors
 * look up.
 */
class WCCV8CMIter61 extends ResultSetIterImpl implements NamedIterator
{
   /**
    * Public static constant in the form SQLJ uses to mark an iterator's cursor as holdable,
    * meaning it can stay open across a commit. Nothing in this class reads it.
    */
   public static final boolean holdability = true;
   /**
    * Each Ndx field holds the result-set column position found for the column of the same name.
    * Only the constructors assign these fields, and the accessors only read them, so a position is
    * fixed for the iterator's lifetime.
    */
   private int EXPLAIN_STATUSNdx;
   private int INSTIDNdx;
   private int SRCNAMENdx;
   private int AVG_STAT_RIDSTORNdx;
   private int AVG_STAT_RIDLIMTNdx;
   private int AVG_STAT_SUS_OTHWNdx;
   private int AVG_STAT_SUS_OTHRNdx;
   private int AVG_STAT_SUS_GLCKNdx;
   private int AVG_STAT_SUS_SWITNdx;
   private int AVG_STAT_SUS_LOCKNdx;
   private int AVG_STAT_SUS_SYNIONdx;
   private int AVG_STAT_CPUNdx;
   private int AVG_STAT_ELAPNdx;
   private int AVG_STAT_PGRPNdx;
   private int AVG_STAT_RSCNNdx;
   private int AVG_STAT_INDXNdx;
   private int AVG_STAT_SORTNdx;
   private int AVG_STAT_PROWNdx;
   private int AVG_STAT_EROWNdx;
   private int AVG_STAT_WRITNdx;
   private int AVG_STAT_SYNRNdx;
   private int AVG_STAT_GPAGNdx;
   private int STAT_RIDSTORNdx;
   private int STAT_RIDLIMTNdx;
   private int STAT_SUS_OTHWNdx;
   private int STAT_SUS_OTHRNdx;
   private int STAT_SUS_GLCKNdx;
   private int STAT_SUS_SWITNdx;
   private int STAT_SUS_LOCKNdx;
   private int STAT_SUS_SYNIONdx;
   private int STAT_CPUNdx;
   private int STAT_ELAPNdx;
   private int STAT_PGRPNdx;
   private int STAT_RSCNNdx;
   private int STAT_INDXNdx;
   private int STAT_SORTNdx;
   private int STAT_PROWNdx;
   private int STAT_EROWNdx;
   private int STAT_WRITNdx;
   private int STAT_SYNRNdx;
   private int STAT_GPAGNdx;
   private int STAT_EXECNdx;
   private int LAST_EXPLAIN_TSNdx;
   private int LAST_UPDATE_TSNdx;
   private int CACHED_TSNdx;
   private int BIND_CHOLDNdx;
   private int BIND_SQLRLNdx;
   private int BIND_DEGRENdx;
   private int BIND_DYNRLNdx;
   private int BIND_CDATANdx;
   private int BIND_ISONdx;
   private int CURSQLIDNdx;
   private int PRIMAUTHNdx;
   private int REOPTNdx;
   private int SECTNOINdx;
   private int VERSIONNdx;
   private int PKGNAMENdx;
   private int COLLIDNdx;
   private int PLANNAMENdx;
   private int LITERALSNdx;
   private int STMT_TEXT_LONGNdx;
   private int TEXTNdx;
   private int QUALIFIERNdx;
   private int SRCTYPENdx;

   /**
    * Builds an iterator with the result set's default fetch behaviour. The column lookups run
    * after super(resultSet) because findColumn depends on the base iterator already holding that
    * result set.
    */
   public WCCV8CMIter61(RTResultSet resultSet) throws SQLException {
      // Must stay first, both because Java requires it and because the findColumn calls below
      // resolve names against the result set registered here.
      super(resultSet);
      // Every name is resolved once here, not on each row, so reading a row costs an index access
      // rather than a name search. If a looked-up name is absent from the result set, the
      // SQLException from findColumn ends construction and no iterator is returned.
      this.SRCTYPENdx = this.findColumn("SRCTYPE");
      this.QUALIFIERNdx = this.findColumn("QUALIFIER");
      this.TEXTNdx = this.findColumn("TEXT");
      this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
      this.LITERALSNdx = this.findColumn("LITERALS");
      this.PLANNAMENdx = this.findColumn("PLANNAME");
      this.COLLIDNdx = this.findColumn("COLLID");
      this.PKGNAMENdx = this.findColumn("PKGNAME");
      this.VERSIONNdx = this.findColumn("VERSION");
      this.SECTNOINdx = this.findColumn("SECTNOI");
      this.REOPTNdx = this.findColumn("REOPT");
      this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
      this.CURSQLIDNdx = this.findColumn("CURSQLID");
      this.BIND_ISONdx = this.findColumn("BIND_ISO");
      this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
      this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
      this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
      this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
      this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
      this.CACHED_TSNdx = this.findColumn("CACHED_TS");
      this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
      this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
      this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
      this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
      this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
      this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
      this.STAT_EROWNdx = this.findColumn("STAT_EROW");
      this.STAT_PROWNdx = this.findColumn("STAT_PROW");
      this.STAT_SORTNdx = this.findColumn("STAT_SORT");
      this.STAT_INDXNdx = this.findColumn("STAT_INDX");
      this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
      this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
      this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
      this.STAT_CPUNdx = this.findColumn("STAT_CPU");
      this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
      this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
      this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
      this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
      this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
      this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
      this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
      this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
      this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
      this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
      this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
      this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
      this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
      this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
      this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
      this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
      this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
      this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
      this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
      this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
      this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
      this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
      this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
      this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
      this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
      this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
      this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
      // These last lookups follow the same rule as the rest. The order of the assignments does not
      // matter because each one writes a separate field.
      this.SRCNAMENdx = this.findColumn("SRCNAME");
      this.INSTIDNdx = this.findColumn("INSTID");
      this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
   }

   /**
    * Same column binding as the one-argument constructor, but fetchSize and maxRows go to the base
    * class to tune row fetching and cap the rows returned. The lookup list is copied line for
    * line, so a column added to one constructor has to be added to the other as well, or its index
    * stays 0 on that path.
    */
   public WCCV8CMIter61(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      // The limits are handled entirely by ResultSetIterImpl, and this class never reads them
      // back.
      super(resultSet, fetchSize, maxRows);
      // This lookup sequence must match the one-argument constructor's, since both paths share the
      // same accessors.
      this.SRCTYPENdx = this.findColumn("SRCTYPE");
      this.QUALIFIERNdx = this.findColumn("QUALIFIER");
      this.TEXTNdx = this.findColumn("TEXT");
      this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
      this.LITERALSNdx = this.findColumn("LITERALS");
      this.PLANNAMENdx = this.findColumn("PLANNAME");
      this.COLLIDNdx = this.findColumn("COLLID");
      this.PKGNAMENdx = this.findColumn("PKGNAME");
      this.VERSIONNdx = this.findColumn("VERSION");
      this.SECTNOINdx = this.findColumn("SECTNOI");
      this.REOPTNdx = this.findColumn("REOPT");
      this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
      this.CURSQLIDNdx = this.findColumn("CURSQLID");
      this.BIND_ISONdx = this.findColumn("BIND_ISO");
      this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
      this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
      this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
      this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
      this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
      this.CACHED_TSNdx = this.findColumn("CACHED_TS");
      this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
      this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
      this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
      this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
      this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
      this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
      this.STAT_EROWNdx = this.findColumn("STAT_EROW");
      this.STAT_PROWNdx = this.findColumn("STAT_PROW");
      this.STAT_SORTNdx = this.findColumn("STAT_SORT");
      this.STAT_INDXNdx = this.findColumn("STAT_INDX");
      this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
      this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
      this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
      this.STAT_CPUNdx = this.findColumn("STAT_CPU");
      this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
      this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
      this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
      this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
      this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
      this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
      this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
      this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
      this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
      this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
      this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
      this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
      this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
      this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
      this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
      this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
      this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
      this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
      this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
      this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
      this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
      this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
      this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
      this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
      this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
      this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
      this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
      this.SRCNAMENdx = this.findColumn("SRCNAME");
      this.INSTIDNdx = this.findColumn("INSTID");
      this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
   }

   /**
    * Reads the SRCTYPE column of the current row as an int. In SQLJ, the NoNull getters raise an
    * SQLNullException for an SQL NULL instead of returning 0, so a NULL here surfaces as an
    * exception.
    */
   public int SRCTYPE() throws SQLException {
      return this.resultSet.getIntNoNull(this.SRCTYPENdx);
   }

   /**
    * String accessors return null for an SQL NULL, so callers must check for null rather than
    * catch an exception. This differs from the int and float accessors.
    */
   public String QUALIFIER() throws SQLException {
      return this.resultSet.getString(this.QUALIFIERNdx);
   }

   public String TEXT() throws SQLException {
      return this.resultSet.getString(this.TEXTNdx);
   }

   /**
    * Returns the column as a JDBC Clob rather than a String. Its text is read through the Clob's
    * own methods, such as getSubString or getCharacterStream, and TEXT() is a separate
    * String-typed column.
    */
   public Clob STMT_TEXT_LONG() throws SQLException {
      return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
   }

   public String LITERALS() throws SQLException {
      return this.resultSet.getString(this.LITERALSNdx);
   }

   public String PLANNAME() throws SQLException {
      return this.resultSet.getString(this.PLANNAMENdx);
   }

   public String COLLID() throws SQLException {
      return this.resultSet.getString(this.COLLIDNdx);
   }

   public String PKGNAME() throws SQLException {
      return this.resultSet.getString(this.PKGNAMENdx);
   }

   public String VERSION() throws SQLException {
      return this.resultSet.getString(this.VERSIONNdx);
   }

   /**
    * Read with getIntNoNull, so a NULL in this column throws rather than yielding a default such
    * as 0.
    */
   public int SECTNOI() throws SQLException {
      return this.resultSet.getIntNoNull(this.SECTNOINdx);
   }

   /**
    * Like the other String accessors down through BIND_CHOLD, this is a direct column read by
    * cached position with no trimming or conversion.
    */
   public String REOPT() throws SQLException {
      return this.resultSet.getString(this.REOPTNdx);
   }

   public String PRIMAUTH() throws SQLException {
      return this.resultSet.getString(this.PRIMAUTHNdx);
   }

   public String CURSQLID() throws SQLException {
      return this.resultSet.getString(this.CURSQLIDNdx);
   }

   public String BIND_ISO() throws SQLException {
      return this.resultSet.getString(this.BIND_ISONdx);
   }

   public String BIND_CDATA() throws SQLException {
      return this.resultSet.getString(this.BIND_CDATANdx);
   }

   public String BIND_DYNRL() throws SQLException {
      return this.resultSet.getString(this.BIND_DYNRLNdx);
   }

   public String BIND_DEGRE() throws SQLException {
      return this.resultSet.getString(this.BIND_DEGRENdx);
   }

   public String BIND_SQLRL() throws SQLException {
      return this.resultSet.getString(this.BIND_SQLRLNdx);
   }

   public String BIND_CHOLD() throws SQLException {
      return this.resultSet.getString(this.BIND_CHOLDNdx);
   }

   /**
    * Timestamp accessors follow the JDBC getTimestamp convention and return null for an SQL NULL.
    * The same holds for LAST_UPDATE_TS and LAST_EXPLAIN_TS below.
    */
   public Timestamp CACHED_TS() throws SQLException {
      return this.resultSet.getTimestamp(this.CACHED_TSNdx);
   }

   public Timestamp LAST_UPDATE_TS() throws SQLException {
      return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
   }

   public Timestamp LAST_EXPLAIN_TS() throws SQLException {
      return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
   }

   /**
    * The STAT_ accessors from here to STAT_PGRP return int. A count larger than Integer.MAX_VALUE,
    * 2147483647, cannot be represented by this return type, so the column values must fit in 32
    * bits.
    */
   public int STAT_EXEC() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
   }

   public int STAT_GPAG() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
   }

   public int STAT_SYNR() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
   }

   public int STAT_WRIT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
   }

   public int STAT_EROW() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
   }

   public int STAT_PROW() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
   }

   public int STAT_SORT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
   }

   public int STAT_INDX() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
   }

   public int STAT_RSCN() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
   }

   public int STAT_PGRP() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
   }

   /**
    * From here to STAT_SUS_OTHW the STAT_ accessors switch to float, while the neighbouring
    * counters stay int. A caller that sums several of them mixes the two types, and float keeps
    * only about 7 significant digits. For example, 123456789 reads back as 123456792.
    */
   public float STAT_ELAP() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
   }

   public float STAT_CPU() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
   }

   public float STAT_SUS_SYNIO() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
   }

   public float STAT_SUS_LOCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
   }

   public float STAT_SUS_SWIT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
   }

   public float STAT_SUS_GLCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
   }

   public float STAT_SUS_OTHR() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
   }

   public float STAT_SUS_OTHW() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
   }

   /**
    * Returns int, while its AVG_ counterpart AVG_STAT_RIDLIMT returns float. Code that pairs the
    * two must convert one of them.
    */
   public int STAT_RIDLIMT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
   }

   public int STAT_RIDSTOR() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
   }

   /**
    * Every AVG_ accessor, down to AVG_STAT_RIDSTOR, reads a float through getFloatNoNull. An SQL
    * NULL in any of these columns therefore raises an exception rather than returning 0.0f.
    */
   public float AVG_STAT_GPAG() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_GPAGNdx);
   }

   public float AVG_STAT_SYNR() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SYNRNdx);
   }

   public float AVG_STAT_WRIT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_WRITNdx);
   }

   public float AVG_STAT_EROW() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_EROWNdx);
   }

   public float AVG_STAT_PROW() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_PROWNdx);
   }

   public float AVG_STAT_SORT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SORTNdx);
   }

   public float AVG_STAT_INDX() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_INDXNdx);
   }

   public float AVG_STAT_RSCN() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_RSCNNdx);
   }

   public float AVG_STAT_PGRP() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_PGRPNdx);
   }

   public float AVG_STAT_ELAP() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_ELAPNdx);
   }

   public float AVG_STAT_CPU() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_CPUNdx);
   }

   public float AVG_STAT_SUS_SYNIO() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SYNIONdx);
   }

   public float AVG_STAT_SUS_LOCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_LOCKNdx);
   }

   public float AVG_STAT_SUS_SWIT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SWITNdx);
   }

   public float AVG_STAT_SUS_GLCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_GLCKNdx);
   }

   public float AVG_STAT_SUS_OTHR() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHRNdx);
   }

   public float AVG_STAT_SUS_OTHW() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHWNdx);
   }

   /**
    * The float return here matches the other AVG_ accessors, whereas STAT_RIDLIMT above is int.
    */
   public float AVG_STAT_RIDLIMT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDLIMTNdx);
   }

   public float AVG_STAT_RIDSTOR() throws SQLException {
      return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDSTORNdx);
   }

   /**
    * Returns null when the column is SQL NULL, unlike the two int accessors that follow.
    */
   public String SRCNAME() throws SQLException {
      return this.resultSet.getString(this.SRCNAMENdx);
   }

   /**
    * Read with getIntNoNull, so each row must carry a non-NULL value in this column, or the call
    * throws.
    */
   public int INSTID() throws SQLException {
      return this.resultSet.getIntNoNull(this.INSTIDNdx);
   }

   /**
    * The last accessor, with the same NoNull rule. Like every accessor here, it reads whichever
    * row the iterator is positioned on, so it must be called after next() has returned true and
    * before the iterator is closed.
    */
   public int EXPLAIN_STATUS() throws SQLException {
      return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
   }
}
