package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * 
 * This class is responsible for retrieving zParm value from DB2, and return the
 * zParm value to caller.
 * 
 * 
 */

public class ZPARMViewer {

  /**
   * Retrieve zPARMs by spROC DSNWZP, and return a hashmap contains zPARMs and
   * their value
   * 
   * @param con
   *          JDBC Connection
   * @return HashMap contains parsed zParm
   * @throws DataAccessException
   *           in case that zPARM can not be retrieved successfully
   */

  public static synchronized HashMap list(Connection con) throws DataAccessException {
    final String methodName = "list(Connection con)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to retrieve zPARMs");
    }
    // executor and the zparms map are static, so list is synchronized to keep calls from
    // sharing and overwriting them.
    executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    executor.setSQLStatement("CALL SYSPROC.DSNWZP(?)");

    ParaType[] outParaType = {
      ParaType.VARCHAR
    };
    Object[] outParaData = new Object[1];

    try {
      executor.executeStoredProc(null, null, outParaType, outParaData);
      // The map is cleared only after the call returns. If the call throws, the earlier contents
      // stay in the map.
      zparms.clear();
      // Null or empty output is only logged, and the method still returns the now-empty map
      // without throwing.
      if (outParaData[0] != null && !outParaData[0].equals("")) {
        parse((String) outParaData[0]);
      } else {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
          WCCConst.errorLogTrace(className, methodName, "fail to retrieve ZPARMs");
        }
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve zparm because of JDBC error");
      }

      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      // Runs on success and on both exception paths, so the executor is always handed back.
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve zPARMs");
    }

    // Returns a copy of the shared static map, so a later call does not change the instance a
    // caller may still hold.
    return new HashMap(zparms);
  }

  /**
   * parse a String, convert it into a HashMap of zParm. The String is created
   * with output data from spROC DSNWZP.
   * 
   * @param zparms
   *          the String returned from DSNWZP
   */
  private static void parse(String zparms) {
    final String methodName = "parse(String zparms)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to parse zPARMs");
    }

    StringTokenizer line_st = new StringTokenizer(zparms, "\n");

    // parse zParm line
    while (line_st.hasMoreTokens()) {
      String lineToken = (String) line_st.nextToken();

      // insert a blank before each '/' so that empty fields still yield a token
      StringBuffer lineBuffer = new StringBuffer(lineToken);

      // Scans right to left, so each insert shifts only characters already handled. "a//b" becomes
      // "a / /b" and yields three tokens, "a", "" and "b" after trim. Without the blanks it would
      // yield two, because StringTokenizer skips empty tokens. A trailing empty field still yields
      // no token.
      for (int i = lineToken.length() - 1; i >= 0; i--) {

        if (lineToken.charAt(i) == '/') {
          lineBuffer.insert(i, ' ');
        }
      }
      lineToken = lineBuffer.toString();

      // parse parameter
      StringTokenizer param_st = new StringTokenizer(lineToken, "/");
      int tokenCount = param_st.countTokens();
      // Only lines with exactly seven fields are kept. Other lines are skipped without any log.
      if (tokenCount == 7) {
        // The array has eight slots, and the last stays null; ZPARM reads only indexes 0 to 6.
        String[] param = new String[tokenCount + 1];
        int idx = 0;
        while (param_st.hasMoreTokens()) {
          param[idx] = ((String) param_st.nextToken()).trim();
          idx++;
        }

        ZPARM zparm = new ZPARM(param);
        // A repeated parameter name replaces the earlier entry.
        ZPARMViewer.zparms.put(zparm.getParamName(), zparm);
      }
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to parse zPARMs");
    }
  }

  private static HashMap zparms = new HashMap();

  private static DynamicSQLExecutor executor;

  private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.ZPARMViewer";
}
