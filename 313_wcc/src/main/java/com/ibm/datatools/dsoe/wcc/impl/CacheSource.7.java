package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import java.sql.Connection;

/**
 * Statement-cache workload source. It removes captured statements and their access plans for the
 * source whose id is this.id.
 */
public class CacheSource extends SourceImpl {

    /**
     * Removes all statements of this source, and their access plans before the statements
     * themselves. Every failure is rethrown as DataAccessException: 14010101 when no connection is
     * available, 14010102 for an SQL error. Tracing happens only when enabled.
     */
    private void deleteOldStatements() throws DataAccessException {
        String methodName = "deleteOldStatements()";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                    "starts to delete old statements in source: " + this.id);
        }

        try {
            /*
             * 1. delete the access plans of the statements in this source 2. delete
             * all the statements in this source
             */

            AccessPlanManager.deleteAccessPlanBeforeCaptureSource(this.executor, this.id);

            // Statement 4017 takes one INTEGER parameter, the source id.
            ParaType[] hvType = new ParaType[] {ParaType.INTEGER};

            Object[] hvData = new Object[] {new Integer(this.id)};

            this.executor.executeUpdate(4017, hvType, hvData);
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, this.className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, this.className, methodName,
                        "fail to delete old statements because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName,
                    "succeeds to delete old statements in source: " + this.id);
        }
    }

    /**
     * Clears only the unconsolidated statements of this source. It deletes their access plans
     * first, then the statements, and maps failures the same way as deleteOldStatements.
     */
    public void clearTempCaptureResult() throws DataAccessException {
        String methodName = "clearTempCaptureResult()";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                    "starts to clear the capture temporary result for source " + this.id);
        }

        // Both deletes share these arrays: one INTEGER parameter holding the source id.
        ParaType[] hvTypeDelete = new ParaType[] {ParaType.INTEGER};
        Object[] hvDataDelete = new Object[] {new Integer(this.id)};
        try {
            // delete the access plans of the unconsolidated statements in the cache
            AccessPlanManager.deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(
                    this.executor, hvTypeDelete, hvDataDelete);
            // delete the unconsolidated statements of this source
            this.executor.executeUpdate(4003,
                    hvTypeDelete, hvDataDelete);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, this.className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, this.className, methodName,
                        "fail to delete old statements because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName,
                    "succeeds to clear the capture temporary result for source " + this.id);
        }
    }

    /**
     * The workload must receive the connection before its executor is read, so the executor is
     * fetched after the switch.
     */
    public void setConnection(Connection con) {
        this.workload.setConnection(con);
        this.executor = this.workload.getExecutor();
        // release the previous dynamic executor before creating a new one
        if (this.dynamicExecutor != null) {
            SQLExecutorFactory.releaseSQLExecutor(this.dynamicExecutor);
        }
        this.dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    }

    public Connection getConnection() {
        return this.workload.getConnection();
    }

    /**
     * The client program id is wrapped in single quotes so it can be placed into SQL text as a
     * string literal.
     */
    private String DB_TOOL =
            new StringBuilder().append("'").append(DSOEConstants.DB2_CLIENT_PROGRAM_ID).append("'")
                    .toString();

    /**
     * Class name reported in trace entries.
     */
    private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";
}
