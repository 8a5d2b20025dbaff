package com.ibm.pdq.runtime.internal.repository.manager;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RepositorySetupManager;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.RepositorySetupException;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk2.AccessMetaDataAppl;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepositoryUtility {

    private static final String PQ_SCHEMA_ID_BASE = "com.ibm.pureQuery";
    public static final String  PQ_SCHEMA_ID      = PQ_SCHEMA_ID_BASE;
    public static final String  PQ_SCHEMA_ID_LITE = PQ_SCHEMA_ID_BASE + ".lite";

    /**
     * Cached result. The list overload writes into this array in place, so it must be allocated
     * first. resetSetupVersion forces a re-read.
     */
    private static int[] setupVersion = null;

    /**
     * 
     * @return an int array of 3 elements containing the version, release and mod
     * @throws IOException
     * @throws RepositorySetupException
     */
    public static int[] getSetupVersion() throws IOException, RepositorySetupException {
        if (null == setupVersion) {
            RepositorySetupManager rsm = ManagerFactory.getRepositorySetupManager(null);
            List<String> statements = rsm.getCreateScript(true);
            setupVersion = com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility.getSetupVersion(statements);
        }
        return setupVersion;
    }

    public static void resetSetupVersion() {
        setupVersion = null;
    }

    /**
     * Returns the PQ repository version. This is used to verify if the repository exists
     * @param connection JDBC connection
     * @param schemaName schema where repository tables are located
     * @return RepositoryVersion if the repository exists, null if it doesn't
     * @throws MetadataException
     */
    public static RepositoryVersionImpl getPQRepositoryVersion(Connection connection, String schemaName) throws MetadataException {
        ConnectionManager.ConnectionInfo info = ConnectionManager.getConnectionInfo(connection);

        if (null == info) {
            info = new ConnectionManager.ConnectionInfo();
            info.currentSchemaName = schemaName;
        }

        return getPQRepositoryVersion(connection, info);
    }

    /**
     * A failed read on an open connection returns null. On a closed one it throws
     * RepositoryConnectionClosedException, chaining the first SQLException found in the cause
     * chain. If isClosed itself fails, the connection is treated as open.
     */
    public static RepositoryVersionImpl getPQRepositoryVersion(Connection connection, ConnectionManager.ConnectionInfo ci) throws MetadataException {

        List<Map<String, Object>> rs1 = null;
        try {

            AccessMetaDataAppl data = RepositoryDataFactory.getData(AccessMetaDataAppl.class, connection, ci);
            rs1 = data.getRU();
        } catch (DataRuntimeException e) {
            rs1 = null;
            Logger l = Log.getLogger();
            boolean isLogging = l != null && l.isLoggable(Level.FINE);

            if (isLogging) {
                String msg = "Error when reading repository version";
                l.logp(Level.FINE, "RepositoryVersionImpl", "getPQRepositoryVersion", msg, e);
            }

            // Check if this is a closed connection. If so throw that message.
            try {
                if (connection.isClosed()) {
                    // Go through exception hierarchy search for an SQLException to chain
                    SQLException sqlException = null;
                    Throwable t = e.getCause();
                    while ((t != null) && (sqlException == null)) {
                        if (t instanceof SQLException) {
                            sqlException = (SQLException) t;
                        }
                        t = t.getCause();
                    }
                    throw new RepositoryConnectionClosedException(null, sqlException);
                }
            } catch (SQLException e1) {
            }
        }

        if (null == rs1) {
            return null;
        }

        RepositoryVersionImpl rv = null;

        // errors while reading the rows are ignored; the last version read is returned
        try {

            int siz = rs1.size();

            for (int index = 0; index < siz; index++) {
                Map<String, Object> row = rs1.get(index);
                // Missing columns become -1. With several rows the last one wins, and a bad cast
                // ends the loop, keeping the last version built.
                Number version = (Number) row.get("version");
                Number release = (Number) row.get("release");
                Number mod = (Number) row.get("mod");

                rv = new RepositoryVersionImpl((String) row.get("component"),
                        (version != null) ? version.intValue() : -1, (release != null) ? release.intValue() : -1,
                        (mod != null) ? mod.intValue() : -1);
            }

        } catch (Throwable t) {
        }
        return rv;
    }

    /**
     * 
     * @return the result of comparing the repository version with the given version, or -1 if no repository
     *         version is found
     * @throws MetadataException
     */
    public static int isRepositoryVersion(Connection connection, String schema, String component, int version, int release,
            int level) throws MetadataException {
        RepositoryVersionImpl passedInVersion = new RepositoryVersionImpl(component, version, release, level);
        // The schema matters only when the connection has no stored state.
        RepositoryVersionImpl metadataVersion = getPQRepositoryVersion(connection, schema);
        int result = -1;

        if (metadataVersion != null) {
            result = metadataVersion.compareTo(passedInVersion);
        }

        return result;
    }
}
