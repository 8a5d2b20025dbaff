/*
 * Probes a data tools connection for XQuery support by running a trivial XQuery statement on its
 * shared JDBC connection, and hands connection info back unchanged.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.util;

import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ReconnectHelper {
    private final static String USER_NAME = "user"; //$NON-NLS-1$
    private final static String PASSWORD = "password"; //$NON-NLS-1$
    private final static String ERROR_CONNECTION = MappingScenarioAXSDResources.connection_error_message;
    private final static String ERROR_CONN_TITLE = MappingScenarioAXSDResources.connection_error_title;

    protected Connection userConnection = null;
    protected Exception connectException = null;

    public ReconnectHelper() {
    }

    // Accesses the shared database of the connection; the result itself is not used
    public ConnectionInfo restoreConnectionInfo(ConnectionInfo connectionInfo) {
        connectionInfo.getSharedDatabase();
        // The same object passed in is returned.
        return connectionInfo;
    }

    /**
     * a method for testing if the given connection supports xquery
     * return boolean
     */
    public static boolean isXMLSupported(ConnectionInfo connectionInfo) {
        // With no shared connection, no probe runs and the method reports support, so false means
        // only that the probe failed with an SQLException.
        if (connectionInfo.getSharedConnection() != null) {
            try {
                Statement stmt = connectionInfo.getSharedConnection().createStatement();
                try {
                    // The result is ignored, because completing without an SQLException is the
                    // sole test of support.
                    stmt.execute("xquery 1"); //$NON-NLS-1$
                } finally {
                    // Closing in finally releases the statement whether or not the probe fails; an
                    // SQLException from close also yields false.
                    stmt.close();
                }
            } catch (SQLException e) {
                return false;
            }
        }
        return true;
    }

}
