package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify;

import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Provides access to the columns <code>EN_USERID</code>, <code>EN_NOTLISTID</code> and
 * <code>EN_USER_EXIT</code>, which have to be treated different from other users that are hosted 
 * in this table. There is an entry that is used for OPM alert notifications. A row can be identified
 * by the user id <code>__OPMNTFCTNUSER__</code>. This class provides operations to only read or
 * update the otherwise specified column.  
 * 
 *
 */
public class EventNotificationOpmSpecificDAO {
    /**
     * The user id that identifies the dedicated row for the OPM alert notification. 
     */
    private final static String EN_USERID_FOR_OPM = "__OPMNTFCTNUSER__";

    
    /**
     * Always qualified with the caller's schema name in each statement.
     */
    private static final String EVENTNOTIFICATION_TABLE = "EVENTNOTIFICATION";

    /**
     * Makes sure, that an entry with the OPM specific user id exists in the <code>EVENTNOTIFICATION</code>
     * table. The session has to provide the necessary permissions.
     * @param conn
     * @param schemaName
     * @throws RSConfigException
     */
    public void assureEventNotificationForOpmUserExists(final Connection conn, final String schemaName) throws RSConfigException {
        // A second call finds the row and inserts nothing, so repeated calls do not add rows.
        boolean entryExists = doesEventNotificationForOpmUserExists(conn, schemaName);
        if (!entryExists) {
            saveEventNotificationForOpmUserTemplate(conn, schemaName);
        }
    }

    private void saveEventNotificationForOpmUserTemplate(final Connection conn, final String schemaName) throws RSConfigException {
        // The template row has NULL id and NULL user exit, which readNotlistid reports as null and
        // readIsUserExitEnabled as false.
        SqlCommons.executeSqlUpdate(conn, new StringBuilder("INSERT INTO ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" (EN_USERID, EN_NOTLISTID, EN_USER_EXIT) VALUES('").append(EN_USERID_FOR_OPM).append("', NULL, NULL)").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    private boolean doesEventNotificationForOpmUserExists(final Connection conn, final String schemaName) throws RSConfigException {
        final String query = new StringBuilder("select EN_USERID from ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" where EN_USERID=?").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, EN_USERID_FOR_OPM);
            rs = stmt.executeQuery(); 
            // Any matching row counts; the column value is not checked.
            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(stmt);
            JDBCUtilities.closeSQLObjectSafely(rs);
        }
    }

    /**
     * Returns the <code>EN_NOTLISTID</code> of the row with the OPM specific user id. 
     * @param conn
     * @param schemaName
     * @return the notlistid <code>EN_NOTLISTID</code> of the row with the OPM specific user id.
     * @throws RSConfigException
     */
    public Integer readNotlistid(final Connection conn, final String schemaName) throws RSConfigException {
        // Call assureEventNotificationForOpmUserExists first. Without the row this method throws
        // IllegalStateException, not RSConfigException.
        final String query = new StringBuilder("select EN_NOTLISTID from ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" where EN_USERID='").append(EN_USERID_FOR_OPM).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query); 
            if (rs.next()) {
                int en_notlistid = rs.getInt(1);
                // getInt returns 0 for SQL NULL, so wasNull is needed to tell "no list" apart from
                // id 0.
                if (rs.wasNull()) {
                    return null;
                } else {
                    return en_notlistid;
                }
            }
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(stmt);
            JDBCUtilities.closeSQLObjectSafely(rs);
        }
        // Reached only when the query returned no row.
        throw new IllegalStateException("There is no row in EVENTNOTIFICATION for user " + EN_USERID_FOR_OPM);
    }
    
    
    /**
     * Updates the <code>EN_NOTLISTID</code> of the row with the OPM specific user id by the 
     * provided notlistid value.
     *  
     * @param conn
     * The connection to use to execute the SQL to the repository database.
     * @param schemaName
     * The repository table schema name. 
     * @param notlistid
     * The notlistid to be inserted into the <code>EN_NOTLISTID</code> column of the row, which 
     * has the OPM specific user id.
     * @throws RSConfigException
     */
    public void updateNotlistid(final Connection conn, final String schemaName, final int notlistid) throws RSConfigException {
        // Updates every row with the OPM user id. No row means nothing is updated and no error is
        // raised.
        final String sqlUpdate = new StringBuilder("update ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" set EN_NOTLISTID=").append(notlistid).append(" where EN_USERID='").append(EN_USERID_FOR_OPM).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        SqlCommons.executeSqlUpdate(conn, sqlUpdate);
    }

    public void removeNotlistid(final Connection conn, final String schemaName) throws RSConfigException {
        // After this, readNotlistid returns null for the row.
        final String sqlUpdate = new StringBuilder("update ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" set EN_NOTLISTID = NULL ").append(" where EN_USERID='").append(EN_USERID_FOR_OPM).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        SqlCommons.executeSqlUpdate(conn, sqlUpdate);
    }
    
    
    /**
     * Returns false for NULL and true only for "Y" in any letter case. Throws
     * IllegalStateException when the row is missing.
     */
    public Boolean readIsUserExitEnabled(final Connection conn, final String schemaName) throws RSConfigException {
        final String query = new StringBuilder("select EN_USER_EXIT from ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" where EN_USERID='").append(EN_USERID_FOR_OPM).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query); 
            if (rs.next()) {
                String pets_user_exit = rs.getString(1);
                if (rs.wasNull()) {
                    return false;
                } else {
                    // Example: "y" or "Y" gives true, while "N" or any other text gives false.
                    return "Y".equals(pets_user_exit.toUpperCase());
                }
            }
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(stmt);
            JDBCUtilities.closeSQLObjectSafely(rs);
        }
        throw new IllegalStateException("There is no row in EVENTNOTIFICATION for user " + EN_USERID_FOR_OPM);
    }


    public void updateUserExit(final Connection conn, final String schemaName, boolean isUserExitEnabled) throws RSConfigException {
        String yesNoString;
        if (isUserExitEnabled) {
            // Quotes are part of the value because it is appended directly into the SQL text.
            // Uppercase matches what readIsUserExitEnabled reads back.
            yesNoString = "'Y'";
        } else {
            yesNoString = "'N'";
        }
        final String sqlUpdate = new StringBuilder("update ").append(schemaName).append(".").append(EVENTNOTIFICATION_TABLE).append(" set EN_USER_EXIT=").append(yesNoString).append(" where EN_USERID='").append(EN_USERID_FOR_OPM).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        SqlCommons.executeSqlUpdate(conn, sqlUpdate);
    }
}
