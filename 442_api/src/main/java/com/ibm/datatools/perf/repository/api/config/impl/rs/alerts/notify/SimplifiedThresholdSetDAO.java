package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify;

import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Simple reader/updater for the simplified THRESHOLDSET row of the repository.
 */
public class SimplifiedThresholdSetDAO {

  /**
   * Reads the PETS_NOTLISTID of PE_THRESHOLDSET.
   * 
   * @return Not applicable - not existent: null; otherwise: array of PETS_NOTLISTID (if not null)
   */
  public int[] readNotlistid(final Connection conn, final String repositorySchemaName) throws RSConfigException {
    // Only rows with PETS_OPMFLAG = 'Y' are selected, and only the first returned row is read. Any
    // further matching rows are ignored.
    final String query = new StringBuilder().append("select PETS_NOTLISTID from ").append(repositorySchemaName).append(".PE_THRESHOLDSET where PETS_OPMFLAG = 'Y'").toString();
    
    Statement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.createStatement();
      rs = stmt.executeQuery(query);
      // A missing row gives null, which differs from the empty array for a NULL column. Callers
      // can therefore tell "no threshold set" from "no list id".
      if (!rs.next())
        return null;
      
      final int pets_notlistid = rs.getInt(1);
      // getInt yields 0 for SQL NULL, so wasNull must follow the read directly to tell a stored 0
      // from NULL.
      if (rs.wasNull()) // the value is NULL?
        return new int[0];
      
      return new int[] { pets_notlistid };
    } catch (SQLException e) {
      throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
    } finally {
      JDBCUtilities.closeSQLObjectSafely(stmt);
      JDBCUtilities.closeSQLObjectSafely(rs);
    }
  }

  /**
   * Reads the PETS_USER_EXIT of PE_THRESHOLDSET.
   * 
   * @return Not applicable - not existent: null; otherwise: true if PETS_USER_EXIT is set to 'Y' by user; false otherwise
   */
  public Boolean readIsUserExitEnabled(final Connection conn, final String repositorySchemaName) throws RSConfigException {
    final String query = new StringBuilder().append("select PETS_USER_EXIT from ").append(repositorySchemaName).append(".PE_THRESHOLDSET where PETS_OPMFLAG = 'Y'").toString();
    
    Statement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.createStatement();
      rs = stmt.executeQuery(query);
      if (!rs.next())
        return null;
      
      final String pets_user_exit = rs.getString(1);
      // A NULL column counts as disabled (false), while a missing row gives null.
      if (rs.wasNull()) // the value is NULL?
        return false;
      
      // The comparison ignores case, so 'y' also counts as enabled. Every other non-null value
      // gives false.
      return "Y".equals(pets_user_exit.toUpperCase());
    } catch (SQLException e) {
      throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
    } finally {
      JDBCUtilities.closeSQLObjectSafely(stmt);
      JDBCUtilities.closeSQLObjectSafely(rs);
    }
  }

  /**
   * Updates the PETS_NOTLISTID of PE_THRESHOLDSET.
   * 
   * @param notlistid The new value of this field.
   */
  public void updateNotlistid(final Connection conn, final String repositorySchemaName, final int notlistid)  throws RSConfigException {
    // The int is appended unquoted. Every row with PETS_OPMFLAG = 'Y' is updated, not only the one
    // the read methods return.
    final String sqlUpdate = new StringBuilder().append("update ").append(repositorySchemaName).append(".PE_THRESHOLDSET set PETS_NOTLISTID=").append(notlistid).append(" where PETS_OPMFLAG = 'Y'").toString();
    SqlCommons.executeSqlUpdate(conn, sqlUpdate);
  }

  /**
   * Removes the PETS_NOTLISTID in PE_THRESHOLDSET.
   */
  public void removeNotlistid(final Connection conn, final String repositorySchemaName) throws RSConfigException {
    // After this, readNotlistid returns an empty array rather than null, as long as the row itself
    // still exists.
    final String sqlUpdate = new StringBuilder().append("update ").append(repositorySchemaName).append(".PE_THRESHOLDSET set PETS_NOTLISTID = NULL where PETS_OPMFLAG = 'Y'").toString();
    SqlCommons.executeSqlUpdate(conn, sqlUpdate);
  }

  /**
   * Updates the PETS_USER_EXIT of PE_THRESHOLDSET.
   * 
   * @param isUserExitEnabled new value for PETS_USER_EXIT (true and false are mapped to 'Y' and 'N', respectively).
   */
  public void updateUserExit(final Connection conn, final String repositorySchemaName, final boolean isUserExitEnabled) throws RSConfigException {
    final String yesNoString = isUserExitEnabled ? "'Y'" : "'N'"; // NOTE: 1 quote around as this will go directly to the SQL statement.
    // Only upper-case 'Y' or 'N' is written, and readIsUserExitEnabled reads these back as true
    // and false.
    final String sqlUpdate = new StringBuilder().append("update ").append(repositorySchemaName).append(".PE_THRESHOLDSET set PETS_USER_EXIT=").append(yesNoString).append(" where PETS_OPMFLAG = 'Y'").toString();
    SqlCommons.executeSqlUpdate(conn, sqlUpdate);
  }

}
