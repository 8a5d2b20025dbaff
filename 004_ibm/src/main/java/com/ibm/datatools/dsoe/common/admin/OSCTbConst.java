/*
 * Holds the table names and code values shared across this package: fixed explain and SYSIBM
 * catalog table names, short codes compared against their columns, and schema-qualified names
 * built from OSCTbInputConst.schema. The CUR_ names are computed once when the class initializes
 * and are recomputed by refresh. OSCTbInputConst.setEnableOSCInputConst calls refresh whenever it
 * stores a schema, so code must read the CUR_ names after that call to see the current schema.
 */
package com.ibm.datatools.dsoe.common.admin;

class OSCTbConst
{
  /**
   * These names are unqualified. The CUR_ fields below prefix fourteen of them with the quoted
   * schema, while QUERYTABLE and VIDXTABLE get no qualified form here.
   */
  static final String PLANTABLE = "PLAN_TABLE";
  static final String STMTTABLE = "DSN_STATEMNT_TABLE";
  static final String FUNCTABLE = "DSN_FUNCTION_TABLE";
  static final String COSTTABLE = "DSN_DETCOST_TABLE";
  static final String PREDTABLE = "DSN_PREDICAT_TABLE";
  static final String STRUCTABLE = "DSN_STRUCT_TABLE";
  static final String FILTABLE = "DSN_FILTER_TABLE";
  static final String SORTTABLE = "DSN_SORT_TABLE";
  static final String SORTKTABLE = "DSN_SORTKEY_TABLE";
  static final String GROUPTABLE = "DSN_PGROUP_TABLE";
  static final String TASKTABLE = "DSN_PTASK_TABLE";
  static final String PGRANGETABLE = "DSN_PGRANGE_TABLE";
  static final String VIEWREFTABLE = "DSN_VIEWREF_TABLE";
  static final String QUERYTABLE = "DSN_QUERY_TABLE";
  static final String VIDXTABLE = "DSN_VIRTUAL_INDEXES";
  static final String STMTCACHETABLE = "DSN_STATEMENT_CACHE_TABLE";
  /**
   * Each value is the schema in double quotes, a dot and the table name; for example, schema ABC
   * gives "ABC".PLAN_TABLE. Quoting keeps the schema's case exactly, and setEnableOSCInputConst
   * upper-cases it first. If schema is still null when the class initializes, StringBuilder
   * appends the text null in its place until refresh runs.
   */
  static String CUR_PLANTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("PLAN_TABLE").toString();
  static String CUR_STMTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STATEMNT_TABLE").toString();
  static String CUR_FUNCTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_FUNCTION_TABLE").toString();
  static String CUR_COSTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_DETCOST_TABLE").toString();
  static String CUR_PREDTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PREDICAT_TABLE").toString();
  static String CUR_STRUCTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STRUCT_TABLE").toString();
  static String CUR_FILTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_FILTER_TABLE").toString();
  static String CUR_SORTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_SORT_TABLE").toString();
  static String CUR_SORTKTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_SORTKEY_TABLE").toString();
  static String CUR_GROUPTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PGROUP_TABLE").toString();
  static String CUR_TASKTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PTASK_TABLE").toString();
  static String CUR_PGRANGETABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PGRANGE_TABLE").toString();
  static String CUR_STMTCACHETABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STATEMENT_CACHE_TABLE").toString();
  static String CUR_VIEWREFTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_VIEWREF_TABLE").toString();
  /**
   * This is the shared leading text of the DSN_ table names above; PLAN_TABLE does not start with
   * it.
   */
  static final String EXPTB_PREFIX = "DSN";
  /**
   * Catalog tables are qualified with the fixed SYSIBM schema and are not quoted, so they do not
   * change with OSCTbInputConst.schema.
   */
  static final String TABLES = "SYSIBM.SYSTABLES";
  static final String INDEXES = "SYSIBM.SYSINDEXES";
  static final String COLS = "SYSIBM.SYSCOLUMNS";
  static final String COLDIST = "SYSIBM.SYSCOLDIST";
  static final String KEYS = "SYSIBM.SYSKEYS";
  static final String TBSPACE = "SYSIBM.SYSTABLESPACE";
  static final String TBPART = "SYSIBM.SYSTABLEPART";
  static final String TBSTATS = "SYSIBM.SYSTABSTATS";
  static final String VIEWS = "SYSIBM.SYSVIEWS";
  static final String ROUTS = "SYSIBM.SYSROUTINES";
  /**
   * This is the shared leading text of each catalog table name after the SYSIBM. qualifier.
   */
  static final String CATATB_PREFIX = "SYS";
  private static final String catalogSchema = "SYSIBM";
  static final String EMPTY_VAL = "";
  /**
   * From here on, the codes are short strings and many letters repeat with different meanings. For
   * example, "N" is NO_VAL, UNIQIDX_NOT_NULL_VAL and ISCANIN_VAL, and "D" appears four times, so a
   * value only makes sense together with the column it is compared against.
   */
  static final String YES_VAL = "Y";
  static final String NO_VAL = "N";
  static final String NOTUNIQUEIDX_VAL = "D";
  static final String PRIMARYIDX_VAL = "P";
  static final String UNIQIDX_NOT_NULL_VAL = "N";
  /**
   * These digits are kept as strings, so they are compared with String.equals rather than
   * numerically.
   */
  static final String NLJ_VAL = "1";
  static final String MSJ_VAL = "2";
  static final String HBJ_VAL = "4";
  static final String SORT_VAL = "3";
  static final String NOJOIN_VAL = "0";
  static final String ISCAN_VAL = "I";
  static final String ISCANI1_VAL = "I1";
  static final String ISCANIN_VAL = "N";
  static final String BASETB_VAL = "T";
  static final String WFTB_VAL = "W";
  static final String MQTTB_VAL = "M";
  static final String NMWFTB_VAL = "Q";
  static final String FUNCTB_VAL = "F";
  static final String BUFTB_VAL = "B";
  static final String RSCAN_VAL = "R";
  static final String PRSCAN_VAL = "D";
  /**
   * Two-letter codes such as RW, I1, MI, MU and MX share a first letter with single-letter codes,
   * so matching must be exact. A startsWith test on "M" would accept MISCAN_VAL, MISCANAND_VAL,
   * MISCANOR_VAL and MISCANS_VAL alike.
   */
  static final String RWSCAN_VAL = "RW";
  static final String MISCAN_VAL = "M";
  static final String MISCANAND_VAL = "MI";
  static final String MISCANOR_VAL = "MU";
  static final String MISCANS_VAL = "MX";
  static final String SPISCAN_VAL = "T";
  static final String BUFRSCAN_VAL = "V";
  /**
   * These are query-block type labels. UNION and UNIONA also appear below as QB_UNION_VAL and
   * QB_UNIONA_VAL with identical text.
   */
  static final String INSQB_VAL = "INSERT";
  static final String UPDQB_VAL = "UPDATE";
  static final String DELQB_VAL = "DELETE";
  static final String UNQB_VAL = "UNION";
  static final String UAQB_VAL = "UNIONA";
  static final String LEFTJOIN_VAL = "L";
  static final String FULLJOIN_VAL = "F";
  static final String STARJOIN_VAL = "S";
  static final String SEQPREF_VAL = "S";
  static final String DYNPREF_VAL = "D";
  static final String LISTPREF_VAL = "L";
  static final String S1PRED_VAL = "STAGE1";
  static final String S2PRED_VAL = "STAGE2";
  static final String SCPRED_VAL = "SCREENING";
  static final String MAPRED_VAL = "MATCHING";
  static final String QB_TBEXP_VAL = "TABLEX";
  static final String QB_UNION_VAL = "UNION";
  static final String QB_UNIONA_VAL = "UNIONA";
  /**
   * These are prefixes rather than full values, so they only match the start of a name.
   */
  static final String TBEXP_WF_PREFIX_VAL = "DSNWFQB";
  static final String DIM_TBEXP_WF_PREFIX_VAL = "DSN_DIM_TBLX";
  static final String KEYRANGE_VAL = "K";
  static final String PAGERANGE_VAL = "P";
  /**
   * This ends in an open parenthesis, so it is a leading fragment of a longer text, not a complete
   * value.
   */
  static final String INT_SORT_VAL = "FIXED(";
  static final String DPSI_TYPE = "D";
  static final String PI_TYPE = "P";
  static final String CTEQB_PREFIX_VAL = "CTE";
  static final String CTETB_VAL = "C";
  static final String CTERECURTB_VAL = "R";
  static final String CORNODE_LABEL = "CORRELATED_NODES";
  static final String BITDATA_VAL = "B";
  /**
   * This is the only numeric constant here; it is a double, while every other value is a String.
   */
  static final double SORTRID_CLUST_LIMIT = 0.85D;
  static final String SQLCode = "SQLCODE=";

  /**
   * Only the plan table and the statement cache table have public getters. Each getter returns the
   * field as it stands, so a value read before refresh still carries the old schema.
   */
  public static String getCUR_PLANTABLE()
  {
    return CUR_PLANTABLE;
  }

  public static String getCUR_STMTCACHETABLE()
  {
    return CUR_STMTCACHETABLE;
  }

  /**
   * Rebuilds all fourteen CUR_ names from the current OSCTbInputConst.schema, using the same
   * pattern as their initializers. The unqualified and catalog constants are untouched, and only
   * the CUR_ fields are non-final, which lets this method replace them.
   */
  static void refresh()
  {
    CUR_PLANTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("PLAN_TABLE").toString();
    CUR_STMTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STATEMNT_TABLE").toString();
    CUR_FUNCTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_FUNCTION_TABLE").toString();
    CUR_COSTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_DETCOST_TABLE").toString();
    CUR_PREDTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PREDICAT_TABLE").toString();
    CUR_STRUCTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STRUCT_TABLE").toString();
    CUR_FILTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_FILTER_TABLE").toString();
    CUR_SORTTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_SORT_TABLE").toString();
    CUR_SORTKTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_SORTKEY_TABLE").toString();
    CUR_GROUPTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PGROUP_TABLE").toString();
    CUR_TASKTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PTASK_TABLE").toString();
    CUR_PGRANGETABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_PGRANGE_TABLE").toString();
    CUR_STMTCACHETABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_STATEMENT_CACHE_TABLE").toString();
    CUR_VIEWREFTABLE = new StringBuilder().append("\"").append(OSCTbInputConst.schema).append("\".").append("DSN_VIEWREF_TABLE").toString();
  }
}
