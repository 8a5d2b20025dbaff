/*
 * Reads and sets DB2 special registers over a given connection, running each statement through a
 * DynamicSQLExecutor from SQLExecutorFactory that a finally block hands back to the factory. The
 * queries select CURRENT SQLID, CURRENT SCHEMA or CURRENT TIMESTAMP from SYSIBM.SYSDUMMY1 and read
 * the first row; the setters issue SET statements with the value quoted. setSqlid and
 * getCurrentSQLID pass database errors to the caller. The schema and timestamp methods catch any
 * Throwable, trace it, and then return null, do nothing, or return the local clock time. isLUW
 * only compares the connection's database type.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/*
 * Miscellaneous functions for connection
 */

public class ConnectionUtils {

   private static String CLASS_NAME;

   /**
    * Set the current sqlid
    * */
   public static void setSqlid(String sqlid, Connection con) throws ConnectionFailException,
         OSCSQLException {
      // A null sqlid leaves the register unchanged and runs no statement.
      if (sqlid == null)
         return;

      DynamicSQLExecutor exec = SQLExecutorFactory.newDynamicSQLExecutor(con);
      try {
         // Doubling each quote keeps the value a single SQL literal, so O'NEIL is sent as
         // 'O''NEIL'.
         exec.setSQLStatement("SET CURRENT SQLID = '" + sqlid.replace("'", "''") + "'");
         exec.executeUpdate();
      } finally {
         // The executor is released even if executeUpdate throws.
         SQLExecutorFactory.releaseSQLExecutor(exec);
      }
   }

   /**
    * Get the current sqlid
    * */
   public static String getCurrentSQLID(Connection con) throws StaticSQLExecutorException,
         ConnectionFailException, OSCSQLException, SQLException {

      // Entry and exit messages are built only when tracing is on, so the string concatenation
      // costs nothing otherwise.
      final String METHOD_NAME = "getCurrentSQLID()";
      if (WIATraceLogger.isTraceEnabled()) {
         WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get current SQLID");
      }

      final String sql = "SELECT CURRENT SQLID AS CURRENT_SQLID FROM SYSIBM.SYSDUMMY1";

      DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
      String sqlID;
      try {
         executor.setSQLStatement(sql);

         ResultSet rs = executor.executeQuery();
         try {
            // The result of next() is not checked. If there is no row, getString throws; the
            // result set and executor are still released.
            rs.next();
            sqlID = rs.getString("CURRENT_SQLID");
         } finally {
            rs.close();
         }
      } finally {
         SQLExecutorFactory.releaseSQLExecutor(executor);
      }

      if (WIATraceLogger.isTraceEnabled()) {
         WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns current SQLID: " + sqlID);
      }
      return sqlID;
   }

   /**
    * Get the current schema, or null if it cannot be read
    */
   public static String getCurrentSchema(Connection con) {
      final String METHOD_NAME = "private String getSchema(Connection con)";
      DynamicSQLExecutor executor = null;
      try {
         // With no connection, null is returned before any executor is created, so the finally
         // block skips the release.
         if (con == null) {
            return null;
         }
         String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";

         executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
         executor.setSQLStatement(sql);

         ResultSet rs = executor.executeQuery();
         rs.next();
         // trim drops padding around the schema name. A null column value throws here and ends in
         // the null return below.
         String schema = rs.getString(1).trim();
         rs.close();

         return schema;

      } catch (Throwable e) {
         if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "Unexpected exception: "
                  + e.getMessage());
         }
         return null;
      } finally {
         if (executor != null) {
            SQLExecutorFactory.releaseSQLExecutor(executor);
         }
      }

   }

   /**
    * Set schema for the current connection
    */
   public static void setSchema(String schema, Connection con) {
      final String METHOD_NAME = "private void setSchema(String schema)";
      DynamicSQLExecutor executor = null;

      try {
         if (schema == null || con == null) {
            return;
         }
         // Quotes are doubled the same way as in setSqlid.
         String sql = "SET CURRENT SCHEMA = '" + schema.replace("'", "''") + "'";

         executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
         executor.setSQLStatement(sql);

         // Failures are only traced, so callers cannot tell whether the schema was set.
         executor.executeUpdate();
      } catch (Throwable e) {
         if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "Unexpected exception: "
                  + e.getMessage());
         }
      } finally {
         if (executor != null) {
            SQLExecutorFactory.releaseSQLExecutor(executor);
         }
      }
   }

   /**
    * Get the current timestamp from the database, falling back to the local time on error
    */
   public static Timestamp getCurrentTimestamp(Connection con) {
      final String methodName = "getCurrentTimestamp()";
      if (WIATraceLogger.isTraceEnabled()) {
         WIATraceLogger.traceEntry(CLASS_NAME, methodName, "Starts to get current timestamp");
      }

      DynamicSQLExecutor dExec = null;

      try {
         dExec = SQLExecutorFactory.newDynamicSQLExecutor(con);
         dExec.setSQLStatement("SELECT CURRENT TIMESTAMP AS CURRENT_TIMESTAMP FROM SYSIBM.SYSDUMMY1 ");
         ResultSet rs = dExec.executeQuery();

         rs.next();

         // The column is read by the alias CURRENT_TIMESTAMP given in the SELECT; renaming one
         // without the other makes this read fail, and the method falls back to local time.
         Timestamp currentTimestamp = rs.getTimestamp("CURRENT_TIMESTAMP");
         rs.close();

         if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(CLASS_NAME, methodName, "Returns current timestamp: "
                  + currentTimestamp.toString());
         }
         return currentTimestamp;
      } catch (Throwable e) {
         if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceException(e, CLASS_NAME, methodName,
                  "Error when get current time.");
         }
         // The fallback is the JVM's clock, which can differ from the database server's time.
         return new Timestamp(System.currentTimeMillis());
      } finally {
         if (dExec != null) {
            SQLExecutorFactory.releaseSQLExecutor(dExec);
         }
      }
   }

   public static boolean isLUW(Connection conn) {
      // Only DB2LUW gives true; any other type that DBUtil reports gives false.
      if (DBUtil.getDatabaseType(conn) == DatabaseType.DB2LUW) {
         return true;
      } else {
         return false;
      }
   }

}
