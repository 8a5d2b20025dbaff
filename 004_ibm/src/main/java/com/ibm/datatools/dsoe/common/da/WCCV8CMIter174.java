/*
 * Exposes an SQLJ result set of 58 named columns as a typed named iterator. Each constructor maps
 * every column name to its position with findColumn once. Each accessor then reads its column from
 * the current row by that cached position. Callers advance with the inherited next() and, while it
 * returns true, call the accessors for that row. Integer columns go through getIntNoNull, so a SQL
 * NULL there raises an SQLException, while String and Timestamp columns come back as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter174
extends ResultSetIterImpl
implements NamedIterator
{
  /**
   * The SQLJ runtime reads this as the iterator's declared holdability, so the cursor behind it is
   * asked to stay open across commits.
   */
  public static final boolean holdability = true;
  /**
   * Each Ndx field holds the position of its like-named column in the result set, found by name.
   * Accessors therefore keep working even if the SELECT lists the columns in another order. They
   * are set only in the constructors and never change afterwards.
   */
  private int QUERYNONdx;
  private int QBLOCKNONdx;
  private int APPLNAMENdx;
  private int PROGNAMENdx;
  private int PLANNONdx;
  private int METHODNdx;
  private int CREATORNdx;
  private int TNAMENdx;
  private int TABNONdx;
  private int ACCESSTYPENdx;
  private int MATCHCOLSNdx;
  private int ACCESSCREATORNdx;
  private int ACCESSNAMENdx;
  private int INDEXONLYNdx;
  private int SORTN_UNIQNdx;
  private int SORTN_JOINNdx;
  private int SORTN_ORDERBYNdx;
  private int SORTN_GROUPBYNdx;
  private int SORTC_UNIQNdx;
  private int SORTC_JOINNdx;
  private int SORTC_ORDERBYNdx;
  private int SORTC_GROUPBYNdx;
  private int TSLOCKMODENdx;
  private int TIMESTAMPNdx;
  private int REMARKSNdx;
  private int PREFETCHNdx;
  private int COLUMN_FN_EVALNdx;
  private int MIXOPSEQNdx;
  private int VERSIONNdx;
  private int COLLIDNdx;
  private int ACCESS_DEGREENdx;
  private int ACCESS_PGROUP_IDNdx;
  private int JOIN_DEGREENdx;
  private int JOIN_PGROUP_IDNdx;
  private int SORTC_PGROUP_IDNdx;
  private int SORTN_PGROUP_IDNdx;
  private int PARALLELISM_MODENdx;
  private int MERGE_JOIN_COLSNdx;
  private int CORRELATION_NAMENdx;
  private int PAGE_RANGENdx;
  private int JOIN_TYPENdx;
  private int GROUP_MEMBERNdx;
  private int IBM_SERVICE_DATANdx;
  private int WHEN_OPTIMIZENdx;
  private int QBLOCK_TYPENdx;
  private int BIND_TIMENdx;
  private int OPTHINTNdx;
  private int HINT_USEDNdx;
  private int PRIMARY_ACCESSTYPENdx;
  private int PARENT_QBLOCKNONdx;
  private int TABLE_TYPENdx;
  private int TABLE_ENCODENdx;
  private int TABLE_SCCSIDNdx;
  private int TABLE_MCCSIDNdx;
  private int TABLE_DCCSIDNdx;
  private int ROUTINE_IDNdx;
  private int CTEREFNdx;
  private int STMTTOKENNdx;
  
  /**
   * Builds the iterator over an already executed result set with default fetch settings. It then
   * resolves all 58 column positions. If findColumn cannot find any one name, the SQLException
   * leaves the constructor and no iterator is made.
   */
  public WCCV8CMIter174(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // The lookups run after super(resultSet) because findColumn works on the result set the
    // superclass now holds. Before that call the positions could not be found.
    this.QUERYNONdx = findColumn("QUERYNO");
    this.QBLOCKNONdx = findColumn("QBLOCKNO");
    this.APPLNAMENdx = findColumn("APPLNAME");
    this.PROGNAMENdx = findColumn("PROGNAME");
    this.PLANNONdx = findColumn("PLANNO");
    this.METHODNdx = findColumn("METHOD");
    this.CREATORNdx = findColumn("CREATOR");
    this.TNAMENdx = findColumn("TNAME");
    this.TABNONdx = findColumn("TABNO");
    this.ACCESSTYPENdx = findColumn("ACCESSTYPE");
    this.MATCHCOLSNdx = findColumn("MATCHCOLS");
    this.ACCESSCREATORNdx = findColumn("ACCESSCREATOR");
    this.ACCESSNAMENdx = findColumn("ACCESSNAME");
    this.INDEXONLYNdx = findColumn("INDEXONLY");
    this.SORTN_UNIQNdx = findColumn("SORTN_UNIQ");
    this.SORTN_JOINNdx = findColumn("SORTN_JOIN");
    this.SORTN_ORDERBYNdx = findColumn("SORTN_ORDERBY");
    this.SORTN_GROUPBYNdx = findColumn("SORTN_GROUPBY");
    this.SORTC_UNIQNdx = findColumn("SORTC_UNIQ");
    this.SORTC_JOINNdx = findColumn("SORTC_JOIN");
    this.SORTC_ORDERBYNdx = findColumn("SORTC_ORDERBY");
    this.SORTC_GROUPBYNdx = findColumn("SORTC_GROUPBY");
    this.TSLOCKMODENdx = findColumn("TSLOCKMODE");
    this.TIMESTAMPNdx = findColumn("TIMESTAMP");
    this.REMARKSNdx = findColumn("REMARKS");
    this.PREFETCHNdx = findColumn("PREFETCH");
    this.COLUMN_FN_EVALNdx = findColumn("COLUMN_FN_EVAL");
    this.MIXOPSEQNdx = findColumn("MIXOPSEQ");
    this.VERSIONNdx = findColumn("VERSION");
    this.COLLIDNdx = findColumn("COLLID");
    this.ACCESS_DEGREENdx = findColumn("ACCESS_DEGREE");
    this.ACCESS_PGROUP_IDNdx = findColumn("ACCESS_PGROUP_ID");
    this.JOIN_DEGREENdx = findColumn("JOIN_DEGREE");
    this.JOIN_PGROUP_IDNdx = findColumn("JOIN_PGROUP_ID");
    this.SORTC_PGROUP_IDNdx = findColumn("SORTC_PGROUP_ID");
    this.SORTN_PGROUP_IDNdx = findColumn("SORTN_PGROUP_ID");
    this.PARALLELISM_MODENdx = findColumn("PARALLELISM_MODE");
    this.MERGE_JOIN_COLSNdx = findColumn("MERGE_JOIN_COLS");
    this.CORRELATION_NAMENdx = findColumn("CORRELATION_NAME");
    this.PAGE_RANGENdx = findColumn("PAGE_RANGE");
    this.JOIN_TYPENdx = findColumn("JOIN_TYPE");
    this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    this.IBM_SERVICE_DATANdx = findColumn("IBM_SERVICE_DATA");
    this.WHEN_OPTIMIZENdx = findColumn("WHEN_OPTIMIZE");
    this.QBLOCK_TYPENdx = findColumn("QBLOCK_TYPE");
    this.BIND_TIMENdx = findColumn("BIND_TIME");
    this.OPTHINTNdx = findColumn("OPTHINT");
    this.HINT_USEDNdx = findColumn("HINT_USED");
    this.PRIMARY_ACCESSTYPENdx = findColumn("PRIMARY_ACCESSTYPE");
    this.PARENT_QBLOCKNONdx = findColumn("PARENT_QBLOCKNO");
    this.TABLE_TYPENdx = findColumn("TABLE_TYPE");
    this.TABLE_ENCODENdx = findColumn("TABLE_ENCODE");
    this.TABLE_SCCSIDNdx = findColumn("TABLE_SCCSID");
    this.TABLE_MCCSIDNdx = findColumn("TABLE_MCCSID");
    this.TABLE_DCCSIDNdx = findColumn("TABLE_DCCSID");
    this.ROUTINE_IDNdx = findColumn("ROUTINE_ID");
    this.CTEREFNdx = findColumn("CTEREF");
    // STMTTOKEN is the last lookup, so construction succeeds only once all 58 names have resolved.
    this.STMTTOKENNdx = findColumn("STMTTOKEN");
  }
  
  /**
   * Same setup as the single-argument constructor, but it also hands fetchSize and maxRows to the
   * superclass so the runtime can batch row fetches and cap the number of rows returned.
   */
  public WCCV8CMIter174(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // fetchSize and maxRows go only to the superclass; this class keeps no copy of them.
    super(resultSet, fetchSize, maxRows);
    // This block repeats the lookup list of the other constructor name for name. A column added to
    // the iterator must be added to both blocks, or the field stays 0 when this constructor is
    // used.
    this.QUERYNONdx = findColumn("QUERYNO");
    this.QBLOCKNONdx = findColumn("QBLOCKNO");
    this.APPLNAMENdx = findColumn("APPLNAME");
    this.PROGNAMENdx = findColumn("PROGNAME");
    this.PLANNONdx = findColumn("PLANNO");
    this.METHODNdx = findColumn("METHOD");
    this.CREATORNdx = findColumn("CREATOR");
    this.TNAMENdx = findColumn("TNAME");
    this.TABNONdx = findColumn("TABNO");
    this.ACCESSTYPENdx = findColumn("ACCESSTYPE");
    this.MATCHCOLSNdx = findColumn("MATCHCOLS");
    this.ACCESSCREATORNdx = findColumn("ACCESSCREATOR");
    this.ACCESSNAMENdx = findColumn("ACCESSNAME");
    this.INDEXONLYNdx = findColumn("INDEXONLY");
    this.SORTN_UNIQNdx = findColumn("SORTN_UNIQ");
    this.SORTN_JOINNdx = findColumn("SORTN_JOIN");
    this.SORTN_ORDERBYNdx = findColumn("SORTN_ORDERBY");
    this.SORTN_GROUPBYNdx = findColumn("SORTN_GROUPBY");
    this.SORTC_UNIQNdx = findColumn("SORTC_UNIQ");
    this.SORTC_JOINNdx = findColumn("SORTC_JOIN");
    this.SORTC_ORDERBYNdx = findColumn("SORTC_ORDERBY");
    this.SORTC_GROUPBYNdx = findColumn("SORTC_GROUPBY");
    this.TSLOCKMODENdx = findColumn("TSLOCKMODE");
    this.TIMESTAMPNdx = findColumn("TIMESTAMP");
    this.REMARKSNdx = findColumn("REMARKS");
    this.PREFETCHNdx = findColumn("PREFETCH");
    this.COLUMN_FN_EVALNdx = findColumn("COLUMN_FN_EVAL");
    this.MIXOPSEQNdx = findColumn("MIXOPSEQ");
    this.VERSIONNdx = findColumn("VERSION");
    this.COLLIDNdx = findColumn("COLLID");
    this.ACCESS_DEGREENdx = findColumn("ACCESS_DEGREE");
    this.ACCESS_PGROUP_IDNdx = findColumn("ACCESS_PGROUP_ID");
    this.JOIN_DEGREENdx = findColumn("JOIN_DEGREE");
    this.JOIN_PGROUP_IDNdx = findColumn("JOIN_PGROUP_ID");
    this.SORTC_PGROUP_IDNdx = findColumn("SORTC_PGROUP_ID");
    this.SORTN_PGROUP_IDNdx = findColumn("SORTN_PGROUP_ID");
    this.PARALLELISM_MODENdx = findColumn("PARALLELISM_MODE");
    this.MERGE_JOIN_COLSNdx = findColumn("MERGE_JOIN_COLS");
    this.CORRELATION_NAMENdx = findColumn("CORRELATION_NAME");
    this.PAGE_RANGENdx = findColumn("PAGE_RANGE");
    this.JOIN_TYPENdx = findColumn("JOIN_TYPE");
    this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    this.IBM_SERVICE_DATANdx = findColumn("IBM_SERVICE_DATA");
    this.WHEN_OPTIMIZENdx = findColumn("WHEN_OPTIMIZE");
    this.QBLOCK_TYPENdx = findColumn("QBLOCK_TYPE");
    this.BIND_TIMENdx = findColumn("BIND_TIME");
    this.OPTHINTNdx = findColumn("OPTHINT");
    this.HINT_USEDNdx = findColumn("HINT_USED");
    this.PRIMARY_ACCESSTYPENdx = findColumn("PRIMARY_ACCESSTYPE");
    this.PARENT_QBLOCKNONdx = findColumn("PARENT_QBLOCKNO");
    this.TABLE_TYPENdx = findColumn("TABLE_TYPE");
    this.TABLE_ENCODENdx = findColumn("TABLE_ENCODE");
    this.TABLE_SCCSIDNdx = findColumn("TABLE_SCCSID");
    this.TABLE_MCCSIDNdx = findColumn("TABLE_MCCSID");
    this.TABLE_DCCSIDNdx = findColumn("TABLE_DCCSID");
    this.ROUTINE_IDNdx = findColumn("ROUTINE_ID");
    this.CTEREFNdx = findColumn("CTEREF");
    this.STMTTOKENNdx = findColumn("STMTTOKEN");
  }
  
  /**
   * Like every int accessor here, this reads the current row through getIntNoNull. A SQL NULL in
   * QUERYNO therefore becomes an SQLException rather than a 0 that would be taken for a real query
   * number.
   */
  public int QUERYNO()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.QUERYNONdx);
    return value;
  }
  
  /**
   * The result together with QUERYNO comes from the same current row, so both must be read before
   * the next call to next().
   */
  public int QBLOCKNO()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.QBLOCKNONdx);
    return value;
  }
  
  /**
   * String accessors such as this one return null for a SQL NULL. Callers must check for null
   * instead of expecting an empty string.
   */
  public String APPLNAME()
    throws SQLException
  {
    String value = this.resultSet.getString(this.APPLNAMENdx);
    return value;
  }
  
  public String PROGNAME()
    throws SQLException
  {
    String value = this.resultSet.getString(this.PROGNAMENdx);
    return value;
  }
  
  /**
   * A NULL in PLANNO throws, for the same getIntNoNull reason as QUERYNO.
   */
  public int PLANNO()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.PLANNONdx);
    return value;
  }
  
  /**
   * METHOD is read as a plain int with no null case, so any code that needs to tell "absent" from
   * a number must catch the SQLException.
   */
  public int METHOD()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.METHODNdx);
    return value;
  }
  
  public String CREATOR()
    throws SQLException
  {
    String value = this.resultSet.getString(this.CREATORNdx);
    return value;
  }
  
  public String TNAME()
    throws SQLException
  {
    String value = this.resultSet.getString(this.TNAMENdx);
    return value;
  }
  
  public int TABNO()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.TABNONdx);
    return value;
  }
  
  /**
   * ACCESSTYPE is returned as the driver's string form of the column. No trimming or mapping is
   * done here.
   */
  public String ACCESSTYPE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.ACCESSTYPENdx);
    return value;
  }
  
  /**
   * MATCHCOLS uses getIntNoNull, so a row where this column is NULL cannot be read through this
   * accessor at all.
   */
  public int MATCHCOLS()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.MATCHCOLSNdx);
    return value;
  }
  
  public String ACCESSCREATOR()
    throws SQLException
  {
    String value = this.resultSet.getString(this.ACCESSCREATORNdx);
    return value;
  }
  
  public String ACCESSNAME()
    throws SQLException
  {
    String value = this.resultSet.getString(this.ACCESSNAMENdx);
    return value;
  }
  
  /**
   * INDEXONLY, like the eight SORTN_ and SORTC_ accessors below it, is read with getString and
   * passed through as-is, null included.
   */
  public String INDEXONLY()
    throws SQLException
  {
    String value = this.resultSet.getString(this.INDEXONLYNdx);
    return value;
  }
  
  public String SORTN_UNIQ()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTN_UNIQNdx);
    return value;
  }
  
  public String SORTN_JOIN()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTN_JOINNdx);
    return value;
  }
  
  public String SORTN_ORDERBY()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTN_ORDERBYNdx);
    return value;
  }
  
  public String SORTN_GROUPBY()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTN_GROUPBYNdx);
    return value;
  }
  
  public String SORTC_UNIQ()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTC_UNIQNdx);
    return value;
  }
  
  public String SORTC_JOIN()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTC_JOINNdx);
    return value;
  }
  
  public String SORTC_ORDERBY()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTC_ORDERBYNdx);
    return value;
  }
  
  public String SORTC_GROUPBY()
    throws SQLException
  {
    String value = this.resultSet.getString(this.SORTC_GROUPBYNdx);
    return value;
  }
  
  public String TSLOCKMODE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.TSLOCKMODENdx);
    return value;
  }
  
  /**
   * TIMESTAMP is fetched as a String rather than a Timestamp, unlike BIND_TIME. Callers get the
   * driver's text form and must parse it themselves.
   */
  public String TIMESTAMP()
    throws SQLException
  {
    String value = this.resultSet.getString(this.TIMESTAMPNdx);
    return value;
  }
  
  public String REMARKS()
    throws SQLException
  {
    String value = this.resultSet.getString(this.REMARKSNdx);
    return value;
  }
  
  public String PREFETCH()
    throws SQLException
  {
    String value = this.resultSet.getString(this.PREFETCHNdx);
    return value;
  }
  
  public String COLUMN_FN_EVAL()
    throws SQLException
  {
    String value = this.resultSet.getString(this.COLUMN_FN_EVALNdx);
    return value;
  }
  
  /**
   * MIXOPSEQ is read with getIntNoNull, so a NULL in this column throws instead of yielding 0.
   */
  public int MIXOPSEQ()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.MIXOPSEQNdx);
    return value;
  }
  
  public String VERSION()
    throws SQLException
  {
    String value = this.resultSet.getString(this.VERSIONNdx);
    return value;
  }
  
  public String COLLID()
    throws SQLException
  {
    String value = this.resultSet.getString(this.COLLIDNdx);
    return value;
  }
  
  /**
   * Each of the six degree and group-id accessors from here to SORTN_PGROUP_ID uses getIntNoNull.
   * A NULL in any of them raises an SQLException when that accessor is called, not when the row is
   * fetched.
   */
  public int ACCESS_DEGREE()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.ACCESS_DEGREENdx);
    return value;
  }
  
  public int ACCESS_PGROUP_ID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.ACCESS_PGROUP_IDNdx);
    return value;
  }
  
  public int JOIN_DEGREE()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.JOIN_DEGREENdx);
    return value;
  }
  
  public int JOIN_PGROUP_ID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.JOIN_PGROUP_IDNdx);
    return value;
  }
  
  public int SORTC_PGROUP_ID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.SORTC_PGROUP_IDNdx);
    return value;
  }
  
  public int SORTN_PGROUP_ID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.SORTN_PGROUP_IDNdx);
    return value;
  }
  
  public String PARALLELISM_MODE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.PARALLELISM_MODENdx);
    return value;
  }
  
  /**
   * A NULL in MERGE_JOIN_COLS throws, for the same getIntNoNull reason, rather than reading as 0.
   */
  public int MERGE_JOIN_COLS()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.MERGE_JOIN_COLSNdx);
    return value;
  }
  
  public String CORRELATION_NAME()
    throws SQLException
  {
    String value = this.resultSet.getString(this.CORRELATION_NAMENdx);
    return value;
  }
  
  public String PAGE_RANGE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.PAGE_RANGENdx);
    return value;
  }
  
  public String JOIN_TYPE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.JOIN_TYPENdx);
    return value;
  }
  
  public String GROUP_MEMBER()
    throws SQLException
  {
    String value = this.resultSet.getString(this.GROUP_MEMBERNdx);
    return value;
  }
  
  /**
   * IBM_SERVICE_DATA is exposed through getString like the other text columns, so null is returned
   * for SQL NULL.
   */
  public String IBM_SERVICE_DATA()
    throws SQLException
  {
    String value = this.resultSet.getString(this.IBM_SERVICE_DATANdx);
    return value;
  }
  
  public String WHEN_OPTIMIZE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.WHEN_OPTIMIZENdx);
    return value;
  }
  
  public String QBLOCK_TYPE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.QBLOCK_TYPENdx);
    return value;
  }
  
  /**
   * The only Timestamp accessor. getTimestamp returns null for a SQL NULL, so unlike the int
   * accessors a missing BIND_TIME does not throw.
   */
  public Timestamp BIND_TIME()
    throws SQLException
  {
    Timestamp value = this.resultSet.getTimestamp(this.BIND_TIMENdx);
    return value;
  }
  
  public String OPTHINT()
    throws SQLException
  {
    String value = this.resultSet.getString(this.OPTHINTNdx);
    return value;
  }
  
  public String HINT_USED()
    throws SQLException
  {
    String value = this.resultSet.getString(this.HINT_USEDNdx);
    return value;
  }
  
  public String PRIMARY_ACCESSTYPE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.PRIMARY_ACCESSTYPENdx);
    return value;
  }
  
  /**
   * PARENT_QBLOCKNO goes through getIntNoNull, so a NULL here throws instead of giving 0.
   */
  public int PARENT_QBLOCKNO()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.PARENT_QBLOCKNONdx);
    return value;
  }
  
  public String TABLE_TYPE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.TABLE_TYPENdx);
    return value;
  }
  
  public String TABLE_ENCODE()
    throws SQLException
  {
    String value = this.resultSet.getString(this.TABLE_ENCODENdx);
    return value;
  }
  
  /**
   * TABLE_SCCSID, TABLE_MCCSID and TABLE_DCCSID are each read with getIntNoNull from their own
   * cached position. A NULL in any one of them throws only when that accessor is called.
   */
  public int TABLE_SCCSID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.TABLE_SCCSIDNdx);
    return value;
  }
  
  public int TABLE_MCCSID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.TABLE_MCCSIDNdx);
    return value;
  }
  
  public int TABLE_DCCSID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.TABLE_DCCSIDNdx);
    return value;
  }
  
  public int ROUTINE_ID()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.ROUTINE_IDNdx);
    return value;
  }
  
  /**
   * CTEREF is read with getIntNoNull, so a NULL here throws instead of returning 0.
   */
  public int CTEREF()
    throws SQLException
  {
    int value = this.resultSet.getIntNoNull(this.CTEREFNdx);
    return value;
  }
  
  /**
   * STMTTOKEN is the last column. getString returns null for a SQL NULL here.
   */
  public String STMTTOKEN()
    throws SQLException
  {
    String value = this.resultSet.getString(this.STMTTOKENNdx);
    return value;
  }
}
