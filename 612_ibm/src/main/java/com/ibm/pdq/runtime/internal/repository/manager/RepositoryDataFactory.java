/*
 * Builds repository data-access objects for a connection with an execution mode that fits that
 * connection. The mode comes from the ConnectionInfo that ConnectionManager keeps for a prepared
 * connection, either passed in or looked up. It is written into a per-call copy of the shared
 * defaults before DataFactoryIgnoreRepositoryRequired.getData is called.
 */
package com.ibm.pdq.runtime.internal.repository.manager;

import com.ibm.pdq.runtime.factory.DataFactoryIgnoreRepositoryRequired;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.sql.Connection;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepositoryDataFactory {
    /**
     * One shared instance. Each getData call copies it and sets the mode on its own copy.
     */
    static Properties properties = DataProperties.createDefaultProperties();
    public static final String DYNAMIC = "DYNAMIC";
    public static final String STATIC = "STATIC";

    /**
     * "DB2PM" as the current schema forces DYNAMIC even when the stored mode is STATIC. A null ci
     * or a null stored mode also gives DYNAMIC.
     */
    public static <T> T getData(Class<T> interfaceClass, Connection connection, ConnectionManager.ConnectionInfo ci) {
        String mode = null;
        if (null != ci) {
            if ("DB2PM".equals(ci.currentSchemaName)) {
                mode = DYNAMIC;
            } else if (ci.pureQueryAccessMode != null) {
                mode = ci.pureQueryAccessMode;
            } else {
                mode = DYNAMIC;
            }
        } else {
            mode = DYNAMIC;
        }

        Properties callProperties = (Properties) properties.clone();
        callProperties.put("pdq.executionMode", mode);

        Logger l = Log.getLogger();
        boolean isLogging = l != null && l.isLoggable(Level.FINE);
        
        if (isLogging) {
            String msg = "Calling getData with " + callProperties.toString();
            // This is logged under the ConnectionManager and prepareConnection labels, not this
            // class.
            l.logp(Level.FINE, "ConnectionManager", "prepareConnection", msg);
        }

        return DataFactoryIgnoreRepositoryRequired.getData(interfaceClass, connection, callProperties);
    }

    /**
     * An unprepared or already restored connection yields a null ConnectionInfo, which means
     * DYNAMIC.
     */
    public static <T> T getData(Class<T> interfaceClass, Connection connection) {
        ConnectionManager.ConnectionInfo ci = ConnectionManager.getConnectionInfo(connection);
        return getData(interfaceClass, connection, ci);
    }

}
