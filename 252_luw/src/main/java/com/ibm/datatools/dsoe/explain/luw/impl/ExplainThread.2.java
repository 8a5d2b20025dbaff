package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.util.SPUtil;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Locale;

public class ExplainThread extends Thread
{
  private static final String className = ExplainThread.class.getName();

  private Connection conn;

  private DynamicSQLExecutor dSQLExecutor;

  private ExplainParameters epParas;

  private ExplainInfoImpl epInfo;

  private SQL sql;

  private String oldSchema;

  private String oldProfile;

  private String oldMqt;

  private String oldMqtAge;

  private String oldDegree;

  private String oldPath;

  private String oldQueryOpt;

  // value of the special register "CURRENT ISOLATION" read before explain when REEXPLAIN = Y
  private String oldIsolation;

  private byte[] xmlInput = null;

  private int majorVer = 1;

  private int minorVer = 0;

  private String requestedLocale = Locale.getDefault().toString();

  private StringBuffer xmldata = null;

  private String apgXMLFileName = "";

  /**
   * set the session environment parameters for explain, including: (1) current schema (2) reexplain related special
   * registers
   * 
   * @throws ExplainException
   */
  private void setDBEnviroment() throws ExplainException
  {
    String methodName = "setDBEnviroment()";

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName,
          "Starts to set environmenkt parameters of the LUW database.");
    }
    String token = null;

    if (dSQLExecutor == null)
    {
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    }

    try
    {
      // get the original value of current schema
      String sql_CURSCHEMA = "select CURRENT SCHEMA from sysibm.sysdummy1";

      try
      {
        dSQLExecutor.setSQLStatement(sql_CURSCHEMA);
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        rsRegister.next();
        oldSchema = rsRegister.getString(1);
        if (oldSchema != null)
        {
          oldSchema = oldSchema.trim();
        }
        rsRegister.close();
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.infoLogTrace(className, methodName, "Schema before explain:" + oldSchema);
        }
      }
      catch (SQLException e)
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exceptionTraceOnly(e, className, methodName,
              "Failed to get special register: CURRENT SCHEMA");
        }
      }

      // set current schema
      String currentOwner = epParas.getSCHEMA() == null ? null : epParas.getSCHEMA().trim();
      if (currentOwner != null)
      {
        if (!currentOwner.equalsIgnoreCase(oldSchema))
        {
          token = "SCHEMA";
          String sql_SetSchema_LUW = "SET CURRENT SCHEMA = '" + quoteLiteral(currentOwner) + "'";
          dSQLExecutor.setSQLStatement(sql_SetSchema_LUW);
          dSQLExecutor.executeUpdate();
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.infoLogTrace(className, methodName, "Schema set from " + oldSchema
                + " to " + currentOwner);
          }

        }
        else
        {
          oldSchema = null;
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer
                .infoLogTrace(className, methodName,
                    "User specified schema equals to current schema, so schema was not set.");
          }
        }
      }
      else
      {
        epParas.setSCHEMA(oldSchema);
        oldSchema = null;
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.infoLogTrace(className, methodName,
              "User did not specify the schema so schema was not set.");
        }
      }

      if (epParas.isREEXPLAIN())
      {

        // get the original value of CURRENT DEGREE
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT DEGREE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldDegree = rsRegister.getString(1).trim();
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT DEGREE");
          }
        }

        // get the original value of CURRENT OPTIMIZATION PROFILE
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT OPTIMIZATION PROFILE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldProfile = rsRegister.getString(1);
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT OPTIMIZATION PROFILE");
          }
        }

        // get the original value of maintained table type
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT MAINTAINED TABLE TYPES from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldMqt = rsRegister.getString(1);
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT MAINTAINED TABLE TYPES");
          }
        }

        // get the original value of refresh age
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT REFRESH AGE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldMqtAge = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT REFRESH AGE");
          }
        }

        // get the original value of current path
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT PATH from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldPath = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT PATH");
          }
        }

        // get the original value of query optimization
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT QUERY OPTIMIZATION from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldQueryOpt = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT QUERY OPTIMIZATION");
          }
        }

        // get the original value of Isolation level
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT ISOLATION from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldIsolation = String.valueOf(rsRegister.getString(1)).trim();
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT ISOLATION");
          }
        }

        // set CURRENT DEGREE
        if (epParas.getDEGREE() != null)
        {
          token = "CURRENT DEGREE";

          String sql_SetDegree_LUW = "SET CURRENT DEGREE = '" + quoteLiteral(epParas.getDEGREE())
              + "'";
          dSQLExecutor.setSQLStatement(sql_SetDegree_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setDEGREE(oldDegree);
          oldDegree = null;
        }

        String currentProfile = epParas.getOPTPROFILE();
        if (currentProfile != null)
        {
          if (!currentProfile.equalsIgnoreCase(oldProfile))
          {
            token = "CURRENT OPTIMIZATION PROFILE";
            String sql_SetProfile_LUW = "SET CURRENT OPTIMIZATION PROFILE = " + currentProfile;
            dSQLExecutor.setSQLStatement(sql_SetProfile_LUW);
            dSQLExecutor.executeUpdate();

            List sqlWarnings = dSQLExecutor.getWarnings();
            epInfo.getWarnings().addAll(sqlWarnings);

          }
          else
          {
            epParas.setOPTPROFILE(oldProfile);
            oldProfile = null;
          }
        }

        // set CURRENT MAINTAINED TABLE TYPES
        if (epParas.getMAINTDTABTYPES() != null)
        {
          token = "CURRENT MAINTAINED TABLE TYPES";

          String sql_SetMaintdTabTypes_LUW = "SET CURRENT MAINTAINED TABLE TYPES "
              + epParas.getMAINTDTABTYPES();
          dSQLExecutor.setSQLStatement(sql_SetMaintdTabTypes_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setMAINTDTABTYPES(oldMqt);
          oldMqt = null;
        }

        // set CURRENT REFRESH AGE
        if (epParas.getREFRESHAGE() != null)
        {
          token = "CURRENT REFRESH AGE";

          String sql_SetRefreshAge_LUW = "SET CURRENT REFRESH AGE "
              + epParas.getREFRESHAGE();
          dSQLExecutor.setSQLStatement(sql_SetRefreshAge_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setREFRESHAGE(oldMqtAge);
          oldMqtAge = null;
        }

        // set CURRENT PATH
        if (epParas.getPATH() != null)
        {
          token = "CURRENT PATH";

          String sql_SetCurPath_LUW = "SET CURRENT PATH " + epParas.getPATH();
          dSQLExecutor.setSQLStatement(sql_SetCurPath_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setPATH(oldPath);
          oldPath = null;
        }

        if (epParas.getQUERYOPT() != null)
        {
          token = "CURRENT QUERY OPTIMIZATION";

          String sql_SetCurQueryOpt_LUW = "SET CURRENT QUERY OPTIMIZATION "
              + epParas.getQUERYOPT();
          dSQLExecutor.setSQLStatement(sql_SetCurQueryOpt_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setQUERYOPT(oldQueryOpt);
          oldQueryOpt = null;
        }

        // set the special register "CURRENT ISOLATION". If the value of CURRENT ISOLATION is not
        // provided, then keep the current value
        if (epParas.getISOLATION() != null)
        {
          token = "CURRENT ISOLATION";
          String sql_SetCurIsolation_LUW;
          // if ISOLATION option is empty, then reset current isolation
          if (epParas.getISOLATION().trim().equals(""))
          {
            sql_SetCurIsolation_LUW = "SET CURRENT ISOLATION RESET";
          }
          else
          {
            sql_SetCurIsolation_LUW = "SET CURRENT ISOLATION "
                + epParas.getISOLATION();
          }
          dSQLExecutor.setSQLStatement(sql_SetCurIsolation_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setISOLATION(oldIsolation);
          oldIsolation = null;
        }
      }
      else
      {
        epParas.setDEGREE(null);
        epParas.setOPTPROFILE(null);
        epParas.setMAINTDTABTYPES(null);
        epParas.setREFRESHAGE(null);
        epParas.setEXPLAINMODE(null);
        epParas.setPATH(null);
        epParas.setQUERYOPT(null);
        epParas.setISOLATION(null);
      }
    }
    catch (OSCSQLException e)
    {
      String[] tokens = { token, e.getSqlCode(), e.getSqlState() };

      OSCMessage msg = new OSCMessage("03010503", tokens);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }
      // throw the message which will be logged in the log file
      throw new ExplainException(e, msg);

    }
    catch (ConnectionFailException e)
    {
      OSCMessage msg = new OSCMessage("03010504");
      // trace the exception with the detail message which is printed on the java consol
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }
      throw new ExplainException(e, msg);
    }
    startTransaction();
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName,
          "Succeeds to set the environment parameters for LUW database.");
    }
  }

  /**
   * Call EXPLAIN_SQL, representing the phase of "Information Collection".
   * 
   * @param spTrace
   * @param retainExplainData
   * @return StringBuffer - xmlData
   * 
   * @throws ExplainException
   */
  private StringBuffer callSP(boolean spTrace, boolean retainExplainData) throws ExplainException
  {
    String methodName = "callSP(boolean spTrace, boolean retainExplainData)";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Starts to call LUW Stored Procedure.");
    }

    if (xmldata == null)
    {
      xmldata = new StringBuffer();
    }

    if (!validateParms())
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "There are invalid LUW Stored Procedure EXPLAIN_SQL Parameters.");
      }
      return xmldata;
    }

    try
    {
      String xmlInputStr;

      xmlInputStr = buildXMLInput(spTrace, retainExplainData);

      byte[] xmlin = xmlInputStr.getBytes("UTF-8");

      xmlInput = xmlin;
    }
    catch (Throwable e)
    {
      // throw the message which will be logged in the log file
      OSCMessage msg = new OSCMessage("03200005");

      if (EPLogTracer.isTraceEnabled())
      {
        // trace the exception with the detail message which is printed on the java consol
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }

      throw new ExplainException(e, msg);
    } // catch

    // when we start to explain, commit the currently running transaction
    CallableStatement callStmt = null;
    try
    {
      // Commit the current transaction
      if (!conn.getAutoCommit())
      {
        conn.commit();
      }

      String sqlstr = "";
      // build the call statement for the LUW Stored Procedure EXPLAIN_SQL
      sqlstr = "CALL SYSPROC.EXPLAIN_SQL( ?, ?, ?, ?, ?, ?, ? )";
      callStmt = conn.prepareCall(sqlstr);

      callStmt.setInt(1, majorVer);
      callStmt.registerOutParameter(1, Types.INTEGER);
      callStmt.setInt(2, minorVer);
      callStmt.registerOutParameter(2, Types.INTEGER);
      callStmt.setString(3, requestedLocale);
      callStmt.setBlob(4, DB2LobFactory.createBlob(xmlInput));
      callStmt.setNull(5, Types.BLOB);
      callStmt.registerOutParameter(6, Types.BLOB);
      callStmt.registerOutParameter(7, Types.BLOB);
      callStmt.execute();

      String xmlOutput = callStmt.getBlob(6) == null ? "" : new String(callStmt.getBlob(6).getBytes(1, (int) callStmt.getBlob(6).length()));
      String xmlMessage = callStmt.getBlob(7) == null ? "" : new String(callStmt.getBlob(7).getBytes(
          1, (int) callStmt.getBlob(7).length()));

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "xmlOutput: \n" + xmlOutput);
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "xmlMessage: \n" + xmlMessage);
      }

      if (!xmlMessage.equals(""))
      {
        int sqlCode = SPUtil.getSQLCode(xmlMessage);
        String sqlState = SPUtil.getSQLState(xmlMessage);
        if (sqlCode != 0 || !sqlState.equals("00000"))
        {
          String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqlCode), sqlState };
          OSCMessage msg = new OSCMessage("03010401", tokens);
          throw new ExplainException(null, msg);

        }

      }

    }
    catch (SQLException sqle)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Failed to execute LUW Stored Procedure.");
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, sqle.getMessage());
      }

      String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqle.getErrorCode()),
          sqle.getSQLState() };

      OSCMessage msg = new OSCMessage("03010401",
          tokens);

      throw new ExplainException(new OSCSQLException(sqle), msg);

    }

    ResultSet xmlout = null;

    String path = null;
    String tmpPath = DSOEConstants.TEMP_PATH;
    try
    {
      xmlout = callStmt.getResultSet();

      if (xmlout != null)
      {
        apgXMLFileName = "apg_"
            + epInfo.getBeginTime().toString().replace(' ', '_').replace('-', '_').replace(
                ':', '_').replace('.', '_') + ".xml";
        path = tmpPath + File.separator + apgXMLFileName;
        File file = new File(path);
        String apgXMLTmp = "";
        PrintWriter writer = new PrintWriter(new FileOutputStream(file));
        while (xmlout.next())
        {
          apgXMLTmp = new String(xmlout.getBytes(1), "UTF-8");
          xmldata.append(apgXMLTmp);

        }
        xmlout.close();

        writer.write(xmldata.toString());
        writer.flush();
        writer.close();

        epInfo.setIsAPGXMLFileInTempPath(true);
      }
      else
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName, "ResultSet of XML schema is null.");
        }
      }

      if (xmldata == null || xmldata.toString().equals(""))
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName,
              "The xmldata after calling LUW Stored Procedure is null.");
        }
      }

      callStmt.close();
    }
    catch (UnsupportedEncodingException e)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, e.getMessage());
      }
      throw new ExplainException(e);
    }
    catch (SQLException sqle)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "Failed to get the current ResultSet after calling LUW Stored Procedure.");
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, sqle.getMessage());
      }

      String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqle.getErrorCode()),
          sqle.getSQLState() };

      OSCMessage msg = new OSCMessage("03200004", tokens);

      // throw the message which will be logged in the log file
      throw new ExplainException(new OSCSQLException(sqle), msg);
    }
    catch (FileNotFoundException e)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "Failed to write APG XML data into this file " + apgXMLFileName + ".");
      }
      String[] tokens = { apgXMLFileName };
      OSCMessage msg = new OSCMessage("01010603", tokens);
      // throw the message which will be logged in the log file
      if (EPLogTracer.isTraceEnabled())
      {
        // trace the exception with the detail message which is printed on the java consol
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }

      throw new ExplainException(e, msg);

    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Succeeds to call LUW Stored Procedure.");
    }
    return xmldata;
  }

  /**
   * Check parameters before calling EXPLAIN_SQL.
   * 
   * @return true when the parameters are valid; otherwise - false
   */
  private static String quoteLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  private boolean validateParms()
  {
    boolean parmsOK = false;

    if (conn != null && sql != null && !sql.equals(""))
    {
      parmsOK = true;
    }

    return parmsOK;
  }
}
