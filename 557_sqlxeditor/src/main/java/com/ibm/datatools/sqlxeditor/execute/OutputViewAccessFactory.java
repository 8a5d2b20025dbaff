package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.sql.Connection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * A basic access factory that returns the typical product agnostic <code>OutputViewAccess</code>.
 * <p><b>NOTE:</b></p>
 * <p> Product specific implementations extend this class and are registered through the
 * extension point <code>com.ibm.datatools.sqlxeditor.outputViewAccess</code>.</p>
 */
public class OutputViewAccessFactory {
    /**
     * Create an <code>OutputViewAccess</code> for the shared connection of the given
     * connection info.
     * @param p_stmtSource
     * @param p_stmtSourceWithVarsReplaced
     * @param p_fileName
     * @param p_info
     * @param p_varList
     * @param p_stmtNum
     * @return  <code>OutputViewAccess</code>, or <code>null</code> if none can be generated.
     */
    public OutputViewAccess createOutputViewAccess(String p_stmtSource,
            String p_stmtSourceWithVarsReplaced, 
            String p_fileName,
            ConnectionInfo p_info,
            List<SQLXVariable> p_varList,
            int p_stmtNum) {
        // Returns null when there is no info or no shared connection. Callers must handle null.
        if (p_info != null) {
            // The access runs on the info's shared connection; no new connection is opened.
            Connection sharedConnection = p_info.getSharedConnection();
            if (sharedConnection != null) {
                return new OutputViewAccess(
                        p_stmtSource,
                        p_stmtSourceWithVarsReplaced, 
                        p_fileName,
                        sharedConnection,
                        p_varList,
                        p_stmtNum);
            }
        }
        return null;
    }

}
