/*
 * Loads one row of the DB2PM INSTANCES table, chosen by instance ID, into a map keyed by the
 * Columns enum while the object is built, and answers later reads from that map. The constructor
 * runs the query once, so getValue never touches the database and returns a snapshot taken at
 * construction time. The user ID and password columns are read as raw bytes and decrypted before
 * they are stored.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.config.PEProperties;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class LegacyInstancesDAO {

    /**
     * readData uses each constant's name as the column label, so adding or renaming a constant
     * needs a matching column in the table, or the read fails with an SQLException.
     */
    public enum Columns {
        I_NODE_NAME,
        I_INSTANCE_NAME,
        I_INSTANCE_DESCRIPTION,
        I_HOST_NAME,
        I_PORT_NUMBER,
        I_SERVICE_NAME,
        I_USER_ID,
        I_PASSWORD,
        I_PE_TABLESPACE_PATH,
        I_EVM_LOCAL_PATH,
        I_EVM_REMOTE_PATH,
        I_LOCAL_INSTANCE,
        I_OPERATING_SYSTEM,
        I_DB2_VERSION,
        I_MULTINODES,
        I_ACTIVE,
        I_PARTITIONNUMBERS,
        I_CREATOR,
        I_CREATIONTS,
        I_MODIFIER,
        I_MODIFICATIONTS,
        I_TIMEDIFFERENCE,
        I_TIMEZONE_ID,
        I_EVM_PATH_SHARED,
        I_SERVER_INSTANCE_NAME,
        I_CIM_ENABLED,
        I_CIMOM_PORT_NUMBER,
        I_ENABLE_SUCCESSFUL,
        I_SCHEMA_DB2PM,
        I_SCHEMA_PWH,
        I_TBS_SHORTTERM,
        I_TBS_LONGTERM,
        I_CHANGED,
        I_MIGRATED;
    }

    private static final RsApiTracer tracer = RsApiTracer
            .getTracer(LegacyInstancesDAO.class);

    private int instanceId;
    /**
     * Holds one entry per Columns constant after a row was found, or no entries when no row
     * matched the ID.
     */
    private HashMap<LegacyInstancesDAO.Columns, Object> data;

    private void readData(Connection connection) throws RSConfigException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        try {
            sql = "select * from db2pm.instances where i_instance_id = ?";
            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, this.instanceId);
            rs = pstmt.executeQuery();
            // Only the first row is read; if the ID matches nothing, the method returns and leaves
            // the map empty.
            if (rs.next()) {
                for (LegacyInstancesDAO.Columns col : LegacyInstancesDAO.Columns
                        .values()) {
                    // These two columns are read with getBytes and passed through
                    // PEProperties.decrypt; every other column is stored as whatever object the
                    // driver returns.
                    if (col == LegacyInstancesDAO.Columns.I_USER_ID
                            || col == LegacyInstancesDAO.Columns.I_PASSWORD)
                        data.put(col,
                                PEProperties.decrypt(rs.getBytes(col.name())));
                    else
                        data.put(col, rs.getObject(col.name()));
                }
            } else
                return;
        } catch (SQLException e) {
            tracer.trace(IRsApiTracer.TraceLevel.FATAL, "Error while accessing INSTANCES table.", e);
            throw new RSConfigException(e, Activator.getBundleID(),
                    RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
                    sql);
        }
        finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }

    public LegacyInstancesDAO(Connection connection, int instanceId)
            throws RSConfigException {
        this.instanceId = instanceId;
        // The map must exist before readData runs, because readData puts into it.
        this.data = new HashMap<Columns, Object>();
        this.readData(connection);
    }

    /**
     * Returns null both for a column that is SQL NULL and for every column when no row was found,
     * so callers cannot tell those cases apart.
     */
    public Object getValue(LegacyInstancesDAO.Columns flag) {
        return data.get(flag);
    }

}
