/*
 * Reads the database server's current timestamp with one query on SYSIBM.SYSDUMMY1, a single-row
 * DB2 table. The query runs through a dynamic SQL executor obtained from SQLExecutorFactory and
 * handed back in the finally block. Entry and exit traces are written only when APAZOS tracing is
 * on.
 */
package com.ibm.datatools.dsoe.wapa.util;

import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * WorkloadAccessPathAnalysisInfoOperator reads information from the database.
 */
public class WorkloadAccessPathAnalysisInfoOperator {

    /**
     * Used as the class name in trace records.
     */
    private static String className = "WorkloadAccessPathAnalysisInfoOperator";

    /**
     * Get the current time stamp of the database server.
     * @param connection
     * @return the current time stamp, or null if it cannot be read
     * @throws OSCSQLException
     * @throws ConnectionFailException
     * @throws StaticSQLExecutorException
     */
    public static Timestamp getCurrentTimestamp(Connection connection) throws OSCSQLException, ConnectionFailException,StaticSQLExecutorException {

        final String methodName = "Timestamp getCurrentTimestamp(Connection connection)";
        if(APAZOSTraceLogger.isTraceEnabled()){
        	WAPATraceLogger.entryTraceOnly(className, methodName, "Start getting the current time stamp.");
        }
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
        Timestamp currentTimestamp = null;
        String sql = "SELECT CURRENT TIMESTAMP AS TIMESTAMP  FROM  SYSIBM.SYSDUMMY1";
        sqlExecutor.setSQLStatement(sql);
        // This call runs before the try block, so any exception it throws reaches the caller
        // unchanged.
        ResultSet rs = sqlExecutor.executeQuery();
        try {
            // If there is no row, currentTimestamp stays null and null is returned.
            if (rs.next()) {
                currentTimestamp = rs.getTimestamp(1);
            }
            rs.close();
        } catch (SQLException e) {
        	// The SQLException is absorbed, and errorLogOnly does nothing, so the caller sees
        	// either null or a value read before the failure.
        	if(APAZOSTraceLogger.isTraceEnabled()){
        		WAPATraceLogger.errorLogOnly(sql, methodName, "Get current timestamp from DB2 server error.");
        	}
        }
        finally{
        	SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }
        if(APAZOSTraceLogger.isTraceEnabled()){
        	WAPATraceLogger.exitTraceOnly(className, methodName, "Finish getting the current time stamp.");        	
        }
        return currentTimestamp;
    }
}
