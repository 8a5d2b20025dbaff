/*
 * Builds the DDL script text for one SQL procedure, picked by routine ID, when a subsystem at
 * version 9 or later is converted to version 9 in new-function mode. generateDdlStmt runs a
 * catalog query on the stored connection. For the first returned row it writes the
 * SYSIBM.SYSENVIRONMENT settings built by addSysEnvInfo, then a drop, a commit, the procedure text
 * and a final commit. Every query goes through the static executeQuery, which keeps one
 * DynamicSQLExecutor shared by all instances and replaces it only when a different connection
 * object is passed. Any other version pair is reported as an error, and a current version below 9
 * yields an empty string.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

class SqlProcedureGenerator {

  /**
   * Fully qualified runtime class name, passed as the class tag to each trace call in this class.
   */
  private String className = this.getClass().getName();

  /**
   * Version of the source subsystem; generateDdlStmt only runs its query when this is 9 or more.
   */
  private int currentVersion;

  private int convertToVersion;

  private boolean convertToNFMode;

  private Connection con;

  /** The sql executor */
  private static DynamicSQLExecutor sqlExecutor;

  /** The connection the sql executor was created from */
  private static Connection sqlExecutorConnection;

  /**
   * Constructor
   * 
   * @param con
   * @param currentVersion
   * @param convertToVersion
   * @param convertToNFMode
   */
  SqlProcedureGenerator(Connection con, int currentVersion, int convertToVersion,
      boolean convertToNFMode) {
    this.con = con;
    this.currentVersion = currentVersion;
    this.convertToVersion = convertToVersion;
    this.convertToNFMode = convertToNFMode;
  }

  /**
   * To generate the ddl string of the SQL procedure
   *
   * @param routineID
   * @return
   * @throws ServiceWorkoadException
   */
  String generateDdlStmt(int routineID) throws ServiceWorkoadException {
    String methodName = "generateDdlStmt(int routineID)";
    if (SWRoutine.isTraceEnabled())
      SWRoutine.entryTrace(className, methodName, "routineID:" + routineID);

    String query = "";
    String outStr = "";
    // Below version 9 nothing is queried and the still empty outStr is returned without error.
    if (this.currentVersion >= 9) {
      query = SWQueryStr.getSqlProcedureV9Str(routineID);
      try {
        ResultSet rs = executeQuery(this.con, query);
        // Only target version 9 in new-function mode produces DDL; every other target falls to the
        // else branch and fails.
        if (this.convertToVersion == 9 && this.convertToNFMode) {
          //add SYSIBM.SYSENVIRONMENT statements for each sql procedure

          if (rs.next()) {
            String schema = rs.getString("SCHEMA");
            String name = rs.getString("NAME");
            String envId = rs.getString("TEXT_ENVID");
            String text = rs.getString("TEXT");
            // The environment block is written before the DROP, so its SET statements come ahead
            // of the re-created procedure text in the script.
            outStr += addSysEnvInfo(schema, name, envId);

            // The DROP and its COMMIT carry a leading "**", unlike the procedure text and the
            // final COMMIT.
            outStr += SWRoutine.formatCharStr("**DROP PROCEDURE " + schema + "." + name + ";");
            outStr += "**COMMIT;\r\n";
            outStr += SWRoutine.formatCharStr(text);
            outStr += "COMMIT;\r\n";
          }
        } else {
          String[] tokens = { "9(NFM)",
              String.valueOf(this.convertToVersion) + "(NFM:" + this.convertToNFMode + ")",
              "SQL Procedure", String.valueOf(routineID) };
          if (SWRoutine.isTraceEnabled())
            SWRoutine.errorLogTrace(className, methodName,
                "Failed to convert from version" + tokens[0] + "to version" + tokens[1] + "for the "
                    + tokens[2] + ":" + tokens[3]);
          // This exception is thrown inside the try, so the catch below wraps it again as message
          // 26000017, with this exception as the cause.
          throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
        }
      } catch (Throwable ex) {
        // Every failure leaves here as message 26000017 carrying the routine ID, including SQL
        // errors from either query and the version-pair exception above.
        String[] tokens = { "whose routine ID is" + String.valueOf(routineID) };
        if (SWRoutine.isTraceEnabled()) {
          SWRoutine.exceptionLogTrace(ex, className, methodName,
              "Failed to generate the DDL for the SQL Procedure" + tokens[0]);
        }
        throw new ServiceWorkoadException(ex, new OSCMessage("26000017", tokens));
      }
    }

    if (SWRoutine.isTraceEnabled())
      SWRoutine.exitTrace(className, methodName);

    return outStr;
  }

  /**
   * For each SYSIBM.SYSENVIRONMENT row matching envId, returns a comment block listing the row's
   * settings, followed by SET SCHEMA, SET PATH, SET CURRENT APPLICATION ENCODING SCHEME and COMMIT
   * lines. With no matching row it returns an empty string. Errors propagate to generateDdlStmt,
   * which wraps them.
   */
  private String addSysEnvInfo(String schema, String name, String envId) throws Throwable {
    String methodName = "addSysEnvInfo(String schema, String name,String envId)";
    if (SWRoutine.isTraceEnabled())
      SWRoutine.entryTrace(className, methodName);

    String result = "";
    String sysenvInfo = "The SYSIBM.SYSENVIRONMENT info for the SQL Procedure:\r\n";
    // The header names the procedure and envId once; each row's fields are appended after it.
    sysenvInfo = sysenvInfo + schema + "." + name + " (ENVID=" + envId + ")\r\n";
    String query = SWQueryStr.getSysenvInfoStr(envId);
    ResultSet envRs = executeQuery(this.con, query);
    while (envRs.next()) {
      sysenvInfo = sysenvInfo + "ENVID=" + envRs.getInt("ENVID") + "    ";
      sysenvInfo = sysenvInfo + "CURRENT_SCHEMA=" + envRs.getString("CURRENT_SCHEMA") + "    ";
      sysenvInfo = sysenvInfo + "RELCREATED=" + envRs.getString("RELCREATED") + "\r\n";
      sysenvInfo = sysenvInfo + "PATHSCHEMAS=" + envRs.getString("PATHSCHEMAS") + "\r\n";
      sysenvInfo = sysenvInfo + "APPLICATION_ENCODING_CCSID="
          + envRs.getInt("APPLICATION_ENCODING_CCSID") + "    ";
      sysenvInfo = sysenvInfo + "ORIGINAL_ENCODING_CCSID="
          + envRs.getInt("ORIGINAL_ENCODING_CCSID") + "\r\n";
      sysenvInfo = sysenvInfo + "DECIMAL_POINT=" + envRs.getString("DECIMAL_POINT") + "    ";
      sysenvInfo = sysenvInfo + "MIN_DIVIDE_SCALE=" + envRs.getString("MIN_DIVIDE_SCALE") + "    ";
      sysenvInfo = sysenvInfo + "STRING_DELIMITER=" + envRs.getString("STRING_DELIMITER") + "\r\n";
      sysenvInfo = sysenvInfo + "SQL_STRING_DELIMITER=" + envRs.getString("SQL_STRING_DELIMITER")
          + "    ";
      sysenvInfo = sysenvInfo + "MIXED_DATA=" + envRs.getString("MIXED_DATA") + "    ";
      sysenvInfo = sysenvInfo + "DECIMAL_ARITHMETIC=" + envRs.getString("DECIMAL_ARITHMETIC")
          + "\r\n";
      sysenvInfo = sysenvInfo + "DATE_FORMAT=" + envRs.getString("DATE_FORMAT") + "  ";
      sysenvInfo = sysenvInfo + "TIME_FORMAT=" + envRs.getString("TIME_FORMAT") + "  ";
      sysenvInfo = sysenvInfo + "FLOAT_FORMAT=" + envRs.getString("FLOAT_FORMAT") + "  ";
      sysenvInfo = sysenvInfo + "HOST_LANGUAGE=" + envRs.getString("HOST_LANGUAGE") + "\r\n";
      sysenvInfo = sysenvInfo + "CHARSET=" + envRs.getString("CHARSET") + "      ";
      sysenvInfo = sysenvInfo + "FOLD=" + envRs.getString("FOLD") + "      ";
      sysenvInfo = sysenvInfo + "ROUNDING=" + envRs.getString("ROUNDING") + "      ";
      sysenvInfo = sysenvInfo + "IBMREQD=" + envRs.getString("IBMREQD");
      // The accumulated text becomes a comment through getCommnet before the executable SET lines
      // are added.
      result += SWRoutine.getCommnet(sysenvInfo, true);
      result += SWRoutine.formatCharStr("  SET SCHEMA = " + envRs.getString("CURRENT_SCHEMA") + ";");
      result += SWRoutine.formatCharStr("  SET PATH = " + envRs.getString("PATHSCHEMAS") + ";");
      // The encoding scheme is chosen from the CCSID: 1252 gives 'ASCII', 1208 gives 'UNICODE',
      // and any other value, for example 37, stays 'EBCDIC'.
      String aeCcsid = "'EBCDIC'";
      if (envRs.getInt("APPLICATION_ENCODING_CCSID") == 1252) {
        aeCcsid = "'ASCII'";
      } else if (envRs.getInt("APPLICATION_ENCODING_CCSID") == 1208) {
        aeCcsid = "'UNICODE'";
      }
      result += SWRoutine
          .formatCharStr("  SET CURRENT APPLICATION ENCODING SCHEME = " + aeCcsid + ";");
      result += "  COMMIT;\r\n";
    }

    if (SWRoutine.isTraceEnabled())
      SWRoutine.exitTrace(className, methodName);

    return result;

  }

  /**
   * The executor is held in a static field and created from the connection passed in; later calls
   * reuse it while they pass the same connection.
   */
  static ResultSet executeQuery(Connection connection, String query)
      throws ConnectionFailException, OSCSQLException, SQLException {
    String methodName = "executeQuery(Connection connection, String query)";
    if (SWRoutine.isTraceEnabled()) {
      SWRoutine.entryTrace("com.ibm.datatools.dsoe.sc.ss.IndexDDLGenerator", methodName);
      SWRoutine.infoLogTrace("com.ibm.datatools.dsoe.sc.ss.SSRoutine", methodName,
          "-----Execute the query:" + query);
    }

    if (connection == null || connection.isClosed()) {
      if (SWRoutine.isTraceEnabled())

        SWRoutine.infoLogTrace("com.ibm.datatools.dsoe.sw.zos.impl.IndexDDLGenerator", methodName,
            ">>>>in>>>connection fail");
    }

    // The connection is compared by reference with the one the executor was made from. Passing a
    // different Connection object, even one to the same database, creates a new executor and
    // replaces the shared one for every caller.
    if (sqlExecutor == null || sqlExecutorConnection != connection) {
      sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
      sqlExecutorConnection = connection;
    }
    // setSQLStatement replaces the statement held by the shared executor, so the executeQuery
    // below runs this call's query.
    sqlExecutor.setSQLStatement(query);

    if (SWRoutine.isTraceEnabled())
      SWRoutine.exitTrace("com.ibm.datatools.dsoe.sc.ss.IndexDDLGenerator", methodName);

    return sqlExecutor.executeQuery();
  }

}
