package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
* Contains default vph definitions
*
*
*/
public class Constants
{
  /**
   * Used only as the class name passed to the trace log when the SQLID lookup fails.
   */
  private static String CLASSNAME = Constants.class.getName();

  //error codes
  public static final String VPH_INVALID_PARMS_ERROR = "12000001";
  /**
   * Error codes are not in numeric order; 12000004 and 12000007 are not defined here, so check for
   * gaps before adding a new code.
   */
  public static final String EXPLAIN_INFO_NOT_FOUND = "12000002";
  public static final String DB_CONNECTION_ERROR = "12000003";
  public static final String HINT_NOT_FOUND_ERROR = "12000005";
  public static final String HINT_NOT_ENABLED_ERROR = "12000006";
  public static final String INCORRECT_HINT_CUSTOMIZATION_XML = "12000009";
  public static final String INFORMATION_INCORRECT_IN_PLAN_TABLE = "12000008";

  //VPH INPUT
  public static final String DB2_OPTIMIZATION_HINTS_INSTALLATION_PANEL_FIELD = "OPTIMIZATION HINTS";
  /**
   * Statement number and hint name that go together into the plan_table rows written when a hint
   * is validated.
   */
  public static final int QUERYNO_FOR_HINT_VALIDATION = 999;
  public static final String HINTNAME_FOR_HINT_VALIDATION = "VPHTest";

  //plan table VPH related columns
  public static String[] PLAN_TABLE_COLUMNS_V8 = { "QUERYNO", "QBLOCKNO", "APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
      "TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
      "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
      "COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID", "ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE", "JOIN_PGROUP_ID",
      "SORTC_PGROUP_ID", "SORTN_PGROUP_ID", "PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME", "PAGE_RANGE", "JOIN_TYPE",
      "GROUP_MEMBER", "IBM_SERVICE_DATA", "WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT", "HINT_USED", "PRIMARY_ACCESSTYPE",
      "PARENT_QBLOCKNO", "TABLE_TYPE", "TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID", "ROUTINE_ID", "CTEREF",
      "STMTTOKEN" };
  /**
   * Same as the V8 list with PARENT_PLANNO appended; the V10 list then adds five more columns at
   * the end, so each version's list is a prefix of the next.
   */
  public static String[] PLAN_TABLE_COLUMNS_V9 = { "QUERYNO", "QBLOCKNO", "APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
      "TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
      "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
      "COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID", "ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE", "JOIN_PGROUP_ID",
      "SORTC_PGROUP_ID", "SORTN_PGROUP_ID", "PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME", "PAGE_RANGE", "JOIN_TYPE",
      "GROUP_MEMBER", "IBM_SERVICE_DATA", "WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT", "HINT_USED", "PRIMARY_ACCESSTYPE",
      "PARENT_QBLOCKNO", "TABLE_TYPE", "TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID", "ROUTINE_ID", "CTEREF",
      "STMTTOKEN", "PARENT_PLANNO" };
  public static String[] PLAN_TABLE_COLUMNS_V10 = { "QUERYNO", "QBLOCKNO", "APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
      "TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
      "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
      "COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID", "ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE", "JOIN_PGROUP_ID",
      "SORTC_PGROUP_ID", "SORTN_PGROUP_ID", "PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME", "PAGE_RANGE", "JOIN_TYPE",
      "GROUP_MEMBER", "IBM_SERVICE_DATA", "WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT", "HINT_USED", "PRIMARY_ACCESSTYPE",
      "PARENT_QBLOCKNO", "TABLE_TYPE", "TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID", "ROUTINE_ID", "CTEREF",
      "STMTTOKEN", "PARENT_PLANNO", "BIND_EXPLAIN_ONLY", "SECTNOI", "EXPLAIN_TIME", "MERGC", "MERGN" };

  /** the PLAN_TABLE columns of DB2 11: those of DB2 10 and SCAN_DIRECTION, EXPANSION_REASON */
  public static String[] PLAN_TABLE_COLUMNS_V11 = concat(PLAN_TABLE_COLUMNS_V10, new String[] { "SCAN_DIRECTION", "EXPANSION_REASON" });

  private static String[] concat(String[] a, String[] b) {
    String[] r = new String[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /**
   * Get the SQLID Prefix which will be attached in front of the accessed table name.<br>
   * if the string is null or empty, then return empty string.<br>
   * In other condition, delete the blanks in the string before and after it, then add "."<br>
   * to get the SQLID Prefix.
   * 
   * @param sqlid the sqlid string
   * @return String the sqlid string which will be attached in front of the accessed table name
   */
  public static final String getSQLIDPrefix(String sqlid)
  {
    // Blank or whitespace-only IDs yield no prefix, so the table name is left unqualified; for
    // example " ADMIN " becomes "ADMIN.".
    if (sqlid == null || sqlid.trim().equals(""))
    {
      return "";
    }
    return sqlid.trim().concat(".");
  }

  public static boolean isEmptyProperty(IProperty property)
  {
    if (property == null)
      return true;
    String value = property.getValue();
    // The literal text "NULL" (upper case only) counts as empty, as do null and blank values.
    if (value == null || value.trim().length() == 0 || value.equals("NULL"))
    {
      return true;
    }
    return false;
  }

  /**
   * Get the SQL Statement used for query plan\_table records under the specified hint identifier
   * 
   * @param identifier the detailed hint identifier
   * @param version DB version
   * @return String the sql statement used for query plan\_table records
   */
  public static final String getPlanTableQuerySQLStatement(HintIdentifier identifier, DBVersion version)
  {
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT ");

    //select the column set matching the DB2 version
    String[] plan_table_columns = (String[]) null;
    // Any version that is neither V11, V10 nor V9, including null, falls back to the V8 column set.
    if (version == DBVersion.V11)
    {
      plan_table_columns = PLAN_TABLE_COLUMNS_V11;
    }
    else if (version == DBVersion.V10)
    {
      plan_table_columns = PLAN_TABLE_COLUMNS_V10;
    }
    else if (version == DBVersion.V9)
    {
      plan_table_columns = PLAN_TABLE_COLUMNS_V9;
    }
    else
    {
      plan_table_columns = PLAN_TABLE_COLUMNS_V8;
    }
    int columnCount = plan_table_columns.length;

    // The first column has no leading comma, so the list reads "QUERYNO,QBLOCKNO,...".
    for (int i = 0; i < columnCount; i++)
    {
      if (i == 0)
        sql.append(plan_table_columns[i] + "");
      else
        sql.append(("," + plan_table_columns[i]));
    }

    sql.append(" FROM PLAN_TABLE WHERE ");

    // QUERYNO is numeric and is not quoted; every other key is quoted with its single quotes
    // doubled. A null key part is written as the text 'null' and so matches only that literal
    // value.
    sql.append((" QUERYNO=" + identifier.getQueryno() + " and APPLNAME='" + escapeQuotes(identifier.getApplName()) + "' and " + "PROGNAME='"
        + escapeQuotes(identifier.getProgName()) + "' and COLLID='" + escapeQuotes(identifier.getCollid()) + "' and " + " VERSION='" + escapeQuotes(identifier.getVersion())
        + "' and OPTHINT='" + escapeQuotes(identifier.getHintName()) + "'"));

    return sql.toString();
  }

  /**
   * Doubles single quotes so the value can be placed inside an SQL string literal.
   */
  private static String escapeQuotes(Object value)
  {
    // String.valueOf turns a null into "null" instead of throwing, so a missing key part does not
    // stop the statement from being built.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * A valid 'INSERT INTO' SQL statement for the table plan_table
   * 
   * @param valueList the comma-separated values of the row to insert into plan\_table
   * @param version the DB2 version
   * @param sqlid the SQLID Prefix which will be attached in front of the table name PLAN_TABLE
   * @return String the formatted SQL statement for inserting data into plan\_table
   */
  public static final String getPlanTableInsertStatementSQL(String valueList, DBVersion version, String sqlid)
  {
    //      INSERT [ schema.table | synonym-name] VALUES(valueList);
    return "INSERT INTO " + getSQLIDPrefix(sqlid) + "PLAN_TABLE VALUES(" + valueList + ");";
  }

  /**
   * Get SQLID configured in the given properties, or query the current SQLID from the database if it is not configured.
   */
  public static String getSQLID(Connection con, Properties properties)
  {
    // Used only as the method label in trace output.
    String methodName = "public static String getSQLID(Connection con, Properties properties)";
    //nothing to look up
    if (con == null && properties == null)
    {
      return "";
    }
    String sqlid = "";
    if (properties != null)
    {
      sqlid = properties.getProperty("SQLID");
    }

    // A SQLID set in the properties takes priority; only a missing or blank one leads to a
    // database query.
    if (sqlid == null || sqlid.trim().length() == 0)
    {//get from DB
      DynamicSQLExecutor dSQLExecutor = null;
      ResultSet rsRegister = null;
      try
      {
        dSQLExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newDynamicSQLExecutor(con);
        dSQLExecutor.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1");
        rsRegister = dSQLExecutor.executeQuery();
        // The result of next() is not checked; if no row came back, getString throws SQLException,
        // which the handler below turns into "".
        rsRegister.next();
        sqlid = rsRegister.getString(1);
      }
      catch (ConnectionFailException e)
      {
        if (VPHLogTracer.isTraceEnabled())
        {
          VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
        }
        // On any lookup failure the method returns "", and getSQLIDPrefix then leaves PLAN_TABLE
        // unqualified.
        sqlid = "";
      }
      catch (OSCSQLException e)
      {
        if (VPHLogTracer.isTraceEnabled())
        {
          VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
        }
        sqlid = "";
      }
      catch (SQLException e)
      {
        if (VPHLogTracer.isTraceEnabled())
        {
          VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
        }
        sqlid = "";
      }
      finally
      {
        // The executor is always handed back to the factory, whether or not the query succeeded.
        // The result set is not closed here.
        if (dSQLExecutor != null)
        {
          com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
        }
      }
    }
    return sqlid;

  }
}
