/*
 * Exposes one row at a time of a wide result set, 59 columns in all, through typed accessor
 * methods. The columns cover query and block numbers, table and access names, sort flags, parallel
 * groups, hint fields and table encoding IDs. Each constructor maps every column name to its
 * result-set position once and stores it in a matching Ndx field. Each accessor then reads the
 * current row at that stored position. Callers advance the iterator with next() and read columns
 * only while it is positioned on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter174 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Declares the cursor behind this iterator as holdable, in the SQLJ sense of staying open across
   * a commit; changing it alters whether a commit during iteration closes the cursor.
   */
  public static final boolean holdability = true;

  /**
   * Each Ndx field holds the 1-based position of its named column. A constructor writes it once
   * and the matching accessor reads it. The default 0 is never a valid JDBC column position.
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

  /**
   * Each index is paired with one accessor, and that accessor's getter decides how the column is
   * converted: int, String or Timestamp.
   */
  private int ACCESSTYPENdx;

  private int MATCHCOLSNdx;

  private int ACCESSCREATORNdx;

  private int ACCESSNAMENdx;

  private int INDEXONLYNdx;

  /**
   * The four SORTN_ and four SORTC_ indexes feed String accessors, so each sort flag reaches the
   * caller as text, or as null where the row holds NULL.
   */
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
   * PARENT_PLANNO is the last index. Adding a column means a new field here, a findColumn call in
   * both constructors and a new accessor.
   */
  private int PARENT_PLANNONdx;

  /**
   * Resolves every column position by name against the given result set, so the query may order
   * these columns freely and may carry extra ones. The two constructors must stay in step, field
   * for field.
   */
  public WCCV10Iter174(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);

    // The lookups follow the field order only for readability; no assignment depends on another.
    QUERYNONdx = findColumn("QUERYNO");

    QBLOCKNONdx = findColumn("QBLOCKNO");

    APPLNAMENdx = findColumn("APPLNAME");

    PROGNAMENdx = findColumn("PROGNAME");

    PLANNONdx = findColumn("PLANNO");

    METHODNdx = findColumn("METHOD");

    CREATORNdx = findColumn("CREATOR");

    TNAMENdx = findColumn("TNAME");

    TABNONdx = findColumn("TABNO");

    ACCESSTYPENdx = findColumn("ACCESSTYPE");

    MATCHCOLSNdx = findColumn("MATCHCOLS");

    ACCESSCREATORNdx = findColumn("ACCESSCREATOR");

    ACCESSNAMENdx = findColumn("ACCESSNAME");

    INDEXONLYNdx = findColumn("INDEXONLY");

    SORTN_UNIQNdx = findColumn("SORTN_UNIQ");

    SORTN_JOINNdx = findColumn("SORTN_JOIN");

    SORTN_ORDERBYNdx = findColumn("SORTN_ORDERBY");

    SORTN_GROUPBYNdx = findColumn("SORTN_GROUPBY");

    SORTC_UNIQNdx = findColumn("SORTC_UNIQ");

    SORTC_JOINNdx = findColumn("SORTC_JOIN");

    SORTC_ORDERBYNdx = findColumn("SORTC_ORDERBY");

    SORTC_GROUPBYNdx = findColumn("SORTC_GROUPBY");

    TSLOCKMODENdx = findColumn("TSLOCKMODE");

    TIMESTAMPNdx = findColumn("TIMESTAMP");

    REMARKSNdx = findColumn("REMARKS");

    PREFETCHNdx = findColumn("PREFETCH");

    COLUMN_FN_EVALNdx = findColumn("COLUMN_FN_EVAL");

    MIXOPSEQNdx = findColumn("MIXOPSEQ");

    VERSIONNdx = findColumn("VERSION");

    COLLIDNdx = findColumn("COLLID");

    ACCESS_DEGREENdx = findColumn("ACCESS_DEGREE");

    ACCESS_PGROUP_IDNdx = findColumn("ACCESS_PGROUP_ID");

    JOIN_DEGREENdx = findColumn("JOIN_DEGREE");

    JOIN_PGROUP_IDNdx = findColumn("JOIN_PGROUP_ID");

    SORTC_PGROUP_IDNdx = findColumn("SORTC_PGROUP_ID");

    SORTN_PGROUP_IDNdx = findColumn("SORTN_PGROUP_ID");

    PARALLELISM_MODENdx = findColumn("PARALLELISM_MODE");

    MERGE_JOIN_COLSNdx = findColumn("MERGE_JOIN_COLS");

    CORRELATION_NAMENdx = findColumn("CORRELATION_NAME");

    PAGE_RANGENdx = findColumn("PAGE_RANGE");

    JOIN_TYPENdx = findColumn("JOIN_TYPE");

    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

    IBM_SERVICE_DATANdx = findColumn("IBM_SERVICE_DATA");

    WHEN_OPTIMIZENdx = findColumn("WHEN_OPTIMIZE");

    QBLOCK_TYPENdx = findColumn("QBLOCK_TYPE");

    BIND_TIMENdx = findColumn("BIND_TIME");

    OPTHINTNdx = findColumn("OPTHINT");

    HINT_USEDNdx = findColumn("HINT_USED");

    PRIMARY_ACCESSTYPENdx = findColumn("PRIMARY_ACCESSTYPE");

    PARENT_QBLOCKNONdx = findColumn("PARENT_QBLOCKNO");

    TABLE_TYPENdx = findColumn("TABLE_TYPE");

    TABLE_ENCODENdx = findColumn("TABLE_ENCODE");

    TABLE_SCCSIDNdx = findColumn("TABLE_SCCSID");

    TABLE_MCCSIDNdx = findColumn("TABLE_MCCSID");

    TABLE_DCCSIDNdx = findColumn("TABLE_DCCSID");

    ROUTINE_IDNdx = findColumn("ROUTINE_ID");

    CTEREFNdx = findColumn("CTEREF");

    STMTTOKENNdx = findColumn("STMTTOKEN");

    PARENT_PLANNONdx = findColumn("PARENT_PLANNO");

  }

  /**
   * Does the same lookups as the constructor above, after passing the fetch size and row limit to
   * the base iterator. A lookup left out here leaves its field at 0, but only for iterators built
   * through this constructor.
   */
  public WCCV10Iter174(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
      int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);

    QUERYNONdx = findColumn("QUERYNO");

    QBLOCKNONdx = findColumn("QBLOCKNO");

    APPLNAMENdx = findColumn("APPLNAME");

    PROGNAMENdx = findColumn("PROGNAME");

    PLANNONdx = findColumn("PLANNO");

    METHODNdx = findColumn("METHOD");

    CREATORNdx = findColumn("CREATOR");

    TNAMENdx = findColumn("TNAME");

    TABNONdx = findColumn("TABNO");

    ACCESSTYPENdx = findColumn("ACCESSTYPE");

    MATCHCOLSNdx = findColumn("MATCHCOLS");

    ACCESSCREATORNdx = findColumn("ACCESSCREATOR");

    ACCESSNAMENdx = findColumn("ACCESSNAME");

    INDEXONLYNdx = findColumn("INDEXONLY");

    SORTN_UNIQNdx = findColumn("SORTN_UNIQ");

    SORTN_JOINNdx = findColumn("SORTN_JOIN");

    SORTN_ORDERBYNdx = findColumn("SORTN_ORDERBY");

    SORTN_GROUPBYNdx = findColumn("SORTN_GROUPBY");

    SORTC_UNIQNdx = findColumn("SORTC_UNIQ");

    SORTC_JOINNdx = findColumn("SORTC_JOIN");

    SORTC_ORDERBYNdx = findColumn("SORTC_ORDERBY");

    SORTC_GROUPBYNdx = findColumn("SORTC_GROUPBY");

    TSLOCKMODENdx = findColumn("TSLOCKMODE");

    TIMESTAMPNdx = findColumn("TIMESTAMP");

    REMARKSNdx = findColumn("REMARKS");

    PREFETCHNdx = findColumn("PREFETCH");

    COLUMN_FN_EVALNdx = findColumn("COLUMN_FN_EVAL");

    MIXOPSEQNdx = findColumn("MIXOPSEQ");

    VERSIONNdx = findColumn("VERSION");

    COLLIDNdx = findColumn("COLLID");

    ACCESS_DEGREENdx = findColumn("ACCESS_DEGREE");

    ACCESS_PGROUP_IDNdx = findColumn("ACCESS_PGROUP_ID");

    JOIN_DEGREENdx = findColumn("JOIN_DEGREE");

    JOIN_PGROUP_IDNdx = findColumn("JOIN_PGROUP_ID");

    SORTC_PGROUP_IDNdx = findColumn("SORTC_PGROUP_ID");

    SORTN_PGROUP_IDNdx = findColumn("SORTN_PGROUP_ID");

    PARALLELISM_MODENdx = findColumn("PARALLELISM_MODE");

    MERGE_JOIN_COLSNdx = findColumn("MERGE_JOIN_COLS");

    CORRELATION_NAMENdx = findColumn("CORRELATION_NAME");

    PAGE_RANGENdx = findColumn("PAGE_RANGE");

    JOIN_TYPENdx = findColumn("JOIN_TYPE");

    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

    IBM_SERVICE_DATANdx = findColumn("IBM_SERVICE_DATA");

    WHEN_OPTIMIZENdx = findColumn("WHEN_OPTIMIZE");

    QBLOCK_TYPENdx = findColumn("QBLOCK_TYPE");

    BIND_TIMENdx = findColumn("BIND_TIME");

    OPTHINTNdx = findColumn("OPTHINT");

    HINT_USEDNdx = findColumn("HINT_USED");

    PRIMARY_ACCESSTYPENdx = findColumn("PRIMARY_ACCESSTYPE");

    PARENT_QBLOCKNONdx = findColumn("PARENT_QBLOCKNO");

    TABLE_TYPENdx = findColumn("TABLE_TYPE");

    TABLE_ENCODENdx = findColumn("TABLE_ENCODE");

    TABLE_SCCSIDNdx = findColumn("TABLE_SCCSID");

    TABLE_MCCSIDNdx = findColumn("TABLE_MCCSID");

    TABLE_DCCSIDNdx = findColumn("TABLE_DCCSID");

    ROUTINE_IDNdx = findColumn("ROUTINE_ID");

    CTEREFNdx = findColumn("CTEREF");

    STMTTOKENNdx = findColumn("STMTTOKEN");

    PARENT_PLANNONdx = findColumn("PARENT_PLANNO");

  }

  /**
   * QUERYNO and the other int accessors use getIntNoNull. It cannot hand back a primitive for SQL
   * NULL and raises an SQLException instead, so a NULL shows up as a failure rather than as 0.
   */
  public int QUERYNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(QUERYNONdx);
  }

  public int QBLOCKNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(QBLOCKNONdx);
  }

  /**
   * APPLNAME and the other String accessors use getString, which returns null for SQL NULL, so
   * callers must check for null before comparing or trimming.
   */
  public String APPLNAME() throws java.sql.SQLException
  { return resultSet.getString(APPLNAMENdx);
  }

  public String PROGNAME() throws java.sql.SQLException
  { return resultSet.getString(PROGNAMENdx);
  }

  public int PLANNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(PLANNONdx);
  }

  public int METHOD() throws java.sql.SQLException
  { return resultSet.getIntNoNull(METHODNdx);
  }

  public String CREATOR() throws java.sql.SQLException
  { return resultSet.getString(CREATORNdx);
  }

  public String TNAME() throws java.sql.SQLException
  { return resultSet.getString(TNAMENdx);
  }

  public int TABNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(TABNONdx);
  }

  /**
   * ACCESSTYPE comes back as text, so callers that branch on it compare strings, and a NULL
   * reaches them as null.
   */
  public String ACCESSTYPE() throws java.sql.SQLException
  { return resultSet.getString(ACCESSTYPENdx);
  }

  public int MATCHCOLS() throws java.sql.SQLException
  { return resultSet.getIntNoNull(MATCHCOLSNdx);
  }

  public String ACCESSCREATOR() throws java.sql.SQLException
  { return resultSet.getString(ACCESSCREATORNdx);
  }

  public String ACCESSNAME() throws java.sql.SQLException
  { return resultSet.getString(ACCESSNAMENdx);
  }

  public String INDEXONLY() throws java.sql.SQLException
  { return resultSet.getString(INDEXONLYNdx);
  }

  public String SORTN_UNIQ() throws java.sql.SQLException
  { return resultSet.getString(SORTN_UNIQNdx);
  }

  public String SORTN_JOIN() throws java.sql.SQLException
  { return resultSet.getString(SORTN_JOINNdx);
  }

  public String SORTN_ORDERBY() throws java.sql.SQLException
  { return resultSet.getString(SORTN_ORDERBYNdx);
  }

  public String SORTN_GROUPBY() throws java.sql.SQLException
  { return resultSet.getString(SORTN_GROUPBYNdx);
  }

  public String SORTC_UNIQ() throws java.sql.SQLException
  { return resultSet.getString(SORTC_UNIQNdx);
  }

  public String SORTC_JOIN() throws java.sql.SQLException
  { return resultSet.getString(SORTC_JOINNdx);
  }

  public String SORTC_ORDERBY() throws java.sql.SQLException
  { return resultSet.getString(SORTC_ORDERBYNdx);
  }

  public String SORTC_GROUPBY() throws java.sql.SQLException
  { return resultSet.getString(SORTC_GROUPBYNdx);
  }

  public String TSLOCKMODE() throws java.sql.SQLException
  { return resultSet.getString(TSLOCKMODENdx);
  }

  /**
   * TIMESTAMP is read with getString, so the caller gets the driver's text form of the column
   * rather than a Timestamp object, unlike BIND_TIME.
   */
  public String TIMESTAMP() throws java.sql.SQLException
  { return resultSet.getString(TIMESTAMPNdx);
  }

  public String REMARKS() throws java.sql.SQLException
  { return resultSet.getString(REMARKSNdx);
  }

  public String PREFETCH() throws java.sql.SQLException
  { return resultSet.getString(PREFETCHNdx);
  }

  public String COLUMN_FN_EVAL() throws java.sql.SQLException
  { return resultSet.getString(COLUMN_FN_EVALNdx);
  }

  /**
   * MIXOPSEQ sits among String columns but is read as an int, so it must not be NULL in any row
   * where this accessor is called.
   */
  public int MIXOPSEQ() throws java.sql.SQLException
  { return resultSet.getIntNoNull(MIXOPSEQNdx);
  }

  public String VERSION() throws java.sql.SQLException
  { return resultSet.getString(VERSIONNdx);
  }

  public String COLLID() throws java.sql.SQLException
  { return resultSet.getString(COLLIDNdx);
  }

  /**
   * The six degree and parallel-group accessors from here on are ints read without NULL support,
   * and a row where one is NULL makes that call throw.
   */
  public int ACCESS_DEGREE() throws java.sql.SQLException
  { return resultSet.getIntNoNull(ACCESS_DEGREENdx);
  }

  public int ACCESS_PGROUP_ID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(ACCESS_PGROUP_IDNdx);
  }

  public int JOIN_DEGREE() throws java.sql.SQLException
  { return resultSet.getIntNoNull(JOIN_DEGREENdx);
  }

  public int JOIN_PGROUP_ID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(JOIN_PGROUP_IDNdx);
  }

  public int SORTC_PGROUP_ID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(SORTC_PGROUP_IDNdx);
  }

  public int SORTN_PGROUP_ID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(SORTN_PGROUP_IDNdx);
  }

  public String PARALLELISM_MODE() throws java.sql.SQLException
  { return resultSet.getString(PARALLELISM_MODENdx);
  }

  public int MERGE_JOIN_COLS() throws java.sql.SQLException
  { return resultSet.getIntNoNull(MERGE_JOIN_COLSNdx);
  }

  public String CORRELATION_NAME() throws java.sql.SQLException
  { return resultSet.getString(CORRELATION_NAMENdx);
  }

  public String PAGE_RANGE() throws java.sql.SQLException
  { return resultSet.getString(PAGE_RANGENdx);
  }

  public String JOIN_TYPE() throws java.sql.SQLException
  { return resultSet.getString(JOIN_TYPENdx);
  }

  public String GROUP_MEMBER() throws java.sql.SQLException
  { return resultSet.getString(GROUP_MEMBERNdx);
  }

  public String IBM_SERVICE_DATA() throws java.sql.SQLException
  { return resultSet.getString(IBM_SERVICE_DATANdx);
  }

  public String WHEN_OPTIMIZE() throws java.sql.SQLException
  { return resultSet.getString(WHEN_OPTIMIZENdx);
  }

  public String QBLOCK_TYPE() throws java.sql.SQLException
  { return resultSet.getString(QBLOCK_TYPENdx);
  }

  /**
   * BIND_TIME is the only accessor that returns java.sql.Timestamp. getTimestamp gives null for
   * SQL NULL, so unlike the int columns it tolerates a missing value.
   */
  public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException
  { return resultSet.getTimestamp(BIND_TIMENdx);
  }

  public String OPTHINT() throws java.sql.SQLException
  { return resultSet.getString(OPTHINTNdx);
  }

  public String HINT_USED() throws java.sql.SQLException
  { return resultSet.getString(HINT_USEDNdx);
  }

  public String PRIMARY_ACCESSTYPE() throws java.sql.SQLException
  { return resultSet.getString(PRIMARY_ACCESSTYPENdx);
  }

  /**
   * PARENT_QBLOCKNO is typed int, so this accessor cannot tell NULL apart from a number; a NULL
   * throws instead of returning.
   */
  public int PARENT_QBLOCKNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(PARENT_QBLOCKNONdx);
  }

  public String TABLE_TYPE() throws java.sql.SQLException
  { return resultSet.getString(TABLE_TYPENdx);
  }

  public String TABLE_ENCODE() throws java.sql.SQLException
  { return resultSet.getString(TABLE_ENCODENdx);
  }

  /**
   * The three CCSID accessors read ints at positions cached by the constructors. Each throws on
   * NULL, so a caller reading all three stops at the first NULL it meets.
   */
  public int TABLE_SCCSID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(TABLE_SCCSIDNdx);
  }

  public int TABLE_MCCSID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(TABLE_MCCSIDNdx);
  }

  public int TABLE_DCCSID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(TABLE_DCCSIDNdx);
  }

  public int ROUTINE_ID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(ROUTINE_IDNdx);
  }

  public int CTEREF() throws java.sql.SQLException
  { return resultSet.getIntNoNull(CTEREFNdx);
  }

  public String STMTTOKEN() throws java.sql.SQLException
  { return resultSet.getString(STMTTOKENNdx);
  }

  /**
   * Every accessor reads only the current row. Before the first next(), or after next() returns
   * false, the iterator is not on a row, so no accessor can return a row value.
   */
  public int PARENT_PLANNO() throws java.sql.SQLException
  { return resultSet.getIntNoNull(PARENT_PLANNONdx);
  }

}
