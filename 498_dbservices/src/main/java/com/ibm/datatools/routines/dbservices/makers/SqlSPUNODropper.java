/*
 * Drops a stored procedure by its specific name, which it looks up from the routine's schema, name
 * and signature before building a DROP SPECIFIC PROCEDURE statement. run and runInCurrentThread
 * share the sequence: signal start, set the current schema, generate and execute the DDL, signal
 * completion, then restore the schema. run also turns auto-commit off and reports failures only
 * through dropFailed, while runInCurrentThread rethrows them.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * SqlSPUNODropper drops SP with Unique Name Only (UNO)
 */

public class SqlSPUNODropper extends BasicDropper implements Dropper {

    /**
     * SqlSPUNODropper constructor. Call BasicDropper
     * 
     * @param connectionInfo
     *            the connection info
     * @param theRoutine
     *            the routine to drop
     */
    public SqlSPUNODropper(ConnectionInfo connectionInfo, DB2Routine theRoutine) throws Exception {
        super(connectionInfo, theRoutine) ;
    }

    public void run() {
        try {
            dropStarted() ;
            setAutoCommitToFalse() ;
            setCurrentSchema() ;
            String dropDDL = genDropDDL() ;
            dropDDL(dropDDL) ;
            dropCompleted() ;
        } catch (Exception exc) {
            dropFailed(exc) ;
        } finally {
            try {
                // The nested try makes restoreAutoCommit run even when restoreCurrentSchema
                // throws.
                try {
                    restoreCurrentSchema() ;
                } finally {
                    restoreAutoCommit() ;
                }
            } catch (SQLException e) {
            }
        }
    }

    public void runInCurrentThread() throws Exception {
        try {
            dropStarted() ;
            setCurrentSchema() ;
            String dropDDL = genDropDDL() ;
            dropDDL(dropDDL) ;
            dropCompleted() ;
        } catch (Exception exc) {
            dropFailed(exc) ;
            // Rethrown so the caller sees the failure after dropFailed has reported it.
            throw exc;
        } finally {
            try {
                restoreCurrentSchema() ;
            } catch (SQLException e) {
            }
        }
    }

    protected String genDropDDL() throws Exception {
        DBAPIResult result = null;
        // Get DB unique name
        DatabaseAPI dbAPI = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon);
        String schemaName = null;
        if (myRoutine.getSchema() != null)
            schemaName = myRoutine.getSchema().getName();
        // The signature is passed without lengths, so the lookup matches on parameter types rather
        // than their declared sizes.
        result = dbAPI.getSpecificSP(schemaName, myRoutine.getName(), APIUtil.getSignatureWithoutLengths(myRoutine));
        String retVal = null;
        // The result is closed on both branches; a nonzero code becomes an Exception carrying the
        // API's error message.
        if (result.getReturnCode() == 0) {
            StringBuffer sBuf = new StringBuffer(80);
            sBuf.append("DROP SPECIFIC PROCEDURE ");
            // With schema S and specific name P1, the text is "DROP SPECIFIC PROCEDURE S.P1", each
            // part formatted by toSQLFormat; with no schema the qualifier is left off.
            if (myRoutine.getSchema() != null) {
                sBuf.append(SQLIdentifier.toSQLFormat(myRoutine.getSchema().getName(), myConnectionInfo)).append(".");
            }
            sBuf.append(SQLIdentifier.toSQLFormat(result.getSpecificName(), myConnectionInfo));
            retVal = sBuf.toString();
            result.close();
        } else {
            String errMsg = result.getErrorMessage();
            result.close();
            throw new Exception(errMsg);
        }
        return retVal;
    }
}
