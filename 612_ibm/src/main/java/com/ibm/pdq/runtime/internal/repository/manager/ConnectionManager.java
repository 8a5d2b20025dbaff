/*
 * Prepares a JDBC connection for repository metadata access and later undoes those changes.
 * prepareConnection stores a ConnectionInfo for the connection in a shared map, then probes
 * whether the static API works through determineExecutionMode. In dynamic mode it points the
 * current schema at the default repository schema, or falls back to "DB2PM". It then turns
 * autocommit off and, if asked, reads the repository version. restoreConnection removes that entry
 * and puts back the original schema and autocommit setting. While a connection is prepared,
 * getConnectionInfo lets RepositoryDataFactory read its stored mode and schema.
 */
package com.ibm.pdq.runtime.internal.repository.manager;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryDoesNotExistException;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.CurrentSchemaReader;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.CurrentSchemaWriter;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk2.AccessMetaDataAppl;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionManager {
    /**
     * Shared by all threads and keyed by System.identityHashCode of the connection. An entry is
     * added by prepareConnection and lives until restoreConnection removes it.
     */
    private static Map<Integer, ConnectionInfo> stateMap = Collections.synchronizedMap(new HashMap<Integer, ConnectionInfo>());

    public enum ConnectionType {
        DB2, Derby, Informix, Oracle, Other
    };

    /**
     * Gets the connection type based on the product name that DatabaseMetaData returns
     * @param c a java.sql.Connection object
     * @return the connection type, or Other if it cannot be determined
     */
    public static ConnectionType getConnectionType(Connection c) {
        // Other is the fallback, returned when no product name matches and also when reading the
        // metadata fails.
        ConnectionType ct = ConnectionType.Other;

        try {
            // Upper-casing makes the checks case-insensitive; for example "Apache Derby" becomes
            // "APACHE DERBY", which contains DERBY, so the result is Derby.
            String productName = c.getMetaData().getDatabaseProductName().toUpperCase();

            // DB2 is tested first, so a name containing "DB2" is DB2 even if it also matches a
            // later test; "AS" must match the whole name.
            if (productName.contains("DB2") || productName.equals("AS")) {
                ct = ConnectionType.DB2;
            } else if (productName.contains("DERBY")) {
                ct = ConnectionType.Derby;
            } else if (productName.contains("ORACLE")) {
                ct = ConnectionType.Oracle;
            } else if (productName.startsWith("INFORMIX") || productName.startsWith("IDS")) {
                ct = ConnectionType.Informix;
            }

        } catch (SQLException e) {
            // The exception is printed, not rethrown, so callers just get Other.
            e.printStackTrace();
        }

        return ct;
    }

    /**
     * Per-connection record written by prepareConnection and determineExecutionMode.
     * restoreConnection reads setSchemaName, origSchemaName and origAutoCommit to undo changes.
     * RepositoryDataFactory reads currentSchemaName and pureQueryAccessMode to pick the execution
     * mode.
     */
    public static class ConnectionInfo {
        public String origSchemaName = null;
        public boolean origAutoCommit = true;
        public boolean setSchemaName = false;
        public String currentSchemaName = null;
        public String pureQueryAccessMode = null;
    }

    /**
     * Returns the repository version, or null when getRepositoryVersion is false and the dynamic
     * path did not already read it. MetadataException and SQLException from the main steps are
     * logged and rethrown.
     */
    public static RepositoryVersion prepareConnection(Connection c, boolean getRepositoryVersion) throws SQLException,
            MetadataException {

        Logger l = Log.getLogger();
        boolean isLogging = l != null && l.isLoggable(Level.FINE);

        if (isLogging) {
            String msg = "Preparing connection " + c + " getRepositoryVersion " + getRepositoryVersion;
            l.logp(Level.FINE, "ConnectionManager", "prepareConnection", msg);
        }

        // The entry is stored before probing, so getConnectionInfo lookups made during the steps
        // below see the same object that those steps fill in. A previous entry under the same key
        // is replaced.
        Integer key = System.identityHashCode(c);
        ConnectionInfo ci = new ConnectionInfo();
        stateMap.put(key, ci);
        RepositoryVersion rv = null;
        // Besides returning the mode, this sets ci.pureQueryAccessMode, which later getData calls
        // for this connection depend on.
        String mode = determineExecutionMode(ci, c);
        // The application property can force the dynamic branch below even when the static probe
        // succeeded.
        String appExecutionMode = DataProperties.getProperty("pdq.executionMode");

        try {
            // The probe result is compared case-sensitively, but the property is compared
            // case-insensitively.
            if ("DYNAMIC".equals(mode) || (appExecutionMode != null && appExecutionMode.equalsIgnoreCase("DYNAMIC"))) {
                // remember the original settings so they can be restored later
                ci.origAutoCommit = c.getAutoCommit();
                ci.origSchemaName = CurrentSchemaReader.getCurrentSchema(c);

                // check if schemaname was valid
                if (!isSchemaValid(ci.origSchemaName, c)) {
                    try {
                        // The version is read inside this block only when the probe itself chose
                        // DYNAMIC. When the property alone forced this branch, the version is read
                        // later, after autocommit is turned off, if it was requested.
                        CurrentSchemaWriter.setCurrentSchema(c, new RepositorySetupManagerImpl(c).getDefaultSchema());

                        if (mode.equalsIgnoreCase("DYNAMIC")) {
                            rv = getRepositoryVersion(c, ci);
                        }

                        // The flags are set only after the schema switch and any version read
                        // succeed; if either throws, the catch below takes over.
                        ci.setSchemaName = true;
                        ci.currentSchemaName = new RepositorySetupManagerImpl(c).getDefaultSchema();
                    } catch (Exception e) {
                        try {
                            CurrentSchemaWriter.setCurrentSchema(c, "DB2PM");
                            // Here the version is read whatever the mode and the
                            // getRepositoryVersion flag are.
                            rv = getRepositoryVersion(c, ci);
                        } catch (MetadataException me) {
                            // If the caller did not ask for a version, the MetadataException is
                            // swallowed, rv stays null and the "DB2PM" flags are still recorded.
                            // Otherwise the exception names the default schema and chains the
                            // first failure e, not me, unless e was already a
                            // RepositoryDoesNotExistException.
                            if (getRepositoryVersion) {
                                String url = "";
                                try {
                                    url = c.getMetaData().getURL();
                                } catch (SQLException e1) {
                                }

                                String msg = Messages.getText("ERR_REPOSITORY_DOES_NOT_EXIST", url,
                                        new RepositorySetupManagerImpl(c).getDefaultSchema());

                                if (e instanceof RepositoryDoesNotExistException) {
                                    throw new RepositoryDoesNotExistException(msg, null);
                                } else {
                                    throw new RepositoryDoesNotExistException(msg, e);
                                }
                            }
                        }

                        // Recorded even when the version read failed and was swallowed, so
                        // restoreConnection still switches the schema back.
                        ci.setSchemaName = true;
                        ci.currentSchemaName = "DB2PM";
                    }
                } else {
                    // No schema change was made, so setSchemaName stays false and
                    // restoreConnection leaves the schema alone.
                    ci.currentSchemaName = ci.origSchemaName;
                }
            }

            // always set autocommit false
            c.setAutoCommit(false);

            // At most one more read happens here. For example, in static mode with
            // getRepositoryVersion true, this is the only read, and it uses ci with mode STATIC.
            if (null == rv && getRepositoryVersion) {
                rv = getRepositoryVersion(c, ci);
            }
        } catch (MetadataException e) {
            if (isLogging) {
                String msg = "Error in prepareConnection";
                l.logp(Level.FINE, "ConnectionManager", "prepareConnection", msg, e);
            }
            throw e;
        } catch (SQLException e) {
            if (isLogging) {
                String msg = "Error in prepareConnection";
                l.logp(Level.FINE, "ConnectionManager", "prepareConnection", msg, e);
            }
            throw e;
        }

        if (isLogging) {
            String msg = "Modified connection.  Stored under hashcode " + key + " origAutoCommit=" + ci.origAutoCommit
                    + "  origSchemaName " + ci.origSchemaName + " setSchemaName " + ci.setSchemaName;
            l.logp(Level.FINE, "ConnectionManager", "prepareConnection", msg);
        }

        return rv;
    }

    /**
     * Turns a null result into a RepositoryDoesNotExistException naming the URL (null if the
     * metadata lookup fails) and the default schema. So this method never returns null.
     */
    private static RepositoryVersion getRepositoryVersion(Connection c, ConnectionInfo ci) throws MetadataException {
        RepositorySetupManagerImpl rsm = new RepositorySetupManagerImpl(c);
        RepositoryVersion rv = rsm.getRepositoryVersion(c, ci);

        if (null == rv) {
            String url = null;
            try {
                url = c.getMetaData().getURL();
            } catch (SQLException e) {
            }

            String msg = Messages.getText("ERR_REPOSITORY_DOES_NOT_EXIST", url, new RepositorySetupManagerImpl(c)
                    .getDefaultSchema());
            throw new RepositoryDoesNotExistException(msg, null);
        }

        return rv;
    }

    /**
     * Determine the dynamic or static execution mode based on
     *
     * the product name that DatabaseMetaData returns, and
     *
     * whether execution using the static API works
     *
     * @param ci
     * @param connection
     *
     * @return dynamic or static
     */
    private static String determineExecutionMode(ConnectionInfo ci, Connection connection) {
        Logger l = Log.getLogger();
        boolean isLogging = l != null && l.isLoggable(Level.FINE);

        // Non-DB2 products, tested the same way as the DB2 case of getConnectionType, go dynamic
        // at once without probing. For example, Derby's "APACHE DERBY" lacks DB2, so the result is
        // DYNAMIC.
        try {
            // Test if the connection is pureQueryAccessible. If NOT, set execution mode to DYNAMIC.  For, e.g.,  Derby database
            String productName = connection.getMetaData().getDatabaseProductName().toUpperCase();
            if (!productName.contains("DB2") && !productName.equals("AS")) {
                ci.pureQueryAccessMode = "DYNAMIC";
                return ci.pureQueryAccessMode;
            }
        } catch (SQLException e1) {
            if (isLogging) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter, true);
                e1.printStackTrace(printWriter);
                printWriter.flush();
                String msg = "Cannot determine product name from metadata\n"
                        + stringWriter.toString();
                l.logp(Level.FINE, "ConnectionManager", "determineExecutionMode", msg);
            }
        }

        // Try to execute via static API
        try {
            // STATIC is set before the call because RepositoryDataFactory.getData reads
            // ci.pureQueryAccessMode, so the probe gets a static-mode data object.
            ci.pureQueryAccessMode = "STATIC";
            AccessMetaDataAppl data = RepositoryDataFactory.getData(AccessMetaDataAppl.class, connection, ci);

            // The result is discarded; only whether the call throws decides the mode.
            data.getRU();
            ci.pureQueryAccessMode = "STATIC";
        } catch (DataRuntimeException e) {
            // Only unexpected errors are logged; any failure falls back to dynamic mode
            if (!isPackageNotFound(e) && !isNotAuthorized(e) && !isPackageUnavailable(e) && !isTimestampConflict(e)) {

                // The SQLException cause's stack trace is logged in place of the wrapper's when
                // there is one.
                if (isLogging) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter, true);
                    Throwable caughtException = e;
                    if (e.getCause() != null && e.getCause() instanceof SQLException) {
                        caughtException = e.getCause();
                    }
                    caughtException.printStackTrace(printWriter);
                    printWriter.flush();
                    String msg = "Caught Data Runtime Exception while testing static API\n"
                            + stringWriter.toString();
                    l.logp(Level.FINE, "ConnectionManager", "determineExecutionMode", msg);
                }
            }
            // Every DataRuntimeException ends in DYNAMIC. Any other exception from the probe
            // propagates with ci still set to STATIC.
            ci.pureQueryAccessMode = "DYNAMIC";
        }
        return ci.pureQueryAccessMode;
    }

    /**
     * True only when the immediate cause is an SQLException with SQLState 57011, which is logged
     * as "Package not available"; deeper causes are not examined.
     */
    private static boolean isPackageUnavailable(DataRuntimeException e) {
        // instanceof is false for a null cause, so a missing cause returns false.
        if (e.getCause() instanceof SQLException) {
            SQLException sqlE = (SQLException) e.getCause();
            boolean unavail = "57011".equalsIgnoreCase(sqlE.getSQLState());
            if (unavail) {
                Logger l = Log.getLogger();
                boolean isLogging = l != null && l.isLoggable(Level.FINE);
                if (isLogging) {
                    String msg = "Package not available";
                    l.logp(Level.FINE, "RepositoryVersionImpl", "isPackageUnavailable", msg);
                }
            }
            return unavail;
        } else {
            return false;
        }
    }

    /**
     * Same test as isPackageUnavailable, but for SQLState 42501, which is logged as "Not
     * authorized".
     */
    private static boolean isNotAuthorized(DataRuntimeException e) {
        if (e.getCause() != null && e.getCause() instanceof SQLException) {
            SQLException sqlE = (SQLException) e.getCause();
            boolean notAuthorized = "42501".equalsIgnoreCase(sqlE.getSQLState());
            if (notAuthorized) {
                Logger l = Log.getLogger();
                boolean isLogging = l != null && l.isLoggable(Level.FINE);
                if (isLogging) {
                    String msg = "Not authorized";
                    l.logp(Level.FINE, "RepositoryVersionImpl", "isNotAuthorized", msg);
                }
            }
            return notAuthorized;
        } else {
            return false;
        }
    }

    /**
     * Same test as isPackageUnavailable, but for SQLState 51003, which is logged as "Timestamp
     * conflict".
     */
    private static boolean isTimestampConflict(DataRuntimeException e) {
        if (e.getCause() != null && e.getCause() instanceof SQLException) {
            SQLException sqlE = (SQLException) e.getCause();
            boolean notAuthorized = "51003".equalsIgnoreCase(sqlE.getSQLState());
            if (notAuthorized) {
                Logger l = Log.getLogger();
                boolean isLogging = l != null && l.isLoggable(Level.FINE);
                if (isLogging) {
                    String msg = "Timestamp conflict";
                    l.logp(Level.FINE, "RepositoryVersionImpl", "isTimestampConflict", msg);
                }
            }
            return notAuthorized;
        } else {
            return false;
        }
    }

    /**
     * Same test as isPackageUnavailable, but for SQLState 51002, which is logged as "Package not
     * found".
     */
    private static boolean isPackageNotFound(DataRuntimeException e) {
        if (e.getCause() != null && e.getCause() instanceof SQLException) {
            SQLException sqlE = (SQLException) e.getCause();
            boolean notFound = "51002".equalsIgnoreCase(sqlE.getSQLState());
            if (notFound) {
                Logger l = Log.getLogger();
                boolean isLogging = l != null && l.isLoggable(Level.FINE);
                if (isLogging) {
                    String msg = "Package not found";
                    l.logp(Level.FINE, "RepositoryVersionImpl", "isPackageNotFound", msg);
                }
            }
            return notFound;
        } else {
            return false;
        }
    }

    /**
     * The entry is removed before anything is restored. So a second call, or a call for a
     * connection that was never prepared, only logs.
     */
    public static void restoreConnection(Connection c) throws SQLException, MetadataException {
        // remove associated state from connection map
        Integer key = System.identityHashCode(c);
        ConnectionInfo ci = stateMap.remove(key);
        Logger l = Log.getLogger();
        boolean isLogging = l != null && l.isLoggable(Level.FINE);

        if (isLogging) {
            String msg = "Restoring connection " + c + " for hashcode key " + key;
            if (ci != null) {
                msg += "  origAutoCommit=" + ci.origAutoCommit
                        + "  origSchemaName " + ci.origSchemaName + " setSchemaName " + ci.setSchemaName;
            } else {
                msg += ".  No ConnectionInfo object stored.";
            }
            l.logp(Level.FINE, "ConnectionManager", "restoreConnection", msg);
        }

        if (ci != null) {
            try {
                // check if setSchemaName was done, and undo that
                if (ci.setSchemaName && ci.origSchemaName != null) {
                    CurrentSchemaWriter.setCurrentSchema(c, ci.origSchemaName);
                    c.commit();
                }

                // always restore AutoCommit
                c.setAutoCommit(ci.origAutoCommit);
            } catch (MetadataException e) {
                // Both exception types are logged and rethrown. The entry is already gone from the
                // map, so a retry cannot restore again.
                if (isLogging) {
                    String msg = "Error in restoreConnection";
                    l.logp(Level.FINE, "ConnectionManager", "restoreConnection", msg, e);
                }
                throw e;
            } catch (SQLException e) {
                if (isLogging) {
                    String msg = "Error in restoreConnection";
                    l.logp(Level.FINE, "ConnectionManager", "restoreConnection", msg, e);
                }
                throw e;
            }
        }

        if (isLogging) {
            String msg = "Restore connection finished successfully";
            l.logp(Level.FINE, "ConnectionManager", "restoreConnection", msg);
        }
    }

    private static boolean isSchemaValid(String schemaName, Connection c) {
        // A new RepositorySetupManagerImpl is built on each call to get the default schema to
        // compare against.
        return ((new RepositorySetupManagerImpl(c).getDefaultSchema().equals(schemaName))
                || ("DB2PM".equals(schemaName)));
    }

    /**
     * Returns null when the connection was never prepared or has already been restored.
     */
    public static ConnectionInfo getConnectionInfo(Connection c) {
        return stateMap.get(System.identityHashCode(c));
    }
}
