/*
 * Holds string constants naming the Db2 tables, schemas, databases, buffer pools and storage
 * groups that the admin code works with. Fields without a modifier are visible only inside
 * com.ibm.datatools.dsoe.common.admin, while public ones can be read from any package.
 */
package com.ibm.datatools.dsoe.common.admin;

/**
 * SQL tuning Advisor Table Constants
 */
public class TBManagerConst 
{
  static final String QUERYTABLE = "DSN_QUERY_TABLE";
  static final String FUNCTABLE = "DSN_FUNCTION_TABLE";
  static final String CACHETABLE = "DSN_STATEMENT_CACHE_TABLE";
  static final String STATEMNTTABLE = "DSN_STATEMNT_TABLE";
  public static final String DSN_VIRTUAL_INDEXES = "DSN_VIRTUAL_INDEXES";  
  public static final String DSN_VIRTUAL_INDEX = "DSN_VIRTUAL_INDEX";  
  static final String PLANTABLE = "PLAN_TABLE";
  /**
   * STMTTABLE holds the same table name as STATEMNTTABLE, so both fields must be edited together
   * to keep them in step.
   */
  static final String STMTTABLE = "DSN_STATEMNT_TABLE";
  static final String COSTTABLE = "DSN_DETCOST_TABLE";
  static final String DSN_SA_PROFILES = "DSN_SA_PROFILES";
  static final String SESSIONTABLE = "DSN_WQA_SESSION";
  public static final String DSN_WCC_STMT_TEXTS = "DSN_WCC_STMT_TEXTS";  
  public static final String DB2OSC = "DB2OSC";
  public static final String DB2OSCA = "DB2OSCA";
  
  public static final String SYSIBM = "SYSIBM";
  static final String COLDISTTABLE = "DSN_COLDIST_TABLE";
  static final String KEYTGTDISTTABLE = "DSN_KEYTGTDIST_TABLE";
  static final String USERQUERYTABLE = "DSN_USERQUERY_TABLE";
   
  
  /**
   * DB2OE is package-private but matches the public SCHEMA_DB2OE, just as SYSIBM and DB2OSC match
   * SCHEMA_SYSIBM and SCHEMA_DB2OSC.
   */
  static final String DB2OE = "DB2OE";
  public static final String YES_VAL = "Y";
  public static final String default_dbName = "DSNDB04";  
  public static final String DBNAME_QT_DEFAULT = "AOCQTDB";
  public static final String DBNAME_EXPLAIN_DEFAULT = "AOCEPDB";  
  /**
   * There is one default buffer pool for each page size of 4, 8, 16 and 32 KB, plus a separate 4
   * KB default for indexes.
   */
  public static final String BUFFERPOOL_4_DEFAULT = "BP0";
  public static final String BUFFERPOOL_4_DEFAULT_IDX = "BP1";
  public static final String BUFFERPOOL_8_DEFAULT = "BP8K0";
  public static final String BUFFERPOOL_16_DEFAULT = "BP16K0";
  public static final String BUFFERPOOL_32_DEFAULT = "BP32K";
  /**
   * The table and index defaults hold the same value in separate fields, so either one can be
   * changed alone.
   */
  public static final String STGGROUP_DEFAULT = "SYSDEFLT";
  public static final String STGGROUP_DEFAULT_IDX = "SYSDEFLT";
  
  public static final String CCSID = "UNICODE";
  public static final String SCHEMA_SYSIBM = "SYSIBM";
  
  
  public static final String SCHEMA_DB2OSC = "DB2OSC";
  public static final String SCHEMA_DB2OE = "DB2OE";
  public static final String SCHEMA_EXPLAIN_XML = "USER!!";
  public static final String DSN_STATEMENT_RUNTIME_INFO = "DSN_STATEMENT_RUNTIME_INFO";
  public static final String DSN_OBJECT_RUNTIME_INFO = "DSN_OBJECT_RUNTIME_INFO";

 
}
