package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

/**
 * Static SQL executor over an SQLJ context that can run batch updates and walk the result sets of
 * the last execution.
 */
public class WCCStaticSQLExecutorImplV11 extends SQLExecutorImpl
    implements StaticSQLExecutor, BatchStaticSQLExecutor {


  private static final String className = WCCStaticSQLExecutorImplV11.class.getName();
  WCCSQLJContextV11 sqljCxt = null;
  ExecutionContext execSQLJCxt = null;
  /**
   * the ResultSet handle.
   */
  private java.sql.ResultSet rs;

  @Override
  public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws ConnectionFailException, OSCSQLException {
    String methodName =
        "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
        + WCCSQLsV11.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars)
        + ". Parameter types: " + getArrayString(hostVarTypes));


    // A failure is retried at most once. The retry happens only for error -4498 raised as a client
    // reroute exception, found either on the thrown exception or on the first chained one. Every
    // other failure is wrapped in OSCSQLException.
    try {
      executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);


    } catch (SQLException sqlEx) {
      // -4498 with a client reroute exception: the connection was rerouted, so run once more
      if (sqlEx.getErrorCode() == -4498
          && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
        if (DAConst.isTraceEnabled())
          DAConst.traceOnly(className, methodName,
              "sqlEx.getErrorCode() == -4498, re-run the statement");
        try {
          executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
        } catch (SQLException e) {
          if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(e, className, methodName,
                "Fails to execute the SQL statement.");
          // A failed retry is not retried again; its own error code and SQL state are reported,
          // not the original ones.
          throw new OSCSQLException(e, new OSCMessage("04010201"),
              e.getErrorCode(), e.getSQLState());
        }
      } else {
        SQLException nextSQLEx = sqlEx.getNextException();
        if (nextSQLEx == null) {
          if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                "Fails to execute the SQL statement.");
          throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
              sqlEx.getErrorCode(), sqlEx.getSQLState());
        } else {

          // Only the first chained exception is examined; deeper links in the chain never trigger
          // a retry.
          if (nextSQLEx.getErrorCode() == -4498
              && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
            if (DAConst.isTraceEnabled())
              DAConst.traceOnly(className, methodName,
                  "nextSQLEx.getErrorCode() == -4498, re-run the statement");
            try {
              executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
            } catch (SQLException e) {
              if (DAConst.isTraceEnabled())
                DAConst.exceptionTraceOnly(e, className, methodName,
                    "Fails to execute the SQL statement.");
              throw new OSCSQLException(e, new OSCMessage("04010201"),
                  e.getErrorCode(), e.getSQLState());
            }
          } else {
            if (DAConst.isTraceEnabled())
              DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                  "Fails to execute the SQL statement.");
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                sqlEx.getErrorCode(), sqlEx.getSQLState());
          }

        }
      }
    }
    // Reached only on success, because every failure path above throws.
    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
  }

  @Override
  public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
      ParaType[] outParaTypes, Object[] outParas) {
    // Stored procedures are not supported by this executor; callers always get
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();

  }

  @Override
  public ResultSet getNextResultSet() throws OSCSQLException {
    String methodName = "getNextResultSet()";
    DAConst.entryTraceOnly(className, methodName, "");
    ResultSet retValue = null;
    try {
      // Returns null when nothing has been executed yet or when no result sets remain.
      if (execSQLJCxt != null) {
        // The new result set replaces rs, so close() releases only the most recent one.
        if ((rs = execSQLJCxt.getNextResultSet()) != null) {
          retValue = rs;
        }
      }
    } catch (SQLException sqlEx) {

      DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
      throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
          sqlEx.getErrorCode(), sqlEx.getSQLState());
    }
    DAConst.exitTraceOnly(className, methodName, "");
    return retValue;
  }

  @Override
  public void close() {
    String methodName = "close()";
    DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
    try {
      if (rs != null) {
        rs.close();
      }
      if (sqljCxt != null) {
        sqljCxt.close(false);
      }
    } catch (SQLException sqlEx) {
      // A close failure is only logged and never propagated.
      DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");


      DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");

    } finally {
      // References are cleared even if closing threw, so the executor cannot be reused after
      // close().
      rs = null;
      connection = null;
      sqljCxt = null;
      execSQLJCxt = null;
    }
    DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
  }

  /*
   * Checks that the parameter values and the parameter types have the same length
   */
  private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws OSCSQLException {
    String methodName =
        "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

    // Null arrays pass this check; only two non-null arrays of different lengths are rejected.
    if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
      DAConst.traceOnly(className, methodName,
          "Fails to execute the SQL statement."
              + "Length of input parameters and parameter types are not same");
      throw new OSCSQLException(null, new OSCMessage("04010204"));

    }



    return true;
  }



}
